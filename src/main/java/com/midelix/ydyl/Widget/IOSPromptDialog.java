/*
 * Shows a confirm-or-cancel prompt asking whether to stop following the other user, inflated from
 * its own layout in onCreate. The confirm button calls IOSPromptDialogCallBack.clickokBtn and then
 * cancels the dialog, while the cancel button only cancels it. The callback must be set through
 * setJurDialogCallBack before the confirm button is pressed.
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

public class IOSPromptDialog extends Dialog {
    IOSPromptDialogCallBack mDialogCallBack;
    Button ok_btn;
    Button cancle;
    LayoutInflater inflater;
    public Context mContext;
    public View mView;
    TextView confirm_text;

    public IOSPromptDialog(Context context) {
        // Passes null as the title, which the three-argument constructor does not use.
        this(context, R.style.dialog,null);
        mContext = context;
    }

    public IOSPromptDialog(Context context, int themeResId, String title) {
        super(context, themeResId);
        mContext = context;


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflater = LayoutInflater.from(mContext);
        mView = inflater.inflate(R.layout.foucuse_dialog, null);
        setContentView(mView);
        initView();
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before cancel, so the host acts while the dialog is still
                // showing.
                mDialogCallBack.clickokBtn();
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
        // The prompt text is fixed here, so every instance asks the same unfollow question
        // whatever the constructor was given.
        confirm_text.setText("您已关注了对方, \n 确定要取消关注吗？");
        ok_btn.setText("确定");
    }

    public void setJurDialogCallBack(IOSPromptDialogCallBack callBack) {


        this.mDialogCallBack = callBack;
    }

    public interface IOSPromptDialogCallBack {
        void clickokBtn();


    }
}
