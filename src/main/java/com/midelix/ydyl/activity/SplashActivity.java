/*
 * Launch screen that plays a splash GIF once and starts push, IM and config work in onResume.
 * After a fixed delay it routes to the welcome, advertise, main or login screen and closes itself.
 * The presenter fetches the app config and reports back through successinfo, which stores URLs and
 * ids and flags a changed project signature. The routing is a single pending Runnable on mHandler:
 * onPause cancels it and onResume posts it again, so returning to this screen restarts the full
 * wait.
 */
package com.midelix.ydyl.activity;

import android.os.Build;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.midelix.ydyl.BaseActivity;
import com.midelix.ydyl.Entity.AppConfigEntity;
import com.midelix.ydyl.Presener.SplashActivityPresenter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.SplashActivityView;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.lookpic.StringUtils;
import com.midelix.ydyl.tools.AdvertiseShowUtils;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.ConfigUtils;
import com.midelix.ydyl.tools.Constans;
import com.midelix.ydyl.tools.SpUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;
import com.midelix.ydyl.txim.presentation.business.InitBusiness;

public class SplashActivity extends BaseActivity<SplashActivityPresenter> implements SplashActivityView {


    @BindView(R.id.shanping_icon)
    ImageView shanpingIcon;
    private String TAG = "SplashActivity";
    /**
     * Created along with the activity, this handler carries only the routing Runnable.
     */
    private final Handler mHandler = new Handler();

    @Override
    protected SplashActivityPresenter loadPresenter() {
        return new SplashActivityPresenter();
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        AppUtils.fullScreen(this, "#ffffff");
        Glide.with(this).asGif().listener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                // Limits the GIF to a single play. Returning false lets Glide still put the
                // drawable on the view.
                resource.setLoopCount(1);
                return false;
            }
        }).load(R.mipmap.shanping).into(shanpingIcon);
        // Resets the stored home-back flag and time on every launch.
        ConfigUtils.saveHomeBack(false);
        ConfigUtils.saveHomeBackTime(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.splash_activity;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onResume() {
        super.onResume();
        // An empty stored IM signature forces the logged-out state before the routing reads
        // isLogin.
        if (StringUtils.isEmptyString(ConfigUtils.getImSignature())) {
            ConfigUtils.saveLogin(false);
        }
        //连接华为推送服务。
        HMSAgent.connect(this, new ConnectHandler() {
            //回调是否成功
            @Override
            public void onConnect(int rst) {
            }
        });
        // IM SDK setup and login run on every resume, not only on the first.
        InitBusiness.initSdk();
        InitBusiness.loginTxIliveSdk(MyApplication.getmApplication());

        // The config reply arrives later through successinfo or failinfo; the routing below does
        // not wait for it.
        mPresenter.getAppConfig();
        // The device id is MD5-hashed and then encrypted with Constans.pass_word into aes_str. An
        // encryption failure is only logged, leaving aes_str unchanged.
        Constans.uuid = AppUtils.MD5encrypt(AppUtils.getUUID());
        try {
            Constans.aes_str = AppUtils.Encrypt(Constans.uuid, Constans.pass_word);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Clearing first keeps at most one routing Runnable pending, even across repeated resumes.
        mHandler.removeCallbacksAndMessages(null);
        // Routing runs after 2960 ms, unless onPause cancels it first.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // If getGuide is true, an advertise image other than -1 opens the ad screen;
                // otherwise the login flag picks the main or login screen. If it is false, the
                // welcome screen opens. The splash exits in every case.
                if (ConfigUtils.getGuide(false)) {
                    int img = AdvertiseShowUtils.showAdvertise();
                    if (img != -1) {
                        SwitchActivityManager.startAdvertiseActivity(mContext, img);
                    } else {
                        if (ConfigUtils.isLogin()) {
                            SwitchActivityManager.startMainActivity(mContext);
                        } else {
                            SwitchActivityManager.startLoginActivity(mContext);
                        }
                    }
                } else {
                    SwitchActivityManager.startWelcomeActivity(mContext);
                }
                SwitchActivityManager.exitSplash(SplashActivity.this);
            }
        }, 2960);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels the pending routing so that leaving the screen does not trigger navigation.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void otherViewClick(View view) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void successinfo(AppConfigEntity configEntity) {
        // A project signature that differs from the one stored by SpUtils sets Constans.isUpdata.
        if (!configEntity.getContent().getCommon().getProject_default_info_signature().equals(SpUtils.getProSigna())) { //要和上次拉取的不同。
            Constans.isUpdata = true;
        }
        if (configEntity.getContent().getAndroid().getH5_invoice_url() != null) {
            SpUtils.savaInvoice_Url(configEntity.getContent().getAndroid().getH5_invoice_url().toString());
        }
        if (configEntity.getContent().getCommon().getContent_notice_url() != null) {
            SpUtils.savaNotice_Url(configEntity.getContent().getCommon().getContent_notice_url().toString());
        }
        if (configEntity.getContent().getCommon() != null) {
            // The customer and system uids are saved from the common section of the config.
            configEntity.getContent().getCommon().saveCustomerUid();
            configEntity.getContent().getCommon().saveSystemUid();
        }

    }

    @Override
    public void failinfo(String errorMsg) {

    }
}
