/*
 * Three success and failure pairs, for enterprise info, follow and the not-follow action; follow
 * results arrive as AttentionEntity, and every failure carries a status and message.
 */
package com.midelix.ydyl.View;

import com.midelix.ydyl.BaseView;
import com.midelix.ydyl.Entity.AttentionEntity;
import com.midelix.ydyl.Entity.InformationEnterpriseEntity;

public interface InformationEnterpriseActivityView  extends BaseView {
    void failinfo(int status,String msg);
    void successinfo(InformationEnterpriseEntity informationEnterpriseEntity);

    void  sucessFollow(AttentionEntity followEntity);
    void  failFollow(int status, String msg);
    void sucessNotFollow(AttentionEntity attentionEntity);
    void failNotFollow(int status, String msg);

}
