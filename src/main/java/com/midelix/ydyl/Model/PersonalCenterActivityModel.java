/*
 * Fetches one user's personal-center data by user id and passes the parsed UserInfoEntity or the
 * failure message to a PersonCallBack. The request goes through the shared service,
 * CommonTransformer and CommonSubscriber chain, and nothing is cached here.
 */
package com.midelix.ydyl.Model;

import com.midelix.ydyl.Entity.UserInfoEntity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.UrlHelper;

public class PersonalCenterActivityModel {


    /**
     * 首页个人中心
     */
    public void getUserPer(String userId, final PersonCallBack callBack) {
        // userId is sent to getUserInfo unchanged.
        Http.getHttpService(UrlHelper.BASE_URL).getUserInfo(userId)
                .compose(new CommonTransformer<UserInfoEntity>())
                .subscribe(new CommonSubscriber<UserInfoEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(UserInfoEntity userInfoEntity) {
                        callBack.sucessInfo(userInfoEntity);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        // super.onError runs first. Only the message reaches the caller, and the
                        // error code is not passed on.
                        callBack.failInfo(apiException.msg);
                    }
                });
    }

    public interface PersonCallBack {
        void sucessInfo(UserInfoEntity userInfoEntity);

        void failInfo(String msg);
    }
}
