/*
 * Fetches the authentication list from the base URL and reports the outcome through
 * AuthenticationCallBack. The request from Http.getHttpService is composed with CommonTransformer
 * and subscribed with a CommonSubscriber bound to the application object. On success, onNext hands
 * the entity to sucessInfo; on error, failInfo receives the code and message.
 */
package com.midelix.ydyl.Model;

import com.midelix.ydyl.Entity.AuthenticationEntity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.UrlHelper;

public class AuthenticationActivityModel {

    public interface AuthenticationCallBack{
        public void sucessInfo(AuthenticationEntity entity);
        public void failInfo(int code,String msg);
    }

    public void getAuthenticationInfo(final AuthenticationCallBack authenticationCallBack){
        Http.getHttpService(UrlHelper.BASE_URL)
                .getAuthenticationList()
                .compose(new CommonTransformer<AuthenticationEntity>())
                .subscribe(new CommonSubscriber<AuthenticationEntity>(MyApplication.getmApplication()){
                    @Override
                    public void onNext(AuthenticationEntity entity) {
                        authenticationCallBack.sucessInfo(entity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // super.onError runs first so the shared subscriber's own error handling
                        // happens before the caller is told.
                        super.onError(e);
                        authenticationCallBack.failInfo(e.getCode(),e.msg);
                    }
                });
    }

}
