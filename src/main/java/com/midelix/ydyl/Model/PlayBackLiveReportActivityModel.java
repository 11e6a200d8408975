/*
 * Requests the details of one live session by its numeric id and returns a LiveReportDetilsEntity
 * or an error message through LiveReportCallBack. It uses the same service, CommonTransformer and
 * CommonSubscriber chain as the other request wrappers, and it keeps no state.
 */
package com.midelix.ydyl.Model;

import com.midelix.ydyl.Entity.LiveReportDetilsEntity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.UrlHelper;

public class PlayBackLiveReportActivityModel {
    /**
     * 获取直播详情
     * @param live_id
     * @param liveReportCallBack
     */
    public void getLiveReport(int live_id, final LiveReportCallBack liveReportCallBack) {
        // live_id is passed to getDetils as an int, with no range check here.
        Http.getHttpService(UrlHelper.BASE_URL).getDetils(live_id)
                .compose(new CommonTransformer<LiveReportDetilsEntity>())
                .subscribe(new CommonSubscriber<LiveReportDetilsEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(LiveReportDetilsEntity liveReportDetilsEntity) {
                        liveReportCallBack.sucessInfo(liveReportDetilsEntity);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        // After the base handler runs, only the message is forwarded, and the
                        // ApiException code is dropped.
                        liveReportCallBack.failInfo(apiException.msg);
                    }
                });
    }

    public interface LiveReportCallBack {
        void sucessInfo(LiveReportDetilsEntity liveReportDetilsEntity);

        void failInfo(String msg);
    }
}
