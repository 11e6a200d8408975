/*
 * Wraps three payment requests to the server, all built the same way: get the service for
 * UrlHelper.BASE_URL, pass the reply through CommonTransformer, and subscribe with a
 * CommonSubscriber created with the application object. getPaymentOptionInfo and getPayStatus both
 * take an order id, and getPayContent takes no arguments. The class keeps no state between calls,
 * so the three may be called in any order or at the same time. Each request returns its result or
 * failure only through the callback object the caller passes in, and each request has its own
 * callback interface.
 */
package com.midelix.ydyl.Model;

import com.midelix.ydyl.Entity.PayAskEntity;
import com.midelix.ydyl.Entity.PayContentEntity;
import com.midelix.ydyl.Entity.PayStatusEntity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.UrlHelper;

public class PaymentOptionsActivityModel {
    /**
     * 支付申请
     */
    public void getPaymentOptionInfo(String order_id,final CallBackPaymentOption callBackUserInfo) {
        // The order id goes to the service unchanged. The parsed PayAskEntity is handed to
        // sucessInfo.
        Http.getHttpService(UrlHelper.BASE_URL).getPayAsk(order_id)
                .compose(new CommonTransformer<PayAskEntity>())
                .subscribe(new CommonSubscriber<PayAskEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(PayAskEntity payAskEntity) {
                        callBackUserInfo.sucessInfo(payAskEntity);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        // The base handler runs first, so CommonSubscriber's shared error handling
                        // happens before the caller's failInfo sees the numeric code and message.
                        super.onError(apiException);
                        callBackUserInfo.failInfo(apiException.code, apiException.msg);
                    }
                });
    }



    /**
     * Callers implement this to receive either the payment-request data or the failure code and
     * message from getPaymentOptionInfo.
     */
    public interface CallBackPaymentOption {
        void sucessInfo(PayAskEntity payAskEntity);

        void failInfo(int code, String msg);
    }

    /**
     * 支付结果
     * @param order_id
     * @param mCallPayStatusBack
     */
    public void getPayStatus(String order_id, final CallPayStatusBack mCallPayStatusBack) {
        // Follows the same flow as getPaymentOptionInfo, but asks for the payment result of the
        // given order and delivers a PayStatusEntity.
        Http.getHttpService(UrlHelper.BASE_URL).getPayStatus(order_id)
                .compose(new CommonTransformer<PayStatusEntity>())
                .subscribe(new CommonSubscriber<PayStatusEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(PayStatusEntity payStatusEntity) {
                        mCallPayStatusBack.sucessInfo(payStatusEntity);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        mCallPayStatusBack.failInfo(apiException.code, apiException.msg);
                    }
                });
    }

    /**
     * 获取支付内容
     */
    public void getPayContent(final CallPayContentBack mCallPayContentBack) {
        // No order id is sent. The request has no arguments, and the reply is parsed as a
        // PayContentEntity.
        Http.getHttpService(UrlHelper.BASE_URL).getPayContent()
                .compose(new CommonTransformer<PayContentEntity>())
                .subscribe(new CommonSubscriber<PayContentEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(PayContentEntity payContentEntity) {
                        mCallPayContentBack.sucessInfo(payContentEntity);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        mCallPayContentBack.failInfo(apiException.code, apiException.msg);
                    }
                });
    }


    /**
     * Receives the result of getPayContent. On failure it gets both the code and the message, so
     * callers can branch on the code.
     */
    public interface CallPayContentBack {
        void sucessInfo(PayContentEntity payContentEntity);

        void failInfo(int code, String msg);
    }

    /**
     * Receives the result of getPayStatus, either the parsed status or the failure code and
     * message.
     */
    public interface CallPayStatusBack {
        void sucessInfo(PayStatusEntity payStatusEntity);

        void failInfo(int code, String msg);
    }


}
