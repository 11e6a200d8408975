/*
 * Builds one row of a menu-style list: once the view has been inflated from XML it inflates
 * item_pecenter_fragment into itself and looks up its children, then setDate fills the icon and
 * text and toggles three markers. onFinishInflate runs only for XML inflation, so a row made with
 * the one-argument constructor in code has null child fields and setDate or setTextColor would
 * fail on it.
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

public class PersonalItemView extends RelativeLayout {
    View mView;

    public PersonalItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
public PersonalItemView(Context context) {
        super(context);
    }

    ImageView iv_per_icon;
    TextView tv_per_content;
    ImageView iv_per_right;
    View view_per_line,view_red;
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // With this as root the children attach directly, and inflate returns the root, so mView
        // is this view.
        mView= LayoutInflater.from(getContext()).inflate(R.layout.item_pecenter_fragment,this);
    initView();
    }

    public void initView(){
        iv_per_icon= (ImageView) mView.findViewById(R.id.iv_per_icon);
        tv_per_content= (TextView) mView.findViewById(R.id.tv_per_content);
        iv_per_right= (ImageView) mView.findViewById(R.id.iv_per_right);
        view_per_line= mView.findViewById(R.id.view_per_line);
        view_red= mView.findViewById(R.id.view_red);

        }

    //设置布局数据及控制器的显示隐藏
    public void setDate(int p_iv_per_icon, String p_tv_per_contentTxt, boolean isrightVisible, boolean isLineVisible,boolean isRedVisible) {
        iv_per_icon.setImageResource(p_iv_per_icon);
        tv_per_content.setText(p_tv_per_contentTxt);
        if (isrightVisible){
            iv_per_right.setVisibility(VISIBLE);
        }else {
            // INVISIBLE keeps the arrow's space in the layout, unlike the red marker below, which
            // uses GONE and frees its space.
            iv_per_right.setVisibility(INVISIBLE);
        }

        if (isLineVisible){
            view_per_line.setVisibility(VISIBLE);
        }else {
            view_per_line.setVisibility(INVISIBLE);
        }
        if (isRedVisible){
            view_red.setVisibility(VISIBLE);
        }else {
            view_red.setVisibility(GONE);
        }
        }

    public void setTextColor(String p_textColor){
        // Color.parseColor takes forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on anything it cannot parse.
        tv_per_content.setTextColor(Color.parseColor(p_textColor));
    }
}
