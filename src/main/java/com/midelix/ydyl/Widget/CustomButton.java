/*
 * A button whose background and text colours are built in code as state lists, either from XML
 * attributes read in the constructors or later through the setBackGround and setTextColor
 * overloads. Each path creates a StateListDrawable with its pressed or selected entries first and
 * a catch-all default entry last, stores it in selector and installs it as the background.
 * setEnabled and setClickEnabled swap between that selector and a flat grey shape that reuses
 * radius. setEnabled changes only the look, setJustEnabled only the enabled state, and
 * setClickEnabled both.
 */
package com.midelix.ydyl.Widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.midelix.ydyl.R;
import com.midelix.ydyl.tools.UiSizeHelper;

/**
 * Description:
 * 可以多状态，多颜色的button
 */

public class CustomButton extends AppCompatButton {

    /**
     * The most recently built state list; both enable methods reinstall it, so it must be rebuilt
     * through setBackGround rather than replaced by a plain setBackground call to survive a
     * disable and re-enable.
     */
    private StateListDrawable selector;

    /**
     * The initial 2 is overwritten in the constructor by the stroke-width attribute, or by 1 dp
     * when only a stroke colour is given; every setBackGround overload with strokes reuses this
     * value.
     */
    private int strokeWidth = 2;

    private Drawable drawable;

    /**
     * The uniform corner radius from XML; setBackGround overloads replace it when given a
     * non-negative radius, and the disabled background reuses it.
     */
    private int radius;

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAttributeSet(context, attrs);
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setAttributeSet(context, attrs);
    }

    /**
     * 获取xml中的属性
     * @param context
     * @param attrs
     */
    private void setAttributeSet(Context context, AttributeSet attrs) {
        // Attributes are read by position in the R.styleable.CustomButton array, so every numeric
        // index below must match the order of that styleable's attributes.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomButton);

        //获取在xml中设置的背景属性
        int bg_normal = ta.getColor(2, 0);

        // A colour of 0 counts as unset throughout, so an explicitly transparent colour behaves
        // the same as no attribute.
        int bg_pressed = ta.getColor(6, 0);

        int strokeColor = ta.getColor(14, 0);

        //圆角
        radius = (int) ta.getDimension(10, 0);

        int radius_left_top = (int) ta.getDimension(9, 0);

        int radius_left_bottom = (int) ta.getDimension(8, 0);

        int radius_right_top = (int) ta.getDimension(12, 0);

        int radius_right_btm = (int) ta.getDimension(11, 0);

        //按钮标准图片
        Drawable normalDrawable = ta.getDrawable(1);

        Drawable pressDrawable = ta.getDrawable(5);

        boolean selected = ta.getBoolean(0, false);

        int normalTextColor = ta.getColor(4, 0);
        int selectedTextColor = ta.getColor(13, 0);

        //边框宽度
        strokeWidth = (int) ta.getDimension(15, 0);
        // Example: a stroke colour with no width gives 1 dp, that is 3 px at density 3. A normal
        // or selected stroke colour alone does not trigger this default, so its width stays 0.
        if (strokeColor != 0) {
            if (strokeWidth == 0) {
                strokeWidth = UiSizeHelper.dip2px(context, 1);
            }
        }

        int normalStrokeColor = ta.getColor(3, 0);

        int selectedStrokeColor = ta.getColor(7, 0);

        // All values are copied into locals before the TypedArray is recycled, since it must not
        // be read afterwards.
        ta.recycle();

        selector = new StateListDrawable();

        //如果设置了背景图片
        if (normalDrawable != null && pressDrawable != null) {
            // The selected attribute chooses whether the alternate look follows state_selected or
            // state_pressed; only one of the two is registered here. In this image branch the text
            // colour attributes are not applied.
            if (selected) {
                selector.addState(new int[]{android.R.attr.state_selected}, pressDrawable);
            } else {
                selector.addState(new int[]{android.R.attr.state_pressed}, pressDrawable);
            }
            // StateListDrawable uses the first entry that matches, and an empty state set matches
            // everything, so the default entry must be added after the specific one.
            selector.addState(new int[]{},  normalDrawable);
            this.setBackgroundDrawable(selector);
        } else {
            //返回一个能显示形状的Drawable,实际上一个Drawable的容器，是抽象类Drawable的子类
            GradientDrawable bg_normal_gradientDrawable = new GradientDrawable();
            //设置正常颜色
            bg_normal_gradientDrawable.setColor(bg_normal);
            //设置圆角
            if (radius != 0) {
                // A uniform radius takes precedence; per-corner values are used only when it is 0.
                bg_normal_gradientDrawable.setCornerRadius(radius);
            } else {
                if (radius_left_top != 0 || radius_left_bottom != 0
                        || radius_right_top != 0 || radius_right_btm != 0) {
                    // setCornerRadii takes an x and y radius for each corner, clockwise from
                    // top-left: top-left, top-right, bottom-right, bottom-left. Example: left-top
                    // 8 and right-bottom 4 give {8,8,0,0,4,4,0,0}.
                    float[] radiuss = new float[]{radius_left_top, radius_left_top,
                            radius_right_top, radius_right_top,
                            radius_right_btm, radius_right_btm,
                            radius_left_bottom, radius_left_bottom};
                    bg_normal_gradientDrawable.setCornerRadii(radiuss);
                }
            }
            //设置边框
            if (normalStrokeColor != 0) {
                // The normal stroke colour overrides the shared stroke colour; with neither set,
                // the stroke is drawn with colour 0.
                bg_normal_gradientDrawable.setStroke(strokeWidth, normalStrokeColor);
            } else {
                bg_normal_gradientDrawable.setStroke(strokeWidth, strokeColor);
            }
            // Without a pressed colour or selected stroke colour no alternate entry is added, so
            // the selector holds only the default shape and shows no press feedback.
            if (bg_pressed != 0 || selectedStrokeColor != 0) {
                GradientDrawable bg_press_gradientDrawable = new GradientDrawable();
                //设置按下颜色
                bg_press_gradientDrawable.setColor(bg_pressed);
                //设置圆角
                if (radius != 0) {
                    bg_press_gradientDrawable.setCornerRadius(radius);
                } else {

                    if (radius_left_top != 0 || radius_left_bottom != 0
                            || radius_right_top != 0 || radius_right_btm != 0) {
                        //组4个圆角,每个圆角两个角度
                        float[] radiuss = new float[]{radius_left_top, radius_left_top,
                                radius_right_top, radius_right_top,
                                radius_right_btm, radius_right_btm,
                                radius_left_bottom, radius_left_bottom};
                        bg_press_gradientDrawable.setCornerRadii(radiuss);
                    }
                }
                //设置边框
                if (selectedStrokeColor != 0) {
                    bg_press_gradientDrawable.setStroke(strokeWidth, selectedStrokeColor);
                } else {
                    bg_press_gradientDrawable.setStroke(strokeWidth, strokeColor);
                }
                if (selected) {
                    selector.addState(new int[]{android.R.attr.state_selected}, bg_press_gradientDrawable);
                } else {
                    selector.addState(new int[]{android.R.attr.state_pressed}, bg_press_gradientDrawable);
                }
            }
            //添加默认状态
            selector.addState(new int[]{}, bg_normal_gradientDrawable);
            //当前Button布局的背景
            this.setBackgroundDrawable(selector);
            //如果设置了字体的颜色
            if (normalTextColor != 0 && selectedTextColor != 0) {
                //状态列表颜色
                int[][] stateLists = new int[3][1];
                // Order matters because the first matching row wins: a button both selected and
                // pressed gets the selected colour, and the empty row must come last.
                stateLists[0] = new int[]{android.R.attr.state_selected};
                stateLists[1] = new int[]{android.R.attr.state_pressed};
                stateLists[2] = new int[]{};

                ColorStateList colorStateList = new ColorStateList(stateLists, new int[]{selectedTextColor, selectedTextColor, normalTextColor});
                this.setTextColor(colorStateList);
            }
        }
    }

    /**
     * 设置正常与按下状态的背景和边框
     * @param bg_normal 正常背景颜色
     * @param bg_press 按下背景颜色
     */
    public void setBackGround(@ColorRes int bg_normal, @ColorRes int bg_press,
                              @ColorRes int bg_normal_stroke_color,
                              @ColorRes int bg_press_stroke_color,
                              int bg_radius,
                              boolean selected) {
        //获取在xml中确定的数值
        int normal = ContextCompat.getColor(getContext(), bg_normal);
        // Each argument is a colour resource ID resolved through ContextCompat; an invalid ID
        // throws Resources.NotFoundException.
        int press = ContextCompat.getColor(getContext(), bg_press);
        int normal_stroke_color = ContextCompat.getColor(getContext(), bg_normal_stroke_color);
        int press_stroke__color = ContextCompat.getColor(getContext(), bg_press_stroke_color);

        selector = new StateListDrawable();

        GradientDrawable bg_normal_gradientDrawable = new GradientDrawable();
        bg_normal_gradientDrawable.setColor(normal);
        GradientDrawable bg_press_gradientDrawable = new GradientDrawable();
        bg_press_gradientDrawable.setColor(press);
        //如果重新设置的圆角小于0，设置为默认的圆角
        if (bg_radius < 0) {
            // A negative radius keeps the stored one; any other value, 0 included, replaces radius
            // and so also changes the disabled background.
            bg_normal_gradientDrawable.setCornerRadius(radius);
            bg_press_gradientDrawable.setCornerRadius(radius);
        } else {
            radius = bg_radius;
            bg_normal_gradientDrawable.setCornerRadius(radius);
            bg_press_gradientDrawable.setCornerRadius(radius);
        }
        // Strokes are added only when both resolved colours are non-zero, and they use the
        // strokeWidth from XML, which may be 0.
        if (normal_stroke_color != 0 && press_stroke__color != 0) {
                bg_normal_gradientDrawable.setStroke(strokeWidth, normal_stroke_color);
                bg_press_gradientDrawable.setStroke(strokeWidth, press_stroke__color);
        }
        if (selected) {
            // Unlike the XML path, selected registers the same press drawable for both
            // state_selected and state_pressed.
            selector.addState(new int[]{android.R.attr.state_selected}, bg_press_gradientDrawable);
            selector.addState(new int[]{android.R.attr.state_pressed}, bg_press_gradientDrawable);
        } else {
            selector.addState(new int[]{android.R.attr.state_pressed}, bg_press_gradientDrawable);
        }
        selector.addState(new int[]{}, bg_normal_gradientDrawable);
        this.setBackgroundDrawable(selector);
    }

    /**
     * 设置背景颜色
     * @param bg_normal bg_normal
     * @param bg_press bg_press
     * @param strokeColor strokeColor
     * @param bg_radius bg_radius
     * @param selected selected
     */
    public void setBackGround(@ColorRes int bg_normal, @ColorRes int bg_press,
                              @ColorRes int strokeColor,
                              int bg_radius,
                              boolean selected) {
        //获取在xml中确定的数值
        int normal = ContextCompat.getColor(getContext(), bg_normal);
        // Same construction as the overload above, except one stroke colour is applied to both
        // states.
        int press = ContextCompat.getColor(getContext(), bg_press);
        int stroke_color = ContextCompat.getColor(getContext(), strokeColor);

        selector = new StateListDrawable();

        GradientDrawable bg_normal_gradientDrawable = new GradientDrawable();
        bg_normal_gradientDrawable.setColor(normal);
        GradientDrawable bg_press_gradientDrawable = new GradientDrawable();
        bg_press_gradientDrawable.setColor(press);
        //如果重新设置的圆角小于0，设置为默认的圆角
        if (bg_radius < 0) {
            bg_normal_gradientDrawable.setCornerRadius(radius);
            bg_press_gradientDrawable.setCornerRadius(radius);
        } else {
            radius = bg_radius;
            bg_normal_gradientDrawable.setCornerRadius(radius);
            bg_press_gradientDrawable.setCornerRadius(radius);
        }
        if (stroke_color != 0) {
            bg_normal_gradientDrawable.setStroke(strokeWidth, stroke_color);
            bg_press_gradientDrawable.setStroke(strokeWidth, stroke_color);
        }
        if (selected) {
            selector.addState(new int[]{android.R.attr.state_selected}, bg_press_gradientDrawable);
            selector.addState(new int[]{android.R.attr.state_pressed}, bg_press_gradientDrawable);
        } else {
            selector.addState(new int[]{android.R.attr.state_pressed}, bg_press_gradientDrawable);
        }
        selector.addState(new int[]{}, bg_normal_gradientDrawable);
        this.setBackgroundDrawable(selector);
    }

    /**
     * 设置背景
     * @param bg_normal 正常背景颜色
     * @param bg_press 按下背景颜色
     */
    public void setBackGround(@ColorRes int bg_normal, @ColorRes int bg_press,
                              int bg_radius,
                              boolean selected) {
        //获取在xml中确定的数值
        int normal = ContextCompat.getColor(getContext(), bg_normal);
        // Same construction again with no stroke at all, so any border from XML is dropped.
        int press = ContextCompat.getColor(getContext(), bg_press);

        selector = new StateListDrawable();

        GradientDrawable bg_normal_gradientDrawable = new GradientDrawable();
        bg_normal_gradientDrawable.setColor(normal);
        GradientDrawable bg_press_gradientDrawable = new GradientDrawable();
        bg_press_gradientDrawable.setColor(press);
        //如果重新设置的圆角小于0，设置为默认的圆角
        if (bg_radius < 0) {
            bg_normal_gradientDrawable.setCornerRadius(radius);
            bg_press_gradientDrawable.setCornerRadius(radius);
        } else {
            radius = bg_radius;
            bg_normal_gradientDrawable.setCornerRadius(radius);
            bg_press_gradientDrawable.setCornerRadius(radius);
        }
        if (selected) {
            selector.addState(new int[]{android.R.attr.state_selected}, bg_press_gradientDrawable);
            selector.addState(new int[]{android.R.attr.state_pressed}, bg_press_gradientDrawable);
        } else {
            selector.addState(new int[]{android.R.attr.state_pressed}, bg_press_gradientDrawable);
        }
        selector.addState(new int[]{}, bg_normal_gradientDrawable);
        this.setBackgroundDrawable(selector);
    }
    /**
     * 设置不同状态下的文字颜色
     * @param normal color
     * @param press color
     */
    public void setTextColor(@ColorRes int normal, @ColorRes int press) {
        int normalTextColor = ContextCompat.getColor(getContext(), normal);
        int pressTextColor = ContextCompat.getColor(getContext(), press);
        //状态列表颜色
        int[][] stateLists = new int[3][1];
        // Selected and pressed both map to the press colour, checked in row order with the empty
        // default last; this two-argument overload sits beside TextView's single-colour
        // setTextColor.
        stateLists[0] = new int[]{android.R.attr.state_selected};
        stateLists[1] = new int[]{android.R.attr.state_pressed};
        stateLists[2] = new int[]{};
        ColorStateList colorStateList = new ColorStateList(stateLists, new int[]{pressTextColor, pressTextColor, normalTextColor});
        this.setTextColor(colorStateList);
    }

    /**
     * 只切换背景，不改变按钮的可用状态
     * @param enable boolean
     */
    @Override
    public void setEnabled(boolean enable) {
        // super.setEnabled is not called, so isEnabled and click handling stay as they were and
        // only the background changes.
        if (enable) {
            if (selector != null) {
                this.setBackgroundDrawable(selector);
            } else {
                // The drawable field is used only when selector is null.
                this.setBackgroundDrawable(drawable);
            }
        } else {
            // A non-zero radius gives a rounded grey shape; per-corner radii from XML are not
            // reproduced, so such buttons get square grey corners.
            if (radius != 0) {
                GradientDrawable unEnabledDrawable = new GradientDrawable();
                unEnabledDrawable.setColor(ContextCompat.getColor(getContext(), R.color.color_e6e6e6));
                unEnabledDrawable.setCornerRadius(radius);
                this.setBackgroundDrawable(unEnabledDrawable);
            } else {
                this.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_e6e6e6));
            }
        }
    }

    /**
     * 切换背景并设置可用状态
     * @param enable boolean
     */
    public void setClickEnabled(boolean enable) {
        if (enable) {
            if (selector != null) {
                this.setBackgroundDrawable(selector);
            } else {
                this.setBackgroundDrawable(drawable);
            }
        } else {
            if (radius != 0) {
                GradientDrawable unEnabledDrawable = new GradientDrawable();
                unEnabledDrawable.setColor(ContextCompat.getColor(getContext(), R.color.color_e6e6e6));
                unEnabledDrawable.setCornerRadius(radius);
                this.setBackgroundDrawable(unEnabledDrawable);
            } else {
                this.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_e6e6e6));
            }
        }
        // The background is set before super.setEnabled, which refreshes the drawable state so the
        // reinstalled selector shows the correct state.
        super.setEnabled(enable);
    }

    /**
     * 直接设置setEnabled
     * @param enable boolean
     */
    public void setJustEnabled(boolean enable) {
        // This bypasses the overridden setEnabled, so the background is left unchanged.
        super.setEnabled(enable);
    }
}
