/*
 * Shows the status of a hold-to-talk voice input as an icon and a hint line whose image, text
 * color and text change with a numeric state. After XML inflation it inflates yuyin_layout into
 * itself, and setState then picks one of seven cases: case 4 plays an animated GIF through Glide
 * and case 7 hides the whole view. No case makes the view visible again, so after state 7 the
 * caller must restore visibility before another state can be seen.
 */
package com.midelix.ydyl.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.midelix.ydyl.R;

public class PublicVoiceView extends RelativeLayout {
    Context mcontext;
View view;
 ImageView imageView;
TextView textView;

    public PublicVoiceView(Context context) {
        super(context);
    }

    public PublicVoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        //找到控件进行初始化变量

        view= LayoutInflater.from(getContext()).inflate(R.layout.yuyin_layout, this);
        initView();

    }

    private void initView() {
        imageView= (ImageView) view.findViewById(R.id.yuyin_icon);
        textView= (TextView) view.findViewById(R.id.yuyin_tv);
    }
/**
 * Values outside 1 to 7 match no case and leave the icon and text unchanged.
 */
public void setState(int state){//根据状态切换图标和提示文字
    switch (state){
        case 1:
            imageView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.voice_create));
            textView.setTextColor(getContext().getResources().getColor(R.color.text_33));
            textView.setText("上滑可取消");
            break;

        case 2:
            imageView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.voice_cancel));
            textView.setTextColor(getContext().getResources().getColor(R.color.text_33));
            textView.setText("松开手指取消搜索");
            break;

        case 3:
            imageView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.voice_no_sound));
            textView.setTextColor(getContext().getResources().getColor(R.color.text_99));
            textView.setText("未检测到声音");
            break;

        case 4:
           // Integer.valueOf selects Glide's load(Integer) overload, which treats the id as a
           // resource, and asGif decodes it as an animation.
           Glide.with(getContext()).asGif().load(Integer.valueOf(R.mipmap.voice_start)).into(imageView);
            textView.setTextColor(getContext().getResources().getColor(R.color.de30));
            textView.setText("正在识别中...");
            break;

        case 5:
            imageView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.voice_nonetwork));
            textView.setTextColor(getContext().getResources().getColor(R.color.text_99));
            // Unlike the other cases, this text comes from a string resource.
            textView.setText(R.string.voice_no_network);
            break;

        case 6:
            // Reuses the icon from state 2 with the lighter text_99 color used by state 3.
            imageView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.voice_cancel));
            textView.setTextColor(getContext().getResources().getColor(R.color.text_99));
            textView.setText("未能识别");
            break;

        case 7:
            // Only hides the view; the icon and text keep whatever they last showed.
            setVisibility(GONE);
            break;

    }

}
}
