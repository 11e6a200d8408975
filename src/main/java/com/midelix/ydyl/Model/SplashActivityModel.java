/*
 * Loads the app configuration through the HTTP service, CommonTransformer and a CommonSubscriber,
 * passing the resulting entity to sucessInfo.
 */
package com.midelix.ydyl.Model;

import android.text.TextUtils;

import com.midelix.ydyl.Entity.AppConfigEntity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.UrlHelper;

public class SplashActivityModel {
    public void getAppConfig(final AppConfigInterface appConfigInterface) {
        Http.getHttpService(UrlHelper.BASE_URL).getAppConfig()
                .compose(new CommonTransformer<AppConfigEntity>())
                .subscribe(new CommonSubscriber<AppConfigEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(AppConfigEntity entity) {
                        appConfigInterface.sucessInfo(entity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // failInfo is called only when the exception is non-null and its message
                        // is non-empty. An error with a null or empty msg therefore reaches no
                        // callback, so the caller must not wait on one. The error code is never
                        // passed on.
                        if (e != null && !TextUtils.isEmpty(e.msg))
                            appConfigInterface.failInfo(e.msg);
                    }
                });
    }

    public interface AppConfigInterface {
        void sucessInfo(AppConfigEntity entity);

        void failInfo(String info);
    }
}
