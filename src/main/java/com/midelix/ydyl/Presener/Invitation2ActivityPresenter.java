/*
 * Presenter for Invitation2Activity that uploads a contact list and sends friend invitations
 * through InvitationActivityModel. It passes each result, or the error code and message, to the
 * activity while getView() is non-null.
 */
package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.CotactsServerEntity;
import com.midelix.ydyl.Entity.InvitationFriendsEntity;
import com.midelix.ydyl.Model.InvitationActivityModel;
import com.midelix.ydyl.activity.Invitation2Activity;

public class Invitation2ActivityPresenter extends BasePresenter<InvitationActivityModel,Invitation2Activity> {
    @Override
    public InvitationActivityModel loadModel() {
        return new InvitationActivityModel();
    }
    /**
     * Uploads the contact list as one String. No indicator is shown first, and both outcomes call
     * setShowLoading(false).
     */
    public void getInfo(String addressList){
        getModel().uploadForAddressList(addressList, new InvitationActivityModel.UploadForAddressListCallBack() {
            @Override
            public void sucessInfo(CotactsServerEntity entity) {
                if (getView()!=null){
                    getView().setShowLoading(false);
                    getView().successinfo(entity);
                }
            }

            @Override
            public void failInfo(int code, String msg) {
                if (getView()!=null){
                    getView().setShowLoading(false);
                    getView().failinfo(code,msg);
                }
            }
        });
    }
    /**
     * Invites the numbers in phoneArray for userId. Unlike getInfo it shows the loading indicator
     * first and closes it with hideLoading on both outcomes.
     */
    public void invitationFriends(int userId,String phoneArray){
        if (getView()!=null){
            getView().showLoading();
        }
        getModel().invitationFriends(userId, phoneArray, new InvitationActivityModel.InvitaonFriendsCallBack() {
            @Override
            public void sucessInfo(InvitationFriendsEntity entity) {
                if (getView()!=null){
                    getView().hideLoading();
                    getView().successInvitationFriends(entity);
                }
            }

            @Override
            public void failInfo(int code, String msg) {
                if (getView()!=null){
                    getView().hideLoading();
                    getView().failInvitationFriends(code,msg);
                }
            }
        });
    }
}
