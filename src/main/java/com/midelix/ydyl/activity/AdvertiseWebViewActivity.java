/*
 * Shows an advertisement page in a full-screen web view. initView reads the url extra from the
 * starting intent, configures the web view through the base class helper with plain clients and
 * loads the page. There is no presenter, and the loading hooks do nothing.
 */
package com.midelix.ydyl.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.midelix.ydyl.BaseActivity;
import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.Widget.WhitePublicTitleView;

public class AdvertiseWebViewActivity extends BaseActivity {
    @BindView(R.id.wv_advertise)
    WebView wv_advertise;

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
        WhitePublicTitleView.fullScreen(this);
        // The url extra has no default, so a starter that omits it leaves this null.
        String url = getIntent().getStringExtra("url");
        initWebViewSetting(wv_advertise, new WebViewClient(), new WebChromeClient());
        wv_advertise.loadUrl(url);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advertise_webview;
    }

    @Override
    protected void otherViewClick(View v) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
