/*
 * Wraps two network requests for changing the user's phone number. sendSms asks the service for an
 * SMS code for a phone number. submitPhone sends the phone number together with a value named yzm.
 * Each method builds a service for UrlHelper.BASE_URL, applies CommonTransformer with compose, and
 * subscribes with a CommonSubscriber built from the application object. Both methods return void,
 * so results reach the caller only through the callback it passes in. The shown code does not
 * enforce any order between the two calls.
 */
package com.midelix.ydyl.Model;

import com.midelix.ydyl.Entity.SMSEntity;
import com.midelix.ydyl.Entity.UserEntity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.UrlHelper;

public class ModifiUserPhoneActivityModel {
    public void sendSms(String phone,final SmsCallBack smsCallBack){
        Http.getHttpService(UrlHelper.BASE_URL)
                .getSmsCode(phone)
                .compose(new CommonTransformer<SMSEntity>())
                .subscribe(new CommonSubscriber<SMSEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(SMSEntity smsEntity) {
                         // The SMSEntity is passed through unchanged for the caller to inspect.
                         smsCallBack.sendSMS(smsEntity);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        // The base handler runs before the callback, so any handling in
                        // CommonSubscriber happens first. Only the message text reaches the
                        // caller, and the numeric code is dropped.
                        super.onError(apiException);
                        smsCallBack.failSMS(apiException.msg);
                    }
                });
    }
    /**
     * phone and yzm are forwarded in this order to submitPhone on the service. Both are Strings,
     * so a call with the two swapped still compiles.
     */
    public void submitPhone(String phone,String yzm,final SubmitCallBack submitCallBack){
        Http.getHttpService(UrlHelper.BASE_URL)
                .submitPhone(phone,yzm)
                .compose(new CommonTransformer<UserEntity>())
                .subscribe(new CommonSubscriber<UserEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(UserEntity userEntity) {
                        // The returned UserEntity is discarded, and success is signalled with no
                        // data.
                        submitCallBack.sucessInfo();
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                       submitCallBack.failInfo(apiException.msg);
                    }
                });
    }
    /**
     * sendSMS receives the parsed entity when onNext fires; failSMS receives the ApiException
     * message.
     */
    public interface SmsCallBack{
        void sendSMS(SMSEntity smsEntity);
        void failSMS(String msg);
    }
    public interface SubmitCallBack{
        void sucessInfo();
        void failInfo(String msg);
    }
}
