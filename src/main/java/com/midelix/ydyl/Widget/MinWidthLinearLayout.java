/*
 * Measures and lays out like a LinearLayout, except with exactly two children: when the width left
 * after the first child is under a fifth of the spec width, both are remeasured at exact widths of
 * 80% and 20%. onMeasure stores that width and minimum in fields that onLayout reads, so layout
 * depends on the last measure pass.
 */
package com.midelix.ydyl.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A {@link LinearLayout} that, when it has exactly two children, keeps the second child
 * at least 20% of the total width.
 */
public class MinWidthLinearLayout extends LinearLayout {

    private int mEditTextMinWidth;
    private int mTotalWidth;

    public MinWidthLinearLayout(Context context) {
        super(context);
    }

    public MinWidthLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MinWidthLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mTotalWidth = MeasureSpec.getSize(widthMeasureSpec);
        // For a 500px spec the minimum is 100; a first child measured at 450 leaves 50, so the
        // children are remeasured at 400 and 100.
        mEditTextMinWidth = (int) (mTotalWidth * 0.2);
        if (getChildCount() == 2) {
            View child1 = getChildAt(0);
            View child2 = getChildAt(1);
            if (mTotalWidth - child1.getMeasuredWidth() < mEditTextMinWidth) {
                // child2 would be narrower than the minimum width.
                int child1Width = mTotalWidth - mEditTextMinWidth;
                int child2Width = mEditTextMinWidth;
                // A height spec of 0 is UNSPECIFIED mode, so each child chooses its own height.
                child1.measure(MeasureSpec.makeMeasureSpec(child1Width, MeasureSpec.EXACTLY), 0);
                child2.measure(MeasureSpec.makeMeasureSpec(child2Width, MeasureSpec.EXACTLY), 0);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 2) {
            View child1 = getChildAt(0);
            View child2 = getChildAt(1);
            if (mTotalWidth - child1.getMeasuredWidth() < mEditTextMinWidth) {
                // child2 would be narrower than the minimum width.
                child1.layout(0, 0, mTotalWidth - mEditTextMinWidth, b - t);
                // The second child is right-aligned using this view's own width r - l, and both
                // children span its full height.
                child2.layout(r - l - mEditTextMinWidth, 0, r - l, b - t);
            } else {
                super.onLayout(changed, l, t, r, b);
            }
        } else {
            super.onLayout(changed, l, t, r, b);
        }
    }
}
