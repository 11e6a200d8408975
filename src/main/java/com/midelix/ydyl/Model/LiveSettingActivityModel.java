/*
 * Submits the live-setting parameters and returns the ReleaseLiveEntity the server answers with,
 * or its error message, through GetRoomIdCallBack.
 */
package com.midelix.ydyl.Model;

import com.midelix.ydyl.Entity.ReleaseLiveEntity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.UrlHelper;

import java.util.Map;

public class LiveSettingActivityModel {

    public interface GetRoomIdCallBack {
        void successRoom(ReleaseLiveEntity answer1CallbackEntity);

        void failRoom(String msg);
    }

    public void getRoomId(Map<String, String> params, final GetRoomIdCallBack getRoomIdCallBack) {
        // params is sent as one whole map, so every field the server needs must already be in it.
        // Nothing is added or validated here.
        Http.getHttpService(UrlHelper.BASE_URL).getRoomId(params)
                .compose(new CommonTransformer())
                .subscribe(new CommonSubscriber<ReleaseLiveEntity>(MyApplication.getmApplication().getApplicationContext()) {
                    @Override
                    public void onNext(ReleaseLiveEntity answer1CallbackEntity) {
                        // The entity is passed through unmodified, and reading fields out of it is
                        // left to the caller.
                        getRoomIdCallBack.successRoom(answer1CallbackEntity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // Only e.msg reaches failRoom, and the error code is discarded.
                        getRoomIdCallBack.failRoom(e.msg);
                    }
                });
    }
}
