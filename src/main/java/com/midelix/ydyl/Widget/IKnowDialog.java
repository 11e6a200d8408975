/*
 * Shows a one-button notice dialog with a title, a body and a hint, built from its own layout in
 * onCreate. The text views are only looked up there, so callers must show the dialog before
 * calling setContent or the visibility setters. setShowContent swaps the body for a fixed message
 * whose hotline span reports taps through PhoneCallBack.callPhone. It also arms the button, so
 * pressing it afterwards closes the dialog and then calls okCloseLive.
 */
package com.midelix.ydyl.Widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.midelix.ydyl.R;

public class IKnowDialog extends Dialog {

    TextView btn_iknow;
    TextView title;
    TextView content;
    TextView content_hint;
    LayoutInflater inflater;
    public Context mContext;
    public View mView;
    private String mtitle;
    private String mcontent_text;
    private String mcontent_hint;
    /**
     * Receives hotline taps and the close notice, and must be set through setCallPhone whenever
     * setShowContent is used.
     */
    PhoneCallBack callBack;

    public void setCallPhone(PhoneCallBack callBack) {
        this.callBack = callBack;
    }

    public IKnowDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;


    }

    public IKnowDialog(@NonNull Context context) {
        // Uses the app's dialog style by default.
        this(context, R.style.dialog);
        mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflater = LayoutInflater.from(mContext);
        mView = inflater.inflate(R.layout.iknow_dialog_layout, null);
        setContentView(mView);
        initView();
        btn_iknow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is cancelled before the callback runs, so it is already closing when
                // the host reacts; unless setShowContent was called, the button only closes it.
                cancel();
                if (isclickok)
                callBack.okCloseLive();


            }
        });
        // Taps outside the dialog do not dismiss it, so the button stays the way to acknowledge;
        // the back key is not blocked here.
        setCanceledOnTouchOutside(false);
    }

    public void initView() {
        // The button is found through mView while the other views are found through the dialog,
        // and both lookups reach the same tree once setContentView has run.
        btn_iknow = (TextView) mView.findViewById(R.id.btn_iknow);
        title = (TextView) findViewById(R.id.iknow_title);
        content = (TextView) findViewById(R.id.iknow_conent_text);
        content_hint = (TextView) findViewById(R.id.iknow_content_hint);
    }

    /**
     * Set only by setShowContent, and it stays set; it decides whether the button also calls
     * okCloseLive.
     */
    boolean isclickok = false;

    public void setContent(String aTitle, String aContent, String aContent_hint) {
        mtitle = aTitle;
        mcontent_text = aContent;
        mcontent_hint = aContent_hint;
        title.setText(mtitle);
        content.setText(mcontent_text);
        content_hint.setText(mcontent_hint);
    }

    public void setShowTitle(Boolean isShow) {
        if (isShow)
            title.setVisibility(View.VISIBLE);
        else
            title.setVisibility(View.GONE);
    }

    public void setShowContent() {
        isclickok = true;
        // The hint is hidden because the fixed message replaces the body.
        content_hint.setVisibility(View.GONE);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String aString = "您直播的内容被用户举报,经审核管理员已将直播关闭,如有疑问请拨打客服400-000-1234咨询";
        builder.append(aString);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Passes the hotline digits without the dashes shown in the message.
                callBack.callPhone("4000001234");
                content_hint.setHighlightColor(mContext.getResources().getColor(android.R.color.transparent));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Leaves the link without an underline, so only the red color marks it.
                ds.setUnderlineText(false);
            }
        };
        // characters 34..46 are the hotline number in the message
        builder.setSpan(clickableSpan, 34, 46, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setText(builder);
        ForegroundColorSpan aTextColor = new ForegroundColorSpan(Color.parseColor("#FFDE3031"));
        builder.setSpan(aTextColor, 34, 46, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod routes taps on the text to the ClickableSpan; without it the span
        // would never fire.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        // The text is set again after the color span is added, so the shown text carries both
        // spans.
        content.setText(builder);
    }

    public void setShowHiht(boolean isShow) {
        if (isShow)
            content_hint.setVisibility(View.VISIBLE);
        else
            content_hint.setVisibility(View.GONE);


    }

    public interface PhoneCallBack {
        void callPhone(String phonenum);

        void okCloseLive();
    }
}
