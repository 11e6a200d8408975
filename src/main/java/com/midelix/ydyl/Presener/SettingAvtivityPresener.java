/*
 * Presenter for the settings screen, with three requests: loading a user's details by uid, logging
 * out, and uploading an image body. Each shows loading, then its callback hides it and passes the
 * result to a view method specific to that request whenever a view is present.
 */
package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.UpFileEntity;
import com.midelix.ydyl.Entity.UserInfoEntity;
import com.midelix.ydyl.Model.SettingAvtivityModel;
import com.midelix.ydyl.activity.SettingAvtivity;

public class SettingAvtivityPresener extends BasePresenter<SettingAvtivityModel, SettingAvtivity> {
    /**
     * 加载Model
     */
    @Override
    public SettingAvtivityModel loadModel() {
        return new SettingAvtivityModel();
    }


    /**
     * uid goes unchanged to getUserPer. The UserInfoEntity is delivered through sucessInfoPer,
     * which keeps it apart from the logout result that uses sucessInfo.
     */
    public void getPerDetils(String uid) {
        if (getView() != null) {
            getView().showLoading();
        }
        getModel().getUserPer(uid, new SettingAvtivityModel.PersonCallBack() {
            @Override
            public void sucessInfo(UserInfoEntity entity) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().sucessInfoPer(entity);
                }
            }

            @Override
            public void failInfo(int code, String message) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().failInfoPer(code, message);
                }
            }
        });
    }

    /**
     * Logout success carries no data. The view's sucessInfo and failInfo report the logout outcome
     * here, not the user details.
     */
    public void logout() {
        if (getView()!=null){
            getView().showLoading();
        }
        getModel().logout(new SettingAvtivityModel.ExitCallBack() {
            @Override
            public void sucessExit() {
                if (getView()!=null){
                    getView().hideLoading();
                    getView().sucessInfo();
                }
            }

            @Override
            public void faisExit(int code, String message) {
                if (getView()!=null){
                    getView().hideLoading();
                    getView().failInfo(code,message);
                }
            }
        });
    }

    /**
     * Has the same shape as the release screen's upload, but here a failure passes both code and
     * message to failupfile.
     */
    public void upFile(okhttp3.RequestBody body) {
        if (getView()!=null){
            getView().showLoading();
        }
        getModel().upFileIcon(body, new SettingAvtivityModel.UplocaCallBack() {
            @Override
            public void sucessInfo(UpFileEntity entity) {
                if (getView()!=null){
                    getView().hideLoading();
                    getView().sucessupfile(entity);
                }
            }

            @Override
            public void failInfo(int code, String message) {
                if (getView()!=null){
                    getView().hideLoading();
                    getView().failupfile(code,message);
                }
            }
        });
    }
}
