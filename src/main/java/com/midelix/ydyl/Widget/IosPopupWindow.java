/*
 * Full-width popup that appears at the bottom of the screen and dims its host Activity while open.
 * showPop sets the content view, lowers the Activity window's alpha to 0.5 (or a value from the
 * caller), and adds FLAG_DIM_BEHIND unless the alpha is exactly 1.0. It then shows the popup at
 * the bottom of parent. The dismiss listener installed at construction sets the alpha back to 1.0.
 */
package com.midelix.ydyl.Widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.midelix.ydyl.R;

public class IosPopupWindow extends PopupWindow {
    private Context mContext;
    private Activity mActivity;

    public IosPopupWindow(Context context, Activity activity) {
        super(context);
        this.mContext = context;
        this.mActivity = activity;
        init(context);
    }


    private void init(Context con) {
        setPopupWindow();
    }

    @SuppressLint("InlinedApi")
    private void setPopupWindow() {
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);// 设置弹出窗体的宽度
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);// 设置弹出窗体的高度
        // Focusable so the popup receives touches and key events while it is shown.
        this.setFocusable(true);// 设置弹出窗体可点击
        this.setAnimationStyle(R.style.pop_style_anim);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity on the Activity window, whatever alpha showPop used.
                WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
                lp.alpha = 1.0f;
                mActivity.getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * 显示弹出框
     */
    public void showPop(View view, View parent) {
        setContentView(view);
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = 0.5f;
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mActivity.getWindow().setAttributes(lp);
        this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public void showPop(View view, View parent, float alpha) {
        setContentView(view);
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = alpha;
        // Exactly 1.0f clears the dim flag instead of adding it. For example, showPop(v, p, 1.0f)
        // shows the popup without dimming, while 0.7f dims.
        if (alpha == 1.0f)
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        else
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mActivity.getWindow().setAttributes(lp);
        this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

}
