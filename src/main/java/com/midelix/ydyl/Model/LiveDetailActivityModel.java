/*
 * Wraps the live-room REST calls behind the live detail screen: room lookup, reservation, entering
 * and leaving, cancelling, deleting a message, sharing, following, and the mic request workflow.
 * Each method builds one request through Http.getHttpService(UrlHelper.BASE_URL), passes it
 * through CommonTransformer and subscribes a CommonSubscriber bound to the application. Results
 * arrive asynchronously through a small per-operation callback interface, carrying either the
 * parsed entity or nothing on success and the ApiException code and message on failure. The class
 * holds no fields, so calls are independent and may overlap, and callers keep any state
 * themselves. The first getRoomInfo overload is the exception: it has no callback and opens a live
 * or replay screen based on the room status.
 */
package com.midelix.ydyl.Model;

import android.content.Context;

import com.midelix.ydyl.Entity.ApplyForMaiEntity;
import com.midelix.ydyl.Entity.ApplyListBean;
import com.midelix.ydyl.Entity.AttentionEntity;
import com.midelix.ydyl.Entity.RZEntity;
import com.midelix.ydyl.Entity.RoomInfoEntity;
import com.midelix.ydyl.Entity.RoomStateEntity;
import com.midelix.ydyl.Entity.ShareLivingEntity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.SwitchActivityManager;
import com.midelix.ydyl.tools.ToastUtil;
import com.midelix.ydyl.tools.UrlHelper;

public class LiveDetailActivityModel {

    /**
     * Used only by the callback overload of getRoomInfo: sucessInfo receives the parsed
     * RoomInfoEntity as is, and failInfo receives the ApiException code and msg.
     */
    public interface RoomInfoCallBack {
        void sucessInfo(RoomInfoEntity userInfoEntity);

        void failInfo(int code, String msg);
    }

    /**
     * Navigation overload: it returns no data and instead opens the screen that matches the room's
     * status. When isNotifaction is true, the three-argument SwitchActivityManager variants are
     * used and passed true. mActivity is the context the new screen is started from, while the
     * subscriber itself is built with the application.
     */
    public void getRoomInfo(String room_id, Context mActivity, boolean isNotifaction) {
        Http.getHttpService(UrlHelper.BASE_URL).getRoomInfo(room_id)
                .compose(new CommonTransformer())
                .subscribe(new CommonSubscriber<RoomInfoEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(RoomInfoEntity list) {
                        // Statuses "1" and "2" open the same live detail screen, and "3" opens the
                        // replay screen. Any other value opens nothing and shows no message.
                        // Example: status "3" with isNotifaction false calls
                        // startReplyDetailActivity(mActivity, room_id).
                        if (list.getContent().getRoom_status().equals("1")) {
                            if (isNotifaction) {
                                SwitchActivityManager.startLiveDetailActivity(mActivity, room_id, true);
                            } else {
                                SwitchActivityManager.startLiveDetailActivity(mActivity, room_id);
                            }
                        } else if (list.getContent().getRoom_status().equals("2")) {
                            if (isNotifaction) {
                                SwitchActivityManager.startLiveDetailActivity(mActivity, room_id, true);
                            } else {
                                SwitchActivityManager.startLiveDetailActivity(mActivity, room_id);
                            }

                        } else if (list.getContent().getRoom_status().equals("3")) {
                            if (isNotifaction) {
                                SwitchActivityManager.startReplyDetailActivity(mActivity, room_id, true);
                            } else {
                                SwitchActivityManager.startReplyDetailActivity(mActivity, room_id);
                            }
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // The base subscriber's error handling runs first. Then a fixed network
                        // toast is shown for every ApiException, whatever its code, because this
                        // overload has no callback to report to.
                        super.onError(e);
                        ToastUtil.setToast("请检查您的网络");
                    }
                });
    }

    /**
     * Callback overload: it forwards the whole RoomInfoEntity without looking at room_status, so
     * the caller decides how to react to each status.
     */
    public void getRoomInfo(String room_id, final RoomInfoCallBack authenticationCallBack) {
        Http.getHttpService(UrlHelper.BASE_URL).getRoomInfo(room_id)
                .compose(new CommonTransformer())
                .subscribe(new CommonSubscriber<RoomInfoEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(RoomInfoEntity list) {
                        authenticationCallBack.sucessInfo(list);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // From here on, every callback method follows the same order:
                        // super.onError runs first, then the failure callback receives e.getCode()
                        // and e.msg unchanged.
                        super.onError(e);
                        authenticationCallBack.failInfo(e.getCode(), e.msg);
                    }
                });
    }

    //////////////////////////////////////////////////////////////预约

    public interface RoomReserveCallBack {
        /**
         * Takes no argument. The RZEntity the server returns is discarded, so callers learn only
         * that the request succeeded.
         */
        void sucessReserve();

        void failReserve(int code, String msg);
    }

    /**
     * 预约房间
     */
    public void getReserveRoom(String room_id, int jpushid, final RoomReserveCallBack authenticationCallBack) {
        // Sends room_id together with the numeric jpushid. The response body is ignored, and only
        // sucessReserve is signalled.
        Http.getHttpService(UrlHelper.BASE_URL).getRoomReserve(room_id, jpushid)
                .compose(new CommonTransformer())
                .subscribe(new CommonSubscriber<RZEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(RZEntity list) {
                        authenticationCallBack.sucessReserve();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        authenticationCallBack.failReserve(e.getCode(), e.msg);
                    }
                });
    }

    /**
     * The enter, leave and cancel callbacks follow the reserve pattern: the RZEntity is dropped
     * and the success call carries no data.
     */
    public interface RoomEnterBack {
        void sucessEnter();

        void failEnter(int code, String msg);
    }

    /**
     * 进入直播房间
     */
    public void getEnterRoom(String room_id, final RoomEnterBack authenticationCallBack) {
        // Entering and leaving are separate requests, and nothing in this class pairs them. A
        // caller that enters a room has to call getLeaveRoom itself.
        Http.getHttpService(UrlHelper.BASE_URL).getRoomEnter(room_id)
                .compose(new CommonTransformer())
                .subscribe(new CommonSubscriber<RZEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(RZEntity list) {
                        authenticationCallBack.sucessEnter();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        authenticationCallBack.failEnter(e.getCode(), e.msg);
                    }
                });
    }

    public interface RoomLeaveBack {
        void sucessLeave();

        void failLeave(int code, String msg);
    }

    /**
     * 离开直播房间
     */
    public void getLeaveRoom(String room_id, final RoomLeaveBack authenticationCallBack) {
        Http.getHttpService(UrlHelper.BASE_URL).getRoomLeave(room_id)
                .compose(new CommonTransformer())
                .subscribe(new CommonSubscriber<RZEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(RZEntity list) {
                        authenticationCallBack.sucessLeave();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        authenticationCallBack.failLeave(e.getCode(), e.msg);
                    }
                });
    }

    public interface CancelLiveBack {
        void sucessCancelLive();

        void failCancelLive(int code, String msg);
    }

    /**
     * 直播间取消预约
     */
    public void getCancelLive(String room_id, final CancelLiveBack authenticationCallBack) {
        // Calls the getCancelLive endpoint, which differs from the getRoomReserve endpoint used by
        // getReserveRoom, and sends only the room id.
        Http.getHttpService(UrlHelper.BASE_URL).getCancelLive(room_id)
                .compose(new CommonTransformer())
                .subscribe(new CommonSubscriber<RZEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(RZEntity list) {
                        authenticationCallBack.sucessCancelLive();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        authenticationCallBack.failCancelLive(e.getCode(), e.msg);
                    }
                });
    }

    /**
     * Keyed by a message id rather than a room id. Success carries no data.
     */
    public interface DeleleteRepley {
        void sucessDeleleteRepley();

        void failDeleleteRepley(int code, String msg);
    }

    /**
     * 删除留言
     */
    public void getDeleteRepley(String message_id, final DeleleteRepley authenticationCallBack) {
        // Sends message_id to the service's getCancelRepley. The RZEntity reply is dropped.
        Http.getHttpService(UrlHelper.BASE_URL).getCancelRepley(message_id)
                .compose(new CommonTransformer())
                .subscribe(new CommonSubscriber<RZEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(RZEntity list) {
                        authenticationCallBack.sucessDeleleteRepley();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        authenticationCallBack.failDeleleteRepley(e.getCode(), e.msg);
                    }
                });
    }

    /**
     * sucessShare receives the parsed ShareLivingEntity unchanged. Reading the share fields out of
     * it is left to the caller.
     */
    public interface ShareCallBack {
        void sucessShare(ShareLivingEntity shareLivingEntity);

        void failShare(int code, String msg);
    }

    /**
     * 分享
     */
    public void getShareInfo(String roomId, final ShareCallBack authenticationCallBack) {
        Http.getHttpService(UrlHelper.BASE_URL).getShareInfo(roomId)
                .compose(new CommonTransformer())
                .subscribe(new CommonSubscriber<ShareLivingEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(ShareLivingEntity list) {
                        authenticationCallBack.sucessShare(list);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        authenticationCallBack.failShare(e.getCode(), e.msg);
                    }
                });
    }

    /**
     * 关注接口
     */
    public void getFollow(final FouseMeFragmentModel.FollowCallBack callBackInfo, String userId) {

        // Reuses FouseMeFragmentModel.FollowCallBack instead of declaring its own interface, so
        // any change to that interface's sucessInfo or failInfo signatures affects this method
        // too. Unlike the other methods here, the callback comes first and the id second.
        Http.getHttpService(UrlHelper.BASE_URL).getattention( userId)
                .compose(new CommonTransformer())
                .subscribe(new CommonSubscriber<AttentionEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(AttentionEntity masterEntitye) {
                        callBackInfo.sucessInfo(masterEntitye);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        callBackInfo.failInfo(e.getCode(), e.msg);
                    }
                });
    }

    public interface ApplyMaiBack {
        void sucessApply(ApplyListBean applyListBean);

        void failApply(int code, String msg);
    }

    /**
     * 获取申请上麦列表
     */
    public void applyMaiList(String userId, final ApplyMaiBack authenticationCallBack) {
        // Sends userId, not a room id, to applyMaiList. The ApplyListBean is handed over
        // unchanged.
        Http.getHttpService(UrlHelper.BASE_URL).applyMaiList(userId)
                .compose(new CommonTransformer())
                .subscribe(new CommonSubscriber<ApplyListBean>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(ApplyListBean list) {
                        authenticationCallBack.sucessApply(list);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        authenticationCallBack.failApply(e.getCode(), e.msg);
                    }
                });
    }


    /**
     * applyForMai gets its own interface because its success result is an ApplyForMaiEntity. The
     * method names match ForMaiStateBack, but the parameter types differ.
     */
    public interface ApplyForMaiStateBack {
        void sucessForMai(ApplyForMaiEntity applyForMaiEntity);

        void failForMai(int code, String msg);
    }

    /**
     * 申请上麦
     */
    public void applyForMai(String roomId, final ApplyForMaiStateBack authenticationCallBack) {
        // Requests a mic slot for roomId. The caller receives the ApplyForMaiEntity reply as is.
        Http.getHttpService(UrlHelper.BASE_URL).applyForMai(roomId)
                .compose(new CommonTransformer())
                .subscribe(new CommonSubscriber<ApplyForMaiEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(ApplyForMaiEntity list) {
                        authenticationCallBack.sucessForMai(list);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        authenticationCallBack.failForMai(e.getCode(), e.msg);
                    }
                });
    }

    /**
     * Shared by cancelApplyForMai, closeMaiForUser, agreeForMai and refuseForMai. All four report
     * a RoomStateEntity through sucessForMai, so an implementation shared between them cannot tell
     * which request answered unless the caller tracks it.
     */
    public interface ForMaiStateBack {
        void sucessForMai(RoomStateEntity roomStateEntity);

        void failForMai(int code, String msg);
    }

    /**
     * 取消申请上麦
     */
    public void cancelApplyForMai(String roomId, final ForMaiStateBack authenticationCallBack) {
        // Keyed by roomId, while the three host-side mic methods below are keyed by a user id.
        Http.getHttpService(UrlHelper.BASE_URL).cancelApplyForMai(roomId)
                .compose(new CommonTransformer())
                .subscribe(new CommonSubscriber<RoomStateEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(RoomStateEntity list) {
                        authenticationCallBack.sucessForMai(list);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        authenticationCallBack.failForMai(e.getCode(), e.msg);
                    }
                });
    }


    /**
     * 主播断开麦序,断开usr_id用户的麦序
     */
    public void closeMaiForUser(String usr_id, final ForMaiStateBack authenticationCallBack) {
        // Sends usr_id, the user whose mic slot is closed, with no room id. The new room state
        // comes back through sucessForMai.
        Http.getHttpService(UrlHelper.BASE_URL).closeMaiForUser(usr_id)
                .compose(new CommonTransformer())
                .subscribe(new CommonSubscriber<RoomStateEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(RoomStateEntity list) {
                        authenticationCallBack.sucessForMai(list);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        authenticationCallBack.failForMai(e.getCode(), e.msg);
                    }
                });
    }

    /**
     * 同意上麦申请
     */
    public void agreeForMai(String usr_id, final ForMaiStateBack authenticationCallBack) {
        // Takes the applicant's usr_id and answers with the room state. It differs from
        // refuseForMai only in the endpoint it calls.
        Http.getHttpService(UrlHelper.BASE_URL).userAgreeForMai(usr_id)
                .compose(new CommonTransformer())
                .subscribe(new CommonSubscriber<RoomStateEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(RoomStateEntity list) {
                        authenticationCallBack.sucessForMai(list);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        authenticationCallBack.failForMai(e.getCode(), e.msg);
                    }
                });
    }

    /**
     * 拒绝上麦申请
     */
    public void refuseForMai(String usr_id, final ForMaiStateBack authenticationCallBack) {
        // Same shape as agreeForMai, but it calls userRefuseForMai. Success again delivers a
        // RoomStateEntity.
        Http.getHttpService(UrlHelper.BASE_URL).userRefuseForMai(usr_id)
                .compose(new CommonTransformer())
                .subscribe(new CommonSubscriber<RoomStateEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(RoomStateEntity list) {
                        authenticationCallBack.sucessForMai(list);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        authenticationCallBack.failForMai(e.getCode(), e.msg);
                    }
                });
    }


}
