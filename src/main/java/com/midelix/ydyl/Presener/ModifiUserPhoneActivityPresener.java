/*
 * Presenter for the phone-change screen that passes two requests from the activity to its model:
 * sending an SMS code to a number, and submitting the new phone together with that code. Both
 * methods work the same way. They show loading, call the model with an anonymous callback, and in
 * either branch hide loading before reporting the outcome. Every view call is guarded by a null
 * check on getView(), so a result that arrives when no view is present is dropped.
 */
package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.SMSEntity;
import com.midelix.ydyl.Model.ModifiUserPhoneActivityModel;
import com.midelix.ydyl.activity.ModifiUserPhoneActivity;

public class ModifiUserPhoneActivityPresener extends BasePresenter<ModifiUserPhoneActivityModel, ModifiUserPhoneActivity>
{
    @Override
    public ModifiUserPhoneActivityModel loadModel()
    {
        // Supplies the model for the base presenter; each call builds a new instance.
        return new ModifiUserPhoneActivityModel();
    }

    public void modify(String phone, String smsCode)
    {
        if(getView() != null)
        {
            getView().showLoading();
        }
        // Both branches hide loading first, so the indicator clears whether the submission
        // succeeds or fails; the view gets only a failure message, no result object.
        getModel().submitPhone(phone, smsCode, new ModifiUserPhoneActivityModel.SubmitCallBack()
        {
            @Override
            public void sucessInfo()
            {
                if(getView() != null)
                {
                    getView().hideLoading();
                    getView().sucessModify();
                }
            }

            @Override
            public void failInfo(String msg)
            {
                if(getView() != null)
                {
                    getView().hideLoading();
                    getView().failModify(msg);
                }
            }
        });
    }

    public void sendSmsPre(String pime)
    {
        if(getView() != null)
        {
            getView().showLoading();
        }
        getModel().sendSms(pime, new ModifiUserPhoneActivityModel.SmsCallBack()
        {
            @Override
            public void sendSMS(SMSEntity smsEntity)
            {
                if(getView() != null)
                {
                    getView().hideLoading();
                    getView().sucessInfo();
                }
            }

            @Override
            public void failSMS(String msg)
            {
                if(getView() != null)
                {
                    getView().hideLoading();
                    getView().failInfo(msg);
                }
            }
        });
    }
}
