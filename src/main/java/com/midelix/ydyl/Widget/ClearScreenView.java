/*
 * A RelativeLayout that slides bound views sideways on a rightward horizontal fling and slides
 * them back on a leftward one. Touches go straight to a GestureDetector whose callbacks are this
 * class. onDown's result, driven by isEndLive, decides whether a gesture is tracked at all, and
 * onFling toggles isClear and animates every view registered through bind. setEndLive stops
 * further gestures and restores any hidden views.
 */
package com.midelix.ydyl.Widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import com.midelix.ydyl.tools.UiSizeHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Description:清屏控件
 */

public class ClearScreenView extends RelativeLayout implements GestureDetector.OnGestureListener{

    private List<View> viewList = new ArrayList<>();

    private GestureDetector detector;

    /**
     * True while the bound views are moved out; each fling direction acts only from the matching
     * state, so repeated flings in one direction do nothing.
     */
    private boolean isClear = false;

    /**
     * While true, onDown accepts the gesture; setEndLive sets it to false and setClearScreen sets
     * it directly.
     */
    private boolean isEndLive = true;

    private GestureListener mListener;

    public ClearScreenView(Context context) {
        super(context);
        detector = new GestureDetector(context, this);
    }

    public ClearScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, this);
    }

    public ClearScreenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        detector = new GestureDetector(context, this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // For ACTION_DOWN the detector returns onDown's value; returning false there means this
        // layout receives no further events of that gesture, so no fling is detected.
        return detector.onTouchEvent(event);
    }

    public void setGestureListener(GestureListener listener) {
        this.mListener = listener;
    }

    /**
     * 手指按下的瞬间，系统调用
     * @param e
     * @return
     */
    @Override
    public boolean onDown(MotionEvent e) {
        return isEndLive;
    }

    /**
     * 手指按下后尚未移动或抬起时，系统调用
     * @param e
     */
    @Override
    public void onShowPress(MotionEvent e) {

    }

    /**
     * 手指抬起的瞬间，系统调用
     * @param e
     * @return
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    /**
     * 滑动的时候，系统调用
     * @param e1
     * @param e2
     * @param distanceX
     * @param distanceY
     * @return
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    /**
     * 手指长按屏幕一段时间时系统调用
     * @param e
     */
    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        float x1 = e1.getX();
        float x2 = e2.getX();
        // A leftward fling restores the views. Example: down at x=500 and up at x=150 is a 350 px
        // move, above 300, so the views come back if they were cleared; the velocity test only
        // requires a non-zero horizontal speed.
        if (x1 - x2 > 300 && Math.abs(velocityX) > 0) {
            if (isClear) {
                isClear = !isClear;
                // The flag flips even without a listener, but the views are animated only when a
                // listener is set.
                if (mListener != null) {
                    mListener.onRecovery();
                    for (View view : viewList) {
                        end(view);
                    }
                }
            }
        } else if ((x2 - x1 > 300 && Math.abs(velocityX) > 0) && !isClear) {
            isClear = !isClear;
            if (mListener != null) {
                mListener.onClearEnd();
                for (View view : viewList) {
                    start(view);
                }
            }
        }
        return false;
    }

    public void bind(View... views) {
        // Views are appended without a duplicate check, so a view bound twice gets two animators
        // on each fling.
        viewList.addAll(Arrays.asList(views));
    }

    public void setEndLive() {
        isEndLive = false;
        // Hidden views are animated back whether or not a listener is set, and onRecovery is not
        // called here.
        if (isClear) {
            isClear = !isClear;
            for (View view : viewList) {
                end(view);
            }
        }
    }

    public void setClearScreen(boolean isEnd) {
        this.isEndLive = isEnd;
    }

    /**
     * 执行动画移到右边
     * @param view
     */
    private void start(View view) {
        // The offset is the value of UiSizeHelper.getScreenHeight(), reached linearly over 500 ms;
        // end() starts from that same offset, so a view caught mid-animation jumps before moving
        // back.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", 0f, UiSizeHelper.getScreenHeight());
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(500);
        animator.start();
    }

    /**
     * 执行动画移回原位
     * @param view
     */
    private void end(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", UiSizeHelper.getScreenHeight(), 0f);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(500);
        animator.start();
    }

    public interface GestureListener {
        void onClearEnd();
        void onRecovery();
    }
}
