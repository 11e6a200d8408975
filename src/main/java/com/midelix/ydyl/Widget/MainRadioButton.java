/*
 * Draws a badge near the top-right of a radio button's top compound drawable: either a small dot
 * with a white ring or a number badge. onSizeChanged records the view size, and init and
 * setCompoundDrawables record the top drawable's intrinsic width. onDraw moves the origin to the
 * view center and places the badge from half that icon width. setShowSmallDot and setNumberDot
 * only set fields and invalidate, and onDraw checks the small dot first, so it wins over the
 * number badge.
 */
package com.midelix.ydyl.Widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatRadioButton;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.midelix.ydyl.tools.UiSizeHelper;

/**
 * 在图片右上角绘制角标：通过setShowSmallDot(boolean)绘制带白色边框的小点，
 * 通过setNumberDot(boolean，String)绘制带数字的角标。
 */

public class MainRadioButton extends AppCompatRadioButton {

    // 用来控制绘制
    private Paint mPaint;

    // 是否绘制小点
    private boolean isShowDot, iscircle;

    /**
     * Inner radius of the small dot, 4dp, set by each constructor before init runs.
     */
    private int cicle_radio;
    // 是否绘制带数字的点和数字
    private boolean isShowNumberDot;
    private String numberText;

    // 用来记录控件的宽高
    private int width, height;

    // 记录图片的宽度
    private int IntrinsicWidth;

    // 圆点的半径
    private final int circleDotRadius = UiSizeHelper.dip2pxToast(8);

    // 角标的位置
    private float pivotX, pivotY;

    private Context mContext;

    public MainRadioButton(Context context) {
        this(context, null);
        mContext = context;
        cicle_radio = UiSizeHelper.dip2px(mContext, 4);
    }

    public MainRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
        cicle_radio = UiSizeHelper.dip2px(mContext, 4);
    }

    public MainRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        cicle_radio = UiSizeHelper.dip2px(mContext, 4);
        init();
    }

    private void init() {
        // Index 1 is the top drawable; without one, IntrinsicWidth stays 0 and the badge sits 4dp
        // right of center.
        Drawable drawable = getCompoundDrawables()[1];
        if (drawable != null) {
            IntrinsicWidth = drawable.getIntrinsicWidth();
        }
    }

    @Override
    public void setCompoundDrawables(@Nullable Drawable left, @Nullable Drawable top, @Nullable Drawable right, @Nullable Drawable bottom) {
        super.setCompoundDrawables(left, top, right, bottom);
        // Keeps IntrinsicWidth in step when drawables change after construction; a null top
        // drawable leaves the previous width.
        Drawable drawable = getCompoundDrawables()[1];
        if (drawable != null) {
            IntrinsicWidth = drawable.getIntrinsicWidth();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Used by onDraw to center the canvas; both are 0 until the first size change.
        width = w;
        height = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 改变原点坐标来绘制小点,方便计算和logo右上角
        canvas.translate(width / 2, height / 2);
        // A fresh paint each pass; its 10dp text size serves both number branches.
        mPaint = new Paint();
        mPaint.setStrokeWidth(2);
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.parseColor("#de3031"));
        mPaint.setTextSize(UiSizeHelper.dip2pxToast(10));
        // 获得图片和控件较小值的一半,图片宽度超过控件宽度看到的会是控件中间一部分
        int tempWidth = IntrinsicWidth / 2 > width / 2 ? width : IntrinsicWidth;
        // 获取图片存放的位置，利用图片一半的宽度加上最小值一半的宽度来获取到右边的x轴位置
        pivotX = (float) (tempWidth / 2 + UiSizeHelper.dip2pxToast(4));
        // Example: width 200 and icon 60 give tempWidth 60 and pivotX 30 plus 4dp; an icon of 300
        // exceeds half the view, so tempWidth becomes 200. Height 100 gives pivotY 50 × 0.6 = 30,
        // drawn at -30, above center.
        pivotY = (float) (height / 2 * 0.6);// 角标纵向位置取控件半高的0.6倍

        if (isShowDot) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.WHITE);
            // The white circle, 1dp larger, goes first and the badge-colored one on top at the
            // same center, leaving a 1dp white ring.
            canvas.drawCircle(pivotX - UiSizeHelper.dip2px(mContext, 3), -pivotY - UiSizeHelper.dip2px(mContext, 2), cicle_radio + UiSizeHelper.dip2px(mContext, 1), mPaint);
            mPaint.setColor(Color.parseColor("#de3031"));
            canvas.drawCircle(pivotX - UiSizeHelper.dip2px(mContext, 3), -pivotY - UiSizeHelper.dip2px(mContext, 2), cicle_radio, mPaint);
        } else if (isShowNumberDot) {
            if (!TextUtils.isEmpty(numberText)) {
                // Text containing "99" gets a rounded rectangle three radii wide instead of a
                // circle; the white one behind starts 2dp further left, so white shows only at its
                // left edge.
                if (numberText.contains("99")) {
                    Paint mpaint = new Paint();
                    mpaint.setStyle(Paint.Style.FILL);
                    mpaint.setAntiAlias(true);
                    mpaint.setColor(Color.WHITE);
                    RectF defRect = new RectF();
                    defRect.left = pivotX - circleDotRadius - UiSizeHelper.dip2px(mContext, 2);
                    defRect.top = -pivotY - circleDotRadius + (circleDotRadius / 4);
                    defRect.right = pivotX + (circleDotRadius * 2);
                    defRect.bottom = -pivotY + circleDotRadius + (circleDotRadius / 3);
                    canvas.drawRoundRect(defRect, circleDotRadius, circleDotRadius, mpaint);
                    Paint mpaint2 = new Paint();
                    mpaint2.setStyle(Paint.Style.FILL);
                    mpaint2.setAntiAlias(true);
                    RectF defRect1 = new RectF();
                    defRect1.left = pivotX - circleDotRadius;
                    defRect1.top = -pivotY - circleDotRadius + (circleDotRadius / 4);
                    defRect1.right = pivotX + (circleDotRadius * 2);
                    defRect1.bottom = -pivotY + circleDotRadius + (circleDotRadius / 3);
                    mpaint2.setColor(Color.parseColor("#de3031"));
                    canvas.drawRoundRect(defRect1, circleDotRadius, circleDotRadius, mpaint2);
                    float textWidth = mPaint.measureText(numberText); // 测量文字长度
                    Paint.FontMetrics fm = mPaint.getFontMetrics();
                    float textHeight = Math.abs(fm.top + fm.bottom); // 测量文字高度
                    mPaint.setColor(Color.parseColor("#ffffff"));
                    // Starting a quarter of the text width left of pivotX keeps it inside the
                    // shape, which extends two radii right.
                    canvas.drawText("" + numberText, pivotX - textWidth / 4, -pivotY + textHeight - textHeight / 4, mPaint);

                } else {
                    // mPaint is still fill style in the badge color here, so this is the solid
                    // circle.
                    canvas.drawCircle(pivotX, -pivotY, circleDotRadius, mPaint);
                    float textWidth = mPaint.measureText(numberText); // 测量文字长度
                    Paint.FontMetrics fm = mPaint.getFontMetrics();
                    float textHeight = Math.abs(fm.top + fm.bottom); // 测量文字高度
                    mPaint.setColor(Color.parseColor("#ffffff"));
                    canvas.drawText("" + numberText, pivotX - textWidth / 2, -pivotY + textHeight / 2, mPaint);
                    // With the paint now white, stroke style draws a 2px outline just outside the
                    // badge circle.
                    mPaint.setStyle(Paint.Style.STROKE);
                    canvas.drawCircle(pivotX, -pivotY, circleDotRadius + 2, mPaint);
                }
            }
        }
    }

    /**
     * 设置此View绘制小点
     *
     * @param isShowDot 是否显示
     */
    public void setShowSmallDot(boolean isShowDot) {
        // isShowNumberDot is left as is; onDraw tests isShowDot first, so the dot hides any number
        // badge.
        this.isShowDot = isShowDot;
        invalidate();
    }

    public boolean getShowDot() {
        return isShowDot;
    }

    /**
     * 设置此View绘制带数字的小点
     *
     * @param isShowDot  是否显示
     * @param numberText 需要显示的数字
     */
    public void setNumberDot(boolean isShowDot, @NonNull String numberText) {
        this.isShowNumberDot = isShowDot;
        this.numberText = numberText;
        if (isShowDot) {
            // Turning the number badge on clears the small dot, which onDraw would otherwise draw
            // instead.
            this.isShowDot = false;
        }
        invalidate();
    }

    public void setCircle(boolean iscircle) {
        this.iscircle = iscircle;
        invalidate();
    }

}
