/*
 * Fetches one page of the recommendation list and returns a RecommendEntity, or a failure code and
 * message, through RecommInterface. The page number is supplied on each call, and nothing is kept
 * between calls.
 */
package com.midelix.ydyl.Model;

import com.midelix.ydyl.Entity.RecommendEntity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.UrlHelper;

public class RecommendFragmentModel {
    public void getRecommentList(int page, final RecommInterface recommInterface) {
        // The int page is turned into a string by concatenation, so page 3 is sent as "3" and page
        // 0 as "0".
        Http.getHttpService(UrlHelper.BASE_URL).getCommens(page + "")
                .compose(new CommonTransformer<RecommendEntity>())
                .subscribe(new CommonSubscriber<RecommendEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(RecommendEntity recommendEntity) {
                        recommInterface.sucessInfo(recommendEntity);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        // super.onError runs first, and then the code and the message reach the
                        // caller.
                        recommInterface.failInfo(apiException.code, apiException.msg);
                    }
                });
    }

    public interface RecommInterface {
        void sucessInfo(RecommendEntity recommendEntity);
        void failInfo(int code, String msg);
    }
}
