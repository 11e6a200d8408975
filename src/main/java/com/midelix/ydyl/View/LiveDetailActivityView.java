/*
 * Callbacks for a live detail screen covering room info, following, reserving, entering, leaving,
 * cancelling, the apply list and share info. Most actions have a success and failure pair, and
 * every failure carries a status code and message; followed has no failure counterpart.
 */
package com.midelix.ydyl.View;

import com.midelix.ydyl.BaseView;
import com.midelix.ydyl.Entity.ApplyListBean;
import com.midelix.ydyl.Entity.AttentionEntity;
import com.midelix.ydyl.Entity.RoomInfoEntity;
import com.midelix.ydyl.Entity.ShareLivingEntity;

public interface LiveDetailActivityView extends BaseView {
    void failinfo(int status,String msg);
    void  successinfo(RoomInfoEntity new_data);
    void followed(AttentionEntity followEntity);

   void sucessReserve();
   void failReserve(int status, String msg);
    void sucessEnter();
    void failEnter(int status, String msg);
    void sucessLeave();
    void  failLeave(int status, String msg);
    void sucessCancelLive();
    void  failCancelLive(int status, String msg);
    /**
     * sucessApplyList passes a single ContentBean together with an int item position.
     */
    void sucessApplyList(ApplyListBean.ContentBean bean,int itemPosition);
    void  failApplyList(int status, String msg);
    void  sucessShareInfo(ShareLivingEntity entity);
    void  failShareInfo(int status,String msg);
}
