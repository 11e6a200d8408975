/*
 * Drives the live-room detail screen. It fetches room info, reserves, enters and leaves a room,
 * cancels a live, gets share data, handles the mic-application flow and follows the host. Most
 * methods show the loading indicator, call the model with an anonymous callback, then hide it and
 * forward the entity, or the code and message, to a matching view method, with each view call
 * behind a getView() null check. The mic methods show no indicator, and applyForMai chains into
 * applyMaiList when it succeeds.
 */
package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.ApplyForMaiEntity;
import com.midelix.ydyl.Entity.ApplyListBean;
import com.midelix.ydyl.Entity.AttentionEntity;
import com.midelix.ydyl.Entity.RoomInfoEntity;
import com.midelix.ydyl.Entity.RoomStateEntity;
import com.midelix.ydyl.Entity.ShareLivingEntity;
import com.midelix.ydyl.Model.FouseMeFragmentModel;
import com.midelix.ydyl.Model.LiveDetailActivityModel;
import com.midelix.ydyl.txlive.LiveDetailActivity;

public class LiveDetailActivityPresener extends BasePresenter<
        LiveDetailActivityModel, LiveDetailActivity> {
    @Override
    public LiveDetailActivityModel loadModel() {
        return new LiveDetailActivityModel();
    }

    /**
     * 请求接口成功与失败回调 获取直播间信息
     */
    public void getRoomInfo(String rommid) {
        // The indicator is shown before the request so that the hideLoading call in either
        // callback balances it.
        if (getView() != null) {
            getView().showLoading();
        }
        getModel().getRoomInfo(rommid, new LiveDetailActivityModel.RoomInfoCallBack() {
            @Override
            public void sucessInfo(RoomInfoEntity list) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().successinfo(list);
                }
            }

            @Override
            public void failInfo(int code, String message) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().failinfo(code, message);
                }
            }
        });
    }

    /**
     * 请求接口成功与失败回调  参数直播间id 注册成与未注册 
     */
    public void getRoomReserve(String rommid, final int action) {
        // action is forwarded unchanged to getReserveRoom, which decides what it means; this
        // method applies no range check to it.
        if (getView() != null) {
            getView().showLoading();
        }
        // The success callback carries no entity, so the only thing that reaches the view is the
        // fact that the call succeeded.
        getModel().getReserveRoom(rommid, action, new LiveDetailActivityModel.RoomReserveCallBack() {
            @Override
            public void sucessReserve() {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().sucessReserve();
                }
            }

            @Override
            public void failReserve(int code, String message) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().failReserve(code, message);
                }
            }
        });
    }

    /**
     * 请求接口成功与失败回调  参数直播间id 
     */
    public void getEnterRoom(String rommid) {
        if (getView() != null) {
            getView().showLoading();
        }
        // Like the reserve call, entering reports success with no data, and a failure passes the
        // server code and message to failEnter.
        getModel().getEnterRoom(rommid, new LiveDetailActivityModel.RoomEnterBack() {
            @Override
            public void sucessEnter() {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().sucessEnter();
                }
            }

            @Override
            public void failEnter(int code, String message) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().failEnter(code, message);
                }
            }
        });
    }

    /**
     * 请求接口成功与失败回调  参数直播间id
     */
    public void getLeaveRoom(String rommid) {
        if (getView() != null) {
            getView().showLoading();
        }
        // Leaving follows the same order as the calls above: in both branches hideLoading runs
        // before the result method.
        getModel().getLeaveRoom(rommid, new LiveDetailActivityModel.RoomLeaveBack() {
            @Override
            public void sucessLeave() {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().sucessLeave();
                }
            }

            @Override
            public void failLeave(int code, String message) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().failLeave(code, message);
                }
            }
        });
    }

    /**
     * 请求接口成功与失败回调  参数直播间id 
     */
    public void getCancelLive(final String rommid) {
        if (getView() != null) {
            getView().showLoading();
        }
        // Cancelling a live reports to sucessCancelLive or failCancelLive, and its success carries
        // no entity, as with enter and leave.
        getModel().getCancelLive(rommid, new LiveDetailActivityModel.CancelLiveBack() {
            @Override
            public void sucessCancelLive() {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().sucessCancelLive();
                }
            }

            @Override
            public void failCancelLive(int code, String message) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().failCancelLive(code, message);
                }
            }
        });
    }


    /**
     * 请求接口成功与失败回调   参数直播间id
     */
    public void getShareInfo(final String rommid) {
        if (getView() != null) {
            getView().showLoading();
        }
        // The ShareLivingEntity from the model is passed to sucessShareInfo as it is; this
        // presenter reads none of its fields.
        getModel().getShareInfo(rommid, new LiveDetailActivityModel.ShareCallBack() {
            @Override
            public void sucessShare(ShareLivingEntity shareLivingEntity) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().sucessShareInfo(shareLivingEntity);
                }
            }

            @Override
            public void failShare(int code, String message) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().failShareInfo(code, message);
                }
            }
        });
    }

    /**
     * 请求接口成功与失败回调   参数直播间id
     * type   1 跳转管理界面   2 请求列表更新ID
     */
    public void applyMaiList(final String roomId, final int type) {
        // No loading indicator is shown here. type is never sent to the model; the callback
        // captures it and hands it back with the list so the view knows why the list was asked
        // for. applyForMai, for example, passes 2.
        getModel().applyMaiList(roomId, new LiveDetailActivityModel.ApplyMaiBack() {
            @Override
            public void sucessApply(ApplyListBean list) {
                // A null bean or a null content list is dropped. In that case the view gets
                // neither success nor failure, so sucessApplyList only ever receives a non-null
                // list.
                if (getView() != null && list != null && list.getContent() != null) {
                    getView().sucessApplyList(list.getContent(), type);
                }
            }

            @Override
            public void failApply(int code, String message) {
                if (getView() != null) {
                    getView().failApplyList(code, message);
                }
            }
        });
    }

    /**
     * 请求接口成功与失败回调   参数直播间id
     */
    public void applyForMai(final String roomId) {
        // No indicator is shown here either, and the view learns of the application only through
        // the refreshed list.
        getModel().applyForMai(roomId, new LiveDetailActivityModel.ApplyForMaiStateBack() {
            @Override
            public void sucessForMai(ApplyForMaiEntity forMailstateEntity) {
                // On success the pending list is fetched again with type 2, so the new application
                // appears in the view's list instead of opening the management screen. The
                // returned ApplyForMaiEntity is not read.
                applyMaiList(roomId, 2);
            }

            @Override
            public void failForMai(int code, String message) {

            }
        });
    }

    /**
     * 请求接口成功与失败回调   参数直播间id
     */
    public void cancelApplyForMai(final String roomId) {
        getModel().cancelApplyForMai(roomId, new LiveDetailActivityModel.ForMaiStateBack() {
            @Override
            public void sucessForMai(RoomStateEntity forMailstateEntity) {


            }

            @Override
            public void failForMai(int code, String message) {

            }
        });
    }

    /**
     * 请求接口成功与失败回调   参数用户id
     */
    public void closeMaiForUser(String userId) {
        // closeMaiForUser, agreeForMai and refuseForMai take a user id instead of a room id, and
        // they share the ForMaiStateBack callback type with cancelApplyForMai.
        getModel().closeMaiForUser(userId, new LiveDetailActivityModel.ForMaiStateBack() {
            @Override
            public void sucessForMai(RoomStateEntity forMailstateEntity) {

            }

            @Override
            public void failForMai(int code, String message) {

            }
        });
    }

    /**
     * 请求接口成功与失败回调   参数用户id
     */
    public void agreeForMai(String userId) {
        getModel().agreeForMai(userId, new LiveDetailActivityModel.ForMaiStateBack() {
            @Override
            public void sucessForMai(RoomStateEntity forMailstateEntity) {

            }

            @Override
            public void failForMai(int code, String message) {

            }
        });
    }

    /**
     * 请求接口成功与失败回调   参数用户id
     */
    public void refuseForMai(String userId) {
        getModel().refuseForMai(userId, new LiveDetailActivityModel.ForMaiStateBack() {
            @Override
            public void sucessForMai(RoomStateEntity forMailstateEntity) {

            }

            @Override
            public void failForMai(int code, String message) {

            }
        });
    }


    /**
     * 请求接口成功与失败回调   参数 主播的id
     */
    public void getFollow(String uid) {
        if (getView() != null) {
            getView().showLoading();
        }
        // The callback type comes from FouseMeFragmentModel, and here the callback is passed
        // before uid, unlike the other model calls in this class.
        getModel().getFollow(new FouseMeFragmentModel.FollowCallBack() {
            @Override
            public void sucessInfo(AttentionEntity attentionEntity) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().followed(attentionEntity);
                }
            }

            @Override
            public void failInfo(int code, String message) {
                // On failure only the indicator is hidden; no view method receives the code or the
                // message.
                if (getView() != null) {
                    getView().hideLoading();
                }
            }
        }, uid);
    }


}
