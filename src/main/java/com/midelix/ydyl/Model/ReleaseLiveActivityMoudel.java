/*
 * Supports the live-publishing screen with a live-type list request and two sensitive-word checks.
 * The two checks call the same getSensitive request with a list of strings and differ only in
 * which callback receives the result, so a title check and a content check can run together
 * without their replies being confused. Every failure path passes only a message, to methods that
 * are all named failgetImg.
 */
package com.midelix.ydyl.Model;

import com.midelix.ydyl.Entity.LiveTypeEntity;
import com.midelix.ydyl.Entity.SensitiveEntity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.UrlHelper;

import java.util.List;

public class ReleaseLiveActivityMoudel {
    /**
     * 获取直播类型
     */
    public void getLiveType(final GetLiveTypeCallBack getLiveTypeCallBack) {
        // The request takes no arguments, and the reply is parsed as a LiveTypeEntity handed to
        // succeDefault.
        Http.getHttpService(UrlHelper.BASE_URL).getLiveType()
                .compose(new CommonTransformer<LiveTypeEntity>())
                .subscribe(new CommonSubscriber<LiveTypeEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(LiveTypeEntity liveTypeEntity) {
                        getLiveTypeCallBack.succeDefault(liveTypeEntity);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        // super.onError runs first on the same line, then only the message is
                        // forwarded.
                        super.onError(apiException);getLiveTypeCallBack.failgetImg(apiException.msg);
                    }
                });
    }

    /**
     * The method names here are the same as in GetDefaultImgCallback, but the success type is
     * LiveTypeEntity, so the two interfaces cannot be swapped.
     */
    public interface GetLiveTypeCallBack {
        void failgetImg(String msg);
        void succeDefault(LiveTypeEntity liveTypeEntity);
    }

    /**
     * 敏感词接口
     */
    public void getTitleSensitive(final TitleSensitiveCallBack titleSensitiveCallBack, List<String> word_content) {
        // word_content is passed to getSensitive as it is. Whether an empty list is accepted
        // depends on the service, because nothing is checked here.
        Http.getHttpService(UrlHelper.BASE_URL).getSensitive(word_content)
                .compose(new CommonTransformer<SensitiveEntity>())
                .subscribe(new CommonSubscriber<SensitiveEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(SensitiveEntity sensitiveEntity) {
                        titleSensitiveCallBack.succeTitleSensitive(sensitiveEntity);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        // The base handler runs first, then the message goes to the title
                        // callback's failgetImg.
                        titleSensitiveCallBack.failgetImg(apiException.msg);
                    }
                });
    }

    public interface TitleSensitiveCallBack {
        void failgetImg(String msg);
        void succeTitleSensitive(SensitiveEntity sensitiveEntity);
    }


    /**
     * 敏感词接口
     */
    public void getContentSensitive(final ContentSensitiveCallBack contentSensitiveCallBack, List<String> word_content) {
        // This call is identical to getTitleSensitive except that the result is routed to
        // succeContentSensitive.
        Http.getHttpService(UrlHelper.BASE_URL).getSensitive(word_content)
                .compose(new CommonTransformer<SensitiveEntity>())
                .subscribe(new CommonSubscriber<SensitiveEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(SensitiveEntity sensitiveEntity) {
                        contentSensitiveCallBack.succeContentSensitive(sensitiveEntity);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        contentSensitiveCallBack.failgetImg(apiException.msg);
                    }
                });
    }

    /**
     * This is kept separate from TitleSensitiveCallBack so that one screen can implement both and
     * tell which text the reply is about.
     */
    public interface ContentSensitiveCallBack {
        void failgetImg(String msg);
        void succeContentSensitive(SensitiveEntity sensitiveEntity);
    }
}
