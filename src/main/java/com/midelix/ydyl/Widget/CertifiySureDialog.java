/*
 * Confirm dialog inflated from certifiy_sure_dialog. The OK button calls CertifyCallBack and does
 * not close the dialog. The cancel button cancels it. setCertifyCallBack must be called before OK
 * is pressed, since the handler calls the callback directly.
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

public class CertifiySureDialog extends Dialog {

    CertifyCallBack mDialogCallBack;
    public Context mContext;
    public View mView;
    LayoutInflater inflater;
    Button ok_btn;
    Button cancle;
    TextView confirm_text;

    public CertifiySureDialog(Context context) {
        this(context, R.style.dialog, null);
        this.mContext = context;
    }


    public CertifiySureDialog(Context context, int theme, String msg) {
        super(context, theme);
        this.mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflation happens in onCreate, so the button fields stay null until the dialog is first
        // shown.
        inflater = LayoutInflater.from(mContext);
        mView = inflater.inflate(R.layout.certifiy_sure_dialog, null);

        setContentView(mView);
        initView();
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open here; the callback owner must dismiss it if needed.
                mDialogCallBack.clickokBtn();
            }
        });

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel() triggers any cancel listener and then dismisses, unlike a plain
                // dismiss.
                CertifiySureDialog.this.cancel();
            }
        });

    }


    /**
     * Must run after mView is inflated, since all three lookups search that view.
     */
    public void initView() {
        ok_btn = (Button) mView.findViewById(R.id.ok_btn);
        cancle = (Button) mView.findViewById(R.id.cancle);
        confirm_text = (TextView) mView.findViewById(R.id.confirm_text);
    }


    public void setCertifyCallBack(CertifyCallBack callBack) {
        mDialogCallBack = callBack;

    }


    public interface CertifyCallBack {

        public void clickokBtn();

    }


}
