package com.midelix.ydyl.pullRecyView;

/**
 * A row whose swipe menu can be closed.
 */
public interface Openable {

    /**
     * Animates the row's swipe menu back to closed.
     */
    void smoothCloseMenu();
}
