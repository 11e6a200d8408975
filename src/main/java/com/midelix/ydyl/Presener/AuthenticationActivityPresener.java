/*
 * getInfo shows the loading indicator and asks AuthenticationActivityModel for the authentication
 * info. On either outcome it hides the indicator and passes the entity, or the code and message,
 * to the view.
 */
package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.AuthenticationEntity;
import com.midelix.ydyl.Model.AuthenticationActivityModel;
import com.midelix.ydyl.activity.AuthenticationActivity;

public class AuthenticationActivityPresener extends BasePresenter<AuthenticationActivityModel, AuthenticationActivity> {
    @Override
    public AuthenticationActivityModel loadModel() {
        return new AuthenticationActivityModel();
    }

    public void getInfo() {
        if (getView() != null) getView().showLoading();
        getModel().getAuthenticationInfo(new AuthenticationActivityModel.AuthenticationCallBack() {
            @Override
            public void sucessInfo(AuthenticationEntity authenticationEntity) {
                // getView() is checked again when the reply arrives, so the callback never
                // dereferences a view that has become null since the call.
                if (getView() != null) {
                    getView().hideLoading();
                    getView().successinfo(authenticationEntity);
                }
            }

            @Override
            public void failInfo(int code,String msg) {
                if (getView() != null) {
                   getView().hideLoading();
                   getView().failinfo(code,msg);
                }
            }
        });
    }
}
