/*
 * Wraps the live-room requests behind a host screen: fetching share details, reporting a time and
 * status, and changing room and mic state. Every method builds the service from
 * UrlHelper.BASE_URL, applies CommonTransformer and subscribes with a CommonSubscriber built on
 * the application object. The request therefore starts at once, and its result arrives only
 * through the callback that was passed in. Failure callbacks in this class receive only the
 * ApiException message, not its code. The four room-state calls share RoomStatesCallBack, so a
 * single listener used for several of them cannot tell from the callback which request answered.
 */
package com.midelix.ydyl.Model;

import com.midelix.ydyl.Entity.ReportLiveEntity;
import com.midelix.ydyl.Entity.RoomStateEntity;
import com.midelix.ydyl.Entity.ShareLiveEntity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.UrlHelper;

public class HostLiveActivityModel {
    /**
     * Callback for getShareDetils, and failInfo gets only the error message.
     */
    public interface CallBackDeilslive{
        void  sucessInfo(ShareLiveEntity shareLiveEntity);
        void failInfo(String ms);
    }
    /**
     * Requests the share details for the live item with this id and forwards the ShareLiveEntity
     * unchanged.
     */
    public void getShareDetils(int id,final  CallBackDeilslive callBackDeilslive){
        Http.getHttpService(UrlHelper.BASE_URL).getHostLiveShareInfo(id)
                .compose(new CommonTransformer<ShareLiveEntity>())
               .subscribe(new CommonSubscriber<ShareLiveEntity>(MyApplication.getmApplication()) {
                   @Override
                   public void onNext(ShareLiveEntity s) {
                       callBackDeilslive.sucessInfo(s);
                   }

                   @Override
                   protected void onError(ApiException e) {
                       // The base subscriber's handling runs before the message is passed on.
                       super.onError(e);
                       callBackDeilslive.failInfo(e.msg);
                   }
               });
    }
    public interface  CallBackReport{
        void callSucess(ReportLiveEntity s);
        void callfail(String ms);
    }
    /**
     * The service method takes time first, then id, then status, so the arguments are reordered
     * here. Keep that order if either signature changes, or values will land in the wrong fields.
     * For example, report(7, 1, 120, cb) sends 120, 7, 1.
     */
    public void report(int id, int status, int time, final CallBackReport callBackReport){
        Http.getHttpService(UrlHelper.BASE_URL).reportTimeAndParse(time,id,status)
                .compose(new CommonTransformer<ReportLiveEntity>())
                .subscribe(new CommonSubscriber<ReportLiveEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(ReportLiveEntity s) {
                            callBackReport.callSucess(s);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        callBackReport.callfail(e.msg);
                    }
                });
    }

    /**
     * Sends a room id and a state, both as strings, and reports the RoomStateEntity that the
     * server returns.
     */
    public void postRoomState(String roomId, String state, final RoomStatesCallBack callBack){
        Http.getHttpService(UrlHelper.BASE_URL).postRoomState(roomId,state)
                .compose(new CommonTransformer<RoomStateEntity>())
                .subscribe(new CommonSubscriber<RoomStateEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(RoomStateEntity s) {
                        callBack.sucessInfo(s);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        callBack.failInfo(e.msg);
                    }
                });
    }
    /**
     * Same flow as postRoomState, but through the closeForMai request, with the same roomId and
     * state arguments.
     */
    public void closeForMai(String roomId,String state,final RoomStatesCallBack callBack){
        Http.getHttpService(UrlHelper.BASE_URL).closeForMai(roomId,state)
                .compose(new CommonTransformer<RoomStateEntity>())
                .subscribe(new CommonSubscriber<RoomStateEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(RoomStateEntity s) {
                        callBack.sucessInfo(s);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        callBack.failInfo(e.msg);
                    }
                });
    }
    /**
     * Sends the numeric id together with roomId to acceptForMai. refuseForMai below takes the same
     * arguments and differs only in the request it calls.
     */
    public void  acceptForMai(int  id,String roomId,final RoomStatesCallBack callBack){
        Http.getHttpService(UrlHelper.BASE_URL).acceptForMai(id,roomId)
                .compose(new CommonTransformer<RoomStateEntity>())
                .subscribe(new CommonSubscriber<RoomStateEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(RoomStateEntity s) {
                        callBack.sucessInfo(s);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        callBack.failInfo(e.msg);
                    }
                });
    }
    public void refuseForMai(int id,String roomId,final RoomStatesCallBack callBack){
        Http.getHttpService(UrlHelper.BASE_URL).refuseForMai(id,roomId)
                .compose(new CommonTransformer<RoomStateEntity>())
              .subscribe(new CommonSubscriber<RoomStateEntity>(MyApplication.getmApplication()) {
                  @Override
                  public void onNext(RoomStateEntity s) {
                      callBack.sucessInfo(s);
                  }

                  @Override
                  protected void onError(ApiException e) {
                      super.onError(e);
                      callBack.failInfo(e.msg);
                  }
              });
    }
    /**
     * Shared by postRoomState, closeForMai, acceptForMai and refuseForMai, and failInfo carries
     * only the message.
     */
    public interface RoomStatesCallBack{
        void  sucessInfo(RoomStateEntity s);
        void failInfo(String msg);
    }


}
