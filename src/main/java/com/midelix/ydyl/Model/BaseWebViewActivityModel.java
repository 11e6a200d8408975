/*
 * Issues three requests against the base URL: a collect call, a user lookup by id and a share-info
 * call, each reporting through its own callback interface. All three build the call from
 * Http.getHttpService, compose it with CommonTransformer and subscribe a CommonSubscriber tied to
 * the application object. onNext passes the entity to the success method, and after super.onError
 * only e.msg reaches the failure method, so the error code is dropped. No state is kept, so the
 * calls may be made in any order.
 */
package com.midelix.ydyl.Model;

import com.midelix.ydyl.Entity.CollectionEntity;
import com.midelix.ydyl.Entity.LookUserInfoEntity;
import com.midelix.ydyl.Entity.ShareCallBackEntity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.UrlHelper;

public class BaseWebViewActivityModel {

    public interface CallBackColletion{
        public void sucessCollection(CollectionEntity entity);
        public void failCollection(String msg);
    }


    /**
     * The three ids are forwarded to collect in the order projectId, postId, attrId; since all are
     * strings, swapping two of them still compiles but sends a different request.
     */
    public void ProjectCollection(String projectId,String postId,String attrId, final CallBackColletion callBackColletion){
        Http.getHttpService(UrlHelper.BASE_URL).collect(projectId,postId,attrId).compose(new CommonTransformer<CollectionEntity>())
                .subscribe(new CommonSubscriber<CollectionEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(CollectionEntity entity) {
                        callBackColletion.sucessCollection(entity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        callBackColletion.failCollection(e.msg);
                    }
                });
    }


    public interface CallUserName{
        public void sucessInfo(LookUserInfoEntity lookUserInfoEntity);
        public void failInfo(String msg);
    }

    /**
     * The int parameter named getUserName is the value sent to getUsernfouid.
     */
    public void getUserName(int getUserName,final CallUserName callUserName){
        Http.getHttpService(UrlHelper.BASE_URL).getUsernfouid(getUserName).compose(new CommonTransformer<LookUserInfoEntity>())
                .subscribe(new CommonSubscriber<LookUserInfoEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(LookUserInfoEntity entity) {
                        callUserName.sucessInfo(entity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                         callUserName.failInfo(e.msg);
                    }
                });
    }

    public interface ShareCallback{
        public void sucessInfo(ShareCallBackEntity shareCallBackEntity);
        public void failInfo(String msg);
    }

    /**
     * shareBody, debug and type are forwarded to getShareInfo unchanged; no check is made on debug
     * or type here.
     */
    public void getShareInfo(String shareBody, int debug, int type,final ShareCallback shareCallback){
        Http.getHttpService(UrlHelper.BASE_URL).getShareInfo(shareBody,debug,type).compose(new CommonTransformer<ShareCallBackEntity>())
                .subscribe(new CommonSubscriber<ShareCallBackEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(ShareCallBackEntity entity) {
                        shareCallback.sucessInfo(entity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        shareCallback.failInfo(e.msg);
                    }
                });
    }
}
