// Stand-in for LoopView (com.weigan.loopview): a wheel of text items picked by dragging or tapping.
package com.weigan.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class LoopView extends View {
    private static final int ROWS = 7;
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private List<String> items = new ArrayList<>();
    private OnItemSelectedListener listener;
    private boolean loop = true;
    private int selected;
    private float offset;
    private float downY;
    private float lastY;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        outerPaint.setColor(Color.GRAY);
        centerPaint.setColor(Color.BLACK);
        dividerPaint.setColor(Color.LTGRAY);
        setTextSize(16);
    }

    public void setItems(List<String> items) {
        this.items = items;
        selected = Math.max(0, Math.min(selected, items.size() - 1));
        offset = 0;
        requestLayout();
        invalidate();
    }

    public void setCurrentPosition(int position) {
        if (position < 0 || position >= items.size()) return;
        selected = position;
        offset = 0;
        invalidate();
        if (listener != null) listener.onItemSelected(selected);
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        float px = size * getResources().getDisplayMetrics().scaledDensity;
        outerPaint.setTextSize(px);
        centerPaint.setTextSize(px);
        requestLayout();
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    public void setCenterTextColor(int color) {
        centerPaint.setColor(color);
        invalidate();
    }

    public void setOuterTextColor(int color) {
        outerPaint.setColor(color);
        invalidate();
    }

    /** The wheel stops at its first and last items instead of wrapping round. */
    public void setNotLoop() {
        loop = false;
    }

    private float itemHeight() {
        return centerPaint.getTextSize() * 2;
    }

    private int index(int i) {
        int n = items.size();
        return loop ? ((i % n) + n) % n : i;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight() * ROWS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float cy = getHeight() / 2f;
        canvas.drawLine(0, cy - h / 2, getWidth(), cy - h / 2, dividerPaint);
        canvas.drawLine(0, cy + h / 2, getWidth(), cy + h / 2, dividerPaint);
        if (items.isEmpty()) return;
        for (int k = -ROWS / 2 - 1; k <= ROWS / 2 + 1; k++) {
            int i = index(selected + k);
            if (i < 0 || i >= items.size()) continue;
            Paint p = k == 0 ? centerPaint : outerPaint;
            String text = items.get(i);
            float y = cy + k * h + offset - (p.descent() + p.ascent()) / 2;
            canvas.drawText(text, (getWidth() - p.measureText(text)) / 2, y, p);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) return false;
        float h = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                while (offset > h / 2) { selected--; offset -= h; }
                while (offset < -h / 2) { selected++; offset += h; }
                if (loop) {
                    selected = index(selected);
                } else if (selected <= 0 && (selected < 0 || offset > 0)) {
                    selected = 0; offset = 0;
                } else if (selected >= items.size() - 1 && (selected > items.size() - 1 || offset < 0)) {
                    selected = items.size() - 1; offset = 0;
                }
                invalidate();
                return true;
            // A release snaps straight to one row, with no fling or easing, unlike LoopView, which
            // keeps scrolling with the finger's speed.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int target = selected;
                // A tap picks the row under the finger.
                if (Math.abs(event.getY() - downY) < h / 4) {
                    target = selected + Math.round((event.getY() - getHeight() / 2f) / h);
                    target = loop ? index(target) : Math.max(0, Math.min(target, items.size() - 1));
                }
                setCurrentPosition(target);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
