/*
 * Shows a web preview of a news item or a project the user is about to submit, and submits it
 * after the user confirms. initData reads the intent extras and loads the preview page into the
 * WebView. The ispro flag picks project mode or news mode. The page then pulls its data back
 * through the JSClient bridge, which is registered as "android". Tapping commit opens a
 * confirmation dialog; its OK callback, clickIosokBtn, hands the fields to the presenter.
 * successCommit shows a success dialog, and a Handler closes the activity two seconds later with
 * result 222, while back paths return 101 or 100.
 */
package com.midelix.ydyl.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.midelix.ydyl.BaseActivity;
import com.midelix.ydyl.Entity.ProReleaseEntity;
import com.midelix.ydyl.Entity.ReleaseEntity;
import com.midelix.ydyl.Entity.ReleaseProInfoEntity;
import com.midelix.ydyl.Entity.ReleaseWebInfoEntity;
import com.midelix.ydyl.Presener.PreViewReleaseActivityPresenter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.PreViewReleaseActivityView;
import com.midelix.ydyl.Widget.IosDialog;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.ConfigUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;

public class PreViewReleaseActivity extends BaseActivity<PreViewReleaseActivityPresenter> implements PreViewReleaseActivityView, IosDialog.IosDialogCallBack {


    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.titile)
    TextView titile;
    @BindView(R.id.title_commit)
    TextView titleCommit;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.progress_horizontal)
    ProgressBar progressHorizontal;
    @BindView(R.id.no_network)
    ImageView no_imatge;
    /**
     * In news mode this holds the article body; in project mode it holds the JSON from the
     * pro_content extra, which getToAppProjectPreviewData returns to the page unchanged.
     */
    private String content;
    /**
     * This may be a comma-separated list of image addresses; only the first entry is used as the
     * preview cover.
     */
    private String cover;
    private String title;

    /**
     * Base page address, without the token query; shouldOverrideUrlLoading also uses its host to
     * decide which links stay inside the WebView.
     */
    private String url;
    private IosDialog iosDialog;
    private String source_info;
    private String source;
    /**
     * Error callbacks set this to true and the retry tap clears it; onProgressChanged reveals the
     * page only while it is false.
     */
    boolean is_sucess = false;//标记是否加载报错
    private IosDialog success_Dialog;
    /**
     * Selects the project flow or the news flow, both in initData and in clickIosokBtn.
     */
    private boolean ispro;
    /**
     * Project fields as JSON; they are parsed into ReleaseProInfoEntity only when the user
     * confirms submission.
     */
    private String toservice_info;

    @Override
    public void showLoading() {
        setShowLoading(true);
    }

    @Override
    public void hideLoading() {
        setShowLoading(false);
    }

    @Override
    protected PreViewReleaseActivityPresenter loadPresenter() {
        return new PreViewReleaseActivityPresenter();
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            Intent intent = getIntent();
            ispro = intent.getBooleanExtra("ispro", false);
            if (ispro) {
                url = intent.getStringExtra("url");
                // The session token and the device marker are appended as query parameters, so a
                // url u becomes u?token=T&device=android, where T comes from
                // ConfigUtils.getToken().
                webview.loadUrl(url + "?token=" + ConfigUtils.getToken() + "&device=android");
                content = intent.getStringExtra("pro_content");
                cover = intent.getStringExtra("cover");
                toservice_info = intent.getStringExtra("toservice_info");
                Log.e("PreViewReleaseActivity", "toservice_info----------:" + toservice_info);
                Gson gson = new Gson();
                ProReleaseEntity proReleaseEntity = gson.fromJson(content, ProReleaseEntity.class);
                Log.e("PreViewReleaseActivity", "--------json:" + proReleaseEntity.toString());
            } else {
                // News mode keeps each field separately, because both the bridge and pushRelease
                // read them later.
                cover = intent.getStringExtra("cover");
                title = intent.getStringExtra("title");
                content = intent.getStringExtra("content");
                url = intent.getStringExtra("url");
                source = intent.getStringExtra("source");
                source_info = intent.getStringExtra("source_info");
                webview.loadUrl(url + "?token=" + ConfigUtils.getToken() + "&device=android");
                getInfo();
            }
        }
    }

    @Override
    protected void initListener() {
        no_imatge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the error flag before the reload lets the page reappear when progress
                // reaches 100, unless the new load fails as well.
                is_sucess = false;
                showLoading();
                webview.reload();
            }
        });
    }

    @SuppressLint("JavascriptInterface")
    @Override
    protected void initView() {
        initWebViewSetting(webview, new MyWebViewClient(), new MyWebChromeClient());
        // Page JavaScript reaches JSClient as window.android; on API 17 and later, only methods
        // annotated with @JavascriptInterface are callable.
        webview.addJavascriptInterface(new JSClient(), "android");
        // This activity is the dialog's callback, so confirming the dialog runs clickIosokBtn.
        iosDialog = new IosDialog(mContext, "内容无误，确认提交？", "提交", "再看看");
        iosDialog.setDialogCallBack(this);
        // The message is HTML-formatted text; successCommit shows this dialog before the delayed
        // close.
        success_Dialog = new IosDialog(mContext, "<font color='#000000'><big>提交成功</big></font><br>" +
                "<br><font color='#FF0000'>3-5</font> <font color='#555555'>个工作日为您反馈结果</font>", true);
        fullScreen(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_infopreview;
    }

    @Override
    protected void otherViewClick(View view) {

    }


    /**
     * Result codes tell the caller how the preview ended: 101 for back, 100 for the page's
     * backChangeImg, and 222 after a successful submit.
     */
    @OnClick({R.id.title_back, R.id.title_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                // Same result code that the hardware back key returns in onKeyDown.
                setResult(101);
                SwitchActivityManager.exitActivity(PreViewReleaseActivity.this);
                break;
            case R.id.title_commit:
                iosDialog.show();
                break;
        }
    }

    /**
     * Builds the news preview JSON from the activity fields. For example, a cover of "a.jpg,b.jpg"
     * gives a cover_url of "a.jpg". Unlike getToAppNewsPreviewData, it sets no quality status
     * fields.
     */
    public String getInfo() {
        ReleaseWebInfoEntity releaseWebInfoEntity = new ReleaseWebInfoEntity();
        if (cover.contains(",")) {
            releaseWebInfoEntity.setCover_url(cover.split(",")[0]);
        } else {
            releaseWebInfoEntity.setCover_url(cover);
        }
        releaseWebInfoEntity.setTitle(title);
        releaseWebInfoEntity.setContent(content);
        releaseWebInfoEntity.setUserName(ConfigUtils.getMyName());//名字
        releaseWebInfoEntity.setUserDuty(ConfigUtils.mDuty);//职务
        releaseWebInfoEntity.setUserPhoto(ConfigUtils.getMyHead());//头像
        Gson gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
        String json = gson.toJson(releaseWebInfoEntity);
        Log.e("Info_yjy", json);
        return json;
    }

    @TargetApi(21)
    @Override
    public void initWebViewSetting(WebView baseWebvView, WebViewClient webViewClient, WebChromeClient webChromeClient) {
        this.baseWebvView = baseWebvView;
        baseWebvView.getSettings().setJavaScriptEnabled(true);// 设置能够解析Javascript
        baseWebvView.getSettings().setBuiltInZoomControls(false);//关闭内置缩放控件
        baseWebvView.getSettings().setUseWideViewPort(true);
        baseWebvView.getSettings().setPluginState(WebSettings.PluginState.ON);
        baseWebvView.getSettings().setLoadWithOverviewMode(true);
        baseWebvView.getSettings().setMediaPlaybackRequiresUserGesture(false);  //设置视频播放  用户可以自己播放
        baseWebvView.getSettings().setDomStorageEnabled(true);//启用DOM存储
        // With no cache, every load and reload fetches the page again, so the preview reflects the
        // current server state.
        baseWebvView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不要缓存
        baseWebvView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY); //滚动条风格
        baseWebvView.getSettings().setAllowFileAccess(true); // 允许访问文件
        baseWebvView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        baseWebvView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);// 支持多窗口
        baseWebvView.getSettings().setLoadsImagesAutomatically(true);//支持自动加载图片
        String ua = AppUtils.getUserAgent();
        baseWebvView.getSettings().setUserAgentString(ua);


        // setSavePassword only has an effect up to API 18, which is why it is guarded.
        if (Build.VERSION.SDK_INT <= 18) {// 这段代码是不开启密码保存功能
            baseWebvView.getSettings().setSavePassword(false);
        }

        if (Build.VERSION.SDK_INT >= 21) {
            // Compatibility mode lets a secure page load some insecure subresources, such as
            // images.
            baseWebvView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        baseWebvView.setWebViewClient(webViewClient);
        baseWebvView.setWebChromeClient(webChromeClient);
        // Returning true consumes the long press, so the WebView shows no default selection or
        // context menu.
        baseWebvView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }


    @Override
    public void successCommit(ReleaseEntity result) {
        // The success dialog stays on screen while the message with what == 1 waits 2000 ms; the
        // handler then closes the activity.
        success_Dialog.show();
        Message msg = new Message();
        msg.what = 1;
        handler.sendMessageDelayed(msg, 2000);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * handleMessage runs on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Dismissing only when the dialog is still showing avoids acting on a dialog the
                // user has already closed.
                if (success_Dialog != null && success_Dialog.isShowing()) {
                    success_Dialog.dismiss();
                }
                setResult(222);
                SwitchActivityManager.exitActivity(PreViewReleaseActivity.this);
            }
        }
    };

    @Override
    public void failComit(String msg) {
        toast(msg);
    }


    public class MyWebViewClient extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The default superclass behaviour cancels the load. The error flag is set regardless,
            // but the no-network image appears only when the device has no network access.
            super.onReceivedSslError(view, handler, error);
            setShowLoading(false);
            is_sucess = true;
            if (!AppUtils.isAccessNetwork(mContext)) {
                no_imatge.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            setShowLoading(false);
            is_sucess = true;
            if (!AppUtils.isAccessNetwork(mContext)) {
                no_imatge.setVisibility(View.VISIBLE);
            }
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            setShowLoading(false);
            is_sucess = true;
            if (!AppUtils.isAccessNetwork(mContext)) {
                no_imatge.setVisibility(View.VISIBLE);
                webview.setVisibility(View.GONE);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A link to another site opens in the browser, away from this page's bridge.
            if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(PreViewReleaseActivity.this.url).getHost())) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
            // Cookies are cleared before every navigation that stays in the WebView, so later
            // pages rely on what the URL carries; only the first load carries the token.
            CookieSyncManager.createInstance(mContext);//Create a singleton CookieSyncManager within a context
            CookieManager cookieManager = CookieManager.getInstance();// the singleton CookieManager instance
            cookieManager.removeAllCookie();// Removes all cookies.
            cookieManager.removeSessionCookie();// Removes all session cookies, which are cookies without an expiration date.
            CookieSyncManager.getInstance().sync();// Tells the instance to sync now
            CookieSyncManager.getInstance().startSync();
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }
    }


    public class MyWebChromeClient extends WebChromeClient {
        // For Lollipop and later 5.0+
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            return true;
        }

        @Override // 获取网站标题
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            progressHorizontal.setProgress(newProgress);//设置进度值

            // The page and the loading state change only for loads that reported no error, so a
            // failed load keeps the no-network view.
            if (is_sucess == false) {
                if (newProgress == 100) {
                    no_imatge.setVisibility(View.GONE);
                    webview.setVisibility(View.VISIBLE);
                    hideLoading();
                }
            }
            // The progress bar hides at 100 whether the load succeeded or failed.
            if (newProgress == 100) {
                progressHorizontal.setVisibility(View.GONE);
            }

        }

    }

    @Override
    public void clickIosokBtn() {
        // The confirmation dialog is closed before the request starts; the presenter answers
        // through successCommit or failComit.
        iosDialog.dismiss();
        if (ispro) {
            Gson gson = new Gson();
            // The project fields are parsed from toservice_info now, at submit time, rather than
            // in initData.
            ReleaseProInfoEntity proInfoEntity = gson.fromJson(toservice_info, ReleaseProInfoEntity.class);
            mPresenter.releaseProject(proInfoEntity.getPro_title(), proInfoEntity.getPro_content(),
                    proInfoEntity.getPro_preview(), proInfoEntity.getPro_keywords(),
                    proInfoEntity.getPro_total_invest(), proInfoEntity.getPro_need_invest(),
                    proInfoEntity.getArea_id(), proInfoEntity.getCity_id(), proInfoEntity.getCounty_id(),
                    proInfoEntity.getPro_cooperate_type_id(), proInfoEntity.getPro_type_id(),
                    proInfoEntity.getPro_industry_one(), proInfoEntity.getPro_industry_two(),
                    proInfoEntity.getLinkmen(), proInfoEntity.getLinkmen_phone());
        } else
            mPresenter.pushRelease(title, cover, content, source, source_info);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Only the first key-down event of a press exits; auto-repeat events from a held
                // key fall through to the superclass.
                if (event.getRepeatCount() == 0) {
                    setResult(101);
                    SwitchActivityManager.exitActivity(PreViewReleaseActivity.this);
                    return true;
                }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 设置白色状态栏及深色状态栏图标
     */
    public void fullScreen(Activity activity1) {
        // On API 19 and later the window draws its own system bar background. From API 23 the
        // status bar becomes white and the light-status-bar flag switches its icons to dark.
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            Activity activity = activity1;
            Window window = activity.getWindow();
            int option = WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;
            window.addFlags(option);
            if (Build.VERSION.SDK_INT >= 23){
                window.setStatusBarColor(Color.parseColor("#ffffff"));
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    /**
     * WebView invokes these methods on a thread it owns, not on the main thread, whenever page
     * JavaScript calls window.android.
     */
    public class JSClient {
        /**
         * 幻灯片模式查看图片
         */
        @JavascriptInterface
        public void SlideBigImg(String[] urls, int postion) {
            // A null array from the page shows an error toast instead of opening the slide viewer;
            // postion is passed on as the starting image.
            if (urls != null) {
                //跳转至幻灯片大图浏览
                SwitchActivityManager.startBigSlideImg(PreViewReleaseActivity.this, urls, postion);
            } else {
                toast("图片地址错误，请稍后重试。");
            }

        }


        @JavascriptInterface
        public String getToAppProjectPreviewData() {
            Log.e("JSClient", content);
            if (content != null) {
                return content;
            }
            return null;
        }

        @JavascriptInterface
        public String getToAppNewsPreviewData() {
            // Builds the same entity as getInfo, then adds source and source_info as the quality
            // status fields that the news page displays.
            ReleaseWebInfoEntity releaseWebInfoEntity = new ReleaseWebInfoEntity();
            if (cover.contains(",")) {
                releaseWebInfoEntity.setCover_url(cover.split(",")[0]);
            } else {
                releaseWebInfoEntity.setCover_url(cover);
            }
            releaseWebInfoEntity.setTitle(title);
            releaseWebInfoEntity.setContent(content);
            releaseWebInfoEntity.setUserName(ConfigUtils.getMyName());//名字
            releaseWebInfoEntity.setUserDuty(ConfigUtils.mDuty);//职务
            releaseWebInfoEntity.setUserPhoto(ConfigUtils.getMyHead());//头像
            releaseWebInfoEntity.setQuality_status(source);
            releaseWebInfoEntity.setQuality_status_info(source_info);
            Gson gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
            String json = gson.toJson(releaseWebInfoEntity);
            Log.e("Info_yjy", json);

            return json;
        }

        @JavascriptInterface
        public void backChangeImg() {
            // Result 100 lets the caller distinguish a request from the page to change images from
            // a plain back (101) or a submit (222).
            setResult(100);
            SwitchActivityManager.exitActivity(PreViewReleaseActivity.this);
        }

        @JavascriptInterface
        public void lookBigPic(String url) {
            // Opens a single image in a viewer, as opposed to the slide mode of SlideBigImg.
            SwitchActivityManager.startBigImageActivity(mContext, url);
        }
    }
}
