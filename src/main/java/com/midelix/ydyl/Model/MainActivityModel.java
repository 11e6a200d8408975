/*
 * Groups the main-screen requests: looking up a user by numeric id, loading user info, checking
 * unread state, loading advertisements and reporting an ad click. Each builds one request from
 * Http.getHttpService(UrlHelper.BASE_URL), runs it through CommonTransformer and delivers the
 * parsed entity to a per-call callback. Error reporting varies by method: some pass the code and
 * message, getUserHeadName passes only the message, getUserInfo passes nothing, and
 * getUnDiscuslists has no failure path at all. No state is kept between calls.
 */
package com.midelix.ydyl.Model;

import com.midelix.ydyl.Entity.AdvertiseClickEntitye;
import com.midelix.ydyl.Entity.AdvertiseEntity;
import com.midelix.ydyl.Entity.LookUserInfoEntity;
import com.midelix.ydyl.Entity.NoMessageEntity;
import com.midelix.ydyl.Entity.UserInfoEntity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.UrlHelper;

public class MainActivityModel {

    public interface CallBackInfoHead {
        void sucessInfoUser(LookUserInfoEntity lookUserInfoEntity);

        void failInfoUser(String msg);
    }


    /**
     * 在⾸页查看信息
     */
    public void getUserHeadName(int headName, final CallBackInfoHead callBackInfoHead) {

        // headName is an int id sent to getUsernfouid. The response reaches sucessInfoUser
        // unchanged.
        Http.getHttpService(UrlHelper.BASE_URL).getUsernfouid(headName)
                .compose(new CommonTransformer())
                .subscribe(new CommonSubscriber<LookUserInfoEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(LookUserInfoEntity lookUserInfoEntity) {
                        callBackInfoHead.sucessInfoUser(lookUserInfoEntity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // Only e.msg is forwarded here, not the code.
                        callBackInfoHead.failInfoUser(e.msg);
                    }
                });
    }


    public interface UserCallBack {
        void sucessInfo(UserInfoEntity userInfoEntity);

        /**
         * failInfo takes no arguments, so callers cannot see why getUserInfo failed.
         */
        void failInfo();
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(String userId, final UserCallBack userCallBack) {
        // userId travels as a String here, unlike the int id in getUserHeadName.
        Http.getHttpService(UrlHelper.BASE_URL).getUserInfo(userId)
                .compose(new CommonTransformer())
                .subscribe(new CommonSubscriber<UserInfoEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(UserInfoEntity userInfoEntity) {
                        userCallBack.sucessInfo(userInfoEntity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        userCallBack.failInfo();
                    }
                });
    }

    /**
     * Declares only a success method. On error nothing reaches the implementer, so a screen
     * waiting on this callback must not depend on hearing back.
     */
    public interface UnDiscuslist {
        void sucessDiscusList(NoMessageEntity answer1CallbackEntity);
    }

    /**
     * 获取未读状态
     */
    public void getUnDiscuslists(final UnDiscuslist unDiscuslist) {
        Http.getHttpService(UrlHelper.BASE_URL).getDiscusList()
                .compose(new CommonTransformer())
                .subscribe(new CommonSubscriber<NoMessageEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(NoMessageEntity noMessageEntity) {
                        unDiscuslist.sucessDiscusList(noMessageEntity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Only the base subscriber's error handling runs, and the caller is not
                        // notified.
                        super.onError(e);
                    }
                });
    }


    /**
     * Its method names match UserCallBack's sucessInfo and failInfo, but the parameter types
     * differ, so one class can implement both through overloading.
     */
    public interface AdvertiseCallBack {
        void sucessInfo(AdvertiseEntity authenticationEntity);

        void failInfo(int code, String msg);
    }


    /**
     * 获取广告信息
     */
    public void getAdvertiseInfo(final AdvertiseCallBack authenticationCallBack) {
        // Takes no parameters. The AdvertiseEntity is handed over unchanged, or the code and
        // message on failure.
        Http.getHttpService(UrlHelper.BASE_URL).getAdvertise()
                .compose(new CommonTransformer())
                .subscribe(new CommonSubscriber<AdvertiseEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(AdvertiseEntity advertiseEntity) {
                        authenticationCallBack.sucessInfo(advertiseEntity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        authenticationCallBack.failInfo(e.getCode(), e.msg);
                    }
                });
    }

    /**
     * 点击进入增加数据
     */
    public interface AdvertiseClickCallBack {
        void sucessAdvertiseClickInfo(AdvertiseClickEntitye advertiseClickEntitye);

        void failAdvertiseClickInfo(int code, String msg);
    }

    /**
     * 上报广告点击
     */
    public void setAdvertiseClick(String advertisingId, final AdvertiseClickCallBack authenticationCallBack) {
        // advertisingId is sent as a String. The returned AdvertiseClickEntitye goes to
        // sucessAdvertiseClickInfo, and a failed report surfaces its code and msg so the caller
        // can decide whether to retry.
        Http.getHttpService(UrlHelper.BASE_URL).setAdvertisingClick(advertisingId)
                .compose(new CommonTransformer())
                .subscribe(new CommonSubscriber<AdvertiseClickEntitye>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(AdvertiseClickEntitye answer1CallbackEntity) {
                        authenticationCallBack.sucessAdvertiseClickInfo(answer1CallbackEntity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        authenticationCallBack.failAdvertiseClickInfo(e.getCode(), e.msg);
                    }
                });
    }
}
