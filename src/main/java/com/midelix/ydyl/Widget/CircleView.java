/*
 * Circular badge that paints a filled circle with centered text behind the normal TextView
 * content. The text is supplied through setNotifiText, which also computes the offsets used by
 * draw. onMeasure makes the view square, so the circle fills it. Nothing is painted by the badge
 * until setNotifiText has been called.
 */
package com.midelix.ydyl.Widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.midelix.ydyl.tools.UiSizeHelper;

@SuppressLint("AppCompatCustomView")
public class CircleView extends TextView {
    /**
     * Circle fill, red by default; setBackgroundColor recolors this paint instead of the view's
     * background.
     */
    private Paint mBgPaint = new Paint();
    private Paint textPaint = new Paint();

    /**
     * Turns on anti-alias and bitmap filtering for the whole canvas during draw.
     */
    PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    String drawText;
    Context mContext;

    /**
     * Half the text bounds (w plus 1dp), used to place the text around the view's center.
     */
    int w, h;

    public CircleView(Context context) {
        super(context);
        mBgPaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        mBgPaint.setAntiAlias(true);
        textPaint.setAntiAlias(true);

        mContext = context;
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBgPaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        mBgPaint.setAntiAlias(true);
        textPaint.setAntiAlias(true);
        mContext = context;


    }

    /**
     * Unlike the other constructors, this one leaves both paints at Paint defaults.
     */
    public CircleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext  = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: a measured size of 40x24 becomes 40x40, so the circle is not clipped.
        int max = Math.max(this.getMeasuredWidth(), this.getMeasuredHeight());
        this.setMeasuredDimension(max, max);
    }

    @Override
    public void setBackgroundColor(int color) {
        mBgPaint.setColor(color);
    }

    public void setNotifiText(String notifyText) {

        // Null or empty input shows "0".
        if (TextUtils.isEmpty(notifyText)) drawText = "0";
        else
            drawText = String.valueOf(notifyText);

        // Text is measured at 12dp, the same size it is drawn at.
        textPaint.setTextSize(UiSizeHelper.dip2px(getContext(), 12));
        Rect mBound = new Rect();
        textPaint.getTextBounds(drawText, 0, drawText.length(), mBound);
        // Example: bounds 20 wide and 16 high with 1dp=2px give w=12 and h=8; draw then places the
        // text at center x minus 9, with its baseline 8 below center.
        w = mBound.width() / 2 + UiSizeHelper.dip2px(getContext(),1);
        h = mBound.height() / 2;

    }

    @Override
    public void draw(Canvas canvas) {
        canvas.setDrawFilter(pfd);
        // The radius is half the larger side, so the circle touches the edges of the square view.
        if (!TextUtils.isEmpty(drawText)) {
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, Math.max(getWidth(), getHeight()) / 2, mBgPaint);
            canvas.drawText(drawText, getWidth() / 2 - w + w/4, getHeight() / 2 + h, textPaint);
        }
        // The TextView content is drawn after the circle, so it appears on top of it.
        super.draw(canvas);
    }
}
