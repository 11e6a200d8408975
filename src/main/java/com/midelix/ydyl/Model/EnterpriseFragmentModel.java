/*
 * Requests one page of the enterprise list and hands the EntroEntity, or the error code and
 * message, to an EntroCallBack through the shared Http service, CommonTransformer and
 * CommonSubscriber chain.
 */
package com.midelix.ydyl.Model;

import com.midelix.ydyl.Entity.EntroEntity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.UrlHelper;

public class EnterpriseFragmentModel {


    public interface EntroCallBack{
        void sucessInfo(EntroEntity contentEntity);

        void failInfo(int code, String msg);
    }

    /**
     *获取企业列表
     */
    public void getGovermentList(final int page, final EntroCallBack callBack) {

        // The first argument is the fixed literal "3". The page is turned into a string by
        // concatenation, so page 1 becomes "1", with no bounds check.
        Http.getHttpService(UrlHelper.BASE_URL).getEntrolists("3",page+"")
                .compose(new CommonTransformer<EntroEntity>())
                .subscribe(new CommonSubscriber<EntroEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(EntroEntity contentEntity) {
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
