/*
 * Loads the historical list and one user's head and name details from the service. Each call
 * applies CommonTransformer and delivers its result to its own callback interface: the entity on
 * success, or the ApiException code and message on failure. The two requests are independent, and
 * neither uses the other's result or any shared state.
 */
package com.midelix.ydyl.Model;

import com.midelix.ydyl.Entity.HistoricalEntity;
import com.midelix.ydyl.Entity.LookUserInfoEntity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.UrlHelper;

public class HistoricalFragmentModel {
    public interface HistoricalCallback{
        void sucessInfo(HistoricalEntity s);

        void failInfo(int code,String ms);
    }
/**
 * Takes no paging or filter input, so the request is defined entirely by getHistoricalList on the
 * service.
 */
public void getInfo(final HistoricalCallback callBadck){
    Http.getHttpService(UrlHelper.BASE_URL).getHistoricalList()
            .compose(new CommonTransformer<HistoricalEntity>())
            .subscribe(new CommonSubscriber<HistoricalEntity>(MyApplication.getmApplication()) {
                @Override
                public void onNext(HistoricalEntity s) {
                    callBadck.sucessInfo(s);
                }

                @Override
                protected void onError(ApiException e) {
                    // Base handling runs before the code and message go to the caller.
                    super.onError(e);
                    callBadck.failInfo(e.getCode(),e.msg);
                }
            });
}
    /**
     * Looks up one user by userID and passes the LookUserInfoEntity to sucessInfoUser, or the
     * error code and message to failInfoUser.
     */
    public void getUserHeadName(int userID, final CallBackInfoHead callBackInfoHead){
        Http.getHttpService(UrlHelper.BASE_URL).getUsernfouid(userID)
                .compose(new CommonTransformer<LookUserInfoEntity>())
               .subscribe(new CommonSubscriber<LookUserInfoEntity>(MyApplication.getmApplication()) {
                   @Override
                   public void onNext(LookUserInfoEntity s) {
                      callBackInfoHead.sucessInfoUser(s);
                   }

                   @Override
                   protected void onError(ApiException e) {
                       super.onError(e);
                       callBackInfoHead.failInfoUser(e.getCode(),e.msg);
                   }
               });

    }
    public interface  CallBackInfoHead{
        void sucessInfoUser(LookUserInfoEntity s);

        void failInfoUser(int code,String ms);
    }

}
