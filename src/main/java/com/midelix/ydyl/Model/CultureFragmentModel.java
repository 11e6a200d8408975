/*
 * Requests one page of the culture list and passes the resulting CulterEntity, or the error code
 * and message, to a CultureCallBack. The request goes through
 * Http.getHttpService(UrlHelper.BASE_URL), a CommonTransformer and a CommonSubscriber bound to the
 * application object.
 */
package com.midelix.ydyl.Model;

import com.midelix.ydyl.Entity.CulterEntity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.UrlHelper;

public class CultureFragmentModel {


    public interface CultureCallBack{
        void sucessInfo(CulterEntity contentEntity);

        void failInfo(int code, String msg);
    }

    /**
     *获取文化列表
     */
    public void getGovermentList(final int page, final CultureCallBack callBack) {

        // The first argument is the fixed literal "4". The int page becomes text by string
        // concatenation, so page 3 is sent as "3", with no range check.
        Http.getHttpService(UrlHelper.BASE_URL).getCulters("4",page+"")
                .compose(new CommonTransformer<CulterEntity>())
                .subscribe(new CommonSubscriber<CulterEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(CulterEntity contentEntity) {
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
