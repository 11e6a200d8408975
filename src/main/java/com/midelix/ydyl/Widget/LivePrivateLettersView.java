package com.midelix.ydyl.Widget;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midelix.ydyl.R;

public class LivePrivateLettersView extends FrameLayout implements View.OnClickListener {
    private static TextView tv_live_big_msg_count;
    private static LinearLayout ll_msg;
    private FrameLayout ff_live_big_msg;
    MessageDialog messageDialog;


    public LivePrivateLettersView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public LivePrivateLettersView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_live_private, this);

        ff_live_big_msg = (FrameLayout) findViewById(R.id.ff_live_big_msg);
        tv_live_big_msg_count = (TextView) findViewById(R.id.tv_live_big_msg_count);
        ll_msg = (LinearLayout) findViewById(R.id.ll_msg);

        ff_live_big_msg.setOnClickListener(this);


    }

    public static void setMsgNumber(long count) {
        if (tv_live_big_msg_count != null) {
            if (count > 0) {
                ll_msg.setVisibility(VISIBLE);
                if (count < 10) {
                    ll_msg.setBackgroundResource(R.mipmap.danwei);
                    tv_live_big_msg_count.setText(count + "");
                } else if (count >= 10 && count < 100) {
                    tv_live_big_msg_count.setText(count + "");
                    ll_msg.setBackgroundResource(R.mipmap.shuang);
                } else {
                    tv_live_big_msg_count.setText("");
                    ll_msg.setBackgroundResource(R.mipmap.tx_more);
                }
            } else {
                tv_live_big_msg_count.setText("");
                ll_msg.setVisibility(INVISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.ff_live_big_msg:
                showMessage();
                break;
        }
    }

    private void showMessage() {
        if (messageDialog == null) {
            messageDialog = new MessageDialog(getContext());
            messageDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            });
        }
        if (messageDialog.isShowing()) {
            messageDialog.dismiss();
        } else {
            messageDialog.show();
        }
    }

}
