/*
 * Three success and failure pairs, for comment info, a single follow and a batch follow; every
 * failure takes a status code, then a message.
 */
package com.midelix.ydyl.View;

import com.midelix.ydyl.BaseView;
import com.midelix.ydyl.Entity.AttentionEntity;
import com.midelix.ydyl.Entity.UserCommentEntity;

public interface ContactFragmentView  extends BaseView {
    void sucessInfo(UserCommentEntity uEntity);

    void failInfo(int status, String msg);

    void  sucessFollow(AttentionEntity attentionEntity);
    void  failFollow(int status, String msg);
    void  sucessBatchFollow(AttentionEntity batchFowllowEntity);
    void  failBatchFollow(int status, String msg);
}
