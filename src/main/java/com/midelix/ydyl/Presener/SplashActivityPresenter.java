/*
 * Presenter for the splash screen. It fetches the app configuration and hands the AppConfigEntity
 * or a failure message to the activity, without showing any loading indicator.
 */
package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.AppConfigEntity;
import com.midelix.ydyl.Model.SplashActivityModel;
import com.midelix.ydyl.activity.SplashActivity;

public class SplashActivityPresenter extends BasePresenter<SplashActivityModel, SplashActivity> {
    /**
     * 加载Model
     */
    @Override
    public SplashActivityModel loadModel() {
        return new SplashActivityModel();
    }

    /**
     * Both callbacks call the view only if it is still attached
     * when the result arrives.
     */
    public void getAppConfig() {
        getModel().getAppConfig(new SplashActivityModel.AppConfigInterface() {
            @Override
            public void sucessInfo(AppConfigEntity entity) {
                // getView() is read once into a local, so the null check and the call use the same
                // reference.
                SplashActivity view = getView();
                if (view != null) {
                    view.successinfo(entity);
                }
            }

            @Override
            public void failInfo(String message) {
                SplashActivity view = getView();
                if (view != null) {
                    view.failinfo(message);
                }
            }
        });
    }
}
