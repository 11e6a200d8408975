/*
 * Shows a one-button dialog built from pop_pay_voucher; pressing the button dismisses it and then
 * notifies the registered DialogCallBack. onCreate inflates the layout and calls initView before
 * attaching the click listener, and setDialogCallBack must be called before the user can press the
 * button, since onClick calls the stored callback directly.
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

public class PayVoucherDialog extends Dialog {
    public Context mContext;
    public View mView;
    LayoutInflater inflater;
    TextView confirm_text;
    Button ok_btn;
    int flag=0;
    DialogCallBack mDialogCallBack;

    public PayVoucherDialog(Context context, int themeResId, String s) {
        super(context, themeResId);
        this.mContext = context;
    }
    public PayVoucherDialog(Context context, int flag) {
        this(context, R.style.dialog,null);
        this.mContext = context;
        this.flag=flag;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflater = LayoutInflater.from(mContext);
        mView = inflater.inflate(R.layout.pop_pay_voucher, null);
        setContentView(mView);
        initView();
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses first, so the callback runs while the dialog is already closing.
                dismiss();
                mDialogCallBack.clickokBtn();
            }
        });
    }

    /**
     * Only looks up the views; confirm_text keeps the text the layout gives it.
     */
    public void initView(){
        ok_btn= (Button) mView.findViewById(R.id.ok_btn);
        confirm_text= (TextView) mView.findViewById(R.id.confirm_text);

    }
    public interface DialogCallBack {
        void clickokBtn();
    }

    public void setDialogCallBack(DialogCallBack mDialogCallBack) {
        this.mDialogCallBack=mDialogCallBack;
    }
}
