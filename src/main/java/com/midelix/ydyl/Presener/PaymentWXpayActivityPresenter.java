package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.PayStatusEntity;
import com.midelix.ydyl.Model.PaymentOptionsActivityModel;
import com.midelix.ydyl.wxapi.WXPayEntryActivity;

/**
 * WeChat pay result screen: asks the server for the order's payment status. The server's answer
 * decides the outcome; nothing here assumes the payment went through.
 */
public class PaymentWXpayActivityPresenter extends BasePresenter<PaymentOptionsActivityModel, WXPayEntryActivity> {

    @Override
    public PaymentOptionsActivityModel loadModel() {
        return new PaymentOptionsActivityModel();
    }

    /**
     * orderId goes to the model unchanged; one status request per call.
     */
    public void getPayStatusMessage(String orderId) {
        if (getView() != null) {
            getView().showLoading();
        }
        getModel().getPayStatus(orderId, new PaymentOptionsActivityModel.CallPayStatusBack() {
            @Override
            public void sucessInfo(PayStatusEntity payStatusEntity) {
                if (getView() != null) {
                    getView().hideLoading();
                    // The status reply is handed over as is; the view decides the outcome from its
                    // contents.
                    getView().sucessPayStatusData(payStatusEntity);
                }
            }

            @Override
            public void failInfo(int code, String msg) {
                if (getView() != null) {
                    getView().hideLoading();
                    // A failed request arrives here, apart from any status reply, so it is no
                    // payment result in either direction.
                    getView().failPayStatusmsg(code, msg);
                }
            }
        });
    }
}
