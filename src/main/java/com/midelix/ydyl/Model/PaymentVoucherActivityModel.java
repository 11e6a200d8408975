/*
 * Uploads an okhttp RequestBody built by the caller through the service's upFileRZ request and
 * reports the outcome to an UpLoadCallBack. The body is passed on as it is, so the caller decides
 * its content and media type. The reply is parsed as an RZEntity. A failure reaches the caller as
 * the ApiException's code and message, after CommonSubscriber's own handling.
 */
package com.midelix.ydyl.Model;

import com.midelix.ydyl.Entity.RZEntity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.UrlHelper;

import okhttp3.RequestBody;

public class PaymentVoucherActivityModel {
    public void upFileRZ(RequestBody body, final UpLoadCallBack upLoadCallBack) {
        Http.getHttpService(UrlHelper.BASE_URL).upFileRZ(body)
                .compose(new CommonTransformer<RZEntity>())
                .subscribe(new CommonSubscriber<RZEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(RZEntity rzEntity) {
                        // Each value the request delivers is handed to the caller unchanged.
                        upLoadCallBack.sucessInfo(rzEntity);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        // super.onError runs first, and then both the code and the message are
                        // forwarded, so the caller can tell failure kinds apart by code.
                        upLoadCallBack.failInfo(apiException.code, apiException.msg);
                    }
                });
    }

    public interface UpLoadCallBack {
        void sucessInfo(RZEntity rzEntity);

        void failInfo(int code, String msg);
    }
}
