/*
 * Pages through collected projects and removes a project from the collection, pairing each request
 * with its own callback. Removal calls setCollectSate with "2" as both the first and third
 * arguments, where MyNewsFragmentModel sends "1" first. That first literal is what distinguishes
 * the two models' removals. Failures pass the message and then the code.
 */
package com.midelix.ydyl.Model;

import com.midelix.ydyl.Entity.CollectEntity;
import com.midelix.ydyl.Entity.MyCollectProjictEntity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.UrlHelper;

public class MyProjectFragmentModel {
    /**
     * userId and page are both Strings, so a call with them swapped compiles. They are sent as
     * userId, then page.
     */
    public void getColectProjects(String userId, String page, final MyProjectCallBack myProjectCallBack){
        Http.getHttpService(UrlHelper.BASE_URL)
                .getColectProjects(userId,page)
                .compose(new CommonTransformer<MyCollectProjictEntity>())
                .subscribe(new CommonSubscriber<MyCollectProjictEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(MyCollectProjictEntity myCollectProjictEntity) {
                          myProjectCallBack.sucessInfo(myCollectProjictEntity);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                         myProjectCallBack.failInfo(apiException.msg,apiException.code);
                    }
                });
    }
    public  void deleteCollect(String targetId, final MyCollectCallBack myCollectCallBack){
        Http.getHttpService(UrlHelper.BASE_URL)
                .setCollectSate("2",targetId,"2")
                .compose(new CommonTransformer<CollectEntity>())
                .subscribe(new CommonSubscriber<CollectEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(CollectEntity collectEntity) {
                        myCollectCallBack.sucessInfo(collectEntity);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        myCollectCallBack.failInfo(apiException.msg,apiException.code);
                    }
                });
    }
    /**
     * The name MyProjectCallBack also appears in MyProjectActivityModel, but this one takes
     * MyCollectProjictEntity, so the two cannot be swapped.
     */
    public interface MyProjectCallBack{
        void sucessInfo(MyCollectProjictEntity myCollectProjictEntity);
        void failInfo(String msg,int code);
    }
    /**
     * Same shape as MyNewsFragmentModel.MyCollectCallBack, yet a separate type, so an
     * implementation of one does not satisfy the other.
     */
    public  interface MyCollectCallBack{
        void sucessInfo(CollectEntity collectEntity);
        void failInfo(String msg,int code);
    }

}
