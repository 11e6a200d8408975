package com.midelix.ydyl.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.midelix.ydyl.BaseActivity;
import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.Widget.WhitePublicTitleView;
import com.midelix.ydyl.tools.Constans;
import com.midelix.ydyl.tools.SwitchActivityManager;

/**
 * H5 page (invoice, notice, help centre): loads the "url" extra; the title follows the page's own
 * title. Constans.ishelp is cleared here, as BaseWebViewActivity does.
 */
public class InvoiceActivity extends BaseActivity {
    /**
     * The title starts as "帮助中心" only when Constans.ishelp was set before opening. The flag is
     * then cleared so the next H5 page does not inherit it. onReceivedTitle later replaces this
     * title with the page's own.
     */
    WhitePublicTitleView invoiceTitle;
    WebView invoiceWebview;
    ProgressBar invoiceProgress;

    @Override
    public void showLoading() {
        setShowLoading(true);
    }

    @Override
    public void hideLoading() {
        setShowLoading(false);
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice;
    }

    @Override
    protected void initView() {
        WhitePublicTitleView.fullScreen(this);
        setBaseTitleState(View.GONE);
        invoiceTitle.setTitleNam(Constans.ishelp ? "帮助中心" : "");
        Constans.ishelp = false;
        initWebViewSetting(invoiceWebview, new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links open inside this WebView rather than handing off to another app. It
                // returns true because the load was already started here.
                view.loadUrl(url);
                return true;
            }
        }, new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                invoiceTitle.setTitleNam(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                invoiceProgress.setProgress(newProgress);
                // The bar hides at 100 and shows again on the next load below 100.
                invoiceProgress.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    protected void initData() {
        // With no "url" extra the WebView stays blank.
        if (getIntent() != null && getIntent().getStringExtra("url") != null) {
            invoiceWebview.loadUrl(getIntent().getStringExtra("url"));
        }
    }

    @Override
    protected void initListener() {
        invoiceTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doWithBack();
            }
        });
    }

    @Override
    protected void otherViewClick(View view) {
    }

    @Override
    protected void doWithBack() {
        // Back first walks the page history and closes the screen only when there is no earlier
        // page.
        if (invoiceWebview != null && invoiceWebview.canGoBack()) {
            invoiceWebview.goBack();
        } else {
            SwitchActivityManager.exitActivity(this);
        }
    }
}
