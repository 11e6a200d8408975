/*
 * Serves three independent backend calls: loading the user profile for arg1, uploading a file
 * body, and logging out. Each builds the HTTP service for UrlHelper.BASE_URL, applies
 * CommonTransformer and subscribes a CommonSubscriber on the application context. After
 * super.onError, it forwards either the parsed entity or the exception's code and message to its
 * callback. The upload path is also used by BigImageActivityPresent.
 */
package com.midelix.ydyl.Model;

import com.midelix.ydyl.Entity.ExitEntity;
import com.midelix.ydyl.Entity.UpFileEntity;
import com.midelix.ydyl.Entity.UserInfoEntity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.UrlHelper;

import okhttp3.RequestBody;

public class SettingAvtivityModel {
    //个人数据接口
    public void getUserPer(String arg1, final PersonCallBack callBack) {
        Http.getHttpService(UrlHelper.BASE_URL).getUserInfo(arg1).compose(new CommonTransformer<UserInfoEntity>()).subscribe(new CommonSubscriber<UserInfoEntity>(MyApplication.getmApplication()) {
            @Override
            public void onNext(UserInfoEntity userInfoEntity) {
                callBack.sucessInfo(userInfoEntity);
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                // Failure passes both e.code and e.msg, so callers can branch on the numeric code.
                callBack.failInfo(e.code, e.msg);
            }
        });
    }

    public interface PersonCallBack {
        public void sucessInfo(UserInfoEntity userInfoEntity);

        public void failInfo(int code, String msg);
    }

    //上传文件接口
    public void upFileIcon(RequestBody body, final UplocaCallBack callBack) {
        // The RequestBody goes to the service untouched, so building the upload content is left to
        // the caller.
        Http.getHttpService(UrlHelper.BASE_URL).upFile(body).compose(new CommonTransformer<UpFileEntity>()).subscribe(new CommonSubscriber<UpFileEntity>(MyApplication.getmApplication()) {
            @Override
            public void onNext(UpFileEntity upFileEntity) {
                callBack.sucessInfo(upFileEntity);
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                callBack.failInfo(e.code, e.msg);
            }
        });
    }

    public interface UplocaCallBack {
        public void sucessInfo(UpFileEntity upFileEntity);

        public void failInfo(int code, String msg);
    }

    //退出登录接口
    public void logout(final ExitCallBack callBack) {
        Http.getHttpService(UrlHelper.BASE_URL).logout().compose(new CommonTransformer<ExitEntity>()).subscribe(new CommonSubscriber<ExitEntity>(MyApplication.getmApplication()) {
            @Override
            public void onNext(ExitEntity exitEntity) {
                // The ExitEntity is not forwarded: any successful reply counts as a logout, and
                // sucessExit takes no arguments.
                callBack.sucessExit();
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                callBack.faisExit(e.code, e.msg);
            }
        });
    }

    public interface ExitCallBack {
        public void sucessExit();

        public void faisExit(int code, String msg);
    }
}
