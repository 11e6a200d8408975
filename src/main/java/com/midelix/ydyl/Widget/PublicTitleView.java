/*
 * Provides a reusable title bar: after XML inflation it inflates public_title_view into itself,
 * and its setters then change the title text, the back icon's listener and visibility, the
 * background and an optional right-side text with its own listener. Every setter uses fields
 * filled in initView, so the bar must come from a layout file and be used only after inflation.
 */
package com.midelix.ydyl.Widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midelix.ydyl.R;

public class PublicTitleView extends RelativeLayout {
    View mView;

    public PublicTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PublicTitleView(Context context) {
        super(context);
    }

    ImageView title_icon;
    TextView title_name;
  RelativeLayout lay;

    TextView tv_more;
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mView= LayoutInflater.from(getContext()).inflate(R.layout.public_title_view,this);
        initView();
    }

    public void setTitleBg(){
        // A six-digit "#RRGGBB" string is parsed as a fully opaque color.
        lay.setBackgroundColor(Color.parseColor("#de3031"));
    }
    public void initView(){
        title_icon= (ImageView) mView.findViewById(R.id.title_icon);
        title_name= (TextView) mView.findViewById(R.id.title_name);
        lay= (RelativeLayout) mView.findViewById(R.id.lay);
        tv_more= (TextView) mView.findViewById(R.id.tv_more);

    }


    public void setBackListener(OnClickListener listener){
        title_icon.setOnClickListener(listener);
    }
    public void setBackState(int isvs){
        // isvs goes straight to setVisibility, so callers pass View.VISIBLE, INVISIBLE or GONE.
        title_icon.setVisibility(isvs);
    }

    public void setTitleNam(String title_name_txt) {
title_name.setText(title_name_txt);
    }
    public void setTitleMore(String p_title) {
// Each call shows tv_more; no method here hides it again.
tv_more.setVisibility(VISIBLE);
        tv_more.setText(p_title);
    }

    public void setTitleMoreListener(OnClickListener listener){
        tv_more.setOnClickListener(listener);
    }
}
