/*
 * Keeps one process-wide PopupWindow and shows caller-supplied content as a full-width drop-down
 * under an anchor view. makePopupWindow creates the window on first use and reuses it afterwards,
 * applying the current outIsClick setting for focus and outside touches. mpdissmiss closes the
 * window, and each dismissal is forwarded to whatever OnDissmissListener is registered at that
 * moment.
 */
package com.midelix.ydyl.tools;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopWindowUtil {
    private static PopWindowUtil instance;

    private PopupWindow mPopupWindow;

    private OnDissmissListener mListener;

    /**
     * Applied only on the next makePopupWindow call, so set it before showing; true makes the
     * window focusable and closable by touches outside it.
     */
    private boolean outIsClick = true;

    private PopWindowUtil() {
    }

    public static PopWindowUtil getInstance() {
        if (instance == null) {
            synchronized (PopWindowUtil.class) {
                if (instance == null) instance = new PopWindowUtil();
            }
        }
        return instance;
    }

    /**
     * 显示对应view的PopupWindow
     */
    public void makePopupWindow(Context context, View parent, View contentView) {
        // Created with the first caller's context and then kept; later calls reuse it whatever
        // context they pass.
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(context);
        }

        mPopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // The framework relies on a non-null background to dismiss the window on outside touches.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setContentView(contentView);
        mPopupWindow.setFocusable(outIsClick);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(outIsClick);
        mPopupWindow.showAsDropDown(parent);

        // Replaced on each call; mListener is read at dismiss time, so a listener set after
        // showing still gets the call.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mListener != null) {
                    mListener.ondissmiss();
                }
            }
        });
    }

    /**
     * 释放popwindow
     */
    public void mpdissmiss() {
        // A no-op before the first makePopupWindow or when the window is already hidden.
        if (mPopupWindow != null) {
            if (mPopupWindow.isShowing()){
                mPopupWindow.dismiss();
            }
        }
    }

    /**
     * 设置外部是否可点击
     *
     * @param outIsClick
     */
    public void setOutIsClick(boolean outIsClick) {
        this.outIsClick = outIsClick;
    }

    public PopupWindow getmPopupWindow() {
        return mPopupWindow;
    }

    /**
     * popwindow消失回调
     */
    public interface OnDissmissListener {
        void ondissmiss();
    }

    //设置监听
    public void setOnDissmissListener(OnDissmissListener listener) {
        mListener = listener;
    }
}
