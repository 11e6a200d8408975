/*
 * Shows a one-button message dialog whose text comes from a number given at construction; pressing
 * the button only dismisses it. The two-argument constructor stores flag, then onCreate inflates
 * the layout and calls initView, which reads flag to choose the message, so flag has to be set
 * before the dialog is first shown.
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

public class PayErroDialog extends Dialog {
    public Context mContext;
    public View mView;
    LayoutInflater inflater;
    TextView confirm_text;
    Button ok_btn;
    //标示 1为支付错误 2-为支付取消 3-群发消息超过20人 4-转发消息超过20人 5-备注内容超过500字
    int flag=0;
    DialogCallBack mDialogCallBack;

    /**
     * Applies the given theme and ignores the String; flag stays 0, so initView keeps the layout's
     * own text.
     */
    public PayErroDialog(Context context, int themeResId, String s) {
        super(context, themeResId);
        this.mContext = context;
    }
    public PayErroDialog(Context context, int flag) {
        // Delegates with R.style.dialog so every flagged dialog gets the same theme.
        this(context, R.style.dialog,null);
        this.mContext = context;
        this.flag=flag;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflater = LayoutInflater.from(mContext);
        mView = inflater.inflate(R.layout.pop_pay_zhifubao_erro, null);
        setContentView(mView);
        initView();
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void initView(){
        ok_btn= (Button) mView.findViewById(R.id.ok_btn);

        confirm_text= (TextView) mView.findViewById(R.id.confirm_text);
        // Any flag outside 1 to 5, including the default 0, leaves the text as inflated; only flag
        // 5 also relabels the button.
        if (flag==1){
            confirm_text.setText("支付错误");
        }else if(flag==2){
            confirm_text.setText("支付取消");
        } else if(flag==3){
            confirm_text.setText("群发消息不能超过20人");
        } else if(flag==4){
            confirm_text.setText("转发消息不能超过20人");
        } else if(flag==5){
            confirm_text.setText("备注内容最多500个字，请调整后提交");
            ok_btn.setText("知道了");
        }
    }
    public interface DialogCallBack {
        void clickokBtn();
    }

    public void setDialogCallBack(DialogCallBack mDialogCallBack) {
        this.mDialogCallBack=mDialogCallBack;
    }
}
