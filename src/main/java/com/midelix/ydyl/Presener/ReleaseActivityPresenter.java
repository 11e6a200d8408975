/*
 * Presenter for the activity-release screen, wrapping three separate model calls: uploading an
 * image body, fetching default images, and submitting the activity fields. Each call shows the
 * view's loading indicator first, then hides it in whichever callback fires and hands the entity
 * or message to the view. Image upload failures and default-image failures both go to failIMG, so
 * the view has one failure path for both image requests.
 */
package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.DefaultImgEntity;
import com.midelix.ydyl.Entity.ReleaseEntity;
import com.midelix.ydyl.Entity.UpFileEntity;
import com.midelix.ydyl.Model.ReleaseActivityModel;
import com.midelix.ydyl.activity.ReleaseActivity;

public class ReleaseActivityPresenter extends BasePresenter<ReleaseActivityModel, ReleaseActivity> {
    /**
     * 加载Model
     */
    @Override
    public ReleaseActivityModel loadModel() {
        return new ReleaseActivityModel();
    }

    /**
     * body goes to upFileIcon as the caller built it. On failure the view gets only the message,
     * because the code is not passed on.
     */
    public void upFile(okhttp3.RequestBody body) {
        if (getView()!=null){
            getView().showLoading();
        }
        getModel().upFileIcon(body, new ReleaseActivityModel.UplocaCallBack() {
            @Override
            public void sucessInfo(UpFileEntity entity) {
                if (getView()!=null){
                    getView().hideLoading();
                    getView().successIMG(entity);
                }
            }

            @Override
            public void failInfo(int code, String message) {
                if (getView()!=null){
                    getView().hideLoading();
                    getView().failIMG(message);
                }
            }
        });
    }

    public void getDefaultimg() {
        if (getView()!=null){
            getView().showLoading();
        }
        getModel().getDefaultImg(new ReleaseActivityModel.GetDefaultImgCallback() {
            @Override
            public void succeDefault(DefaultImgEntity entity) {
                if (getView()!=null){
                    getView().hideLoading();
                    getView().successDefaultImg(entity);
                }
            }

            @Override
            public void failgetImg(String message) {
                if (getView()!=null){
                    getView().hideLoading();
                    getView().failIMG(message);
                }
            }
        });
    }

    /**
     * All five strings go to the model in the same order. Nothing is checked here, so empty or
     * null values are passed on unchanged.
     */
    public void pushRelease(String code, String actName, String actDesc, String actAddr, String actStartTime ){
        if (getView()!=null){
            getView().showLoading();
        }
        getModel().pushRelease(code, actName, actDesc, actAddr, actStartTime, new ReleaseActivityModel.PushReleaseCllBack() {
            @Override
            public void succePush(ReleaseEntity entity) {
                if (getView()!=null){
                    getView().hideLoading();
                    getView().successCommit(entity);
                }
            }

            @Override
            public void failPush(String message) {
                if (getView()!=null){
                    getView().hideLoading();
                    getView().failCommit(message);
                }
            }
        });
    }
}
