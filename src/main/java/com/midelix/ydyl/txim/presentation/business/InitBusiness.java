/*
 * Static helpers that start the IM and live SDKs and log the current app user into them. initSdk
 * creates the event and push singletons, initializes the IM manager only in the main process, and
 * then initializes the live SDK. loginTxIliveSdk logs in only when there is network access, the
 * app user is logged in, the SDK has no logged-in user and a signature is stored. The static
 * isLogin flag lets only one login request run at a time. On success it turns on offline push,
 * fires a local refresh and syncs nickname and avatar; on failure it uploads an error report and
 * may reinitialize or fetch a new signature.
 */
package com.midelix.ydyl.txim.presentation.business;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.midelix.ydyl.BuildConfig;
import com.midelix.ydyl.Entity.TxSignature;
import com.midelix.ydyl.Entity.UserInfoEntity;
import com.midelix.ydyl.activity.LoginActivity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.lookpic.StringUtils;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.ConfigUtils;
import com.midelix.ydyl.tools.Constans;
import com.midelix.ydyl.tools.LogUtils;
import com.midelix.ydyl.tools.ToastUtil;
import com.midelix.ydyl.tools.UrlHelper;
import com.midelix.ydyl.txim.model.TXChatHead;
import com.midelix.ydyl.txim.presentation.event.MessageEvent;
import com.midelix.ydyl.txim.presentation.event.RefreshEvent;
import com.midelix.ydyl.txim.presentation.event.VcallEvent;
import com.midelix.ydyl.txim.presentation.presenter.FriendshipManagerPresenter;
import com.midelix.ydyl.txim.utils.PushUtil;
import com.tencent.TIMCallBack;
import com.tencent.TIMLogLevel;
import com.tencent.TIMManager;
import com.tencent.TIMOfflinePushSettings;
import com.tencent.TIMOfflinePushToken;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.ILiveSDK;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

/*
    相关初始化操作类
*/
public class InitBusiness {

    private static final String TAG = InitBusiness.class.getSimpleName();
    /**
     * True when no login request is pending. It is cleared when loginSDK is called and set back in
     * both callbacks.
     */
    private static boolean isLogin = true;

    private InitBusiness() {
    }

    /**
     * 登录TX直播系统
     */
    public static void loginTxIliveSdk(final Context context) {
        if (!AppUtils.isAccessNetwork(context)) {
            return;
        }
        if (!ConfigUtils.isLogin())
            return;

        // Returns whenever the SDK already reports any logged-in user, whether or not it matches
        // the stored uid.
        if (StringUtils.isNotEmptyString(TIMManager.getInstance().getLoginUser())) {
            if (ConfigUtils.getUid().equals(TIMManager.getInstance().getLoginUser())) {
                // 已经有过登录
            }
            return;
        }

        //SDK开始log日志设置为debug
        if (BuildConfig.DEBUG) {
            // Only in debug builds: the level comes from the "loglvl" key in the "data" prefs,
            // defaulting to DEBUG's ordinal. A stored value is used as an index into
            // TIMLogLevel.values(), so it must be a valid ordinal.
            SharedPreferences pref = context.getSharedPreferences("data", Context.MODE_PRIVATE);
            TIMLogLevel logLevel = BuildConfig.DEBUG ? TIMLogLevel.DEBUG : TIMLogLevel.OFF;
            int ordinal = logLevel.ordinal();
            int lvl = pref.getInt("loglvl", ordinal);
            TIMManager.getInstance().setLogLevel(TIMLogLevel.values()[lvl]);
        }

        String imSignature = ConfigUtils.getImSignature();
        Log.i(TAG, "登录互动直播" + isLogin);
        // Needs both a stored signature and no request in flight. Clearing isLogin here keeps a
        // second call from starting a parallel login.
        if (StringUtils.isNotEmptyString(imSignature) && isLogin) {
            isLogin = false;
            final String id = ConfigUtils.getUid();
            LoginBusiness.loginSDK((id), imSignature, new ILiveCallBack() {
                @Override
                public void onSuccess(Object data) {
                    // SDK登录成功，设置离线推送并同步用户资料
                    Log.i("MyToastFragment", "登录成功");
                    // Offline push is turned on and the push token is registered using the two
                    // Constans values.
                    TIMOfflinePushSettings settings = new TIMOfflinePushSettings();
                    settings.setEnabled(true);
                    TIMManager.getInstance().configOfflinePushSettings(settings);

                    TIMOfflinePushToken token = new TIMOfflinePushToken();
                    token.setToken(Constans.TXIMTOKEN);
                    token.setBussid(Constans.CERTIFIKEYID);
                    TIMManager.getInstance().setOfflinePushToken(token);
                    RefreshEvent.getInstance().onRefresh(RefreshEvent.UPDATE_LOCAL);
                    setUserHeadName(id);
                    isLogin = true;
                }

                @Override
                public void onError(String module, int errCode1, String errMsg) {

                    // Reset before any handling so a later call can try to log in again.
                    isLogin = true;
                    LogUtils.d(TAG, "腾讯IM相关操作=onError  module = " + module + " errCode = " + errCode1 + " errMsg = " + errMsg);
                    uploadErrorLog(module, errCode1, errMsg);

                    // Code 6013 reruns initSdk. Code 70009 fetches a new signature and saves it
                    // for the next call to loginTxIliveSdk; no retry is started here. Other codes
                    // are only logged and uploaded.
                    if (errCode1 == 6013) {
                        InitBusiness.initSdk();
                    } else if (errCode1 == 70009) {

                        ToastUtil.setToast("腾讯IM签名错误重新获取");

                        Http.getHttpService(UrlHelper.BASE_URL).getImSignature()
                                .compose(new CommonTransformer<TxSignature>()).subscribe(new CommonSubscriber<TxSignature>(MyApplication.getmApplication()) {
                            @Override
                            public void onNext(TxSignature entity) {
                                LogUtils.d(TAG, "蓝海服务其获取签名成功");
                                if (entity.getContent() != null && StringUtils.isNotEmptyString(entity.getContent().getIm_signature())) {
                                    ConfigUtils.saveImSignature(entity.getContent().getIm_signature());

                                }
                            }

                            @Override
                            protected void onError(ApiException e) {
                                super.onError(e);
                                LogUtils.d(TAG, "蓝海服务其获取签名=onError " + e.toString());
                            }
                        });
                    }
                }

                private void uploadErrorLog(String module, int errCode, String errMsg) {
                    // Begins with a comma because UploadServerError appends it directly after the
                    // OS version field.
                    String extraInfo = ",module=" + module + ",errCode=" + errCode + ",errMsg=" + errMsg;
                    LoginBusiness.UploadServerError(extraInfo);
                }
            });
        } else {

            // Reached when the signature is empty or a request is already pending. Only the
            // empty-signature case acts; a pending request leads to no action.
            if (StringUtils.isEmptyString(imSignature)) {
                entlogin(context);
                isLogin = true;
            }
        }
    }

    /**
     * Clears the stored token, login flag and IM signature, then opens LoginActivity with
     * FLAG_ACTIVITY_CLEAR_TOP, using the caller's context.
     */
    private static void entlogin(Context context) {

        ConfigUtils.saveToken("");
        ConfigUtils.saveLogin(false);
        ConfigUtils.saveImSignature("");
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }


    /**
     * 更新IM昵称和头像
     */
    public static void setUserNameAndHead(String nickname, String pic) {
        /**
         * 设置昵称.
         */
        if (StringUtils.isNotEmptyString(nickname)) {
            // Nickname and avatar are updated independently. An empty argument skips its update,
            // and results are only logged.
            FriendshipManagerPresenter.setMyNick(nickname, new TIMCallBack() {
                @Override
                public void onError(int code, String desc) {

                    Log.i(TAG, "设置名字失败");
                }

                @Override
                public void onSuccess() {

                    Log.i(TAG, "设置名字成功");
                }
            });
        }
        /**
         * 设置头像图片.
         */
        if (StringUtils.isNotEmptyString(pic)) {
            FriendshipManagerPresenter.setFaceUrl(pic, new TIMCallBack() {
                @Override
                public void onError(int code, String desc) {

                    Log.i(TAG, "设置头像失败");
                }

                @Override
                public void onSuccess() {

                    Log.i(TAG, "设置头像成功");
                }
            });
        }
    }

    /**
     * 设置用户名称和头像
     */
    private static void setUserHeadName(final String uid) {

        // Nickname comes from local config, while the avatar URL is fetched from the server's user
        // info for uid. The avatar is set only when that URL is non-empty.
        FriendshipManagerPresenter.setMyNick(ConfigUtils.getMyName(), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {

                Log.i(TAG, "设置名字失败");
            }

            @Override
            public void onSuccess() {

                Log.i(TAG, "设置名字成功");
            }
        });

        Http.getHttpService(UrlHelper.BASE_URL).getUserInfo(uid).compose(
                new CommonTransformer<UserInfoEntity>())
                .subscribe(new CommonSubscriber<UserInfoEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(UserInfoEntity entity) {
                        if (entity != null && entity.getContent() != null) {
                            String headerurl = entity.getContent().getHeaderurl();
                            if (StringUtils.isNotEmptyString(headerurl)) {
                                FriendshipManagerPresenter.setFaceUrl(headerurl, new TIMCallBack() {
                                    @Override
                                    public void onError(int code, String desc) {

                                        Log.i(TAG, "设置头像失败");
                                    }

                                    @Override
                                    public void onSuccess() {

                                        Log.i(TAG, "设置头像成功");
                                    }
                                });
                            }
                        }

                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * 初始化腾讯IM及直播SDK
     */
    public static void initSdk() {

        //消息事件监听
        MessageEvent.getInstance();
        //推送设置
        PushUtil.getInstance();
        //初始化SDK基本配置
        String processName = getProcessName();
        // Initializes the IM manager only when this process's name equals the package name. For
        // example, a process named "<package>:remote" does not match, and neither does a null name
        // from getProcessName. The calls after this still run in every process.
        String packageName = MyApplication.getmApplication().getPackageName();
        if (!TextUtils.isEmpty(processName) && processName.equals(packageName)) {
            TIMManager.getInstance().init(MyApplication.getmApplication().
                    getApplicationContext());
        }
        // 禁用最近联系人
        TIMManager.getInstance().disableRecentContact();

        //初始化直播SDK
        ILiveSDK.getInstance().initSdk(MyApplication.getmApplication(),
                1400133835, 37687);

        // 刷新事件监听器初始化
        RefreshEvent.getInstance();
        // These getInstance calls, like the ones at the top, are made only to create the
        // singletons; the return values are discarded.
        VcallEvent.getInstance();
        TXChatHead.getInstance().initUserInfo();
    }

    /**
     * 获取Application的进程
     */
    public static String getProcessName() {

        try {
            // /proc/<pid>/cmdline holds the process name ending in NUL bytes, which trim() strips
            // because they are below space.
            File file = new File("/proc/" + android.os.Process.myPid() + "/" + "cmdline");
            BufferedReader mBufferedReader = new BufferedReader(new FileReader(file));
            // An empty file makes readLine return null, so trim throws. That exception, like any
            // other here, is caught and gives a null result.
            String processName = mBufferedReader.readLine().trim();
            mBufferedReader.close();
            return processName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
