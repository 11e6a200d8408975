package com.midelix.ydyl;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.midelix.ydyl.Widget.JurisdictionDialog;
import com.midelix.ydyl.Widget.LoadingDialog;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.ToastUtil;

import java.lang.reflect.Method;

/**
 * MVP模式Fragment的基类
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {
    /**
     * Ensures initData and initListener run once per fragment instance, even when the view is
     * created again.
     */
    protected boolean inited;
    protected abstract void release();
    public Context mContext;
    public LayoutInflater minflater; //加载resource下的布局文件换为view树对象
    public P mFragmentPrensenter;
    LoadingDialog loadingDialog;
    Unbinder unbinder;
    JurisdictionDialog jurisdictionDialog;
    private View view;
    WebView baseWebvView;
    /**
     * Arguments set here are restored after recreation, but recreation goes through the
     * no-argument constructor, so both must remain.
     */
    public BaseFragment(Bundle bundle) {
        setArguments(bundle);  /** 为fragment添加构造函数，用Bundle,传递Actvity数据 */
    }
    public BaseFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both overloads are kept so mContext is set on API levels that call only the Activity
        // variant.
        this.mContext = getActivity();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mContext = getActivity();
    }

    /**
     * mContext comes from onAttach, which runs before this, so the dialogs get a non-null context.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragmentPrensenter = loadMPresenter();  /** 子类fragment主动去实现*/
        if (mFragmentPrensenter != null){
            mFragmentPrensenter.attachView(this);
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
            loadingDialog.setMessage("加载中");
        }
        if (jurisdictionDialog == null) {
            jurisdictionDialog = new JurisdictionDialog(mContext);
        }
    }
    public void showDialog() {
        if (!jurisdictionDialog.isShowing()) {
            jurisdictionDialog.show();
        }
    }
    /**
     * 初始化view操作
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        minflater = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
        // The inflated view is cached across onCreateView calls. A reused view is detached from
        // its old parent first, because a view can have only one parent.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(getFragmentLayoutId(), null);
        }
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        unbinder = ButterKnife.bind(this, view);
        initUisize();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData runs before inited is set, and initListener runs after it.
        if (!inited) {
            initData(savedInstanceState);
            inited = true;
            initListener();
        }
    }

    /**
     * @desc 初始化界面
     */
    protected abstract void initUisize();

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Bindings are cleared, the presenter detached and the dialog dismissed before the subclass
     * release hook runs.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (mFragmentPrensenter != null)
            mFragmentPrensenter.detachView();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        release();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * @desc 加载presenter
     */
    protected abstract P loadMPresenter();

    /**
     * @return
     * @desc 获取fragment layout
     */
    protected abstract int getFragmentLayoutId();

    /**
     * @desc 初始化数据
     */
    protected abstract void initData(Bundle savedInstanceState);

    /**
     * @desc 初始化事件
     */
    protected abstract void initListener();

    /**
     * 自定义Toast
     *
     * @param text
     */
    public void toast(final String text) {
        // Calls ToastUtil on the caller's thread, unlike BaseActivity.toast, which posts to the UI
        // thread.
        ToastUtil.setToast(text);
    }

    /**
     * 显示网络加载动画
     */
    public void setShowLoading(boolean isshow) {
        // Not posted to the UI thread; callers must already be on it.
        if (isshow) {
            if (loadingDialog != null) {
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }
        } else {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }
    /**
     * 初始化webView和其子WebViewCLient,WebChromeClient
     *
     * @param webView
     * @param webViewClient
     * @param webChromeClient
     */
    public void initWebViewSetting(WebView webView, WebViewClient webViewClient, WebChromeClient webChromeClient) {
        baseWebvView = webView;
        disableAccessibility();
        baseWebvView.getSettings().setJavaScriptEnabled(true);
        baseWebvView.getSettings().setBuiltInZoomControls(false);  // 不显示缩放按钮
        baseWebvView.getSettings().setUseWideViewPort(true);
        //打开本地缓存提供JS调用
        baseWebvView.getSettings().setDomStorageEnabled(true);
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
        int ver = Build.VERSION.SDK_INT;
        if (ver >= Build.VERSION_CODES.KITKAT) {
            baseWebvView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        if (ver >= Build.VERSION_CODES.LOLLIPOP) {
            baseWebvView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Software rendering applies to this whole WebView and turns off hardware acceleration for
        // it.
        if (Build.VERSION.SDK_INT >= 11) {
            baseWebvView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);   /* 使用软件绘制，关闭硬件加速*/
        }
        // 设置页面不使用缓存
        baseWebvView.getSettings().setAppCacheEnabled(false);
        baseWebvView.setWebViewClient(webViewClient);
        baseWebvView.setWebChromeClient(webChromeClient);//处理JS的弹窗
        // Long presses are consumed, as in BaseActivity.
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
        // Same API 17 workaround as in BaseActivity, but using this fragment's mContext; failures
        // are ignored.
        if (Build.VERSION.SDK_INT == 17) {
            try {
                AccessibilityManager am = (AccessibilityManager) mContext.getSystemService(mContext.ACCESSIBILITY_SERVICE);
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
}
