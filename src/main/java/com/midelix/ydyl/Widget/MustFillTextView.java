package com.midelix.ydyl.Widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Label of a required form field: a red "*" is drawn before the text. The mark is only drawn,
 * so getText returns the label alone.
 */
@SuppressLint("AppCompatCustomView")
public class MustFillTextView extends TextView {
    private Paint markPaint;

    public MustFillTextView(Context context) {
        this(context, null);
    }

    public MustFillTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        markPaint.setColor(Color.RED);
        // The mark takes the text size at construction; a later setTextSize does not resize it.
        markPaint.setTextSize(getTextSize());
        // The left padding is widened by the mark's width so the mark never overlaps the text.
        setPadding(getPaddingLeft() + (int) Math.ceil(markPaint.measureText("*")), getPaddingTop(),
                getPaddingRight(), getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The mark is drawn right before the text, inside the widened padding. getScrollX is added
        // because the canvas scrolls with the text, and this keeps the mark fixed in the view.
        float x = getCompoundPaddingLeft() - markPaint.measureText("*");
        canvas.drawText("*", x + getScrollX(), getBaseline(), markPaint);
    }
}
