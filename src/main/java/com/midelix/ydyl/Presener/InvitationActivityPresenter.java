/*
 * Relays two invitation requests from the invitation screen to its model and routes each result
 * back to that screen. Both public methods follow the same order: show the loading indicator, hand
 * the arguments and an anonymous callback to the model, then on either outcome hide the indicator
 * and pass the entity, or the code and message, to a matching view method. Every callback checks
 * getView() for null first, so a result that arrives while no view is attached is dropped without
 * effect.
 */
package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.CotactsServerEntity;
import com.midelix.ydyl.Entity.InvitationFriendsEntity;
import com.midelix.ydyl.Model.InvitationActivityModel;
import com.midelix.ydyl.activity.InvitationActivity;

public class InvitationActivityPresenter extends BasePresenter<
        InvitationActivityModel, InvitationActivity
        > {
    @Override
    public InvitationActivityModel loadModel() {
        return new InvitationActivityModel();
    }

    /**
     * 参数 通讯录
     * 请求接口成功与失败回调
     */
    public void uploadForAddressList(String mListCotact) {
        if (getView() != null) {
            getView().showLoading();
        }
        // The contact list arrives as one String that the caller has already built, and this
        // presenter passes it through unchanged without parsing or checking it.
        getModel().uploadForAddressList(mListCotact, new InvitationActivityModel.UploadForAddressListCallBack() {
            @Override
            public void sucessInfo(CotactsServerEntity list) {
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
     * 参数 type 0 
     * 通讯录、手机号
     * 1
     * QQ、微信等第三方
     * <p>
     * userIds 逗号分隔
     * 请求接口成功与失败回调
     */

    public void invitationFriends(int type, String userId) {
        if (getView() != null) {
            getView().showLoading();
        }
        // Success and failure go to successInvitationFriends and failInvitationFriends, not to the
        // methods used by the contact upload, so the view can tell the two requests apart.
        getModel().invitationFriends(type, userId, new InvitationActivityModel.InvitaonFriendsCallBack() {

            @Override
            public void sucessInfo(InvitationFriendsEntity invitationFriendsEntity) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().successInvitationFriends(invitationFriendsEntity);
                }
            }

            @Override
            public void failInfo(int code, String message) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().failInvitationFriends(code, message);
                }
            }
        });
    }

}
