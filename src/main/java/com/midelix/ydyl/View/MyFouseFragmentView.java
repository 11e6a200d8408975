/*
 * Two success and failure pairs, for list data and for cancelling a follow, with failures carrying
 * a status code and message.
 */
package com.midelix.ydyl.View;

import com.midelix.ydyl.BaseView;
import com.midelix.ydyl.Entity.AttentionEntity;
import com.midelix.ydyl.Entity.MyFouseEntity;

public interface MyFouseFragmentView extends BaseView {
    void sucessData(MyFouseEntity allFromEntity);
    void  failmsg(int status,String msg);
    void successCancelFollow(AttentionEntity attentionEntity);
    void failCancelFollow(int status, String msg);
}
