/*
 * Dialog over R.layout.jurisdiction_dialog with two buttons. OK opens the certification process
 * screen through SwitchActivityManager and then cancels the dialog; the other button only cancels.
 * Views are looked up in onCreate from the inflated mView, so the buttons exist only after the
 * dialog has been created.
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
import com.midelix.ydyl.tools.SwitchActivityManager;

public class JurisdictionDialog extends Dialog {
    LayoutInflater inflater;
    public View mView;
    public Context mContext;
    Button ok_btn;
    Button cancle;
    TextView confirm_text;
    JurDialogCallBack mDialogCallBack;

    /**
     * Defaults the theme to R.style.dialog.
     */
    public JurisdictionDialog(Context context) {
        this(context, R.style.dialog, null);
        this.mContext = context;

    }

    public JurisdictionDialog(Context context, int themeResId, String message) {
        super(context, themeResId);
        this.mContext = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflater = LayoutInflater.from(mContext);
        mView = inflater.inflate(R.layout.jurisdiction_dialog, null);
        setContentView(mView);
        initView();
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is started with mContext before the dialog is cancelled.
                SwitchActivityManager.startCertificationProcessActivity(mContext);
                cancel();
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

    }

    public void setJurDialogCallBack(JurDialogCallBack mDialogCallBack) {
        this.mDialogCallBack = mDialogCallBack;
    }


    public interface JurDialogCallBack {
        void clickokBtn();
    }
}
