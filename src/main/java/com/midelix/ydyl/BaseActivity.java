package com.midelix.ydyl;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jzvd.JZVideoPlayer;

import com.midelix.ydyl.Widget.JurisdictionDialog;
import com.midelix.ydyl.Widget.LoadingDialog;
import com.midelix.ydyl.Widget.PublicTitleView;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.tools.AdvertiseShowUtils;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.ConfigUtils;
import com.midelix.ydyl.tools.LogUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;
import com.midelix.ydyl.tools.ToastUtil;

import java.lang.reflect.Method;
import java.util.List;

/**
 * 说明：BaseActivity MVP模式的基类
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements View.OnClickListener, BaseView {
    /**
     * Static, so it holds whichever activity last ran initApp, not necessarily this one. Both
     * disableAccessibility and initApp's dialogs read it.
     */
    public static Context mContext;
    public LoadingDialog loadingDialog;
    public LinearLayout content;
    public PublicTitleView base_title;
    protected View view;
    protected P mPresenter;
    public WebView baseWebvView;
    public Unbinder unbinder;
    @BindView(R.id.no_image_network)
    ImageView no_image_network;
    JurisdictionDialog jurisdictionDialog;
    WindowManager.LayoutParams lp;
    static boolean isActive = true;


    /**
     * requestWindowFeature has to run before setContentView, and base_activity has to be set
     * before initApp, because baseSetContentView looks up R.id.content and base_title in it.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);  //不转屏
        setContentView(R.layout.base_activity);
        setRedWindow();
        initApp();   //初始化一些集合的数据
    }

    /**
     * 设置红色状态栏
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void setRedWindow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            lp = getWindow().getAttributes();
            Window win = getWindow();
            win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            win.setStatusBarColor(Color.parseColor("#de3031"));//用于改变状态栏
            if (Build.VERSION.SDK_INT >= 23) {
                // This assigns the visibility flags rather than adding to them, so any flags set
                // on the decor view before this call are replaced.
                win.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }
    }

    /**
     * 设置是否显示无网络图标
     *
     * @param state true 显示 false 隐藏
     */
    public void showNoNetWork(boolean state) {
        if (state) {
            no_image_network.setVisibility(View.VISIBLE);
        } else {
            no_image_network.setVisibility(View.GONE);
        }
    }

    /**
     * 设置无网络图标点击事件
     */
    public void setClickNoNetWork(View.OnClickListener listener) {
        no_image_network.setOnClickListener(listener);
    }

    /**
     * 设置标题栏背景
     */
    public void setTi() {
        base_title.setTitleBg();
    }

    /**
     * 初始化应用
     */
    public void initApp() {
        // Order matters: the layout and ButterKnife bindings exist before initView, mContext is
        // set before the dialogs are built, and the presenter is loaded before initCommonData
        // attaches it. jurisdictionDialog is created only after initView and initData, so
        // showDialogActivity must not be called from them.
        baseSetContentView();
        mContext = this;
        // Paired with removeActivity in onDestroy.
        MyApplication.getmApplication().addActivity(this);
        mPresenter = loadPresenter();
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
            loadingDialog.setMessage("加载中");
        }
        initCommonData();
        initView();
        initData();
        if (jurisdictionDialog == null) {
            jurisdictionDialog = new JurisdictionDialog(mContext);
        }
        initListener();
        setBaseBackListenert();
    }
    public void showDialogActivity() {
        if (!jurisdictionDialog.isShowing()) {
            jurisdictionDialog.show();
        }
    }
    @Override
    protected void onStop() {
        super.onStop();

    }
    /**
     * Runs only while the home-back flag is set. Times are in seconds, and the threshold falls as
     * the ad count rises: 1 ad needs over 1200, 2 ads need over 1080, 3 or more need over 720. For
     * example, 900 s away shows an ad only when the count is at least 3. A count of 0 or less, or
     * an index of -1, shows nothing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!ConfigUtils.getHomeBack()) {
            return;
        }//不显示
        int advertiseIndex = AdvertiseShowUtils.showAdvertise();
        int advertiseCount = AdvertiseShowUtils.getAdvertiseCount();
        //计算出两次推广广告间的时间差 判断是否可以启动
        if (advertiseIndex != -1) {
            // Integer division truncates to whole seconds. If the saved time is 0, the result is
            // seconds since the epoch, which passes every threshold.
            long adsTime = (System.currentTimeMillis() - ConfigUtils.getHomeBackTime()) / 1000;
            if (advertiseCount == 1) {
                if (adsTime > 1200) {//大于20分钟就显示
                    SwitchActivityManager.startAdvertiseActivity(mContext, advertiseIndex, true);

                }
            } else if (advertiseCount == 2) {
                if (adsTime > 1080) {//大于18分钟就显示
                    SwitchActivityManager.startAdvertiseActivity(mContext, advertiseIndex, true);
                }
            } else if (advertiseCount >= 3) {
                if (adsTime > 720) {//大于12分钟就显示
                    SwitchActivityManager.startAdvertiseActivity(mContext, advertiseIndex, true);
                }
            }
        }
        //更新数据
        ConfigUtils.saveHomeBack(false);
        // Reached whether or not an ad was started, so each return from the background is checked
        // at most once.
        ConfigUtils.saveHomeBackTime(0);

    }

    /**
     * 设置标题的显隐状态
     *
     * @param utils
     */
    public void setBaseTitleState(int utils) {
        base_title.setVisibility(utils);
    }

    /**
     * 设置标题
     *
     * @param string
     */
    public void setBaseTitle(String string) {
        base_title.setTitleNam(string);
    }

    /**
     * 标题栏返回键的操作事件
     */
    public void setBaseBackListenert() {
        base_title.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SwitchActivityManager.exitActivity(BaseActivity.this);
            }
        });
    }

    /**
     * @param utils Gone or Visible
     * @desc 控制Title返回键
     */
    public void setBackState(int utils) {
        base_title.setBackState(utils);
    }

    /**
     * 把子类布局加载到内容区域
     */
    public void baseSetContentView() {
        content = (LinearLayout) findViewById(R.id.content);
        base_title = (PublicTitleView) findViewById(R.id.base_title);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate returns content itself. ButterKnife therefore searches
        // only inside content, where the subclass layout now sits.
        View view1 = inflater.inflate(getLayoutId(), content, true);
        unbinder = ButterKnife.bind(this, view1);
    }

    /**
     * Subclasses may return null from loadPresenter; nothing is attached then.
     */
    private void initCommonData() {
        if (mPresenter != null)
            mPresenter.attachView(this);
    }

    /**
     * @desc 初始化布局
     */
    protected abstract int getLayoutId();

    /**
     * @desc 初始化控件
     */
    protected abstract void initView();

    /**
     * @desc 其他View的事件
     */
    protected abstract void otherViewClick(View view);

    /**
     * @desc 加载presenter
     */
    protected abstract P loadPresenter();

    /**
     * @desc 初始化数据
     */
    protected abstract void initData();

    /**
     * @desc 监听事件
     */
    protected abstract void initListener();

    /**
     * @return
     * @desc 获取view布局
     */
    public View getView() {
        // Inflates a new, detached copy on each call, separate from the layout placed in content,
        // and overwrites the view field.
        view = View.inflate(this, getLayoutId(), null);
        return view;
    }

    /**
     * @desc 控件点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
        // Every click reaches the subclass through otherViewClick.
        otherViewClick(v);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here; doWithBack decides whether to navigate or close.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doWithBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 返回键事件
     */
    protected void doWithBack() {
        // Only the activity stored in BaseWebViewActivity.mContext steps back through WebView
        // history before finishing. Any other activity exits through SwitchActivityManager.
        if (this == BaseWebViewActivity.mContext) {
            if (null != baseWebvView && baseWebvView.canGoBack()) {
                baseWebvView.goBack();
            } else {
                AppUtils.hideInputMethod(this);
                finish();
            }
        } else {
            SwitchActivityManager.exitActivity(this);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancleToast();
        if (mPresenter != null)
            mPresenter.detachView();
        // Children are removed before destroy, and the field is nulled so doWithBack skips the
        // destroyed WebView.
        if (baseWebvView != null) {
            baseWebvView.removeAllViews();
            baseWebvView.destroy();
            baseWebvView = null;
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        //移除列表
        MyApplication.getmApplication().removeActivity(this);
        //视频播放需要
        JZVideoPlayer.releaseAllVideos();

    }

    /**
     * 自定义Toast
     *
     * @param text
     */
    public void toast(final String text) {
        // Posted to the UI thread, so it can be called from background threads.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.setToast(text);
            }
        });
    }

    /**
     * 取消Toast
     */
    public void cancleToast() {
        ToastUtil.cancleToast();
    }

    /**
     * Log打印
     *
     * @param msg
     */
    public void LogE(String msg) {
        LogUtils.e(this.getClass(), msg);
    }

    /**
     * 初始化webView和其子WebViewCLient,WebChromeClient
     *
     * @param webView
     * @param webViewClient
     * @param webChromeClient
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void initWebViewSetting(WebView webView, WebViewClient webViewClient, WebChromeClient webChromeClient) {
        // Kept in a field so doWithBack can go back in history and onDestroy can destroy it.
        baseWebvView = webView;
        disableAccessibility();
        baseWebvView.getSettings().setJavaScriptEnabled(true);
        baseWebvView.getSettings().setBuiltInZoomControls(false);  // 不显示缩放按钮
        baseWebvView.getSettings().setUseWideViewPort(true);
        baseWebvView.getSettings().setPluginState(WebSettings.PluginState.ON);  //支持插件
        baseWebvView.getSettings().setLoadWithOverviewMode(true);
        baseWebvView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        //打开本地缓存提供JS调用
        baseWebvView.getSettings().setDomStorageEnabled(true);
        baseWebvView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        baseWebvView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        //设置可以访问文件
        baseWebvView.getSettings().setAllowFileAccess(true);
        // 设置自动缩小
        baseWebvView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //设置可以弹窗
        baseWebvView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        baseWebvView.getSettings().setLoadsImagesAutomatically(true);  // 加载图片
        //添加UserAgent
        String userAgent = AppUtils.getUserAgent();
        baseWebvView.getSettings().setUserAgentString(userAgent);
        // setSavePassword is only applied on API 18 and lower.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            baseWebvView.getSettings().setSavePassword(false);
        }
        // 5.0后webview 对于 http 与 https 混合内容的处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            baseWebvView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Remote debugging is switched on only when the installed app carries the debuggable flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        baseWebvView.setWebViewClient(webViewClient);
        baseWebvView.setWebChromeClient(webChromeClient);//处理JS的弹窗
        // Returning true consumes long presses, which suppresses the WebView's default long-press
        // handling.
        baseWebvView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
    }

    /**
     * Android 4.2 上开启辅助功能时，通过反射把其状态关闭
     */
    private void disableAccessibility() {
        // Only API 17 is affected. Any reflection failure is swallowed and leaves the state
        // unchanged. It reads the static mContext, so initApp must have run.
        if (Build.VERSION.SDK_INT == 17) {
            try {
                AccessibilityManager am = (AccessibilityManager) mContext.getSystemService(Context.ACCESSIBILITY_SERVICE);
                if (!am.isEnabled()) {
                    return;
                }
                Method mSetStateMethod = am.getClass().getDeclaredMethod("setState", Integer.TYPE);
                mSetStateMethod.setAccessible(true);
                mSetStateMethod.invoke(am, 0);
            } catch (Exception e) {
                //ignored...
            }
        }
    }

    /**
     * 显示网络加载动画
     */
    public void setShowLoading(boolean isshow) {
        // Both branches post to the UI thread. The null checks cover posts that run after
        // onDestroy has cleared loadingDialog.
        if (isshow) {
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (loadingDialog != null) {
                        if (!loadingDialog.isShowing()) {
                            loadingDialog.show();
                        }
                    }
                }
            });
        } else {
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * 检测应用是否在前台
     */
    public boolean isAppOnFreground() {
        ActivityManager activityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        // A null list counts as not in the foreground. Only the process whose name equals the
        // package name is checked, so other processes of the app are ignored.
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null)
            return false;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;

    }

    /**
     * 判断某一个类是否在任务栈顶
     *
     * @param context
     * @param className
     * @return
     */
    public boolean isForeground(Context context, String className) {
        if (context == null || TextUtils.isEmpty(className))
            return false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the top task is inspected. Since Lollipop this call is limited to the caller's own
        // tasks.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list != null && list.size() > 0) {
            ComponentName cpn = list.get(0).topActivity;
            if (className.equals(cpn.getClassName()))
                return true;
        }
        return false;
    }

    /**
     * Runs on every resource lookup and forces a font scale of 1.0, so the system font size never
     * changes this activity's text.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        config.fontScale = 1.0f;  // 固定字体缩放为 1.0，不随系统字体大小变化
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }
}
