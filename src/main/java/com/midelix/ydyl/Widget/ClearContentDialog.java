/*
 * A confirmation dialog that inflates the exit_login layout, sets its message from an integer flag
 * and wires an OK and a cancel button. The two-argument constructor takes that flag in place of a
 * theme and always uses R.style.dialog. The message is chosen in initView, which runs from
 * onCreate, so the flag must be set before the dialog is first shown. OK only forwards to the
 * registered callback, while cancel closes the dialog.
 */
package com.midelix.ydyl.Widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.midelix.ydyl.R;

/**
 * 确认提示对话框，提示文字由flag决定
 */
public class ClearContentDialog extends Dialog {
    public Context mContext;
    LayoutInflater inflater;
    public View mView;
    Button ok_btn, cancle;
    DialogCallBack mDialogCallBack;
    TextView confirm_text;
    int flag = 0;

    public interface DialogCallBack {
        void clickokBtn();
    }


    /**
     * With this constructor flag stays 0, so initView sets no message and the layout's own text
     * remains; url is not stored.
     */
    public ClearContentDialog(Context context, int theme, String url) {
        super(context, theme);
        this.mContext = context;

    }

    public ClearContentDialog(Context context, int theme) {
        // The theme argument is reused as the message flag, and the real theme is always
        // R.style.dialog.
        this(context, R.style.dialog, null);
        this.mContext = context;
        this.flag = theme;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflater = LayoutInflater.from(mContext);
        mView = inflater.inflate(R.layout.exit_login, null);
        setContentView(mView);
        initView();
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK does not dismiss the dialog; the callback must do that if needed, and with no
                // callback set the click does nothing.
                if (mDialogCallBack != null) {
                    mDialogCallBack.clickokBtn();
                }

            }
        });

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
    }

    public void initView() {
        ok_btn = (Button) mView.findViewById(R.id.ok_btn);
        cancle = (Button) mView.findViewById(R.id.cancle);
        confirm_text = (TextView) mView.findViewById(R.id.confirm_text);
        // Flags not matched below, such as 0, 2 or 13, leave the layout's default text.
        if (flag == 1) {
            confirm_text.setText("是否退出程序");
        }
        if (flag == 3) {

            confirm_text.setText("是否清除所有聊天记录");
        }
        if (flag == 4) {
            confirm_text.setText("确定要退出？");
        }
        if (flag == 5) {
            confirm_text.setText("您确定要退出直播？");
        }
        if (flag == 6) {
            confirm_text.setText("您确定要取消直播预约？");
        }
        if (flag == 7) {
            confirm_text.setText("确定要退出此次编辑？");
        }
        if (flag == 8) {
            confirm_text.setText("您确定要取消此次直播？");
        }
        if (flag == 9) {
            confirm_text.setText("确定要删除此内容？");
        }
        if (flag == 10) {
            confirm_text.setText("确定提前开启直播？");
        }
        if (flag == 11) {
            confirm_text.setText("很抱歉，您的账号涉嫌违规现已   被禁止使用，如有疑问请拨打客服。\n 400-555-0100");
        }
        if (flag == 12) {
            confirm_text.setText("确定要关闭直播？");
        }
    }

    /**
     * The callback is read when OK is clicked, so it can be set before or after the dialog is
     * shown.
     */
    public void setDialogCallBack(DialogCallBack dialogCallBack) {
        this.mDialogCallBack = dialogCallBack;
    }

}
