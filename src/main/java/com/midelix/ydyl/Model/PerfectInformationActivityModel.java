/*
 * Handles two account requests, submitting the user's basic profile and logging out. Both use the
 * same service, CommonTransformer and CommonSubscriber chain, and neither keeps state here. The
 * submit call sends six fields and returns a PerfectInformationEntity. Logout sends nothing and
 * only reports success or failure.
 */
package com.midelix.ydyl.Model;

import com.midelix.ydyl.Entity.ExitEntity;
import com.midelix.ydyl.Entity.PerfectInformationEntity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.UrlHelper;

public class PerfectInformationActivityModel {

    /**
     * 提交用户资料
     */
    public void store_user_base_info(final Perfectbase_infoCallBack perfectbase_infoCallBack, String realname,String idcard,
                                     int sex,String address,String area,String user_id) {
        // The service receives realname, idcard, sex, address, area and user_id in that order,
        // while this method's signature puts the callback first. If either parameter list changes,
        // the positions must still match. sex is sent as an int and the other five fields as
        // strings.
        Http.getHttpService(UrlHelper.BASE_URL).store_user_base_info(realname,idcard,sex,address,area,user_id)
                .compose(new CommonTransformer<PerfectInformationEntity>())
                .subscribe(new CommonSubscriber<PerfectInformationEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(PerfectInformationEntity perfectInformationEntity) {
                        perfectbase_infoCallBack.sucesssCommit(perfectInformationEntity);
                    }
                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        // After the base handler runs, the code and message go to faisCommit.
                        perfectbase_infoCallBack.faisCommit(apiException.code, apiException.msg);
                    }
                });
    }
    public interface Perfectbase_infoCallBack {
        void sucesssCommit(PerfectInformationEntity perfectInformationEntity);

        void faisCommit(int code, String msg);
    }

    /**
     * 退出登录页面
     */
    public void logout( final PerfectLoginOutCallBack callBack){
        Http.getHttpService(UrlHelper.BASE_URL).logout()
                .compose(new CommonTransformer<ExitEntity>())
                .subscribe(new CommonSubscriber<ExitEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(ExitEntity exitEntity) {
                        // The ExitEntity reply is discarded. sucessExit takes no arguments, so
                        // callers learn only that the request succeeded.
                        callBack.sucessExit();
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        // A failure forwards both the code and the message, after
                        // CommonSubscriber's own handling.
                        callBack.faisExit(apiException.code,apiException.msg);
                    }
                });
    }
    public interface PerfectLoginOutCallBack {
        void sucessExit();

        void faisExit(int code, String msg);
    }
}
