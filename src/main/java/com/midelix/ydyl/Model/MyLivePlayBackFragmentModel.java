/*
 * Loads one page through getPlayBackList, asking for 15 items per request. It passes the parsed
 * MyPlayBackEntity or the error message to LivePlayBackCallBack.
 */
package com.midelix.ydyl.Model;

import com.midelix.ydyl.Entity.MyPlayBackEntity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.UrlHelper;

public class MyLivePlayBackFragmentModel {
    /**
     * The callback parameter is named liveListCallBack but is typed LivePlayBackCallBack.
     * pageIndex is sent as is, with 15 as the size.
     */
    public void  getPlayBackList(int pageIndex,final LivePlayBackCallBack liveListCallBack){
        Http.getHttpService(UrlHelper.BASE_URL)
                .getPlayBackList(
                        pageIndex,
                        15)
                .compose(new CommonTransformer<MyPlayBackEntity>())
                .subscribe(new CommonSubscriber<MyPlayBackEntity>(MyApplication.getmApplication().getApplicationContext()) {
                    @Override
                    public void onNext(MyPlayBackEntity myPlayBackEntity) {
                        liveListCallBack.successList(myPlayBackEntity);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        liveListCallBack.failList(apiException.msg);
                    }
                });
    }
    /**
     * failList(String) has the same signature as in MyNoStartCallBack. A class implementing both
     * interfaces therefore has a single failList that serves both requests.
     */
    public interface LivePlayBackCallBack{
        void successList(MyPlayBackEntity myPlayBackEntity);
        void failList(String msg);
    }
}
