/*
 * Builds a confirm dialog with the ios_dialog theme from text given at construction: either a
 * message with labels for two buttons, or a message alone with the button row hidden and the
 * message rendered as HTML. onCreate inflates exit_login, initView fills it from the stored
 * fields, and each button forwards its click to the PerfectIosDialogCallBack. Neither click
 * dismisses the dialog, so the callback decides when to close it. setDialogCallBack must be called
 * before a dialog with visible buttons can be clicked.
 */
package com.midelix.ydyl.Widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midelix.ydyl.R;

public class PerfectIosDialog extends Dialog {
    Button ok_btn;
    Button cancle_btn;
    TextView confirm_text;
    private View mView;
    private Context mcontext;
    private  PerfectIosDialogCallBack iosPromptDialogCallBack;
    private LayoutInflater inflater;
    private LinearLayout bottom_layout;
    private Boolean not_Btn=false;
private String content;
private String ok;
private String cancel;
    /**
     * Only sets the theme; content, ok and cancel stay null, so initView shows empty texts.
     */
    public PerfectIosDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public PerfectIosDialog(@NonNull Context mcontext, String content, String ok, String cancel) {
        this(mcontext, R.style.ios_dialog);
        this.mcontext = mcontext;
        this.content=content;
        this.ok=ok;
        this.cancel=cancel;
    }
    /**
     * With not_Btn true the button row is hidden, so the ok and cancel labels, left null here, are
     * never seen.
     */
    public PerfectIosDialog(@NonNull Context mcontext, String content, Boolean not_Btn) {
        this(mcontext, R.style.ios_dialog);
        this.mcontext = mcontext;
        this.content=content;
        this.not_Btn=not_Btn;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflater = LayoutInflater.from(mcontext);
        mView = inflater.inflate(R.layout.exit_login, null);
        setContentView(mView);
        initView();
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Nothing here closes the dialog; the callback has to do it if needed.
                iosPromptDialogCallBack.clickIosokBtn();
            }
        });
        cancle_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iosPromptDialogCallBack.clickIosCancelBtn();
            }
        });
        //自适应屏幕
        Window dialogWindow =getWindow();
        if (dialogWindow!=null){
            WindowManager mwindowManager = (WindowManager) mcontext
                    .getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metrics = new DisplayMetrics();
            mwindowManager.getDefaultDisplay().getMetrics(metrics);

            // 设置窗口的大小
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Width and height are set to WRAP_CONTENT on the window's attributes object.
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;// 宽度

            lp.height =ViewGroup.LayoutParams.WRAP_CONTENT;// 高度
        }

    }


    private void initView() {
        ok_btn= (Button) mView.findViewById(R.id.ok_btn);
        cancle_btn= (Button) mView.findViewById(R.id.cancle);
        confirm_text= (TextView) mView.findViewById(R.id.confirm_text);
        bottom_layout= (LinearLayout) mView.findViewById(R.id.ios_bottom_layout);
        confirm_text.setText(content);
        ok_btn.setText(ok);
        cancle_btn.setText(cancel);
        // Overrides the layout's color for the cancel label with R.color.text_33.
        cancle_btn.setTextColor(mcontext.getResources().getColor(R.color.text_33));
        // not_Btn is unboxed here, so a null passed to the second constructor throws. When it is
        // true, the plain text set above is replaced by Html.fromHtml of the same content, so
        // markup in content is rendered rather than shown literally.
        if (not_Btn){
            bottom_layout.setVisibility(View.GONE);
            confirm_text.setText(Html.fromHtml(content));
        }
    }

    public void setDialogCallBack(PerfectIosDialogCallBack iosPromptDialogCallBack) {
        this.iosPromptDialogCallBack=iosPromptDialogCallBack;
    }

    public interface PerfectIosDialogCallBack{
        void clickIosokBtn();
        void clickIosCancelBtn();
    }



}
