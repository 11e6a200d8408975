/*
 * Static wrappers around the IM and live SDK login calls. They also post IM login errors to the
 * app server. loginIm uses the same two numeric ids that InitBusiness passes to ILiveSDK.initSdk,
 * here set as the account type and the app id.
 */
package com.midelix.ydyl.txim.presentation.business;

import android.util.Log;

import com.midelix.ydyl.Entity.AttentionEntity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.DeviceInfo;
import com.midelix.ydyl.tools.UrlHelper;
import com.tencent.TIMCallBack;
import com.tencent.TIMManager;
import com.tencent.TIMUser;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.core.ILiveLoginManager;

/*
   登录相关操作类
 */
public class LoginBusiness {
    private static final String TAG = "LoginBusiness";

    private LoginBusiness() {
    }

    /**
     * IM登录，用户身份验证
     * identifier  用户id
     * userSig  用户身份签名
     *  timCallBack   回调
     */
    public static void loginIm(String identifier, String userSig, TIMCallBack timCallBack) {
        // A null identifier or signature returns silently, and the callback is never invoked.
        if (identifier == null || userSig == null) {
            return;
        }
        TIMUser timUser = new TIMUser();
        timUser.setAccountType(String.valueOf(37687));
        timUser.setAppIdAt3rd(String.valueOf(1400133835));
        timUser.setIdentifier(identifier);
        TIMManager.getInstance().login(1400133835, timUser, userSig, timCallBack);
    }

    /**
     * TXLive SDK登录
     * id: 用户名
     * userSig  用户身份签名
     * iLiveCallBack       回调
     */
    public static void loginSDK(String id, String userSig, final ILiveCallBack iLiveCallBack) {
        Log.i(TAG, "=======id" + id);
        // Delegates straight to the live SDK login manager, which reports the outcome through
        // iLiveCallBack.
        ILiveLoginManager.getInstance().iLiveLogin(id, userSig, iLiveCallBack);
    }

    /**
     * IM退出登录
     * timCallBack       回调
     */
    public static void logout(TIMCallBack timCallBack) {

        TIMManager.getInstance().logout(timCallBack);
    }

    /**
     * 上传腾讯IM登录错误日志到服务器
     * extraInfo       错误信息
     */
    public static void UploadServerError(String extraInfo) {
        // Sends "<millis>,腾讯IM登录,<os>,<osv>" with extraInfo appended. For example, extraInfo
        // ",module=m,errCode=70009,errMsg=e" yields one comma-separated string. The response body
        // is ignored, and errors fall through to CommonSubscriber's default handling.
        String ACTION = DeviceInfo.os();
        String DEVICE = DeviceInfo.osv();
        String nowTime = System.currentTimeMillis() + "";
        String errorInfo = nowTime + ",腾讯IM登录," + ACTION + "," + DEVICE + extraInfo;
        Http.getHttpService(UrlHelper.BASE_URL).postAppErrorInfo(errorInfo)
                .compose(new CommonTransformer<AttentionEntity>())
                .subscribe(new CommonSubscriber<AttentionEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(AttentionEntity entity) {
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                    }
                });
    }
}
