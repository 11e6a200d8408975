/*
 * Shows a row under a chat message that reports a translation or a speech-to-text conversion. init
 * inflates the layout, caches its child views, optionally aligns the inner container left or
 * right, and hides the row. Callers then move between an in-progress state (spinner shown, icon
 * and result hidden) and a finished state (icon and result text shown) by calling the matching
 * show method. Each show method makes the row visible again.
 */
package com.midelix.ydyl.txim.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.midelix.ydyl.R;
import com.midelix.ydyl.lookpic.StringUtils;

public class ChatTranslationView extends LinearLayout {
    private ProgressBar prb_translation_progress;
    private ImageView iv_translation;
    private LinearLayout ll_translation;
    private TextView tv_translation_text;
    private TextView tv_translation_success_text;

    public ChatTranslationView(Context context) {
        super(context);
        init(context,null);
    }

    public ChatTranslationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public ChatTranslationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * Child views are looked up only after inflating into this view, because findViewById searches
     * the children that the inflate call has just added.
     */
    private void init(Context context,AttributeSet attrs){
        LayoutInflater.from(context).inflate(R.layout.chat_translation_view,this);
        ll_translation = (LinearLayout) findViewById(R.id.ll_translation);
        prb_translation_progress = (ProgressBar) findViewById(R.id.prb_translation_progress);
        prb_translation_progress = (ProgressBar) findViewById(R.id.prb_translation_progress);
        iv_translation = (ImageView) findViewById(R.id.iv_translation);
        tv_translation_text = (TextView) findViewById(R.id.tv_translation_text);
        tv_translation_success_text = (TextView) findViewById(R.id.tv_translation_success_text);
        if(attrs !=null){
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.chat_translation_view);
            // Reads the first attribute of the chat_translation_view styleable. A missing
            // attribute yields 0, so the default is left alignment and only the value 1 gives
            // right.
            final int gavi = a.getInt(0, 0);
            a.recycle();
            // The params are built from this view's own XML attributes, so the inner container
            // takes the same layout width and height. Only its gravity is then overridden.
            LinearLayout.LayoutParams layoutParams = new LayoutParams(context,attrs);
            if(gavi==1){
                layoutParams.gravity = Gravity.RIGHT;
            }else{
                layoutParams.gravity = Gravity.LEFT;
            }
            ll_translation.setLayoutParams(layoutParams);
        }
        // The row stays hidden until a show method is called, so messages that are not being
        // translated take no space.
        setVisibility(GONE);
    }
    /**
     * Translation in-progress state: the spinner is shown, the icon and result line are hidden,
     * and the label changes to a progress message.
     */
    public void showTranslationUi(){
        setVisibility(GONE);
        this.setVisibility(VISIBLE);
        prb_translation_progress.setVisibility(VISIBLE);
        iv_translation.setVisibility(GONE);
        tv_translation_success_text.setVisibility(GONE);
        tv_translation_text.setText("翻译中...");
    }
    /**
     * Finished translation state: the spinner is swapped for the translation icon, the label is
     * dimmed to the text_99 color, and the result appears below it.
     */
    public void showTranslationSuccessUi(String message){
        setVisibility(GONE);
        this.setVisibility(VISIBLE);
        prb_translation_progress.setVisibility(GONE);
        tv_translation_success_text.setVisibility(VISIBLE);
        iv_translation.setVisibility(VISIBLE);
        iv_translation.setImageDrawable(getResources().getDrawable(R.mipmap.fanyi));
        tv_translation_text.setTextColor(getResources().getColor(R.color.text_99));
        tv_translation_text.setText("翻译完成");
        // When StringUtils reports the message empty, the result line is cleared rather than left
        // alone, so text from an earlier call on a reused row cannot linger.
        if(StringUtils.isNotEmptyString(message)){
            tv_translation_success_text.setText(message);
        }else{
            tv_translation_success_text.setText("");
        }
    }
    /**
     * Conversion in-progress state. It resets the label to black, because both finished states dim
     * the label to text_99.
     */
    public void showConvertTextnUi(){
        setVisibility(GONE);
        this.setVisibility(VISIBLE);
        prb_translation_progress.setVisibility(VISIBLE);
        tv_translation_success_text.setVisibility(GONE);
        tv_translation_text.setTextColor(getResources().getColor(R.color.black));
        iv_translation.setVisibility(GONE);
        tv_translation_text.setText("文字转换中...");
    }
    /**
     * Mirrors showTranslationSuccessUi but uses the conversion icon and label. It clears an empty
     * result in the same way.
     */
    public void showConvertTenSuccessUi(String message){
        setVisibility(GONE);
        this.setVisibility(VISIBLE);
        prb_translation_progress.setVisibility(GONE);
        tv_translation_success_text.setVisibility(VISIBLE);
        iv_translation.setVisibility(VISIBLE);
        iv_translation.setImageDrawable(getResources().getDrawable(R.mipmap.zhuan));
        tv_translation_text.setTextColor(getResources().getColor(R.color.text_99));
        tv_translation_text.setText("文字转换完成");
        if(StringUtils.isNotEmptyString(message)){
            tv_translation_success_text.setText(message);
        }else{
            tv_translation_success_text.setText("");
        }
    }
}
