/*
 * Backs a follow-list screen with three requests: getMyFouseList, getEachOtherFouseList and
 * unfollowing one user through getNotAttention. getInfo and getEachOtherInfo both report through
 * MyFouseCallBadck. A caller that passes one callback to both therefore cannot tell from the
 * callback which list a result belongs to, and must track that itself. The error paths here pass
 * the code first and the message second, using getCode(). This is the reverse of the order used by
 * the history, news and project models in this package.
 */
package com.midelix.ydyl.Model;

import com.midelix.ydyl.Entity.AttentionEntity;
import com.midelix.ydyl.Entity.MyFouseEntity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.UrlHelper;

public class MyFouseFragmentModel {
   /**
    * The callback comes first and the page second, the opposite of most models here. The page is
    * sent to the service as an int, unchanged.
    */
   public void  getInfo(final MyFouseCallBadck myFouseCallBadck, int page){
       Http.getHttpService(UrlHelper.BASE_URL)
               .getMyFouseList(page)
               .compose(new CommonTransformer<MyFouseEntity>())
               .subscribe(new CommonSubscriber<MyFouseEntity>(MyApplication.getmApplication()) {
                   @Override
                   public void onNext(MyFouseEntity myFouseEntity) {
                       myFouseCallBadck.sucessInfo(myFouseEntity);
                   }

                   @Override
                   protected void onError(ApiException apiException) {
                       super.onError(apiException);
                       myFouseCallBadck.failInfo(apiException.getCode(),apiException.msg);
                   }
               });
   }
    /**
     * Follows the same flow as getInfo but against getEachOtherFouseList. Both results have the
     * type MyFouseEntity, so the type alone does not tell them apart.
     */
    public void  getEachOtherInfo(final MyFouseCallBadck myFouseCallBadck, int page){
        Http.getHttpService(UrlHelper.BASE_URL)
                .getEachOtherFouseList(page)
                .compose(new CommonTransformer<MyFouseEntity>())
                .subscribe(new CommonSubscriber<MyFouseEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(MyFouseEntity myFouseEntity) {
                        myFouseCallBadck.sucessInfo(myFouseEntity);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        myFouseCallBadck.failInfo(apiException.getCode(),apiException.msg);
                    }
                });
    }
    /**
     * The callback parameter is named myFouseCallBadck but is a MyCancelFollowCallBack. userId
     * goes to getNotAttention, and the returned AttentionEntity is passed through on success.
     */
    public void cancelFollowfinal( final MyCancelFollowCallBack myFouseCallBadck, String userId){
        Http.getHttpService(UrlHelper.BASE_URL)
                .getNotAttention(userId)
                .compose(new CommonTransformer<AttentionEntity>())
                .subscribe(new CommonSubscriber<AttentionEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(AttentionEntity attentionEntity) {
                        myFouseCallBadck.sucessCancelFollow(attentionEntity);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        // super.onError runs first, and then the code and the message go to
                        // failFollow in that order.
                        myFouseCallBadck.failFollow(apiException.getCode(),apiException.msg);
                    }
                });
    }
     /**
      * failInfo takes the code before the message. Implementers should not mix this up with the
      * message-first order of the other callbacks.
      */
     public interface MyFouseCallBadck{
        void sucessInfo(MyFouseEntity myFouseEntity);
        void failInfo(int code,String msg);
   }
     /**
      * sucessCancelFollow receives the parsed AttentionEntity rather than a bare signal.
      */
     public interface MyCancelFollowCallBack{
        void sucessCancelFollow(AttentionEntity attentionEntity);
        void failFollow(int code, String msg);
     }
}
