/*
 * Mirrors MyHistoryFragmentModel for project history. One request fetches a page as
 * MyHistoryProjectEntity, and another deletes an entry and returns a CollectEntity. Both run
 * through CommonTransformer and a CommonSubscriber built from the application object. They report
 * through nested callback interfaces whose names match those in MyHistoryFragmentModel, so imports
 * must name the right outer class.
 */
package com.midelix.ydyl.Model;

import com.midelix.ydyl.Entity.CollectEntity;
import com.midelix.ydyl.Entity.MyHistoryProjectEntity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.UrlHelper;

public class MyHistoryProjectFragmentModel {
    /**
     * Calls getMyProjectHistoryList with id and then i. Both are int, so a call with them swapped
     * still compiles.
     */
    public void getMyHistoryList(int id, int i, final MyHistoryCallBack myHistoryCallBack){
        Http.getHttpService(UrlHelper.BASE_URL)
                .getMyProjectHistoryList(id,i)
                .compose(new CommonTransformer<MyHistoryProjectEntity>())
                .subscribe(new CommonSubscriber<MyHistoryProjectEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(MyHistoryProjectEntity myHistoryEntity) {
                        // The parameter is named myHistoryEntity but holds the project history
                        // type.
                        myHistoryCallBack.sucessInfo(myHistoryEntity);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        myHistoryCallBack.failInfo(apiException.msg,apiException.code);
                    }
                });
    }
    /**
     * Uses delProjectHsitoryList rather than the news endpoint, with id before userId.
     */
    public void deleteHistory(int id, int userId, final DelHistoryCallBack delHistoryCallBack){
        Http.getHttpService(UrlHelper.BASE_URL)
                .delProjectHsitoryList(id,userId)
                .compose(new CommonTransformer<CollectEntity>())
                .subscribe(new CommonSubscriber<CollectEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(CollectEntity collectEntity) {
                        delHistoryCallBack.sucessInfo(collectEntity);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        delHistoryCallBack.failInfo(apiException.msg,apiException.code);
                    }
                });
    }
    /**
     * The names match MyHistoryFragmentModel.MyHistoryCallBack, but the entity type differs, so
     * the two interfaces cannot be swapped.
     */
    public interface MyHistoryCallBack{
        void sucessInfo(MyHistoryProjectEntity myHistoryEntity);
        void failInfo(String msg,int code);
    }
    public interface DelHistoryCallBack{
        void sucessInfo(CollectEntity collectEntity);
        void failInfo(String msg,int code);
    }
}
