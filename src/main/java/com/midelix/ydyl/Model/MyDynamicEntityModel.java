/*
 * Loads a paged list through getMydlist and deletes a single item by topic id through deleteDT.
 * Each is one asynchronous request whose outcome goes to a callback supplied by the caller. Both
 * failure paths forward the ApiException message together with its numeric code. This lets callers
 * branch on the code as well as show the text.
 */
package com.midelix.ydyl.Model;

import com.midelix.ydyl.Entity.MyDeleteEntity;
import com.midelix.ydyl.Entity.MyDynamicEntity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.UrlHelper;

public class MyDynamicEntityModel {
   public void getDynamList(int page, String userId, final MyDymCallBack myDymCallBack){
       Http.getHttpService(UrlHelper.BASE_URL)
               .getMydlist(page+"",userId)
               .compose(new CommonTransformer<MyDynamicEntity>())
               .subscribe(new CommonSubscriber<MyDynamicEntity>(MyApplication.getmApplication()) {
                   @Override
                   public void onNext(MyDynamicEntity myDynamicEntity) {
                        myDymCallBack.sucessInfo(myDynamicEntity);
                   }

                   @Override
                   protected void onError(ApiException apiException) {
                       super.onError(apiException);
                       // The message comes first and the code second, the reverse of the order
                       // used in MyFouseFragmentModel.
                       myDymCallBack.failInfo(apiException.msg,apiException.code);
                   }
               });
   }
    public interface MyDymCallBack{
       void sucessInfo(MyDynamicEntity myDynamicEntity);
       void failInfo(String msg,int code);
   }

   /**
    * topicId is sent as is, and nothing is checked locally before the request.
    */
   public void deleteDT(String topicId,final DeleteFace deleteFace){
       Http.getHttpService(UrlHelper.BASE_URL)
               .deleteDT(topicId)
               .compose(new CommonTransformer<MyDeleteEntity>())
               .subscribe(new CommonSubscriber<MyDeleteEntity>(MyApplication.getmApplication()) {
                   @Override
                   public void onNext(MyDeleteEntity myDeleteEntity) {
                        // The MyDeleteEntity body is not used, and reaching onNext is treated as
                        // success.
                        deleteFace.sucessInfo();
                   }

                   @Override
                   protected void onError(ApiException apiException) {
                       super.onError(apiException);
                       deleteFace.failInfo(apiException.msg,apiException.code);
                   }
               });
   }

    /**
     * sucessInfo carries no data. A caller that must update its list has to remember which topic
     * it asked to delete.
     */
    public interface DeleteFace{
        void sucessInfo();
        void failInfo(String msg,int code);
    }
}
