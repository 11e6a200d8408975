/*
 * Shows a modal confirm/cancel prompt with an optional title, a plain or styled message and,
 * optionally, custom button labels, then reports the tapped button to a caller-supplied listener.
 * Each constructor stores its arguments in fields and sets exactly one of the two listener fields.
 * onCreate later reads those fields to fill the inflated layout, so they must be set before the
 * dialog is first shown. Every button tap dismisses the dialog before any listener runs.
 */
package com.midelix.ydyl.Widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.midelix.ydyl.R;
import com.midelix.ydyl.tools.UiSizeHelper;

public class SelectMessageDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    /**
     * titleStr starts as an empty string, which onCreate reads as "no title"; only the constructor
     * that takes a title changes it.
     */
    private String mMessage, titleStr = "";
    /**
     * String resource ids for the button labels; 0 means keep the labels from the layout.
     */
    private int mCancelTxtId, mConfirmTxtId;

    /**
     * Set by the single-callback constructors; this listener has no cancel hook, so tapping cancel
     * with it only closes the dialog.
     */
    private SelectDialogListener mListener;
    private SelectMultipleDialogListener mMultipleListener;

    private SpannableString mMessageSpannable;
    private TextView titleTv;

    public interface SelectDialogListener {
        void onConfrim();
    }

    public interface SelectMultipleDialogListener {
        void onConfrim();

        void onCancel();
    }

    public SelectMessageDialog(@NonNull Context context, String title, String message, int cancelTxtId, int confirmTxtId,
                               SelectMultipleDialogListener listener) {
        super(context, R.style.dialog);
        mContext = context;
        mMessage = message;
        titleStr = title;
        mCancelTxtId = cancelTxtId;
        mConfirmTxtId = confirmTxtId;
        mMultipleListener = listener;
    }

    public SelectMessageDialog(@NonNull Context context, String message,
                               int cancelTxtId, int confirmTxtId, SelectMultipleDialogListener listener) {
        super(context, R.style.dialog);
        mContext = context;
        mMessage = message;
        mCancelTxtId = cancelTxtId;
        mConfirmTxtId = confirmTxtId;
        mMultipleListener = listener;
    }

    /**
     * Uses 0 for both label ids, so the layout's own button texts are shown.
     */
    public SelectMessageDialog(@NonNull Context context, String message, SelectDialogListener listener) {
        super(context, R.style.dialog);
        mContext = context;
        mMessage = message;
        mCancelTxtId = 0;
        mConfirmTxtId = 0;
        mListener = listener;
    }

    public SelectMessageDialog(@NonNull Context context, String message, int cancelTxtId, int confirmTxtId, SelectDialogListener listener) {
        super(context, R.style.dialog);
        mContext = context;
        mMessage = message;
        mCancelTxtId = cancelTxtId;
        mConfirmTxtId = confirmTxtId;
        mListener = listener;
    }

    /**
     * Leaves mMessage null so that onCreate falls through to the styled message.
     */
    public SelectMessageDialog(@NonNull Context context, SpannableString messageSpannable,
                               int cancelTxtId, int confirmTxtId, SelectDialogListener listener) {
        super(context, R.style.dialog);
        mContext = context;
        mMessageSpannable = messageSpannable;
        mCancelTxtId = cancelTxtId;
        mConfirmTxtId = confirmTxtId;
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_message);
        titleTv = (TextView) findViewById(R.id.title_tv);
        findViewById(R.id.cancel_btn).setOnClickListener(this);
        findViewById(R.id.confirm_btn).setOnClickListener(this);
        if (!titleStr.equals("")) {
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(titleStr);
        } else {
            titleTv.setVisibility(View.GONE);
        }
        // The plain string wins when both are set; when neither is non-empty, the message view
        // keeps whatever text the layout gives it.
        if (!TextUtils.isEmpty(mMessage)) {
            TextView messageTv = (TextView) findViewById(R.id.msg_tv);
            messageTv.setText(mMessage);
        } else if (!TextUtils.isEmpty(mMessageSpannable)) {
            TextView messageTv = (TextView) findViewById(R.id.msg_tv);
            messageTv.setText(mMessageSpannable);
        }
        // Labels are replaced only as a pair: if either id is 0, both buttons keep the layout
        // text.
        if (mCancelTxtId != 0 && mConfirmTxtId != 0) {
            ((Button) findViewById(R.id.cancel_btn)).setText(mCancelTxtId);
            ((Button) findViewById(R.id.confirm_btn)).setText(mConfirmTxtId);
        }

        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            // The width is 80% of the screen, truncated to an int; on a 1080 px wide screen that
            // is 864.
            layoutParams.width = (int) (UiSizeHelper.getScreenWidth() * 0.8f);
        }
    }

    @Override
    public void onClick(View v) {
        // Dismissing before the callback means listeners never need to close the dialog
        // themselves.
        dismiss();
        int viewId = v.getId();
        switch (viewId) {
            case R.id.cancel_btn: {
                if (mMultipleListener != null) {
                    mMultipleListener.onCancel();
                }
                break;
            }
            case R.id.confirm_btn: {
                // Confirm prefers the single-callback listener; since each constructor sets only
                // one, the else branch is reached only for the two-callback constructors.
                if (mListener != null) {
                    mListener.onConfrim();
                } else if (mMultipleListener != null) {
                    mMultipleListener.onConfrim();
                }
            }
        }
    }
}
