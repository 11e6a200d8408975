/*
 * Looks up users matching a search name through getUserInfoForSearch on the base URL and returns
 * the MyFouseEntity result through CallBackInfoHead. The call is composed with CommonTransformer
 * and subscribed with a CommonSubscriber bound to the application object, with super.onError
 * running before the failure callback.
 */
package com.midelix.ydyl.Model;

import com.midelix.ydyl.Entity.MyFouseEntity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.UrlHelper;

public class ChooseOneChatModel {
    public interface CallBackInfoHead{
        public void sucessInfoUser(MyFouseEntity e);
        /**
         * Parameter order is message then code, the reverse of the failInfo methods in the other
         * models.
         */
        public void failInfoUser(String msg,int code);
    }

    public void getUserHeadName(String searchName, final CallBackInfoHead callBackInfoHead){
        Http.getHttpService(UrlHelper.BASE_URL)
                .getUserInfoForSearch(searchName)
                .compose(new CommonTransformer<MyFouseEntity>())
                .subscribe(new CommonSubscriber<MyFouseEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(MyFouseEntity e) {
                        callBackInfoHead.sucessInfoUser(e);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        callBackInfoHead.failInfoUser(e.msg,e.code);
                    }
                });
    }
}
