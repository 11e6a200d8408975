package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.RZEntity;
import com.midelix.ydyl.Model.PaymentVoucherActivityModel;
import com.midelix.ydyl.activity.PaymentVoucherActivity;

import okhttp3.RequestBody;

/**
 * Uploads the payment voucher picture.
 */
public class PaymentVoucherActivityPresener extends BasePresenter<PaymentVoucherActivityModel, PaymentVoucherActivity> {

    @Override
    public PaymentVoucherActivityModel loadModel() {
        return new PaymentVoucherActivityModel();
    }

    /**
     * The caller builds the upload body; it goes to the model unchanged.
     */
    public void upFileRZ(RequestBody body) {
        if (getView() != null) {
            // Hidden again in both callbacks, so every upload ends with the loading view closed
            // while the view exists.
            getView().showLoading();
        }
        getModel().upFileRZ(body, new PaymentVoucherActivityModel.UpLoadCallBack() {
            @Override
            public void sucessInfo(RZEntity rzEntity) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().sucessInfo(rzEntity);
                }
            }

            // Code first, then message.
            @Override
            public void failInfo(int code, String msg) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().failInfo(code, msg);
                }
            }
        });
    }
}
