/*
 * Requests the visitor list with two integer arguments passed straight to getVisitorList. It
 * delivers the VisitorEntity, or the error message, to a VisitorCallBack.
 */
package com.midelix.ydyl.Model;

import com.midelix.ydyl.Entity.VisitorEntity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.UrlHelper;

public class VisitorActivityModel {
    //访客列表接口
    public void getVisitorInfo(int arg1, int arg2, final VisitorCallBack visitorCallBack) {
        // arg1 and arg2 keep their order in the service call, so swapping them here changes the
        // query.
        Http.getHttpService(UrlHelper.BASE_URL).getVisitorList(arg1, arg2)
                .compose(new CommonTransformer<VisitorEntity>())
                .subscribe(new CommonSubscriber<VisitorEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(VisitorEntity visitorEntity) {
                        visitorCallBack.sucessInfo(visitorEntity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // Only e.msg reaches the caller, after super.onError has run; the code is
                        // not forwarded.
                        visitorCallBack.failInfo(e.msg);
                    }
                });
    }

    public interface VisitorCallBack {
        public void sucessInfo(VisitorEntity visitorEntity);

        public void failInfo(String msg);
    }
}
