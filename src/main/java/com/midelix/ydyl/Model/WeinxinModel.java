/*
 * Fetches a WxShareEntity from the backend and hands it, or the failure's code and message, to a
 * WxShareEntityCallBack.
 */
package com.midelix.ydyl.Model;

import com.midelix.ydyl.Entity.WxShareEntity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.UrlHelper;

public class WeinxinModel {
    public void getWxInfor(final WxShareEntityCallBack mWxShareEntityCallBack) {
        Http.getHttpService(UrlHelper.BASE_URL).getWxInfor().compose(new CommonTransformer<WxShareEntity>()).subscribe(new CommonSubscriber<WxShareEntity>(MyApplication.getmApplication()) {
            @Override
            public void onNext(WxShareEntity wxShareEntity) {
                mWxShareEntityCallBack.sucessInfo(wxShareEntity);
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                // The code is read through e.getCode() rather than the e.code field the other
                // models use; the message still comes from e.msg after super.onError has run.
                mWxShareEntityCallBack.failInfo(e.getCode(), e.msg);
            }
        });
    }

    public interface WxShareEntityCallBack {
        public void sucessInfo(WxShareEntity wxShareEntity);

        public void failInfo(int code, String msg);
    }
}
