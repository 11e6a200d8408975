package com.midelix.ydyl.pullRecyView;

/**
 * Click on a row's swipe menu item.
 */
public interface OnSwipeMenuItemClickListener {

    /**
     * @param closeable       the row, to close its menu
     * @param adapterPosition the row's adapter position
     * @param direction       side of the menu; SwipeMenuRecyclerView.RIGHT_DIRECTION
     */
    void onItemClick(Openable closeable, int adapterPosition, int direction);
}
