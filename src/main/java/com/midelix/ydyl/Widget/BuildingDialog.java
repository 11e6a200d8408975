/*
 * Single-button dialog inflated from dialog_build that cannot be closed by back or an outside
 * touch. Pressing the button first dismisses the dialog, then notifies an optional DialogCallBack.
 */
package com.midelix.ydyl.Widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.midelix.ydyl.R;

public class BuildingDialog extends Dialog {
    DialogCallBack mDialogCallBack;
    TextView tv_enter;
    public Context mContext;
    public View mView;
    LayoutInflater inflater;


    public BuildingDialog(Context context) {

        // The one-argument form uses R.style.dialog as the theme.
        this(context,R.style.dialog,null);
        this.mContext=context;
    }


    public BuildingDialog(Context context, int theme,String msg) {
        super(context,theme);
        this.mContext=context;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated in onCreate, so mView and tv_enter are null before the dialog is
        // first shown.
        inflater = LayoutInflater.from(mContext);
        mView = inflater.inflate(R.layout.dialog_build, null);

        setContentView(mView);
        initView();
        tv_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BuildingDialog.this.dismiss();
                // The callback is optional; without one the button only closes the dialog.
                if (mDialogCallBack!=null){
                    mDialogCallBack.clickokBtn();

                }
            }
        });

        // With cancel disabled, the button is the only way to close the dialog.
        this.setCancelable(false);

    }


    /**
     * Must run after mView is inflated, since it searches that view.
     */
    public void initView() {
        tv_enter=(TextView) mView.findViewById(R.id.tv_enter);
    }



    public void setDialogCallBack(DialogCallBack callBack) {
        mDialogCallBack=callBack;

    }


    public interface DialogCallBack {

        public void clickokBtn();

    }






}
