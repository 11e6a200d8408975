/*
 * Fetches one page of the recommended-for-you list and returns a RecommendForYouEntity, or a
 * failure code and message, through RecommendForYouCallBadck. Paging is up to the caller, because
 * the page number is passed in on each call and nothing is stored here.
 */
package com.midelix.ydyl.Model;

import com.midelix.ydyl.Entity.RecommendForYouEntity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.UrlHelper;

public class RecommendForYouFragmentModel {
    public void getInfo(final RecommendForYouCallBadck getCurrentCityInfoFragmentCallBadck, int page) {
        // The int page goes to getRecommendForYouList as it is, with no conversion or bounds
        // check.
        Http.getHttpService(UrlHelper.BASE_URL).getRecommendForYouList(page)
                .compose(new CommonTransformer<RecommendForYouEntity>())
                .subscribe(new CommonSubscriber<RecommendForYouEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(RecommendForYouEntity recommendForYouEntity) {
                        getCurrentCityInfoFragmentCallBadck.sucessInfo(recommendForYouEntity);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        // After the base handler runs, both the code and the message are forwarded
                        // through the parameter named getCurrentCityInfoFragmentCallBadck.
                        getCurrentCityInfoFragmentCallBadck.failInfo(apiException.code, apiException.msg);
                    }
                });
    }

    public interface RecommendForYouCallBadck {
        void sucessInfo(RecommendForYouEntity recommendForYouEntity);
        void failInfo(int code, String msg);
    }
}
