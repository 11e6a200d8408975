/*
 * Requests paged follow lists (getFouseMeList, getMyFouseList, getEachOtherFouseList) and sends
 * follow and unfollow actions. Every method gets a service from
 * Http.getHttpService(UrlHelper.BASE_URL), composes a CommonTransformer for its entity and
 * subscribes with a CommonSubscriber on the application object. The three list methods each
 * deliver a MyFouseEntity, and the follow and unfollow methods both deliver an AttentionEntity.
 * The class keeps no state, so calls are independent.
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

public class FouseMeFragmentModel {

    public interface FouseMeCallBadck{
        void sucessInfo(MyFouseEntity myFouseEntity);
        void failInfo(int code, String message);
    }

    /**
     * Also taken by ContactFragmentModel.getFollow. getFollow and cancelFollow here both report
     * through it with an AttentionEntity, so a shared implementer cannot tell a follow result from
     * an unfollow result by the callback alone.
     */
    public interface FollowCallBack{
        void sucessInfo(AttentionEntity followEntity);
        void failInfo(int code, String msg);
    }


    /**
     * 1.获取关注我的
     */
    public void getFouseMe(final FouseMeCallBadck callBadck, int page) {

        // page is sent as an int, unconverted.
        Http.getHttpService(UrlHelper.BASE_URL).getFouseMeList(page)
                .compose(new CommonTransformer<MyFouseEntity>())
                .subscribe(new CommonSubscriber<MyFouseEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(MyFouseEntity fouseMeEntity) {
                        callBadck.sucessInfo(fouseMeEntity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        callBadck.failInfo(e.getCode(),e.msg);
                    }
                });
    }

    /**
     * 我关注的
     */
    public void getInfo(final MyFouseFragmentModel.MyFouseCallBadck callBadck, int page) {

        // Takes MyFouseFragmentModel.MyFouseCallBadck instead of this class's FouseMeCallBadck,
        // and hands it the MyFouseEntity from getMyFouseList.
        Http.getHttpService(UrlHelper.BASE_URL).getMyFouseList(page)
                .compose(new CommonTransformer<MyFouseEntity>())
                .subscribe(new CommonSubscriber<MyFouseEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(MyFouseEntity myFouseEntity) {
                        callBadck.sucessInfo(myFouseEntity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        callBadck.failInfo(e.getCode(),e.msg);
                    }
                });
    }


    /**
     * 关注
     */
    public void getFollow(final FollowCallBack followCallBack, String userId) {
        // Uses the same getattention endpoint and callback type as ContactFragmentModel.getFollow.
        Http.getHttpService(UrlHelper.BASE_URL).getattention(userId)
                .compose(new CommonTransformer<AttentionEntity>())
                .subscribe(new CommonSubscriber<AttentionEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(AttentionEntity followEntity) {
                        followCallBack.sucessInfo(followEntity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        followCallBack.failInfo(e.getCode(),e.msg);
                    }
                });
    }

    /**
     * 取消关注
     */
    public void cancelFollow(final FollowCallBack followCallBack, String userId){
        // Calls getNotAttention and reuses FollowCallBack, so the caller must track which request
        // it made.
        Http.getHttpService(UrlHelper.BASE_URL).getNotAttention(userId)
                .compose(new CommonTransformer<AttentionEntity>())
                .subscribe(new CommonSubscriber<AttentionEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(AttentionEntity followEntity) {
                        followCallBack.sucessInfo(followEntity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        followCallBack.failInfo(e.getCode(),e.msg);
                    }
                });
    }

    /**
     * Requests the getEachOtherFouseList page and delivers it through the same
     * MyFouseFragmentModel callback type as getInfo.
     */
    public void getEachOtherInfo(final MyFouseFragmentModel.MyFouseCallBadck callBadck, int page){
        Http.getHttpService(UrlHelper.BASE_URL).getEachOtherFouseList(page)
                .compose(new CommonTransformer<MyFouseEntity>())
                .subscribe(new CommonSubscriber<MyFouseEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(MyFouseEntity myFouseEntity) {
                        callBadck.sucessInfo(myFouseEntity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        callBadck.failInfo(e.getCode(),e.msg);
                    }
                });
    }
}
