package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.PayAskEntity;
import com.midelix.ydyl.Entity.PayContentEntity;
import com.midelix.ydyl.Model.PaymentOptionsActivityModel;
import com.midelix.ydyl.activity.PaymentOptionsActivity;

/**
 * Membership payment: loads the packages and asks the server for an order of the chosen pay type.
 * Whether an order is paid is only ever decided by the server (get_pay_status, asked by
 * WXPayEntryActivity).
 */
public class PaymentOptionsActivityPresenter extends BasePresenter<PaymentOptionsActivityModel, PaymentOptionsActivity> {

    @Override
    public PaymentOptionsActivityModel loadModel() {
        return new PaymentOptionsActivityModel();
    }

    public void getPayContent() {
        if (getView() != null) {
            // Each call shows the loading view; both callbacks hide it before passing on the
            // result.
            getView().showLoading();
        }
        getModel().getPayContent(new PaymentOptionsActivityModel.CallPayContentBack() {
            @Override
            public void sucessInfo(PayContentEntity payContentEntity) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().sucessPayContentData(payContentEntity);
                }
            }

            // Code comes before message here, unlike the presenters whose failInfo takes the
            // message first.
            @Override
            public void failInfo(int code, String msg) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().failPayContentsmsg(code, msg);
                }
            }
        });
    }

    /**
     * @param type pay type: "1" WeChat, "2" Alipay
     */
    public void getPayAsk(String type) {
        if (getView() != null) {
            getView().showLoading();
        }
        // type goes out as given; nothing here checks that it is "1" or "2".
        getModel().getPaymentOptionInfo(type, new PaymentOptionsActivityModel.CallBackPaymentOption() {
            @Override
            public void sucessInfo(PayAskEntity payAskEntity) {
                if (getView() != null) {
                    getView().hideLoading();
                    // An order reply is not a payment: the outcome comes only from the status
                    // check.
                    getView().sucessZhifuData(payAskEntity);
                }
            }

            @Override
            public void failInfo(int code, String msg) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().failZhifumsg(code, msg);
                }
            }
        });
    }
}
