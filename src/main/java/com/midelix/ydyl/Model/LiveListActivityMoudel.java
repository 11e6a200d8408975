/*
 * Fetches one page of the live room list and hands the parsed LiveListEntity, or only the error
 * message, to a LiveListCallBack. The subscriber is given the application context.
 */
package com.midelix.ydyl.Model;

import com.midelix.ydyl.Entity.LiveListEntity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.UrlHelper;

public class LiveListActivityMoudel {
    /**
     * 获取正在直播的列表
     */
    public void getLiveList(int page, final LiveListCallBack liveListCallBack) {
        // A fixed 15 is sent with every page number, so callers choose only the page.
        Http.getHttpService(UrlHelper.BASE_URL).getRoomList(page,15)
                .compose(new CommonTransformer())
                .subscribe(new CommonSubscriber<LiveListEntity>(MyApplication.getmApplication().getApplicationContext()) {
                    @Override
                    public void onNext(LiveListEntity liveListEntity) {
                        liveListCallBack.successList(liveListEntity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // Only e.msg is forwarded. The error code is dropped, so failList cannot
                        // branch on it.
                        liveListCallBack.failList(e.msg);
                    }
                });
    }


    public interface LiveListCallBack {
        void successList(LiveListEntity liveListEntity);

        void failList(String msg);
    }
}
