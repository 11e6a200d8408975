/*
 * Fetches recommended users and sends follow requests, for one user or a batch, handing each
 * outcome to a callback the caller supplies. Every method gets a service from
 * Http.getHttpService(UrlHelper.BASE_URL), composes a CommonTransformer and subscribes with a
 * CommonSubscriber bound to the application object. The class has no fields, so calls share no
 * state and can be made in any order, and results come back only through the callbacks.
 */
package com.midelix.ydyl.Model;

import com.midelix.ydyl.Entity.AttentionEntity;
import com.midelix.ydyl.Entity.UserCommentEntity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.UrlHelper;

public class ContactFragmentModel {

    /**
     * Its failInfo has the same signature as FouseMeFragmentModel.FollowCallBack.failInfo, so one
     * object implementing both gets failures from getUserCommend and getFollow in a single method.
     */
    public interface BussinessCallBack{
        void sucessInfo(UserCommentEntity followEntity);
        void failInfo(int code, String message);
    }

    /**
     * Its method names differ from the other callbacks, so one class can implement it and still
     * keep batch results apart from single-follow results.
     */
    public interface BatchFollowCallBack{
        void sucessBatchInfo(AttentionEntity attentionEntity);
        void failBatchInfo(int code ,String msg);
    }

    /**
     * 获取推荐用户
     */
    public void getUserCommend(BussinessCallBack callBack) {
        Http.getHttpService(UrlHelper.BASE_URL).getUserCommend()
                .compose(new CommonTransformer<UserCommentEntity>())
                .subscribe(new CommonSubscriber<UserCommentEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(UserCommentEntity followEntity) {
                        callBack.sucessInfo(followEntity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // The base subscriber's error handling runs first, then the ApiException's
                        // code and msg go to the caller unchanged.
                        super.onError(e);
                        callBack.failInfo(e.code,e.msg);
                    }
                });
    }



    /**
     * 关注
     */
    public void getFollow(final FouseMeFragmentModel.FollowCallBack followCallBack, String userId) {
        // Takes FouseMeFragmentModel's callback type rather than one declared here, and calls the
        // same getattention endpoint as FouseMeFragmentModel.getFollow.
        Http.getHttpService(UrlHelper.BASE_URL).getattention(userId)
                .compose(new CommonTransformer<AttentionEntity>())
                .subscribe(new CommonSubscriber<AttentionEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(AttentionEntity attentionEntity) {
                        followCallBack.sucessInfo(attentionEntity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        followCallBack.failInfo(e.getCode(),e.msg);
                    }
                });
    }

    /**
     * 批量关注
     */
    public void getBatchAttention(final String userIds, final BatchFollowCallBack callBadck) {
        // userIds goes to batchAttention as one string, unchanged; this method neither splits nor
        // checks it.
        Http.getHttpService(UrlHelper.BASE_URL).batchAttention(userIds)
                .compose(new CommonTransformer<AttentionEntity>())
                .subscribe(new CommonSubscriber<AttentionEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(AttentionEntity attentionEntity) {
                        callBadck.sucessBatchInfo(attentionEntity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        callBadck.failBatchInfo(e.getCode(),e.msg);
                    }
                });
    }

}
