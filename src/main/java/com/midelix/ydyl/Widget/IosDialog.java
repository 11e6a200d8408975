/*
 * Confirmation dialog built on R.layout.exit_login. In normal mode it shows a message with OK and
 * cancel buttons. In not_Btn mode it renders the message as HTML and hides the button row.
 * Constructors only store the text; views are looked up and filled in onCreate. OK forwards to the
 * IosDialogCallBack registered through setDialogCallBack, while cancel just cancels the dialog.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midelix.ydyl.R;

public class IosDialog extends Dialog {

    private LayoutInflater inflater;
    private Context mcontext;
    private String content;
    private String ok;
    private String cancel;
    Button ok_btn;
    Button cancle_btn;
    TextView confirm_text;
    private View mView;
    private LinearLayout bottom_layout;
    private Boolean not_Btn = false;
    private IosDialogCallBack iosPromptDialogCallBack;


    /**
     * This constructor sets mcontext, which onCreate inflates from.
     */
    public IosDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mcontext = context;
    }

    /**
     * Delegates to the theme constructor with R.style.ios_dialog. not_Btn stays false, so both
     * buttons are shown with the given labels.
     */
    public IosDialog(@NonNull Context context, String content, String ok, String cancel) {
        this(context, R.style.ios_dialog);
        this.mcontext = context;
        this.content = content;
        this.ok = ok;
        this.cancel = cancel;
    }

    /**
     * Leaves ok and cancel unset. When not_Btn is true, those buttons sit in bottom_layout, which
     * initView hides.
     */
    public IosDialog(@NonNull Context context, String content, Boolean not_Btn) {
        this(context, R.style.ios_dialog);
        this.mcontext = context;
        this.content = content;
        this.not_Btn = not_Btn;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflater = LayoutInflater.from(mcontext);
        mView = inflater.inflate(R.layout.exit_login, null);
        setContentView(mView);
        initView();
        // The callback is used without a null check, so setDialogCallBack has to be called before
        // the OK button can be tapped.
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iosPromptDialogCallBack.clickIosokBtn();
            }
        });
        cancle_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });

        Window d = getWindow(); // 获取对话框当前的参数值
        if (d != null) {
            WindowManager m = (WindowManager) mcontext.getSystemService(Context.WINDOW_SERVICE); // 获取屏幕宽、高用
            DisplayMetrics dm = new DisplayMetrics();
            m.getDefaultDisplay().getMetrics(dm);
            // Width and height are written directly into the window's current attributes so the
            // dialog wraps its layout.
            d.getAttributes().width = WindowManager.LayoutParams.WRAP_CONTENT;
            d.getAttributes().height = WindowManager.LayoutParams.WRAP_CONTENT;
        }

    }

    private void initView() {
        ok_btn = (Button) mView.findViewById(R.id.ok_btn);
        cancle_btn = (Button) mView.findViewById(R.id.cancle);
        confirm_text = (TextView) mView.findViewById(R.id.confirm_text);
        bottom_layout = (LinearLayout) mView.findViewById(R.id.ios_bottom_layout);
        confirm_text.setText(content);
        ok_btn.setText(ok);
        cancle_btn.setText(cancel);
        cancle_btn.setTextColor(mcontext.getResources().getColor(R.color.text_33));
        // In not_Btn mode, Html.fromHtml(content) replaces the plain text set above, so tags in
        // the message render as formatting.
        if (not_Btn) {
            bottom_layout.setVisibility(View.GONE);
            confirm_text.setText(Html.fromHtml(content));
        }
    }

    public void setDialogCallBack(IosDialogCallBack mDialogCallBack) {
        this.iosPromptDialogCallBack = mDialogCallBack;
    }


    public interface IosDialogCallBack {
        void clickIosokBtn();

    }


}
