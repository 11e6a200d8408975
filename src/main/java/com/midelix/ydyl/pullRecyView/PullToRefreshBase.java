package com.midelix.ydyl.pullRecyView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.midelix.ydyl.tools.UiSizeHelper;

/**
 * Holds a scrolling view and turns a pull past its top (or past its end) into a refresh call.
 * The view follows the finger at half speed and springs back on release; a pull longer than
 * 64 dp calls the listener, and no further pull is taken until onRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener2<V extends View> {

        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T mRefreshableView;
    private final int touchSlop;
    private final int triggerDistance;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> onRefreshListener;
    private boolean refreshing;
    private boolean dragging;
    private boolean pullFromStart;
    private float initialY;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 64 dp in pixels, compared against the finger distance, which is twice the view's
        // translation.
        triggerDistance = UiSizeHelper.dip2px(context, 64);
        // Called from the constructor, so the override runs before the subclass's own fields are
        // initialized and must not rely on them.
        mRefreshableView = createRefreshableView(context);
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context);

    /** True when the view shows its first item in full, so a downward pull means refresh. */
    protected abstract boolean isReadyForPullStart();

    /** True when the view shows its last item in full, so an upward pull means load more. */
    protected abstract boolean isReadyForPullEnd();

    public T getRefreshableView() {
        return mRefreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.onRefreshListener = listener;
    }

    public void onRefreshComplete() {
        refreshing = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While refreshing, no gesture is taken, so the child scrolls normally until
        // onRefreshComplete.
        if (mode == Mode.DISABLED || refreshing) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - initialY;
                // A drag starts only after the finger passes the touch slop, and only in a
                // direction the mode allows at the matching edge; otherwise the child keeps the
                // events.
                if (!dragging && Math.abs(dy) > touchSlop) {
                    if (dy > 0 && mode.permitsPullFromStart() && isReadyForPullStart()) {
                        dragging = true;
                        pullFromStart = true;
                    } else if (dy < 0 && mode.permitsPullFromEnd() && isReadyForPullEnd()) {
                        dragging = true;
                        pullFromStart = false;
                    }
                }
                break;
        }
        // Returning true takes the rest of the gesture away from the child.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - initialY;
                // Clamped so the view never moves against the pull direction, and moved by half
                // the finger distance: a 100 px pull moves it 50 px.
                mRefreshableView.setTranslationY((pullFromStart ? Math.max(0, dy) : Math.min(0, dy)) / 2);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Doubling the translation recovers the finger distance. If 64 dp is 128 px, the
                // finger must have moved more than 128 px.
                boolean trigger = Math.abs(mRefreshableView.getTranslationY()) * 2 > triggerDistance;
                mRefreshableView.animate().translationY(0).setDuration(200).start();
                // CANCEL only springs back; only a release past the distance calls the listener.
                if (trigger && ev.getActionMasked() == MotionEvent.ACTION_UP && onRefreshListener != null) {
                    // Set before the call, so a listener that calls onRefreshComplete right away
                    // leaves it cleared.
                    refreshing = true;
                    if (pullFromStart) {
                        onRefreshListener.onPullDownToRefresh(this);
                    } else {
                        onRefreshListener.onPullUpToRefresh(this);
                    }
                }
                break;
        }
        return true;
    }
}
