/*
 * Loads one page of a given user's dynamic entries and reports the DynamicFragmentEntity, or the
 * failure, to a DynamicListCallBack. It goes through the same Http service, CommonTransformer and
 * CommonSubscriber chain as the other models.
 */
package com.midelix.ydyl.Model;

import com.midelix.ydyl.Entity.DynamicFragmentEntity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.UrlHelper;

public class DynamicFragmentModel {

    public interface  DynamicListCallBack{
        void sucessInfo(DynamicFragmentEntity dynamicFragmentEntity);
        void failInfo(int code, String msg);
    }

    /**
     * Both user_id and page arrive as strings and go to getPersonalDynamic as given, so any
     * formatting or checking is up to the caller.
     */
    public void getDynamicList(String user_id, String page, final DynamicListCallBack callBack){
        Http.getHttpService(UrlHelper.BASE_URL).getPersonalDynamic(user_id,page)
                .compose(new CommonTransformer<DynamicFragmentEntity>())
                .subscribe(new CommonSubscriber<DynamicFragmentEntity>(MyApplication.getmApplication()){

                    @Override
                    public void onNext(DynamicFragmentEntity dynamicFragmentEntity) {
                        callBack.sucessInfo(dynamicFragmentEntity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // The base handler runs before the callback receives the ApiException's
                        // getCode() and msg.
                        super.onError(e);
                        callBack.failInfo(e.getCode(), e.msg);
                    }
                });
    }
}
