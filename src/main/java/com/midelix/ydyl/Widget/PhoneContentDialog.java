/*
 * Shows a two-button dialog from go_phone_dialog whose message and confirm label are chosen by
 * flag: 1 and 2 each put a fixed hotline text, darken the cancel label and relabel the confirm
 * button. The confirm button only calls the registered PhoneDialogCallBack, leaving dismissal to
 * it, while the cancel button cancels the dialog. flag is read by initView during onCreate, so it
 * must come from the two-argument constructor before the dialog is first shown.
 */
package com.midelix.ydyl.Widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.midelix.ydyl.R;
import com.midelix.ydyl.tools.ConfigUtils;

public class PhoneContentDialog extends Dialog {
    public Context mContext;
    public View mView;
    LayoutInflater inflater;
    Button ok_btn;
    Button cancle;
    TextView confirm_text;

    PhoneDialogCallBack mDialogCallBack;
    /**
     * The String is ignored and flag stays 0, so both branches in initView are skipped and the
     * layout's texts remain.
     */
    public PhoneContentDialog(Context context, int themeResId, String s) {
        super(context, themeResId);
        this.mContext = context;
    }

    //标示 1为客服热线拨打框 2-为账号禁用提示框
    int flag=0;

    public PhoneContentDialog(Context context, int flag) {
        this(context, R.style.dialog,null);
        this.mContext = context;
        this.flag=flag;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflater = LayoutInflater.from(mContext);
        mView = inflater.inflate(R.layout.go_phone_dialog, null);
        setContentView(mView);
        initView();
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Precondition: setDialogCallBack must be called before the confirm button is
                // pressed.
                mDialogCallBack.clickokBtn();
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // cancel() rather than dismiss(), so an OnCancelListener, if one is set, runs
                // before the dialog is dismissed.
                cancel();
            }
        });
    }

    public void initView(){
        ok_btn= (Button) mView.findViewById(R.id.ok_btn);
        cancle= (Button) mView.findViewById(R.id.cancle);
        confirm_text= (TextView) mView.findViewById(R.id.phone_dialog_text);
        if (flag==1){
            if (!TextUtils.isEmpty(ConfigUtils.getServiceTelphone())){
                ConfigUtils.getServiceTelphone();
            }

            confirm_text.setText("客服热线 \n 400-000-0000");
            // Only flags 1 and 2 change the cancel color; any other flag keeps the layout's color.
            cancle.setTextColor(mContext.getResources().getColor(R.color.text_33));
            ok_btn.setText("拨打");
        }else if(flag==2){
            if (!TextUtils.isEmpty(ConfigUtils.getServiceTelphone())){
                ConfigUtils.getServiceTelphone();
            }
            // The newlines in the literal break the message into lines inside confirm_text.
            confirm_text.setText("提示\n很抱歉，您的账号涉嫌违规现已 \n  被禁止使用，如有疑问请拨打客服。 \n 400-000-0000");
            cancle.setTextColor(mContext.getResources().getColor(R.color.text_33));
            ok_btn.setText("拨打");
        }
    }
    public interface PhoneDialogCallBack {
        void clickokBtn();
    }

    public void setDialogCallBack(PhoneDialogCallBack mDialogCallBack) {
        this.mDialogCallBack=mDialogCallBack;
    }
}
