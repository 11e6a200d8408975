package com.midelix.ydyl.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.youth.banner.Banner;

/**
 * Banner whose swiping can be switched off with setScrollable(false), e.g. while its slides are
 * being reloaded. Taps on a slide still reach the banner listener.
 */
public class MyBanner extends Banner {
    private boolean scrollable = true;
    private final int touchSlop;
    private float downX;

    public MyBanner(Context context) {
        this(context, null);
    }

    public MyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A move shorter than touchSlop pixels counts as a tap, not a drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!scrollable) {
            // A horizontal move past the touch slop is taken from the pager (it gets CANCEL), so it
            // never starts a drag; a tap stays below the slop and still clicks the slide.
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                // Each gesture's start is recorded so the horizontal distance is measured from
                // where the finger went down.
                downX = ev.getX();
            } else if (ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop) {
                return true;
            }
        }
        // Downs and moves below the slop still go through Banner's own interception.
        return super.onInterceptTouchEvent(ev);
    }
}
