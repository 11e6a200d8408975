/*
 * Reads and changes the setting that turns question-message reminders on or off. setUnMessage
 * sends a user id and an open value and reports back through CallBackUnMessage. getUnDiscuslists
 * fetches the current state through UnDiscuslist. Both use the same service, CommonTransformer and
 * CommonSubscriber chain, and no state is shared between them.
 */
package com.midelix.ydyl.Model;

import com.midelix.ydyl.Entity.NoMessageEntity;
import com.midelix.ydyl.Entity.SettingNoMessageEntity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.UrlHelper;

public class PersonMoreActivityModel {
    /**
     *设置是否开启问题消息提醒
     */
    public void setUnMessage(String userid,String open, final CallBackUnMessage callBackUnMessage) {
        // userid and open are passed to setNoMessage as strings, in that order. This method does
        // not check or convert them.
        Http.getHttpService(UrlHelper.BASE_URL).setNoMessage(userid,open)
                .compose(new CommonTransformer<SettingNoMessageEntity>())
                .subscribe(new CommonSubscriber<SettingNoMessageEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(SettingNoMessageEntity settingNoMessageEntity) {
                        callBackUnMessage.sucessinfounmessage(settingNoMessageEntity);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        // Only the message is forwarded. The ApiException code is dropped, so
                        // CallBackUnMessage callers cannot branch on it.
                        callBackUnMessage.failinfounmessage(apiException.msg);
                    }
                });
    }

    public interface CallBackUnMessage {
        void sucessinfounmessage(SettingNoMessageEntity settingNoMessageEntity);

        void failinfounmessage(String msg);
    }


    /**
     *获取是否开启问题消息提醒
     */
    public void getUnDiscuslists(final UnDiscuslist unDiscuslist) {
        Http.getHttpService(UrlHelper.BASE_URL).getDiscusList()
                .compose(new CommonTransformer<NoMessageEntity>())
                .subscribe(new CommonSubscriber<NoMessageEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(NoMessageEntity noMessageEntity) {
                        unDiscuslist.sucessDiscusList(noMessageEntity);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        // The callback is not called here. After a failure, UnDiscuslist is never
                        // notified, so a caller waiting on sucessDiscusList gets no reply beyond
                        // whatever CommonSubscriber does itself.
                        super.onError(apiException);
                    }
                });
    }

    /**
     * This interface has only a success method, which matches getUnDiscuslists having no failure
     * path to the caller.
     */
    public interface UnDiscuslist {
        void sucessDiscusList(NoMessageEntity noMessageEntity);
    }
}
