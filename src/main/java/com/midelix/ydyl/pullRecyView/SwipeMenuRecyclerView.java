package com.midelix.ydyl.pullRecyView;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView whose rows (made by a SwipeMenuAdapter) slide left to show a delete menu; a tap
 * on the menu goes to the OnSwipeMenuItemClickListener. Starts with a vertical
 * LinearLayoutManager.
 */
public class SwipeMenuRecyclerView extends RecyclerView {
    /** The menu sits on the right of the row. */
    public static final int RIGHT_DIRECTION = -1;
    private OnSwipeMenuItemClickListener swipeMenuItemClickListener;

    public SwipeMenuRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A vertical layout manager is set here so callers need not supply one; setting another
        // afterwards replaces it.
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void setSwipeMenuItemClickListener(OnSwipeMenuItemClickListener listener) {
        this.swipeMenuItemClickListener = listener;
    }

    /**
     * Package-private so the menu click in SwipeMenuAdapter can read it. While it is null, menu
     * taps do nothing.
     */
    OnSwipeMenuItemClickListener getSwipeMenuItemClickListener() {
        return swipeMenuItemClickListener;
    }
}
