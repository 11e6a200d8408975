/*
 * Supports the publish screen with three independent requests. upFileIcon uploads a caller-built
 * RequestBody. getDefaultImg fetches default images. pushRelease sends a personal post. Each uses
 * the shared service, CommonTransformer and CommonSubscriber chain and reports through its own
 * callback interface. No state is shared, so a typical upload-then-publish order is left to the
 * caller.
 */
package com.midelix.ydyl.Model;

import com.midelix.ydyl.Entity.DefaultImgEntity;
import com.midelix.ydyl.Entity.ReleaseEntity;
import com.midelix.ydyl.Entity.UpFileEntity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.UrlHelper;

import okhttp3.RequestBody;

public class ReleaseActivityModel {
    public void upFileIcon(RequestBody body, final UplocaCallBack uplocaCallBack) {
        // Despite its name, this method calls the service's upCertifiFile request, and the reply
        // is parsed as an UpFileEntity.
        Http.getHttpService(UrlHelper.BASE_URL).upCertifiFile(body)
                .compose(new CommonTransformer<UpFileEntity>())
                .subscribe(new CommonSubscriber<UpFileEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(UpFileEntity upFileEntity) {
                        uplocaCallBack.sucessInfo(upFileEntity);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        // Both the code and the message are forwarded after CommonSubscriber's own
                        // handling.
                        uplocaCallBack.failInfo(apiException.code, apiException.msg);
                    }
                });
    }

    public interface UplocaCallBack {
        void sucessInfo(UpFileEntity upFileEntity);

        void failInfo(int code, String msg);
    }

    /**
     * 首页--》获取默认上传的图片
     */
    public void getDefaultImg(final GetDefaultImgCallback getDefaultImgCallback) {
        // No arguments are sent. The reply is parsed as a DefaultImgEntity.
        Http.getHttpService(UrlHelper.BASE_URL).getdefaultImg()
                .compose(new CommonTransformer<DefaultImgEntity>())
                .subscribe(new CommonSubscriber<DefaultImgEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(DefaultImgEntity defaultImgEntity) {
                        getDefaultImgCallback.succeDefault(defaultImgEntity);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        // super.onError and the callback share one line. The base handler still
                        // runs first, then only the message goes to failgetImg.
                        super.onError(apiException);getDefaultImgCallback.failgetImg(apiException.msg);
                    }
                });
    }

    /**
     * This interface declares the failure method before the success method. Implementers must
     * provide both.
     */
    public interface GetDefaultImgCallback {
        void failgetImg(String msg);
        void succeDefault(DefaultImgEntity defaultImgEntity);
    }

    /**
     * 个人发布
     */
    public void pushRelease(String title, String content, String image, String city, String address, final PushReleaseCllBack pushReleaseCllBack) {
        // This sends the same five strings in the same order as pushRelease in
        // PreViewReleaseActivityModel.
        Http.getHttpService(UrlHelper.BASE_URL).pushRelease( title, content, image, city, address)
                .compose(new CommonTransformer<ReleaseEntity>())
                .subscribe(new CommonSubscriber<ReleaseEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(ReleaseEntity releaseEntity) {
                        pushReleaseCllBack.succePush(releaseEntity);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        // Only the message is forwarded, and the code is dropped.
                        pushReleaseCllBack.failPush(apiException.msg);
                    }
                });
    }

    public interface PushReleaseCllBack {

        void succePush(ReleaseEntity releaseEntity);

        void failPush(String msg);
    }

}
