/*
 * Shows an about screen. After the base activity inflates the layout and binds views, initView
 * makes the window full screen with a white colour, and initData fills the version label from the
 * installed package's version name. Clicks on the back icon and the terms-of-service text reach
 * onViewClicked through the bound listeners. Back closes the screen, and the terms text opens a
 * web view whose page depends on which base URL the app uses.
 */
package com.midelix.ydyl.activity;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.midelix.ydyl.BaseActivity;
import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;
import com.midelix.ydyl.tools.UrlHelper;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.release_title_layout)
    RelativeLayout releaseTitleLayout;
    @BindView(R.id.about_icon)
    ImageView aboutIcon;
    @BindView(R.id.about_easy)
    TextView aboutEasy;
    @BindView(R.id.about_version)
    TextView aboutVersion;
    @BindView(R.id.about_service)
    TextView aboutService;
    @BindView(R.id.about_about)
    TextView aboutAbout;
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
        // getPackageInfo is asked for the app's own package. If it throws, the version label keeps
        // its layout text and the stack trace is only printed.
        try {
            String versionName = getPackageManager()
                    .getPackageInfo(getPackageName(), 0).versionName;
            // Prefixes the version name with V, so a version name of 2.1.0 shows as V2.1.0.
            aboutVersion.setText("V"+versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        AppUtils.fullScreen(this,"#ffffff");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void otherViewClick(View v) {

    }

    @OnClick({R.id.title_back, R.id.about_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                SwitchActivityManager.exitActivity(this);
                break;
            case R.id.about_service:
                // An exact string comparison against the base URL chooses between two terms pages,
                // and any other base URL falls to the else branch. Both calls pass the same title
                // and the same false, 0, 0 arguments.
                if (UrlHelper.BASE_URL.equals("https://pre.api.portal.example/")){
                    SwitchActivityManager.startBaseWebViewActivity(mContext,getString(R.string.login_Terms_of_service)
                            ,("https://pre.h5.portal.example/protocol.html"),false,0,0);
                }else{
                    SwitchActivityManager.startBaseWebViewActivity(mContext,getString(R.string.login_Terms_of_service)
                            ,("https://h5.portal.example/protocol.html"),false,0,0);
                }

                break;
        }
    }
}
