/*
 * Fetches one page of the government list from the service at UrlHelper.BASE_URL and reports the
 * result through GoverMentCallBack: the parsed GovermentEntity on success, or the ApiException
 * code and message on failure. The request starts when subscribe is called, and nothing is
 * returned to the caller.
 */
package com.midelix.ydyl.Model;

import com.midelix.ydyl.Entity.GovermentEntity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.UrlHelper;

public class GovernmentFragmentModel {
     public interface  GoverMentCallBack{
         void sucessInfo(GovermentEntity s);
         void failInfo(int code,String msg);
     }
    public void getGovermentList(int page, final GoverMentCallBack callBack){
        // The first argument is always the fixed string "1", and page is turned into text by
        // concatenation, so page 3 is sent as "3".
        Http.getHttpService(UrlHelper.BASE_URL)
                .getGoverMents("1",page+"")
                .compose(new CommonTransformer<GovermentEntity>())
              .subscribe(new CommonSubscriber<GovermentEntity>(MyApplication.getmApplication()) {
                  @Override
                  public void onNext(GovermentEntity s) {
                      callBack.sucessInfo(s);
                  }

                  @Override
                  protected void onError(ApiException e) {
                      // The base subscriber's error handling runs first, and only then does the
                      // caller hear of the failure.
                      super.onError(e);
                      callBack.failInfo(e.code,e.msg);
                  }
              });

    }

}
