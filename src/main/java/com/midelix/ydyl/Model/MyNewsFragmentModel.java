/*
 * Lists collected news by user and page, and removes one item from the collection. Each is a
 * single request that reports to its own callback. Removal reuses setCollectSate with fixed string
 * arguments. MyProjectFragmentModel calls the same endpoint with a different first literal, so
 * that literal is the only thing that separates the two removals.
 */
package com.midelix.ydyl.Model;

import com.midelix.ydyl.Entity.CollectEntity;
import com.midelix.ydyl.Entity.MyCollectNewsEntity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.UrlHelper;

public class MyNewsFragmentModel {
   /**
    * page is a String here and is passed as is, so callers holding an int must convert it first.
    * userId comes first and page second.
    */
   public void  getColectNewsList(String userId,String page,final MyNewsCallBack myNewsCallBack){
       Http.getHttpService(UrlHelper.BASE_URL)
               .getColectNewsjects(userId,page)
               .compose(new CommonTransformer<MyCollectNewsEntity>())
               .subscribe(new CommonSubscriber<MyCollectNewsEntity>(MyApplication.getmApplication()) {
                   @Override
                   public void onNext(MyCollectNewsEntity myCollectNewsEntity) {
                       myNewsCallBack.sucessInfo(myCollectNewsEntity);
                   }

                   @Override
                   protected void onError(ApiException apiException) {
                       super.onError(apiException);
                       myNewsCallBack.failInfo(apiException.msg,apiException.code);
                   }
               });
   }
  public  void deleteCollect(String targetId,final  MyCollectCallBack myCollectCallBack){
      Http.getHttpService(UrlHelper.BASE_URL)
              .setCollectSate("1",targetId,"2")
              .compose(new CommonTransformer<CollectEntity>())
              .subscribe(new CommonSubscriber<CollectEntity>(MyApplication.getmApplication()) {
                  @Override
                  public void onNext(CollectEntity collectEntity) {
                       // The parsed CollectEntity is handed on whole.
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
     * failInfo in both interfaces takes the message before the code.
     */
    public  interface MyNewsCallBack{
       void sucessInfo(MyCollectNewsEntity myCollectNewsEntity);
       void failInfo(String msg,int code);
   }
    public  interface MyCollectCallBack{
        void sucessInfo(CollectEntity collectEntity);
        void failInfo(String msg,int code);
    }
}
