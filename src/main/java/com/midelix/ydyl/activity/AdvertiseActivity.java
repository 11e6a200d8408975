/*
 * Runs a launch advertisement screen. It picks an ad from cached advertising info by the position
 * given in the intent, shows its image and runs a countdown on a button for the ad's stay time.
 * When the countdown finishes, or the button or image is tapped, enterAPP leaves the screen. When
 * the screen was reopened from the background with other activities open, it only closes itself.
 * Otherwise it first starts the main or login screen depending on login state. The countdown
 * helper is shared by the listeners and onDestroy.
 */
package com.midelix.ydyl.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.midelix.ydyl.BaseActivity;
import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.AdvertiseEntity;
import com.midelix.ydyl.R;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.ConfigUtils;
import com.midelix.ydyl.tools.CountDownButtonHelper;
import com.midelix.ydyl.tools.SwitchActivityManager;

public class AdvertiseActivity extends BaseActivity {

    @BindView(R.id.iv_advertise)
    ImageView iv_advertise;
    @BindView(R.id.bt_time)
    Button bt_time;

    CountDownButtonHelper helper;
    //广告是否从home键在启动后调用
    boolean home = false;

    /**
     * The ad chosen in initView. It is set only once a valid position is found, before any
     * listener that reads it is attached.
     */
    AdvertiseEntity.MyContent.Advertise advertise;

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        fullScreen(this);
        //获取当前广告
        if (ConfigUtils.getAdvertiseInfo() == null) {
            // With no cached advertising info the method returns before any countdown or click
            // listener is set up.
            return;
        }
        // The position defaults to 0, and the home extra defaults to false, meaning a normal
        // launch.
        int mAdvertisePosition = getIntent().getIntExtra("mAdvertisePosition", 0);
        home = getIntent().getBooleanExtra("home",false);
        AdvertiseEntity advertiseEntity = ConfigUtils.getAdvertiseInfo();
        // A position past the end of the ad list skips the ad and goes straight into the app. For
        // example, position 3 with 3 ads does this, and so does position 0 with an empty list.
        if (mAdvertisePosition < advertiseEntity.getContent().getAd_list().size()) {
            advertise = advertiseEntity.getContent().getAd_list().get(mAdvertisePosition);
        } else {
            enterAPP();
            return;
        }
        if (advertiseEntity != null) {
            AppUtils.loadAdvertiseBitmap(mContext, R.mipmap.ic_launcher, advertise.getPicture_url(), iv_advertise);
        } else {
            enterAPP();
        }
        //计数器
        helper = new CountDownButtonHelper(bt_time, "", advertise.getStay_time(), 1, 1);
        helper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
            @Override
            public void finish() {
                enterAPP();
            }
        });
        helper.start();

        bt_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                helper.cancle(bt_time);
                enterAPP();
            }
        });

        iv_advertise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Records the click by ad id before acting. Open position 1 opens the ad URL
                    // in the in-app web view, 2 hands it to whatever app handles a VIEW intent,
                    // and other values only record the click. Any exception, such as no app
                    // handling the URL, is caught and printed.
                    ConfigUtils.setAdvertiseClick(advertise.getAd_id()+"");
                    if (advertise.getOpen_position() == 1) {
                        enterAPP();
                        SwitchActivityManager.startAdvertiseWebViewActivity(mContext, advertise.getUrl());
                        helper.cancle(bt_time);
                    } else if (advertise.getOpen_position() == 2) {
                        enterAPP();
                        helper.cancle(bt_time);
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(advertise.getUrl());
                        intent.setData(content_url);
                        startActivity(intent);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advertise;
    }

    @Override
    protected void otherViewClick(View v) {

    }

    @Override
    protected void onDestroy() {
        // helper is null when initView returned early, hence the check. It is set to null
        // afterwards so no later call reaches the old timer.
        if (helper != null) {
            helper.cancle(bt_time);
            helper = null;
        }
        super.onDestroy();
    }

    /**
     * 结束本页面进入app
     * 如果是从后台启动则只结束广告页 否则的话进入登陆界面和主界面
     */
    public void enterAPP() {
        // Reopened from the background with at least two activities alive, for example this one
        // plus the screen the user left, only this screen closes. Otherwise the main or login
        // screen starts first, so something remains once this screen finishes.
        if (home&&MyApplication.getmApplication().getActivityList().size()>=2){
            SwitchActivityManager.exitSplash(this);
        }else {
            if (ConfigUtils.isLogin()) {
                SwitchActivityManager.startMainActivity(mContext);
            } else {
                SwitchActivityManager.startLoginActivity(mContext);
            }
            SwitchActivityManager.exitSplash(this);
        }
    }

    private void fullScreen(Activity activity) {
        // From Lollipop on, the layout extends under a transparent status bar, ending with
        // layout-fullscreen and light-status-bar flags. On KitKat only the translucent status flag
        // is added, and older versions are left as they are.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT );
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                window.setAttributes(attributes);
            }
        }
    }

}
