/*
 * Loads the feedback list and report labels, and submits feedback, reports and a feedback_playback
 * record. Each of the five methods gets a service from Http.getHttpService(UrlHelper.BASE_URL),
 * composes a CommonTransformer and subscribes with a CommonSubscriber on the application object.
 * On success the entity goes to the callback's sucessInfo. On error only the ApiException's msg
 * reaches failInfo, so callers of this class never see the error code. Nothing is stored between
 * calls.
 */
package com.midelix.ydyl.Model;

import com.midelix.ydyl.Entity.FeedBackListEntity;
import com.midelix.ydyl.Entity.FeedBackSubmitEntity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.UrlHelper;

public class FeedBackActivityModel {


    /**
     * Shared by getFeedBackList and get_report_label, so both lists arrive as FeedBackListEntity
     * and a single implementer cannot tell them apart by type.
     */
    public interface  FeedBackCallBack{
        void sucessInfo(FeedBackListEntity feedBackListEntity);
        void failInfo(String msg);
    }

    /**
     * Used by both submit_feedback and submit_report, and each delivers a FeedBackSubmitEntity.
     */
    public interface  FeedBackSubmitCallBack{
        void sucessInfo(FeedBackSubmitEntity feedBackSubmitEntity);
        void failInfo(String msg);
    }

    /**
     * Has the same methods and entity type as FeedBackSubmitCallBack but is a separate interface,
     * taken only by feedback_playback.
     */
    public interface  FeedBackPlayBackCallBack{
        void sucessInfo(FeedBackSubmitEntity feedBackSubmitEntity);
        void failInfo(String msg);
    }

    /**
     * 意见反馈列表
     */
    public void getFeedBackList(final FeedBackCallBack feedBackCallBack) {
        Http.getHttpService(UrlHelper.BASE_URL).get_feedback_list()
                .compose(new CommonTransformer<FeedBackListEntity>())
                .subscribe(new CommonSubscriber<FeedBackListEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(FeedBackListEntity feedBackListEntity) {
                        feedBackCallBack.sucessInfo(feedBackListEntity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // The ApiException's code is dropped; only its msg is forwarded.
                        feedBackCallBack.failInfo(e.msg);
                    }
                });
    }

    /**
     * 举报列表
     */
    public void get_report_label(int type, final FeedBackCallBack feedBackCallBack) {
        // type is sent as an int, unlike the String parameters of the submit methods.
        Http.getHttpService(UrlHelper.BASE_URL).get_report_label(type)
                .compose(new CommonTransformer<FeedBackListEntity>())
                .subscribe(new CommonSubscriber<FeedBackListEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(FeedBackListEntity feedBackListEntity) {
                        feedBackCallBack.sucessInfo(feedBackListEntity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        feedBackCallBack.failInfo(e.msg);
                    }
                });
    }

    /**
     * 意见反馈 提交
     */
    public void submit_feedback(String content, String contact, String reason_id, final FeedBackSubmitCallBack feedBackSubmitCallBack) {
        // The three strings go to submit_feedback by position as content, contact, reason_id.
        Http.getHttpService(UrlHelper.BASE_URL).submit_feedback(content,contact,reason_id)
                .compose(new CommonTransformer<FeedBackSubmitEntity>())
                .subscribe(new CommonSubscriber<FeedBackSubmitEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(FeedBackSubmitEntity feedBackSubmitEntity) {
                        feedBackSubmitCallBack.sucessInfo(feedBackSubmitEntity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        feedBackSubmitCallBack.failInfo(e.msg);
                    }
                });
    }

    /**
     * Reuses FeedBackSubmitCallBack and forwards five strings in the order userId, type, id,
     * content, label, so a swapped pair at a call site still compiles.
     */
    public void submit_report(String userId, String type, String id, String content, String label, final FeedBackSubmitCallBack feedBackSubmitCallBack) {
        Http.getHttpService(UrlHelper.BASE_URL).submit_report(userId,type,id,content,label)
                .compose(new CommonTransformer<FeedBackSubmitEntity>())
                .subscribe(new CommonSubscriber<FeedBackSubmitEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(FeedBackSubmitEntity feedBackSubmitEntity) {
                        feedBackSubmitCallBack.sucessInfo(feedBackSubmitEntity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        feedBackSubmitCallBack.failInfo(e.msg);
                    }
                });
    }

    /**
     * Forwards six strings in the order userId, reason, content, status, linkman, demandId, and
     * replies through FeedBackPlayBackCallBack.
     */
    public void feedback_playback(String userId, String reason, String content, String status, String linkman, String demandId, final FeedBackPlayBackCallBack feedBackPlayBackCallBack) {
        Http.getHttpService(UrlHelper.BASE_URL).feedback_playback(userId,reason,content,status,linkman,demandId)
                .compose(new CommonTransformer<FeedBackSubmitEntity>())
                .subscribe(new CommonSubscriber<FeedBackSubmitEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(FeedBackSubmitEntity feedBackSubmitEntity) {
                        feedBackPlayBackCallBack.sucessInfo(feedBackSubmitEntity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        feedBackPlayBackCallBack.failInfo(e.msg);
                    }
                });
    }

}
