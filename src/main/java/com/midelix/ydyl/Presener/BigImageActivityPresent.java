/*
 * Uploads an image body by reusing SettingAvtivityModel.upFileIcon. It shows the loading indicator
 * before the request and hides it on either outcome.
 */
package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.UpFileEntity;
import com.midelix.ydyl.Model.SettingAvtivityModel;
import com.midelix.ydyl.activity.BigImageActivity;

import okhttp3.RequestBody;

public class BigImageActivityPresent extends BasePresenter<SettingAvtivityModel, BigImageActivity> {
    @Override
    public SettingAvtivityModel loadModel() {
        return new SettingAvtivityModel();
    }
    //上传文件接口
    public void upFile(RequestBody body){
        if (getView() != null) getView().showLoading();
        getModel().upFileIcon(body, new SettingAvtivityModel.UplocaCallBack() {
            @Override
            public void sucessInfo(UpFileEntity upFileEntity) {
                if (getView() != null){
                    getView().hideLoading();
                    getView().sucessupfile(upFileEntity);
                }
            }

            @Override
            public void failInfo(int code, String msg) {
                // The view gets the failure code and message, and is only touched when getView()
                // still returns non-null at delivery time.
                if (getView() != null){
                    getView().hideLoading();
                    getView().failupfile(code,msg);
                }
            }
        });
    }
}
