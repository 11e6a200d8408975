/*
 * Sends two kinds of publish requests, a personal post and a project. Both return a ReleaseEntity.
 * pushRelease reports failure with a message only, while pro_store also passes the error code. The
 * two calls share no state and follow the same service, CommonTransformer and CommonSubscriber
 * pattern.
 */
package com.midelix.ydyl.Model;

import com.midelix.ydyl.Entity.ReleaseEntity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.UrlHelper;

public class PreViewReleaseActivityModel {
    /**
     * 个人发布
     */
    public void pushRelease(String title, String content, String image, String city, String address, final PushReleaseCllBack pushReleaseCllBack) {
        // This builds the same request, with the same five strings in the same order, as
        // pushRelease in ReleaseActivityModel.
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
                        // Only the message reaches PushReleaseCllBack, and the code is dropped.
                        pushReleaseCllBack.failPush(apiException.msg);
                    }
                });
    }

    public interface PushReleaseCllBack {

        void succePush(ReleaseEntity releaseEntity);

        void failPush(String msg);
    }


    /**
     * 项目发布
     */
    public void pro_store(String user_id, String name, String image, String content, String person, String phone,
                          String type, String town_id, String apple_code,String card_number,String card_time,
                          String address, String money,String WeChat, String other,
                          final ReleaseProCallBack releaseProCallBack) {
        // The service call takes seventeen values. The fifteen strings are passed in the order
        // received, and then type and money are sent a second time as the last two arguments.
        // Changing either parameter means updating both of its positions.
        Http.getHttpService(UrlHelper.BASE_URL).pro_store(user_id, name, image, content, person, phone,
                type, town_id, apple_code, card_number, card_time,
                address, money, WeChat, other, type, money)
                .compose(new CommonTransformer<ReleaseEntity>())
                .subscribe(new CommonSubscriber<ReleaseEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(ReleaseEntity releaseEntity) {
                        releaseProCallBack.sucessAreaInfo(releaseEntity);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        // Unlike pushRelease, the failure forwards both the code and the message.
                        releaseProCallBack.failAreaInfo(apiException.code, apiException.msg);
                    }
                });
    }

    public interface ReleaseProCallBack {

        void sucessAreaInfo(ReleaseEntity releaseEntity);

        void failAreaInfo(int code, String msg);
    }


}
