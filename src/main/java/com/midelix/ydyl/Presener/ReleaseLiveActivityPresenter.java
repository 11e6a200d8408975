/*
 * Presenter for the live-release screen. It fetches the live types and sends title and content
 * word lists to the model for sensitivity checks. Each request shows loading first and hides it in
 * its callback whenever a view is present. The two checks report success through separate view
 * methods, but all three requests report failure through failLiveType, so the view cannot tell
 * from that call which request failed.
 */
package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.LiveTypeEntity;
import com.midelix.ydyl.Entity.SensitiveEntity;
import com.midelix.ydyl.Model.ReleaseLiveActivityMoudel;
import com.midelix.ydyl.activity.ReleaseLiveActivity;

import java.util.List;

public class ReleaseLiveActivityPresenter extends BasePresenter<ReleaseLiveActivityMoudel, ReleaseLiveActivity> {
    /**
     * 加载Model
     */
    @Override
    public ReleaseLiveActivityMoudel loadModel() {
        return new ReleaseLiveActivityMoudel();
    }


    public void getLiveType() {
        if (getView()!=null){
            getView().showLoading();
        }
        getModel().getLiveType(new ReleaseLiveActivityMoudel.GetLiveTypeCallBack() {
            @Override
            public void succeDefault(LiveTypeEntity entity) {
                if (getView()!=null){
                    getView().hideLoading();
                    getView().successLiveType(entity);
                }
            }

            @Override
            public void failgetImg(String message) {
                if (getView()!=null){
                    getView().hideLoading();
                    getView().failLiveType(message);
                }
            }
        });
    }

    /**
     * result is passed to the model after the callback. The title check and the content check are
     * separate requests with their own callbacks, so calling both runs two requests, and each one
     * shows and hides loading on its own.
     */
    public void getTitleSensitive(List<String> result) {
        if (getView()!=null){
            getView().showLoading();
        }
        getModel().getTitleSensitive(new ReleaseLiveActivityMoudel.TitleSensitiveCallBack() {
            @Override
            public void succeTitleSensitive(SensitiveEntity entity) {
                if (getView()!=null){
                    getView().hideLoading();
                    getView().successTitleSensitive(entity);
                }
            }

            @Override
            public void failgetImg(String message) {
                if (getView()!=null){
                    getView().hideLoading();
                    getView().failLiveType(message);
                }
            }
        },result);
    }

    /**
     * Works like getTitleSensitive, except that the SensitiveEntity goes to
     * successContentSensitive and the word list is sent through getContentSensitive.
     */
    public void getContentSensitive(List<String> result) {
        if (getView()!=null){
            getView().showLoading();
        }
        getModel().getContentSensitive(new ReleaseLiveActivityMoudel.ContentSensitiveCallBack() {
            @Override
            public void succeContentSensitive(SensitiveEntity entity) {
                if (getView()!=null){
                    getView().hideLoading();
                    getView().successContentSensitive(entity);
                }
            }

            @Override
            public void failgetImg(String message) {
                if (getView()!=null){
                    getView().hideLoading();
                    getView().failLiveType(message);
                }
            }
        },result);
    }
}
