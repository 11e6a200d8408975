/*
 * Hosts a web page in a WebView and links it to native share, collect, report, phone-call,
 * image-viewer and gallery-picker features. initView first reads the intent extras through
 * initIntens, then appends token, uid and version parameters to the URL, clears cookies, starts
 * the load and arms a 20-second check that stops the load if progress is still low.
 * MyWebViewClient and MyWebChromeClient manage the loading overlay, the no-network image and the
 * progress bar, and they share the is_sucess flag to do so. onPageFinished takes file_name and
 * Share_mid from the URL so that later share requests can use them. The page calls JSClient
 * through the name "android", and share and collect clicks go to the presenter, whose results come
 * back in successShare and collectsucess.
 */
package com.midelix.ydyl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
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
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.midelix.ydyl.Entity.CollectionEntity;
import com.midelix.ydyl.Entity.H5Entity;
import com.midelix.ydyl.Entity.LookUserInfoEntity;
import com.midelix.ydyl.Entity.ShareCallBackEntity;
import com.midelix.ydyl.Entity.ShareEntity;
import com.midelix.ydyl.Presener.BaseWebViewActivityPresener;
import com.midelix.ydyl.View.BaseWebViewActivityView;
import com.midelix.ydyl.Widget.IosPopupWindow;
import com.midelix.ydyl.Widget.PhoneContentDialog;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.ConfigUtils;
import com.midelix.ydyl.tools.Constans;
import com.midelix.ydyl.tools.PhoneUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;
import com.midelix.ydyl.tools.UiSizeHelper;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import net.lemonsoft.lemonhello.interfaces.LemonHelloActionDelegate;
import net.lemonsoft.lemonhello.LemonHello;
import net.lemonsoft.lemonhello.LemonHelloAction;
import net.lemonsoft.lemonhello.LemonHelloInfo;
import net.lemonsoft.lemonhello.LemonHelloView;

/**
 * Acts as the presenter's view, so presenter results arrive through the BaseWebViewActivityView
 * callbacks below. It also receives the confirm button of the phone dialog through
 * PhoneDialogCallBack.
 */
public class BaseWebViewActivity extends BaseActivity<BaseWebViewActivityPresener> implements BaseWebViewActivityView, PhoneContentDialog.PhoneDialogCallBack {


    @BindView(R.id.webview)
    WebView webview;
    /**
     * Created in registerTimer and cancelled in one of two places: by its own task after the first
     * run, or by onPageFinished if the page ends first.
     */
    private Timer timer;
    private TimerTask tt;
    /**
     * Starts as the intent extra, and initView then appends the token, uid and version parameters.
     * shouldOverrideUrlLoading reads its host to decide whether a link stays inside this WebView.
     */
    String loadUrl = "";
    String mtitle;
    TextView contas_jy;
    @BindView(R.id.progress_horizontal)
    ProgressBar progress_horizontal;
    /**
     * onPageFinished sets this to null. That null both marks the timeout as handled and stops the
     * timer task from posting runnable.
     */
    private Handler handler = new Handler();
    @BindView(R.id.no_network)
    ImageView no_imatge;
    @BindView(R.id.titile)
    TextView titile;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.web_title_share)
    ImageView webTitleShare;
    /**
     * Boxed Boolean that initIntens fills. It is unboxed in onPageFinished, so it must be set
     * before the first page finishes.
     */
    Boolean isDetails;
    ShareEntity entity;
    private String Share_title, Share_content, Share_img_url, Share_url, file_name;
    /**
     * Article id sent with share requests. It comes from the intent "mid" extra, or from the ?id=
     * query value whenever getMid returns digits.
     */
    int Share_mid;
    int Share_type;
    /**
     * Set by startShare and read when the share info returns: 1 shares to WEIXIN, 2 to
     * WEIXIN_CIRCLE, 3 to SINA, and 4 opens the in-app chat picker.
     */
    private int share_flag;
    /**
     * These views are not bound by ButterKnife. initView looks them up inside
     * Share_Pop_contentView, and initListener dereferences them, so initListener depends on
     * initView having inflated the popup first.
     */
    private TextView cancel_share, share_sina, share_wchat, share_wchat_circle;
    LinearLayout wei_sum;
    String auth_id_h5 = "";
    String uid_h5 = "";
    private Boolean isMe = false;
    private Boolean isAdopt = false;
    private IosPopupWindow iosPopupWindow;
    private View Share_Pop_contentView;

    @BindView(R.id.web_title_layout)
    RelativeLayout webTitleLayout;
    Map<String, String> extraHeaders;
    PhoneContentDialog phoneContentDialog;
    /**
     * Arguments for mPresenter.collect. p_id is the pro_id or aid from h5States, p_type is the
     * page state that h5States reports, and p_status is switched between "1" and "2" by cancleSC
     * and setSC.
     */
    String p_id;
    String p_status, p_type;
    TextView report_title, shoucang_title;
    String h5_link_url = "";
    /**
     * Stays -1 until h5States reports a collection status. After that, 1 matches the state that
     * setSC draws and 2 the state that cancleSC draws, and collectsucess flips between them.
     */
    int collect_status = -1;
    @BindView(R.id.web_line)
    View webLine;


    /**
     * Request code passed to startActivityForResult in openGallery and matched again in
     * onActivityResult.
     */
    private static final int REQUEST_LOAD_IMAGE_FROM_GALLERY = 16;

    /**
     * Pending WebView file-chooser callbacks. Each one is cleared after onActivityResult hands it
     * a value, because a chooser callback may only be answered once.
     */
    private ValueCallback<Uri> mSingleFileCallback; //单值
    private ValueCallback<Uri[]> mMultiFileCallback; //多值
    private Uri imageUri;
    private String suffix;
    private boolean isBusiness = false;
    /**
     * Any of the three error callbacks sets this to true. While it is true, onProgressChanged
     * keeps the error image and the overlay state as they are; the retry click resets it to false.
     */
    boolean is_sucess = false;

    /**
     * Keeps page navigation inside the activity and turns load failures into the no-network image.
     */
    public class MyWebViewClient extends WebViewClient {

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler sslErrorHandler, SslError sslError) {
            // The three error handlers share the same steps: drop the loading overlay, record the
            // error in is_sucess, and show the retry image only when AppUtils reports no network
            // access.
            super.onReceivedSslError(view, sslErrorHandler, sslError);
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

        /**
         * This overload also fires for failed sub-resources on newer API levels, so a single
         * broken image on the page also sets is_sucess.
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            setShowLoading(false);
            is_sucess = true;
            if (!AppUtils.isAccessNetwork(mContext)) {
                no_imatge.setVisibility(View.VISIBLE);
            }
        }


        /**
         * Non-http(s) schemes return false so the WebView handles them itself. A link to another
         * host opens an external viewer. A link on the same host is reloaded here with a version
         * parameter.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
                return false;
            }
            // A link to another site opens in the browser, away from this page's bridge.
            if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(loadUrl).getHost())) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
            CookieSyncManager.createInstance(mContext);
            CookieManager.getInstance().removeAllCookie();
            CookieManager.getInstance().removeSessionCookie();
            CookieSyncManager.getInstance().sync();
            CookieSyncManager.getInstance().startSync();
            //正常跳转的时候
            view.loadUrl(url + (url.contains("?") ? "&" : "?") + "version=" + "1.7.0");
            return true;
        }

        //页面开始加载时调用
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The URL goes through hideQuery so the token parameter never reaches the log.
            super.onPageStarted(view, url, favicon);
            Log.i("page_start", hideQuery(url));
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.e("MyWebViewClient:", "+++" + hideQuery(url));
            Log.e("yangjinyang", "----yjy:" + hideQuery(url));
            // cutFileName is evaluated twice. When it returns null, the file_name from an earlier
            // page is kept, and startShare refuses to share while file_name is still empty.
            if (cutFileName(url) != null) {
                file_name = cutFileName(url).toString();
            }
            // Constans.ishelp suppresses id parsing for one page finish and is then reset below.
            // The "id=" test is looser than getMid's "?id=": a URL ending "?a=1&id=5" passes here,
            // getMid returns null, and the error toast is shown.
            if (isDetails && !Constans.ishelp) {
                if (url.contains("id=")) {
                    if (getMid(url) != null && !getMid(url).equals("文章错误")) {
                        // getMid only returns digits at this point. A digit string beyond the int
                        // range would still make parseInt throw.
                        Share_mid = Integer.parseInt(getMid(url));
                    } else {
                        toast("文章详情错误");
                    }


                }
            }
            Constans.ishelp = false;

            // Runs only on the first finished page, because handler becomes null afterwards. It
            // removes any posted timeout runnable and cancels the timer, and the null handler also
            // stops a late timer task from posting.
            if (handler != null) {
                handler.removeCallbacks(runnable);
                timer.cancel();
                timer.purge();
                handler = null;
            }
        }
    }


    /**
     * Sends file-chooser requests to the gallery and drives the progress bar and the loading
     * overlay.
     */
    public class MyWebChromeClient extends WebChromeClient {

        //解决file的问题
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true commits the activity to answering filePathCallback later;
            // onActivityResult does that and then clears the field.
            mMultiFileCallback = filePathCallback;
            openGallery();
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            TextUtils.isEmpty(mtitle);
        }

        /**
         * The progress bar hides at 100 in every case. The overlay and the retry image are cleared
         * only if no error was recorded; after an error, the retry image stays until the user taps
         * it.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            progress_horizontal.setProgress(newProgress);
            if (!is_sucess) {
                if (newProgress == 100) {
                    no_imatge.setVisibility(View.GONE);
                    hideLoading();
                }
            }
            if (newProgress == 100) {
                progress_horizontal.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Wires the title-bar, popup and retry clicks. It uses the popup views that initView finds, so
     * it must run after initView.
     */
    @Override
    protected void initListener() {
        no_imatge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is reset before reload so that reaching 100 progress on the retried
                // load can clear the error image again.
                is_sucess = false;
                showLoading();
                webview.reload();
            }
        });

        shoucang_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The collect request carries the state that h5States, setSC and cancleSC last
                // stored. The result returns in collectsucess or collectfail.
                mPresenter.collect(p_type, p_id, p_status);
            }
        });

        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back walks the baseWebvView history first and finishes the activity only when
                // there is no earlier page.
                if (baseWebvView !=null && baseWebvView.canGoBack()){
                    baseWebvView.goBack();
                }else{
                    finish();
                }
            }
        });

        webTitleShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享数据加载
                showIOSPop();
            }
        });

        // The share entries map to the startShare flags that successShare understands: 4 is in-app
        // chat, 1 is WEIXIN, 2 is WEIXIN_CIRCLE and 3 is SINA.
        contas_jy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startShare(4);
            }
        });

        share_wchat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startShare(1);
            }
        });

        share_wchat_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startShare(2);
            }
        });

        share_sina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startShare(3);
            }
        });

        cancel_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideIOSPop();
            }
        });

        report_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iosPopupWindow != null && iosPopupWindow.isShowing()) {
                    iosPopupWindow.dismiss();
                }
                // The feedback type is 3 when h5States found a pro_id (isBusiness) and 2
                // otherwise, and p_id is sent as a string.
                if (isBusiness) {
                    SwitchActivityManager.startFeedBackActivity(mContext, 3, p_id + "");
                } else {
                    SwitchActivityManager.startFeedBackActivity(mContext, 2, p_id + "");
                }
            }
        });
    }

    /**
     * initIntens must run first, because it fills loadUrl, mtitle and isDetails, which the rest of
     * this method reads.
     */
    @SuppressLint("JavascriptInterface")
    @Override
    protected void initView() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        initIntens();
        titile.setText(mtitle != null ? mtitle : "");
        initWebViewSetting(webview, new MyWebViewClient(), new MyWebChromeClient());
        webview.addJavascriptInterface(new JSClient(), "android");

        //拼接url
        if (loadUrl.contains("enterprise.html") || loadUrl.contains("money.html") || loadUrl.contains("goverment.html") || loadUrl.contains("culture.html") || loadUrl.contains("invoice_list")) {
            suffix = "?token=" + ConfigUtils.getToken() + "&device=android&new_uid=" + ConfigUtils.getUid();
        } else {
            suffix = "&token=" + ConfigUtils.getToken() + "&device=android&new_uid=" + ConfigUtils.getUid();
        }

        //判断是否是帮助中心
        if (loadUrl.contains("h5/help") || loadUrl.contains("help.html") || loadUrl.contains("h5/linkus") || loadUrl.contains("protocol")) {
        } else {
            // Help, contact and protocol pages are loaded exactly as passed in, with no token, uid
            // or version appended.
            loadUrl += suffix;
            loadUrl += "&version=" + "1.7.0";
        }

        if (Constans.PARA == 2001) {
            Constans.PARA = 1001;
        }
        // Stored cookies are wiped before the first load, so the page gets its identity only from
        // the appended query parameters.
        CookieSyncManager.createInstance(mContext);
        CookieManager.getInstance().removeAllCookie();
        CookieManager.getInstance().removeSessionCookie();
        CookieSyncManager.getInstance().sync();
        CookieSyncManager.getInstance().startSync();

        extraHeaders = new HashMap<>();
        extraHeaders.put("device", "android");
        extraHeaders.put("token", ConfigUtils.getToken());

        // A valid ?id= value in the final URL replaces the "mid" extra that initIntens read; the
        // error sentinel and null leave the extra's value in place.
        if (loadUrl.contains("id=")) {
            String mid = getMid(loadUrl);
            if (mid != null && !mid.equals("文章错误")) {
                Share_mid = Integer.parseInt(mid);
            }
        }
        // The timeout is armed right after the load starts. It is disarmed by the first
        // onPageFinished, or else it fires once after 20 seconds.
        webview.loadUrl(loadUrl);
        registerTimer();

        // The popup and its content view are built once here. JSClient.showSharePop may later
        // replace the window but still reuses this same content view.
        iosPopupWindow = new IosPopupWindow(mContext, this);
        Share_Pop_contentView = LayoutInflater.from(mContext).inflate(R.layout.webview_popwindow_layout, null);
        share_wchat = (TextView) Share_Pop_contentView.findViewById(R.id.share_wchat);
        contas_jy = (TextView) Share_Pop_contentView.findViewById(R.id.contas_jy);
        share_wchat_circle = (TextView) Share_Pop_contentView.findViewById(R.id.share_wchatcircle);
        share_sina = (TextView) Share_Pop_contentView.findViewById(R.id.share_sina);
        cancel_share = (TextView) Share_Pop_contentView.findViewById(R.id.share_cancel);
        wei_sum = (LinearLayout) Share_Pop_contentView.findViewById(R.id.wei_sum);
        shoucang_title = (TextView) Share_Pop_contentView.findViewById(R.id.shoucang_title);
        report_title = (TextView) Share_Pop_contentView.findViewById(R.id.report_title);
        // The chat-share entry is shown only when ConfigUtils.getState returns "1". Otherwise the
        // entry is hidden and the row's weight sum is set to 3.
        if (ConfigUtils.getState().equals("1")) {
            contas_jy.setVisibility(View.VISIBLE);
        } else {
            wei_sum.setWeightSum(3);
            contas_jy.setVisibility(View.GONE);
        }
    }

    /**
     * Detail pages get a white title bar with the share icon. Other pages get the red title bar,
     * the title text and no share icon, and the help-centre title has its own status-bar handling.
     */
    @SuppressLint("NewApi")
    public void initIntens() {
        if (getIntent() != null) {
            isDetails = getIntent().getBooleanExtra("isDetails", false);
            // Adding "" turns a missing extra into the text "null" instead of a null reference, so
            // the later contains calls on loadUrl do not throw.
            loadUrl = getIntent().getStringExtra("loadUrl") + "";//链接
            isMe = getIntent().getBooleanExtra("isMe", false);
            isAdopt = getIntent().getBooleanExtra("isadopt", false);
            if (isDetails) {
                webTitleLayout.setBackground(getResources().getDrawable(R.color.white));
                Share_type = getIntent().getIntExtra("type", 0);
                Share_mid = getIntent().getIntExtra("mid", 0);
                webTitleShare.setVisibility(View.VISIBLE);
                // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR only works from API 23 on. That is why API 23
                // and up get a white bar with dark icons, while older versions keep the red bar,
                // where light icons stay readable.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    View decorView = getWindow().getDecorView();
                    Window window = getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        window.setStatusBarColor(Color.WHITE);
                    }

                    //使状态栏字体变成黑色
                    decorView.setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                } else {
                    View decorView = getWindow().getDecorView();
                    Window window = getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        window.setStatusBarColor(Color.parseColor("#de3031"));
                    }

                    //使状态栏字体变成黑色
                    decorView.setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                }

            } else {
                titleBack.setImageResource(R.mipmap.white_back);
                webLine.setVisibility(View.GONE);
                mtitle = getIntent().getStringExtra("mtitle");//标题
                webTitleLayout.setBackground(getResources().getDrawable(R.color.de30));
                webTitleShare.setVisibility(View.GONE);

                //------状态栏颜色-----
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    window.setStatusBarColor(Color.parseColor("#de3031"));
                }
                if (mtitle.equals("帮助中心")) {
                    // Greater than LOLLIPOP_MR1 means API 23 or higher, the same light-status-bar
                    // limit as above. There the help centre switches to a white bar and the black
                    // back icon, and older versions keep the red bar and the white icon.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                        window.setStatusBarColor(Color.parseColor("#ffffff"));

                        webTitleLayout.setBackground(getResources().getDrawable(R.color.white));
                        titleBack.setImageResource(R.mipmap.black_back);
                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    } else {
                        window.setStatusBarColor(Color.parseColor("#de3031"));
                        webTitleLayout.setBackground(getResources().getDrawable(R.color.de30));
                        titleBack.setImageResource(R.mipmap.white_back);
                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    }
                }
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initData() {
        
    }

    /**
     * This soft-input mode combines a hidden keyboard with resize; initView later sets
     * ALWAYS_HIDDEN, and whichever call runs last takes effect.
     */
    @Override
    protected int getLayoutId() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return R.layout.base_webview_ctivity;
    }

    @Override
    protected void otherViewClick(View view) {

    }

    @Override
    public void showLoading() {
        setShowLoading(true);
    }

    @Override
    public void hideLoading() {
        setShowLoading(false);
    }

    /**
     * pauseTimers and resumeTimers act on every WebView in the process, not only this one, so
     * these calls are paired across onPause and onResume.
     */
    @Override
    public void onResume() {
        super.onResume();
        webview.resumeTimers();
        webview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webview.onPause();
        webview.pauseTimers();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected BaseWebViewActivityPresener loadPresenter() {
        return new BaseWebViewActivityPresener();
    }

    //获取我的信息回调
    @Override
    public void sucessInfo(LookUserInfoEntity entity) {

    }

    @Override
    public void failInfo(String message) {
        toast(message);
    }

    //------------------------出现分享popwindow-----------------------share_Pop---
    //获取分享信息信息回调
    @Override
    public void successShare(ShareCallBackEntity entity) {
        // Stores the returned share fields and then sends them according to share_flag. A content
        // status other than 1 shows a dialog instead of sharing.
        if (entity != null) {
            ShareCallBackEntity.ContentBean content = entity.getContent();
            Share_title = content.getTitle();
            Share_content = content.getContent();
            Share_img_url = content.getImg_url();
            Share_url = content.getUrl();
            h5_link_url = content.getH5_inside_url();
            Log.e("yangjinyang_share", "---shareurl:" + Share_url);

            if (entity.getContent().getStatus() == 1) {
                UMWeb web_wei = new UMWeb(Share_url);
                web_wei.setTitle(Share_title);//标题
                web_wei.setThumb(new UMImage(this, Share_img_url));  //缩略图
                web_wei.setDescription(Share_content);//描述
                ShareAction shareAction = null;
                if (share_flag == 1) {

                    if (UMShareAPI.get(mContext).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                        shareAction = new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web_wei).setCallback(shareListener);

                    } else {
                        hideIOSPop();
                        toast("请安装微信客户端");
                    }


                } else if (share_flag == 2) {

                    // The install check uses SHARE_MEDIA.WEIXIN because WEIXIN_CIRCLE posts
                    // through that same client.
                    if (UMShareAPI.get(mContext).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                        shareAction = new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web_wei).setCallback(shareListener);
                    } else {
                        hideIOSPop();
                        toast("请安装微信客户端");
                    }

                } else if (share_flag == 3) {

                    if (UMShareAPI.get(mContext).isInstall(this, SHARE_MEDIA.SINA)) {
                        shareAction = new ShareAction(this).setPlatform(SHARE_MEDIA.SINA).withMedia(web_wei).setCallback(shareListener);
                    } else {
                        hideIOSPop();
                        toast("请安装新浪微博客户端");
                    }

                } else if (share_flag == 4) {
                    // The parameter named entity hides the ShareEntity field, so the field is
                    // reached through this.entity. It is created once and then refilled for each
                    // chat share.
                    hideIOSPop();
                    if (this.entity == null) {
                        this.entity = new ShareEntity();
                    }
                    this.entity.setTitstr(Share_title);
                    this.entity.setDescription(Share_content);
                    this.entity.setPic(Share_img_url);
                    this.entity.setType(String.valueOf(Share_type));
                    this.entity.setShareLink(h5_link_url);
                    Log.i("share_link_share", this.entity.toString());
                    SwitchActivityManager.startChooseOneChatActivity(this, this.entity);
                }
                // shareAction stays null when the target client is missing, when the flag is 4, or
                // when the flag is unknown, and in those cases nothing is sent here.
                if (shareAction != null) {
                    shareAction.share();
                    hideIOSPop();
                }
            } else {
                // Shown when the content status is not 1; the only button simply hides the dialog.
                LemonHello.getErrorHello("江云联动一带一路提醒您", "您现在查看的文章暂未通过审核，不可分享。")
                        .setIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.icon))
                        .setIconWidth(UiSizeHelper.dip2px(mContext, 13)) // 设置正文文字大小
                        .addAction(new LemonHelloAction[]{
                                new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                    @Override
                                    public void onClick(LemonHelloView dialog, LemonHelloInfo view, LemonHelloAction button) {
                                        dialog.hide();

                                    }
                                })
                        })
                        .show(mContext);

            }
        }

    }

    @Override
    public void failShare(String message) {
        toast(message);
    }


    /**
     * Flips the stored state based on the value before the call. 1 becomes 2 with cancleSC, and
     * any other value, including the initial -1, becomes 1 with setSC.
     */
    @Override
    public void collectsucess(CollectionEntity entity) {
        hideIOSPop();
        if (collect_status == 1) {
            collect_status = 2;
            toast("取消收藏");
            shoucang_title.setText("收藏");
            cancleSC();
        } else {
            collect_status = 1;
            shoucang_title.setText("已收藏");
            toast("收藏成功");
            setSC();
        }
    }

    @Override
    public void collectfail(String message) {
        toast(message);
    }


    //------------------------------------------------TIPS帮助中心拨打电话----------------
    @Override
    public void clickokBtn() {
        // Only when AppUtils.requestPhone returns true is the dialog closed and the call started.
        // The path after a permission request continues in onRequestPermissionsResult.
        if (AppUtils.requestPhone(this)) {
            phoneContentDialog.cancel();
            PhoneUtils.goCall(mContext);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 2001 with a granted first result repeats the call-and-dismiss step of
        // clickokBtn. A denial does nothing, and the dialog stays open.
        if (requestCode == 2001) {
            //动态申请权限
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //动态申请权限成功
                PhoneUtils.goCall(mContext);
                phoneContentDialog.dismiss();
            }
        }

    }

    /**
     * Releases the share SDK and wipes the cookies again. The application context is used because
     * this activity is being destroyed. ishelp is also reset so it cannot affect the next page.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
        CookieSyncManager.createInstance(MyApplication.getmApplication().getApplicationContext());
        CookieManager.getInstance().removeAllCookie();
        CookieManager.getInstance().removeSessionCookie();
        CookieSyncManager.getInstance().sync();
        CookieSyncManager.getInstance().startSync();
        Constans.ishelp = false;
    }

    /**
     * Exposed to page scripts as "android". The WebView calls these methods on a background
     * thread, which is why any method that touches views wraps that work in runOnUiThread.
     */
    public class JSClient {
        @JavascriptInterface
        public void ShareWeb(int flag) {
            startShare(flag);
        }

        @JavascriptInterface
        public void showSharePop() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // An existing popup that is not yet showing is reused. A null popup, or one
                    // that is already showing, is replaced by a new IosPopupWindow that uses the
                    // same content view.
                    if (iosPopupWindow != null && !iosPopupWindow.isShowing()) {
                        iosPopupWindow.showPop(Share_Pop_contentView, titleBack);
                    } else {
                        iosPopupWindow = new IosPopupWindow(BaseWebViewActivity.this, BaseWebViewActivity.this);
                        iosPopupWindow.showPop(Share_Pop_contentView, titleBack);
                    }
                }
            });
        }

        @JavascriptInterface
        public void successFollow() {
            // Sets a static flag that other screens read; its value is only stored here.
            Constans.refre_contas = 200;
        }

        @JavascriptInterface
        public void h5States(final String json, final int page_states) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (page_states == 3) {
                        shoucang_title.setVisibility(View.GONE);
                        report_title.setVisibility(View.GONE);
                    } else {
                        p_type = page_states + "";
                        report_title.setVisibility(View.VISIBLE);
                        shoucang_title.setVisibility(View.VISIBLE);
                    }

                    if (!TextUtils.isEmpty(json)) {
                        Gson gson = new Gson();
                        H5Entity entity = gson.fromJson(json, H5Entity.class);
                        if (entity.getData() != null && entity.getData().getContent() != null) {
                            if (entity.getCode() == 200) {
                                if (entity.getData().getContent().getStatus() != null && entity.getData().getContent().getStatus().equals("1")) {
                                    webTitleShare.setVisibility(View.VISIBLE);
                                } else {
                                    webTitleShare.setVisibility(View.GONE);
                                }
                            } else {
                                webTitleShare.setVisibility(View.GONE);
                            }
                            if (entity.getData().getContent().getPro_id() != null && !TextUtils.isEmpty(entity.getData().getContent().getPro_id())) {
                                isBusiness = true;
                                p_id = entity.getData().getContent().getPro_id();
                            } else {
                                isBusiness = false;
                                p_id = entity.getData().getContent().getAid();
                            }

                            //是否收藏
                            if (entity.getData().getContent().getCollection_status() != null && !TextUtils.isEmpty(entity.getData().getContent().getCollection_status())) {
                                // collect_status is set from the numeric status, and the icon is
                                // redrawn only for "1" or "2". Any other number changes
                                // collect_status but leaves the icon as it was.
                                collect_status = Integer.valueOf(entity.getData().getContent().getCollection_status());
                            }

                            if (entity.getData().getContent().getCollection_status() != null && entity.getData().getContent().getCollection_status().equals("1")) {
                                setSC();
                            } else if (entity.getData().getContent().getCollection_status() != null && entity.getData().getContent().getCollection_status().equals("2")) {
                                cancleSC();
                            }
                        }
                    }
                }
            });
        }

        //跳到一带一路客服电话
        @JavascriptInterface
        public void goPhone() {
            // The dialog is created on first use, with this activity registered as its callback,
            // and is reused after that.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (phoneContentDialog == null) {
                        phoneContentDialog = new PhoneContentDialog(BaseWebViewActivity.this, 1);
                        phoneContentDialog.setDialogCallBack(BaseWebViewActivity.this);
                    }
                    phoneContentDialog.show();
                }
            });
        }

        @JavascriptInterface
        public String getUid() {
            return ConfigUtils.getUid();
        }


        @JavascriptInterface
        public void lookBigPic(String url) {
            SwitchActivityManager.startBigImageActivity(BaseActivity.mContext, url);
        }

        @JavascriptInterface
        public void tokenExiped() {
            clearToken();
        }

        @JavascriptInterface
        public void contasqy(String uid_h5) {
            Log.e("JSClient", "contasqy");
        }

        //上传成功返回
        @JavascriptInterface
        public void successSubmit() {
            // Sets the static upload flag before opening the success screen, so that later screens
            // can read it.
            Constans.UP_FILE = 100;
            SwitchActivityManager.startSuccessPersonalCenterActivity(BaseActivity.mContext);
        }

        //跳到个人主页
        @JavascriptInterface
        public void goHomepage(String auth_id_h5, String uid_h5) {
            // The ids are kept on the activity, and only uid_h5 is passed on to the profile
            // screen.
            Log.e("JSClient", "goHomepage");
            BaseWebViewActivity.this.auth_id_h5 = auth_id_h5;
            BaseWebViewActivity.this.uid_h5 = uid_h5;
            SwitchActivityManager.startPersonalInformationActivity(BaseActivity.mContext, BaseWebViewActivity.this.uid_h5);
        }

        @JavascriptInterface
        public String getAppVersion() {
            return "1.7.0";
        }

        /**
         * 画图轮播
         **/
        @JavascriptInterface
        public void SlideBigImg(String imgs[], int position) {
            // A null image array from the page shows an error toast. Otherwise the array and the
            // start position go to the slide viewer unchanged.
            if (imgs != null) {
                SwitchActivityManager.startBigSlideImg(BaseWebViewActivity.this, imgs, position);
            } else {
                toast("图片地址错误，请稍后重试。");
            }
        }


    }

    /**
     * Posted once by the timer after 20 seconds, unless onPageFinished has already removed it. If
     * baseWebvView is, for example, still at 15 percent, the WebView is hidden, a timeout toast is
     * shown and the load is stopped; at 60 percent only the overlay is dropped.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (baseWebvView != null) {
                int loadProgress = baseWebvView.getProgress();
                Log.e("kk", "loadProgress:" + loadProgress);
                if (loadProgress < 20) {
                    webview.setVisibility(View.GONE);
                    toast("网络加载超时,请稍后再试");
                    baseWebvView.stopLoading();
                }
                setShowLoading(false);
            }
        }
    };

    /**
     * Only onError tells the user anything; start, success and cancel are only logged.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Log.e("yangjinyang", "onResult: 成功------平台类型：" + share_media.toString());
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Log.e("yangjinyang", "onResult: 失败------平台类型：" + share_media.toString() + "原因：" + throwable.getMessage());
            toast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Log.e("yangjinyang", "onResult: 取消------平台类型：" + share_media.toString());
        }
    };


    private void registerTimer() {
        // The 1 ms period never repeats, because run cancels the timer during its first execution,
        // so the task runs once.
        timer = new Timer();
        tt = new TimerTask() {
            @Override
            public void run() {
                if (handler != null) {
                    // handler is null once a page has finished, and then the timeout runnable is
                    // never posted.
                    handler.post(runnable);
                }
                timer.cancel();
                timer.purge();
            }
        };
        // 20秒后检查加载进度，执行一次后取消
        timer.schedule(tt, 20000, 1);
    }


    /**
     * ---------------------------ActivityResult-选择图片----------------------
     */
    private void openGallery() {
        // Opens the system content picker for images, and the result returns to onActivityResult
        // under REQUEST_LOAD_IMAGE_FROM_GALLERY.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_LOAD_IMAGE_FROM_GALLERY);//打开相册
    }

    /**
     * Turns the picked image into a compressed file Uri and answers whichever chooser callback is
     * pending. A null data intent, as after a cancelled pick, makes the multi callback receive
     * null, so the page can open the chooser again.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LOAD_IMAGE_FROM_GALLERY) {
            // With no pending callback there is nothing to answer, so the result is ignored.
            if (mSingleFileCallback == null && mMultiFileCallback == null) {
                return;
            }
            Uri uri = null;
            if (data != null) {

                String path = AppUtils.getFilePathByUri(mContext, data.getData());
                File file = new File(path);
                File File_ys = AppUtils.compressImage(file);
                uri = Uri.fromFile(File_ys);
                if (File_ys.exists()) {
                    File_ys.delete();
                }
            }

            if (mSingleFileCallback != null) {
                if (data != null) {
                    mSingleFileCallback.onReceiveValue(uri);
                } else {
                    Uri defaultUri = imageUri;
                    mSingleFileCallback.onReceiveValue(defaultUri);
                }
                mSingleFileCallback = null;
            } else if (mMultiFileCallback != null) {
                // Exactly one compressed file Uri is returned, even though the multi callback
                // accepts several.
                Uri[] results = new Uri[1];
                if (data != null) {
                    String path = AppUtils.getFilePathByUri(mContext, data.getData());
                    File file = new File(path);
                    File File_ys = AppUtils.compressImage(file);
                    results[0] = Uri.fromFile(File_ys);
                }
                if (results == null) {
                    mMultiFileCallback.onReceiveValue(null);
                    mMultiFileCallback = null;
                } else if (results != null && data != null) {
                    mMultiFileCallback.onReceiveValue(results);
                    mMultiFileCallback = null;
                } else {
                    mMultiFileCallback.onReceiveValue(null);
                    mMultiFileCallback = null;
                }

            }
        }
    }

    public void setSC() {
        // Draws the collected icon above the label. p_status becomes "2", which is the value the
        // next collect click sends to the presenter.
        Drawable nav_up = getResources().getDrawable(R.drawable.yishoucang);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        shoucang_title.setCompoundDrawables(null, nav_up, null, null);
        p_status = "2";
        shoucang_title.setText("已收藏");
    }

    public void cancleSC() {
        // Draws the uncollected icon. p_status becomes "1", which is the value the next collect
        // click sends.
        Drawable nav_up = getResources().getDrawable(R.drawable.shoucang_teo);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        shoucang_title.setCompoundDrawables(null, nav_up, null, null);
        p_status = "1";
        shoucang_title.setText("收藏");
    }

    public void clearToken(){
        // Order matters here: the token and login flag are wiped first, the stacked screens are
        // closed next, and only then is the main screen opened.
        toast("您的账号已在另一台移动设备登录,请您重新登录");
        ConfigUtils.saveToken("");
        ConfigUtils.saveLogin(false);
        exitActivity();
        SwitchActivityManager.startMainActivity(BaseWebViewActivity.this);
    }

    /**
     * 关闭activity
     */
    public void exitActivity(){
        // The loop runs down to index 1, so the entry at index 0 is never finished, and
        // MainActivity entries are also skipped. With [Main, A, B, this], it finishes this, B and
        // A by their classes.
        Constans.exit_flag = 100;
        List<Activity> list = MyApplication.getmApplication().getActivityList();

        for (int i = list.size() - 1; i > 0; i--) {
            if (!list.get(i).getClass().getName().equals("com.midelix.ydyl.activity.MainActivity"))
                MyApplication.getmApplication().finishActivity(list.get(i).getClass());
        }
    }

    /**
     * 分享
     */
    public void startShare(int flag){
        // share_flag is stored first, because successShare reads it when the presenter answers.
        // Sharing requires a file_name from onPageFinished. Both branches request the info and
        // close the popup, and isMe only changes which of the two happens first.
        share_flag = flag;
        if (file_name != null && !TextUtils.isEmpty(file_name)) {
            if (isMe) {
                mPresenter.getShareInfo(file_name, Share_mid, flag);
                hideIOSPop();
            } else {
                hideIOSPop();
                mPresenter.getShareInfo(file_name, Share_mid, flag);
            }
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    toast("网络繁忙，请稍后。");
                }
            });
        }
    }

    /**
     * 获取文章id
     */
    public String getMid(String url) {
        String overString,mid=null;
        if (url != null) {
            if (url.contains("?id=")) {
                overString = url.substring(url.indexOf("?id="));
                Log.e("BaseWebViewActivity", "overString" + overString.split("&")[0]);
                if (overString.length() >= "?id=".length()) {
                    int indexof = overString.indexOf("&");
                    if (indexof < 0) {
                        indexof = overString.length();
                    }
                    mid = overString.substring("?id=".length(), indexof);
                    if (mid == null || mid == "" || !mid.matches("[0-9]+")) {
                        return "文章错误";
                    }
                }else {
                    return overString;
                }
            }
        }
        return mid;
    }

    /**
     * 截取名称
     */
    private String cutFileName(String url) {
        // Works only for URLs that contain one of the three path markers. It returns the text from
        // just past the slash after the host marker up to "?id". For example, host marker +
        // "/news_plus?id=3" gives "news_plus". If "?id" comes before that start position, the
        // result is null.
        String filename = null;
        if (url == null) {
            return null;
        }
        if (url.contains("news_plus") || url.contains("project_plus") || url.contains("lunbo_plus")) {
            int yu_path = url.indexOf("jytbar.com");
            int index_id = url.indexOf("?id");
            // The +1 skips the slash after the host. If the host marker is absent, indexOf gives
            // -1 and from becomes just the marker's length, so the cut starts at that fixed
            // offset.
            int from = yu_path + 1 + "jytbar.com".length();
            if (index_id >= from) {
                filename = url.substring(from, index_id);
            }
        }
        return filename;
    }

    /**
     * 去掉url参数，避免token写入日志
     */
    private static String hideQuery(String url) {
        if (url == null) {
            return null;
        }
        int index = url.indexOf('?');
        return index < 0 ? url : url.substring(0, index);
    }

    /**
     * 消影分享弹窗
     */
    public void hideIOSPop(){
        // Does nothing when the popup was never built or is already closed, so the share and
        // collect paths can call it more than once.
        if (iosPopupWindow != null && iosPopupWindow.isShowing()){
            iosPopupWindow.dismiss();
        }
    }

    /**
     * 出现分享弹窗
     */
    public void showIOSPop(){
        // Unlike JSClient.showSharePop, this never rebuilds the window; a popup that is null or
        // already showing is left as it is.
        if (iosPopupWindow != null && !iosPopupWindow.isShowing()){
            iosPopupWindow.showPop(Share_Pop_contentView, titleBack);
        }
    }

}
