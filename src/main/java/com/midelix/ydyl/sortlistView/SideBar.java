package com.midelix.ydyl.sortlistView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.midelix.ydyl.tools.UiSizeHelper;

/**
 * Letter index at the side of a sorted list: "A"-"Z" and "#". Touching or sliding over it
 * reports the letter under the finger and shows it in the overlay TextView given to setTextView.
 */
public class SideBar extends View {
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    private TextView mTextDialog;
    /**
     * Index into LETTERS of the highlighted letter; -1 means none.
     */
    private int choose = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(UiSizeHelper.dip2px(context, 12));
    }

    public void setTextView(TextView mTextDialog) {
        this.mTextDialog = mTextDialog;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float singleHeight = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#FF3030") : Color.parseColor("#666666"));
            paint.setTypeface(i == choose ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            float x = getWidth() / 2f - paint.measureText(LETTERS[i]) / 2f;
            // Centers the text vertically in its slot. ascent is negative, so subtracting (descent
            // + ascent) / 2 moves the baseline down by half the text height.
            float y = singleHeight * i + singleHeight / 2f - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(LETTERS[i], x, y, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Maps the finger's Y to a slot. With a height of 540 px, y = 100 gives 100 / 540 * 27 =
        // 5, which is "F". Values outside 0..26 are ignored below.
        int c = (int) (event.getY() / getHeight() * LETTERS.length);
        // Release or cancel clears the highlight and the tint and hides the overlay letter.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            setBackgroundColor(Color.TRANSPARENT);
            choose = -1;
            if (mTextDialog != null) mTextDialog.setVisibility(View.INVISIBLE);
            invalidate();
            return true;
        }
        // The light tint stays on while the finger is on the bar.
        setBackgroundColor(0x22000000);
        // Only a change of letter is reported, so sliding within one letter does not repeat it.
        if (c != choose && c >= 0 && c < LETTERS.length) {
            if (onTouchingLetterChangedListener != null) {
                onTouchingLetterChangedListener.onTouchingLetterChanged(LETTERS[c]);
            }
            if (mTextDialog != null) {
                mTextDialog.setText(LETTERS[c]);
                mTextDialog.setVisibility(View.VISIBLE);
            }
            choose = c;
            invalidate();
        }
        // Every event is consumed, so the following moves and the final up keep arriving here.
        return true;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
