/*
 * Fetches one page of the finance list and hands the FinanceEntity, or the error's code and msg,
 * to a FinaceCallBack through the shared Http service, CommonTransformer and CommonSubscriber
 * chain.
 */
package com.midelix.ydyl.Model;

import com.midelix.ydyl.Entity.FinanceEntity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.UrlHelper;

public class FinanceFragmentModel {


    public interface FinaceCallBack{
        void sucessInfo(FinanceEntity contentEntity);

        void failInfo(int code, String msg);
    }

    /**
     * 获取金融列表
     */
    public void getFince(final int page, final FinaceCallBack callBack) {

        // The first argument is the fixed literal "2". The int page is converted by concatenation,
        // so page 5 goes out as "5", unchecked.
        Http.getHttpService(UrlHelper.BASE_URL).getFines("2",page+"")
                .compose(new CommonTransformer<FinanceEntity>())
                .subscribe(new CommonSubscriber<FinanceEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(FinanceEntity contentEntity) {
                        callBack.sucessInfo(contentEntity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        callBack.failInfo(e.code,e.msg);
                    }
                });
    }
}
