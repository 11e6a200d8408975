/*
 * Fetches user data by numeric id through getUsernfouid. It passes the parsed LookUserInfoEntity,
 * or only the error message, to CallBackInfoHead.
 */
package com.midelix.ydyl.Model;

import com.midelix.ydyl.Entity.LookUserInfoEntity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.UrlHelper;

public class MyToastFragmentModel {
    private  String TAG = MyToastFragmentModel.class.getSimpleName();
    /**
     * userId is an int here, while MyAccountFragmentModel sends a String id to a different service
     * method.
     */
    public void getUserHeadName(int userId, final  CallBackInfoHead callBackInfoHead){
        Http.getHttpService(UrlHelper.BASE_URL)
                .getUsernfouid(userId)
                .compose(new CommonTransformer<LookUserInfoEntity>())
                .subscribe(new CommonSubscriber<LookUserInfoEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(LookUserInfoEntity lookUserInfoEntity) {
                         callBackInfoHead.sucessInfoUser(lookUserInfoEntity);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        // super.onError runs first, and then only the message reaches
                        // failInfoUser.
                        super.onError(apiException);
                        callBackInfoHead.failInfoUser(apiException.msg);
                    }
                });

    }
    /**
     * sucessInfoUser gets the whole parsed entity, and failInfoUser gets text only, with no code.
     */
    public interface CallBackInfoHead{
        void sucessInfoUser(LookUserInfoEntity lookUserInfoEntity);
        void failInfoUser(String msg);
    }
}
