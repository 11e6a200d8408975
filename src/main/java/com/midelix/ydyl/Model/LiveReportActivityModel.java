/*
 * Wraps three report-screen requests: toggling playback, loading a live session's details and
 * paging UV data. Each returns the parsed entity, or only the error message, to its own callback
 * interface. Every call goes through Http.getHttpService(UrlHelper.BASE_URL) and
 * CommonTransformer, and the class keeps no state between calls.
 */
package com.midelix.ydyl.Model;

import com.midelix.ydyl.Entity.LiveReportActivityEntity;
import com.midelix.ydyl.Entity.LiveReportDetilsEntity;
import com.midelix.ydyl.Entity.UVEntity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.UrlHelper;

public class LiveReportActivityModel {
    /**
     * sucessInfoCallBack receives the server's LiveReportActivityEntity reply to the playback
     * request.
     */
    public interface OpenCallBack {
        void sucessInfoCallBack(LiveReportActivityEntity liveReportActivityEntity);

        void failInfoCallBack(String msg);
    }


    /**
     * 开启回放
     */
    public void openBack(int room_id, int is_on, final OpenCallBack openCallBack) {
        // room_id and is_on are passed through with no range check, so the caller must supply the
        // flag value the server expects.
        Http.getHttpService(UrlHelper.BASE_URL).openPlayBack(room_id, is_on)
                .compose(new CommonTransformer())
                .subscribe(new CommonSubscriber<LiveReportActivityEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(LiveReportActivityEntity list) {
                        openCallBack.sucessInfoCallBack(list);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // Every failure path in this class forwards only e.msg, and the
                        // ApiException code is not passed on.
                        openCallBack.failInfoCallBack(e.msg);
                    }
                });
    }


    public interface CallBackDetils {
        void sucessInfoDetils(LiveReportDetilsEntity liveReportDetilsEntity);

        void failInfoDetils(String msg);
    }


    /**
     * 获取直播详情
     */
    public void getLiveDetils(int id, final CallBackDetils callBackDetils) {
        // id is an int here, whereas LiveDetailActivityModel uses String room ids. The parsed
        // details are passed on unchanged.
        Http.getHttpService(UrlHelper.BASE_URL).getDetils(id)
                .compose(new CommonTransformer())
                .subscribe(new CommonSubscriber<LiveReportDetilsEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(LiveReportDetilsEntity list) {
                        callBackDetils.sucessInfoDetils(list);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        callBackDetils.failInfoDetils(e.msg);
                    }
                });
    }

    public interface CallBackUV {
        void sucessInfo(UVEntity uvEntity);

        void failInfo(String msg);
    }

    /**
     * 获取UV数据
     */
    public void getServiceUV(final int roomId, final int type, final int page, final CallBackUV callBackInfo) {

        // roomId, type and page go to the server untouched. Paging state lives with the caller,
        // who for example asks for page 2 after page 1 has been shown.
        Http.getHttpService(UrlHelper.BASE_URL).getServiceUV(roomId, type, page)
                .compose(new CommonTransformer())
                .subscribe(new CommonSubscriber<UVEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(UVEntity uvEntitye) {
                        callBackInfo.sucessInfo(uvEntitye);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        callBackInfo.failInfo(e.msg);
                    }
                });
    }
}
