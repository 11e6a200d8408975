/*
 * Wraps the three backend calls used to release a project: the area list, the default form values
 * and the final submission. Each method gets the HTTP service for UrlHelper.BASE_URL and passes
 * the response through CommonTransformer. It then subscribes a CommonSubscriber built on the
 * application context. A successful item goes to the matching callback's sucessAreaInfo. An
 * ApiException first runs the subscriber's own onError and then reaches failAreaInfo with its code
 * and message. The methods share no state and can be called in any order.
 */
package com.midelix.ydyl.Model;

import com.midelix.ydyl.Entity.AddressDtailsEntity;
import com.midelix.ydyl.Entity.ProReleaseDefaultInfoEntity;
import com.midelix.ydyl.Entity.ReleaseEntity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.UrlHelper;

public class ReleaseProjectActivityModel {
    // 获取地址接口
    public void getAreaLocation(final GovermentAreaCallBack callBack) {
        // Nothing is returned once the subscription is set up, so the callback is the only way the
        // caller learns the result.
        Http.getHttpService(UrlHelper.BASE_URL).getAllLocation()
                .compose(new CommonTransformer<AddressDtailsEntity>())
                .subscribe(new CommonSubscriber<AddressDtailsEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(AddressDtailsEntity entity) {
                        callBack.sucessAreaInfo(entity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // super.onError runs before the callback, so the subscriber's shared error
                        // handling happens first; the callback then gets e.code and e.msg
                        // unchanged.
                        callBack.failAreaInfo(e.code, e.msg);
                    }
                });
    }

    public interface GovermentAreaCallBack {
        public void sucessAreaInfo(AddressDtailsEntity entity);

        public void failAreaInfo(int code, String msg);
    }


    // 项目默认信息接口
    public void getProDefaultInfo(final DefaultInfoCallBack callBack) {
        Http.getHttpService(UrlHelper.BASE_URL).getProDefaultInfo()
                .compose(new CommonTransformer<ProReleaseDefaultInfoEntity>())
                .subscribe(new CommonSubscriber<ProReleaseDefaultInfoEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(ProReleaseDefaultInfoEntity entity) {
                        callBack.sucessAreaInfo(entity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        callBack.failAreaInfo(e.code, e.msg);
                    }
                });
    }

    /**
     * The method names repeat those of GovermentAreaCallBack, so a class implementing both tells
     * them apart only by the parameter type.
     */
    public interface DefaultInfoCallBack {
        public void sucessAreaInfo(ProReleaseDefaultInfoEntity entity);

        public void failAreaInfo(int code, String msg);
    }

    // 发布项目接口
    public void pro_store(String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7, String arg8, String arg9, String arg10
            , String arg11, String arg12, String arg13, String arg14, String arg15, ReleaseProCallBack releaseProCallBack) {
        // The service takes seventeen values: arg1 to arg15 in order, then arg7 and arg13 again as
        // the last two. Reordering the parameters here therefore moves all of those positions at
        // once.
        Http.getHttpService(UrlHelper.BASE_URL).pro_store(arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14, arg15, arg7, arg13)
                .compose(new CommonTransformer<ReleaseEntity>())
                .subscribe(new CommonSubscriber<ReleaseEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(ReleaseEntity releaseEntity) {
                        releaseProCallBack.sucessAreaInfo(releaseEntity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        releaseProCallBack.failAreaInfo(e.code, e.msg);
                    }
                });
    }

    public interface ReleaseProCallBack {
        public void sucessAreaInfo(ReleaseEntity releaseEntity);

        public void failAreaInfo(int code, String msg);
    }
}
