/*
 * Requests one page of live entries for a user through getMyInformationLiveList, with the page
 * size fixed at 15. It delivers the parsed MyInformationLiveEntity, or the error message, to the
 * given callback.
 */
package com.midelix.ydyl.Model;

import com.midelix.ydyl.Entity.MyInformationLiveEntity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.UrlHelper;

public class MyInformationLiveListFragmentMoudel {
    public void  getMyInformationLiveList(int pageIndex,String userId,final MyInformationLiveListFragmentCallBack myInformationLiveListFragmentCallBack){
        Http.getHttpService(UrlHelper.BASE_URL)
                .getMyInformationLiveList(pageIndex,
                        15,userId)
                .compose(new CommonTransformer<MyInformationLiveEntity>())
                .subscribe(new CommonSubscriber<MyInformationLiveEntity>(MyApplication.getmApplication().getApplicationContext()) {
                    @Override
                    public void onNext(MyInformationLiveEntity myInformationLiveEntity) {
                           myInformationLiveListFragmentCallBack.successMyLiveList(myInformationLiveEntity);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                          // The ApiException code is dropped, and only the message reaches
                          // failMyLiveList.
                          myInformationLiveListFragmentCallBack.failMyLiveList(apiException.msg);
                    }
                });

    }
    public interface MyInformationLiveListFragmentCallBack{
        void  successMyLiveList(MyInformationLiveEntity myInformationLiveEntity);
        void  failMyLiveList(String msg);
    }

}
