/*
 * Looks up one user's header data by uid for ChooseOneChatActivity. getHeadNameUid shows loading
 * and passes the uid to the model's getUserHeadName. The callback hides loading and forwards a
 * MyFouseEntity to sucessLookUser, or the message and code to failLookUser.
 */
package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.MyFouseEntity;
import com.midelix.ydyl.Model.ChooseOneChatModel;
import com.midelix.ydyl.activity.ChooseOneChatActivity;

public class ChooseOnChatPresenter extends BasePresenter<ChooseOneChatModel,ChooseOneChatActivity>{

    public void getHeadNameUid(String uid){
        if(getView() != null) {
            getView().showLoading();
        }
        getModel().getUserHeadName(uid,new ChooseOneChatModel.CallBackInfoHead() {
            @Override
            public void sucessInfoUser(MyFouseEntity entity) {
                if(getView() != null) {
                    getView().hideLoading();
                    getView().sucessLookUser(entity);
                }
            }

            // This callback's parameters come message first, then code, the reverse of the other
            // presenters' failInfo, and they are forwarded in that same order.
            @Override
            public void failInfoUser(String msg, int code) {
                if(getView() != null) {
                    getView().hideLoading();
                    getView().failLookUser(msg,code);
                }
            }
        });
    }
    @Override
    public ChooseOneChatModel loadModel() {
        return new ChooseOneChatModel();
    }
}
