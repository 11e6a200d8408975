/*
 * Backs the main screen with requests for user info, unread messages, a user's avatar and name,
 * the advertisement, and reporting an ad click. The methods handle loading differently. Only
 * getHeadNameUid shows and hides the loading indicator, while the two advertisement methods call
 * setShowLoading(false) in both branches. Every view call is behind a getView() null check.
 */
package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.AdvertiseClickEntitye;
import com.midelix.ydyl.Entity.AdvertiseEntity;
import com.midelix.ydyl.Entity.LookUserInfoEntity;
import com.midelix.ydyl.Entity.NoMessageEntity;
import com.midelix.ydyl.Entity.UserInfoEntity;
import com.midelix.ydyl.Model.MainActivityModel;
import com.midelix.ydyl.activity.MainActivity;

public class MainActivityPresenter extends BasePresenter<MainActivityModel, MainActivity> {


    @Override
    public MainActivityModel loadModel() {
        return new MainActivityModel();
    }

    //请求服务器获取用户信息
    public void getUserInfo(String uid) {
        // uid is a String here, while getHeadNameUid takes an int id.
        getModel().getUserInfo(uid, new MainActivityModel.UserCallBack() {
            @Override
            public void sucessInfo(UserInfoEntity info) {
                if (getView() != null)
                    getView().sucessData(info);
            }

            @Override
            public void failInfo() {
            }
        });
    }

    //请求服务器获取未读请求
    public void getNoMessage() {
        // The callback implements only a success method, and the NoMessageEntity goes straight to
        // getUnMessage.
        getModel().getUnDiscuslists(new MainActivityModel.UnDiscuslist() {
            @Override
            public void sucessDiscusList(NoMessageEntity info) {
                if (getView() != null)
                    getView().getUnMessage(info);
            }
        });
    }


    /**
     * 请求接口成功与失败回调 获取用户头像名字
     * uid
     */
    public void getHeadNameUid(int useId) {
        if (getView() != null) {
            getView().showLoading();
        }
        getModel().getUserHeadName(useId, new MainActivityModel.CallBackInfoHead() {
            @Override
            public void sucessInfoUser(LookUserInfoEntity lookUserInfoEntity) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().sucessLookUser(lookUserInfoEntity);
                }
            }

            @Override
            public void failInfoUser(String  msg) {
                // On failure only the indicator is hidden; the message is not passed on to the
                // view.
                if (getView() != null) {
                    getView().hideLoading();
                }
            }
        });
    }

    /**
     * 请求接口成功与失败回调 获取广告
     */
    public void getAdvertiseInfo() {
        getModel().getAdvertiseInfo(new MainActivityModel.AdvertiseCallBack() {
            @Override
            public void sucessInfo(AdvertiseEntity advertiseEntity) {
                if (getView() != null) {
                    // setShowLoading(false) is used in both branches in place of hideLoading, and
                    // it runs before the result is delivered. This method never sets the flag to
                    // true itself.
                    getView().setShowLoading(false);
                    getView().successAdvtisenfo(advertiseEntity);
                }
            }

            @Override
            public void failInfo(int code, String msg) {
                if (getView() != null) {
                    getView().setShowLoading(false);
                    getView().failAdvtiseInfo(code, msg);
                }
            }
        });
    }

    /**
     * 请求接口成功与失败回调 获取广告点击
     */
    public void setAdvertisingClick(String advertising_id) {
        getModel().setAdvertiseClick(advertising_id, new MainActivityModel.AdvertiseClickCallBack() {

            @Override
            public void sucessAdvertiseClickInfo(AdvertiseClickEntitye advertiseClickEntitye) {
                if (getView() != null) {
                    getView().setShowLoading(false);
                    getView().sucessAdvertiseClickInfo(advertiseClickEntitye);
                }
            }

            @Override
            public void failAdvertiseClickInfo(int code, String msg) {
                if (getView() != null) {
                    getView().setShowLoading(false);
                    // A failed click report goes to the same failAdvtiseInfo method as a failed
                    // advertisement fetch, so the view receives both through one handler.
                    getView().failAdvtiseInfo(code, msg);
                }
            }
        });
    }


}
