// Stand-in for LRecyclerView's OnLoadMoreListener (com.github.jdsjlzx), written from its callers.
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
