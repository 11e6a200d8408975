/*
 * Runs a search by key and type and reports the FindSearchResultEntity, or the failure's code and
 * message, to a FindSearchResultCallback. The request passes through
 * Http.getHttpService(UrlHelper.BASE_URL), a CommonTransformer and a CommonSubscriber tied to the
 * application object, and no state is kept.
 */
package com.midelix.ydyl.Model;

import com.midelix.ydyl.Entity.FindSearchResultEntity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.UrlHelper;

public class FindSearchActivityModel {

    public interface FindSearchResultCallback {
        void sucessInfo(FindSearchResultEntity findSearchResultEntity);
        void failInfo(int code, String message);
    }

    /**
     * 获取搜索结果
     */
    public void getSearchResult(final FindSearchResultCallback findSearchResultCallback, String key, String type) {

        // key and type go to getFindSearch unchanged and in that order; an empty key is not
        // filtered out here.
        Http.getHttpService(UrlHelper.BASE_URL).getFindSearch(key,type)
                .compose(new CommonTransformer<FindSearchResultEntity>())
                .subscribe(new CommonSubscriber<FindSearchResultEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(FindSearchResultEntity findSearchResultEntity) {
                        findSearchResultCallback.sucessInfo(findSearchResultEntity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // The base error handling runs before the callback receives getCode() and
                        // msg.
                        findSearchResultCallback.failInfo(e.getCode(),e.msg);
                    }
                });
    }


}
