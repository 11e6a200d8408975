/*
 * Bottom-anchored, full-width dialog that offers share choices. Tapping the three share rows
 * reports 1, 2 or 3 to a BottomDialogCallBack and leaves the dialog open, so the caller decides
 * whether to dismiss. The cancel row only dismisses. setBottomCallBack must be called before any
 * share row is tapped, since each handler calls the callback directly.
 */
package com.midelix.ydyl.Widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midelix.ydyl.R;

public class BottomStyleDialog extends Dialog {

    /**
     * Receives the index of the tapped share row; it is set by setBottomCallBack.
     */
    BottomDialogCallBack callBackBottom;

    TextView share_wchat;
    TextView contas_jy;
    TextView share_wchat_circle;
    TextView share_sina;
    TextView cancel_share;
    LinearLayout wei_sum;

    /**
     * Window animation and layout are set here, before onCreate, so they already hold when the
     * dialog is first shown.
     */
    public BottomStyleDialog(@NonNull Context context) {
        super(context, R.style.BottomDialogStyle);

        Window window = this.getWindow();
        window.setWindowAnimations(R.style.BottomDialogAnimation);

        //去掉dialog默认的padding
        window.getDecorView().setPadding(0, 0, 0, 0);

        // Full screen width plus bottom gravity make the dialog sit along the bottom edge as a
        // sheet.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT ;
        lp.gravity =Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

        window.setAttributes(lp);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.webview_popwindow_layout);

        share_wchat =  (TextView) findViewById(R.id.share_wchat);
        contas_jy =  (TextView) findViewById(R.id.contas_jy);
        share_wchat_circle =  (TextView) findViewById(R.id.share_wchatcircle);
        share_sina =  (TextView) findViewById(R.id.share_sina);
        cancel_share =  (TextView) findViewById(R.id.share_cancel);
        wei_sum=  (LinearLayout) findViewById(R.id.wei_sum);
        // Two parts of the shared layout are hidden, so only the share rows and cancel show.
        wei_sum.setVisibility(View.GONE);

        contas_jy.setVisibility(View.GONE);

        cancel_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        share_wchat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 1 is share_wchat, 2 is share_wchat_circle and 3 is share_sina; callers
                // switch on these numbers.
                callBackBottom.clickItem(1);
            }
        });

        share_wchat_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBackBottom.clickItem(2);
            }
        });

        share_sina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBackBottom.clickItem(3);
            }
        });
    }


    public void setBottomCallBack(BottomDialogCallBack callBackBottom) {
        this.callBackBottom = callBackBottom;
    }

    /**
     * itemIndex is 1, 2 or 3, matching the share rows wired in onCreate.
     */
    public interface BottomDialogCallBack {
        public void clickItem(int itemIndex);
    }
}
