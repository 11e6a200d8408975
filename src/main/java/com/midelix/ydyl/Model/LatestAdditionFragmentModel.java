/*
 * Requests one page of the latest-additions list and returns the parsed LatestAdditionEntity
 * through LatestAdditionCallBadck, or only the error message on failure.
 */
package com.midelix.ydyl.Model;

import com.midelix.ydyl.Entity.LatestAdditionEntity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.UrlHelper;

public class LatestAdditionFragmentModel {
    public interface LatestAdditionCallBadck{
        void sucessInfo(LatestAdditionEntity s);

        void failInfo(String ms);
    }
    /**
     * The page number p goes to getLatestAdditionList as an int without any checks, and the
     * callback is passed before it.
     */
    public void getInfo(final LatestAdditionCallBadck callBadck, int p){
    Http.getHttpService(UrlHelper.BASE_URL).getLatestAdditionList(p)
            .compose(new CommonTransformer<LatestAdditionEntity>())
            .subscribe(new CommonSubscriber<LatestAdditionEntity>(MyApplication.getmApplication()) {
                @Override
                public void onNext(LatestAdditionEntity s) {
                    callBadck.sucessInfo(s);
                }

                @Override
                protected void onError(ApiException e) {
                    // Base error handling runs before the message reaches failInfo.
                    super.onError(e);
                    callBadck.failInfo(e.msg);
                }
            });
    }
}
