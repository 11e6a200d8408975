package com.midelix.ydyl.pullRecyView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Pull to refresh (down) and load more (up) around a SwipeMenuRecyclerView.
 */
public class PullToRefreshSwipeRecyclerView extends PullToRefreshBase<SwipeMenuRecyclerView> {

    public PullToRefreshSwipeRecyclerView(Context context) {
        this(context, null);
    }

    public PullToRefreshSwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected SwipeMenuRecyclerView createRefreshableView(Context context) {
        return new SwipeMenuRecyclerView(context);
    }

    @Override
    protected boolean isReadyForPullStart() {
        // Pull-down may start only when the list cannot scroll further up, so a drag in the middle
        // of the list scrolls it instead.
        return !getRefreshableView().canScrollVertically(-1);
    }

    @Override
    protected boolean isReadyForPullEnd() {
        // Load-more may start only once the list cannot scroll further down.
        return !getRefreshableView().canScrollVertically(1);
    }
}
