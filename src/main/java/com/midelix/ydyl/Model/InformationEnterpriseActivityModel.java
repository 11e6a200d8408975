/*
 * Fetches an enterprise's information and sends the attention and not-attention requests for an
 * enterprise id, each through the service at UrlHelper.BASE_URL with CommonTransformer applied.
 * Results go to the caller's callback: the entity on success, or the ApiException code and message
 * on failure, after the base subscriber's own error handling has run. getAttention and
 * getNotAttention share AttentionCallBack and the same AttentionEntity type, so one listener used
 * for both cannot tell which request answered.
 */
package com.midelix.ydyl.Model;

import com.midelix.ydyl.Entity.AttentionEntity;
import com.midelix.ydyl.Entity.InformationEnterpriseEntity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.UrlHelper;

public class InformationEnterpriseActivityModel {
/**
 * Passes id unchanged to getInformation_Enterprise and hands the resulting
 * InformationEnterpriseEntity to successInfo.
 */
public void  getInfo(final InformationCallBack callback,String id){
    Http.getHttpService(UrlHelper.BASE_URL).getInformation_Enterprise(id)
            .compose(new CommonTransformer<InformationEnterpriseEntity>())
            .subscribe(new CommonSubscriber<InformationEnterpriseEntity>(MyApplication.getmApplication()) {
                @Override
                public void onNext(InformationEnterpriseEntity s) {
                    callback.successInfo(s);
                }

                @Override
                protected void onError(ApiException e) {
                    super.onError(e);
                    callback.failInfo(e.getCode(),e.msg);
                }
            });
}
    public interface InformationCallBack{
        void  successInfo(InformationEnterpriseEntity s);

        void  failInfo(int code,String msg);
    }

   /**
    * Sends enterpriseId through getNotAttention. The result reaches sucessInfo exactly as in
    * getAttention, so a caller that needs to know which request succeeded must track that in its
    * own state or use separate callbacks.
    */
   public void getNotAttention(final AttentionCallBack attentionCallBack, String enterpriseId){
       Http.getHttpService(UrlHelper.BASE_URL).getNotAttention(enterpriseId)
               .compose(new CommonTransformer<AttentionEntity>())
               .subscribe(new CommonSubscriber<AttentionEntity>(MyApplication.getmApplication()) {
                   @Override
                   public void onNext(AttentionEntity s) {
                       attentionCallBack.sucessInfo(s);
                   }

                   @Override
                   protected void onError(ApiException e) {
                       super.onError(e);
                       attentionCallBack.failInfo(e.getCode(),e.msg);
                   }
               });
   }
    /**
     * Mirrors getNotAttention but uses the getattention request, with identical arguments and
     * callback handling.
     */
    public void getAttention(final AttentionCallBack attentionCallBack, String enterpriseId){
        Http.getHttpService(UrlHelper.BASE_URL).getattention(enterpriseId)
                .compose(new CommonTransformer<AttentionEntity>())
                .subscribe(new CommonSubscriber<AttentionEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(AttentionEntity s) {
                        attentionCallBack.sucessInfo(s);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        attentionCallBack.failInfo(e.getCode(),e.msg);
                    }
                });
    }


    public interface AttentionCallBack{
        void  sucessInfo(AttentionEntity s);
        void  failInfo(int code,String msg);
    }
}
