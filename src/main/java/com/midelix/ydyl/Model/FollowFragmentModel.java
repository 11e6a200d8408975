/*
 * Loads one page of the follow list and hands the NewFollowContentEntity, or the error message, to
 * a CallBackFollowList through the shared Http service, CommonTransformer and CommonSubscriber
 * chain.
 */
package com.midelix.ydyl.Model;

import com.midelix.ydyl.Entity.NewFollowContentEntity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.UrlHelper;

public class FollowFragmentModel {

    /**
     * failInfo takes only a message, so the error code is lost on this path.
     */
    public interface CallBackFollowList{
        void sucessInfo(NewFollowContentEntity contentEntity);
        void failInfo(String msg);
    }

    /**
     * 关注列表
     */
    public void getFollowList(final int page, final CallBackFollowList backFollowList) {
        // page is passed to getFollowList as an int, not converted to text as in the models that
        // send string page numbers.
        Http.getHttpService(UrlHelper.BASE_URL).getFollowList(page)
                .compose(new CommonTransformer<NewFollowContentEntity>())
                .subscribe(new CommonSubscriber<NewFollowContentEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(NewFollowContentEntity contentEntity) {
                        backFollowList.sucessInfo(contentEntity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // super.onError runs first, then only e.msg is forwarded.
                        backFollowList.failInfo(e.msg);
                    }
                });
    }
}
