/*
 * Shows a preview before sending content to one or more recipients: their names and head count,
 * and, depending on a type code, a link, a text, an image or a card. The four-argument constructor
 * stores names, type and content. onCreate inflates the layout, binds views through initView and
 * fills them from those fields. The OK tap only forwards to the callback given to setSendButton,
 * while the cancel button closes the dialog.
 */
package com.midelix.ydyl.Widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.midelix.ydyl.R;
import com.midelix.ydyl.tools.AppUtils;

public class SendMessageDialog extends Dialog {
    public Context mContext;

    public SendMessageDialog(Context context) {
        // Chains to the three-argument constructor with the app's dialog style; that constructor
        // ignores its message argument.
        this(context, R.style.dialog, null);
        mContext = context;
    }

    public SendMessageDialog(Context context, String name, String type, String url) {
        this(context, R.style.dialog, null);
        mContext = context;
        this.name = name;
        this.type = type;
        this.url = url;
    }

    /**
     * Recipient names joined by '、', a type code ('1' to '5' are handled), and the link, text or
     * image address to preview; all three are read once in onCreate.
     */
    String name;
    String type;
    String url;

    public SendMessageDialog(Context context, int theme, String message) {
        super(context, theme);
        mContext = context;
    }

    Button ok_btn;//确认
    Button cancle;//取消
    TextView confirm_text;//提示信息
    public TextView tv_name;
    public TextView tv_url;
    public EditText et_content;
    TextView tv_name_number;

    /**
     * Must be set through setSendButton before OK is tapped, because the click calls it without a
     * null check and does not close the dialog.
     */
    SendButtonCallBack mDialogCallBack;

    public View mView;
    LayoutInflater inflater;
    ImageView iv_chat;//聊天图片
    ImageView iv_head;//头像
    TextView tv_chat;//聊天内容

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflater = LayoutInflater.from(mContext);
        mView = inflater.inflate(R.layout.dialog_send_message, null);
        setContentView(mView);
        // initView must run after setContentView and before the listeners are attached, because it
        // assigns the button fields used below.
        initView();
        ok_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mDialogCallBack.clickokBtn();
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                cancel();
                dismiss();
            }
        });
        tv_name.setText(TextUtils.isEmpty(name) ? "姓名" : name);
        // A null name is treated as empty, and splitting an empty string still yields one element,
        // so no names reads as 1 person; "A、B、C" gives 3 and the label "等3人".
        String[] split = (name == null ? "" : name).split("、");
        tv_name_number.setText("5".equals(type) ? "" : "等" + split.length + "人");
        // The type code chooses which preview view is visible; an unknown type leaves the layout's
        // default visibilities and text untouched.
        if ("1".equals(type)) {
            tv_url.setText(TextUtils.isEmpty(url) ? "链接" : url);
            tv_url.setVisibility(View.VISIBLE);
            tv_chat.setVisibility(View.GONE);
            iv_chat.setVisibility(View.GONE);
        } else if ("2".equals(type)) {
            tv_chat.setText(url);
            tv_url.setVisibility(View.GONE);
            tv_chat.setVisibility(View.VISIBLE);
            iv_chat.setVisibility(View.GONE);
        } else if ("3".equals(type) || "4".equals(type)) {
            AppUtils.loadBitmap(mContext, R.mipmap.ic_launcher, url, iv_chat);
            tv_url.setVisibility(View.GONE);
            tv_chat.setVisibility(View.GONE);
            iv_chat.setVisibility(View.VISIBLE);
        } else if ("5".equals(type)) {
            tv_url.setText(TextUtils.isEmpty(url) ? "[名片]" : url);
            tv_url.setVisibility(View.VISIBLE);
            tv_chat.setVisibility(View.GONE);
            iv_chat.setVisibility(View.GONE);
        }
    }

    /**
     * Looks every view up in mView, so it works only after onCreate has inflated it; et_content is
     * public so the caller can read what was typed.
     */
    public void initView() {
        ok_btn = (Button) mView.findViewById(R.id.ok_btn);
        cancle = (Button) mView.findViewById(R.id.cancle);
        confirm_text = (TextView) mView.findViewById(R.id.confirm_text);
        tv_name = (TextView) mView.findViewById(R.id.tv_name);
        tv_url = (TextView) mView.findViewById(R.id.tv_url);
        et_content = (EditText) mView.findViewById(R.id.et_content);
        iv_chat = (ImageView) mView.findViewById(R.id.iv_chat);
        iv_head = (ImageView) mView.findViewById(R.id.iv_head);
        tv_chat = (TextView) mView.findViewById(R.id.tv_chat);
        tv_name_number = (TextView) mView.findViewById(R.id.tv_name_number);
    }


    public void setSendButton(SendButtonCallBack dialogCallBack) {
        mDialogCallBack = dialogCallBack;
    }

    public interface SendButtonCallBack {
        public void clickokBtn();
    }
}
