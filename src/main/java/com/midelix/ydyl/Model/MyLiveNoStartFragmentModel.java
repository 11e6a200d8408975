/*
 * Fetches one page through getNoStartList with the size fixed at 15. It reports the parsed
 * MyNoStartEntity or the error message through MyNoStartCallBack.
 */
package com.midelix.ydyl.Model;

import com.midelix.ydyl.Entity.MyNoStartEntity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.UrlHelper;

public class MyLiveNoStartFragmentModel {
    public void  getNoStartList(int pageIndex,final MyNoStartCallBack myNoStartCallBack){
        Http.getHttpService(UrlHelper.BASE_URL)
                .getNoStartList(pageIndex, 15)
                .compose(new CommonTransformer<MyNoStartEntity>())
                .subscribe(new CommonSubscriber<MyNoStartEntity>(MyApplication.getmApplication().getApplicationContext()) {
                    @Override
                    public void onNext(MyNoStartEntity myNoStartEntity) {
                          myNoStartCallBack.successList(myNoStartEntity);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                          // The base onError runs first, and the error code is not forwarded.
                          myNoStartCallBack.failList(apiException.msg);
                    }
                });
    }
    public interface MyNoStartCallBack{
        void  successList(MyNoStartEntity myNoStartEntity);
        void  failList(String msg);
    }
}
