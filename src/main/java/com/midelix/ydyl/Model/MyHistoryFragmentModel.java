/*
 * Pages through history entries and deletes them, each through one request whose result goes to a
 * callback. Both methods take two int arguments and pass them to the service unchanged, in the
 * order given. The list result arrives as MyHistoryEntity. The delete response is parsed as
 * CollectEntity and handed to the caller.
 */
package com.midelix.ydyl.Model;

import com.midelix.ydyl.Entity.CollectEntity;
import com.midelix.ydyl.Entity.MyHistoryEntity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.UrlHelper;

public class MyHistoryFragmentModel {
    /**
     * id and i are sent in this order to getMyHistoryList. Both are int, so a call with them
     * swapped compiles without complaint.
     */
    public void getMyHistoryList(int id, int i, final MyHistoryCallBack myHistoryCallBack){
        Http.getHttpService(UrlHelper.BASE_URL)
                .getMyHistoryList(id,i)
                .compose(new CommonTransformer<MyHistoryEntity>())
                .subscribe(new CommonSubscriber<MyHistoryEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(MyHistoryEntity myHistoryEntity) {
                        myHistoryCallBack.sucessInfo(myHistoryEntity);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        // The failure passes the message and then the code, after the base handler
                        // has run.
                        myHistoryCallBack.failInfo(apiException.msg,apiException.code);
                    }
                });
    }
    /**
     * id comes before userId, and both are int, so argument order at the call site matters. The
     * service method is delNewsHsitoryList.
     */
    public void deleteHistory(int id, int userId, final DelHistoryCallBack delHistoryCallBack){
        Http.getHttpService(UrlHelper.BASE_URL)
                .delNewsHsitoryList(id,userId)
                .compose(new CommonTransformer<CollectEntity>())
                .subscribe(new CommonSubscriber<CollectEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(CollectEntity collectEntity) {
                        delHistoryCallBack.sucessInfo(collectEntity);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        // As in the list path, the base handler runs first and the message
                        // precedes the code.
                        delHistoryCallBack.failInfo(apiException.msg,apiException.code);
                    }
                });
    }
    public interface MyHistoryCallBack{
        void sucessInfo(MyHistoryEntity myHistoryEntity);
        void failInfo(String msg,int code);
    }
    /**
     * Success hands over the parsed CollectEntity rather than just a signal.
     */
    public interface DelHistoryCallBack{
        void sucessInfo(CollectEntity collectEntity);
        void failInfo(String msg,int code);
    }
}
