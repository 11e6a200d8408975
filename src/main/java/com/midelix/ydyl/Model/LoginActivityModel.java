/*
 * Provides the two login-screen requests, password login and SMS code request. Each reports the
 * parsed entity, or the ApiException code and message, through its own callback. Neither method
 * stores the result, so keeping the UserEntity after sucessLogin is up to the caller.
 */
package com.midelix.ydyl.Model;

import com.midelix.ydyl.Entity.SMSEntity;
import com.midelix.ydyl.Entity.UserEntity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.UrlHelper;

public class LoginActivityModel {

    public interface LoginCallBack {
        void sucessLogin(UserEntity authenticationEntity);

        void failLogin(int code, String msg);
    }

    /**
     * 用户登录
     */
    public void goLogin(String username, String password, final LoginCallBack loginCallBack) {
        // username and password are sent as given, with no trimming or empty check, so an empty
        // field still produces a request.
        Http.getHttpService(UrlHelper.BASE_URL).goLogin(username, password)
                .compose(new CommonTransformer())
                .subscribe(new CommonSubscriber<UserEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(UserEntity response) {
                        loginCallBack.sucessLogin(response);

                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // Both methods here forward e.getCode() alongside e.msg, so callers can
                        // tell error kinds apart by their code.
                        loginCallBack.failLogin(e.getCode(), e.msg);
                    }
                });
    }

    public interface SMScodeInterface {
        void sucessSms(SMSEntity smsEntity);

        void failSms(int code, String msg);
    }

    /**
     * 获取验证码
     */
    public void getSmsCode(String username, final SMScodeInterface smScodeInterface) {
        // Only the username is sent. The SMSEntity comes back untouched, and any limit on
        // resending has to be enforced by the caller.
        Http.getHttpService(UrlHelper.BASE_URL).getSmsCode(username)
                .compose(new CommonTransformer())
                .subscribe(new CommonSubscriber<SMSEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(SMSEntity answer1CallbackEntity) {
                        smScodeInterface.sucessSms(answer1CallbackEntity);

                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        smScodeInterface.failSms(e.getCode(), e.msg);
                    }
                });
    }
}
