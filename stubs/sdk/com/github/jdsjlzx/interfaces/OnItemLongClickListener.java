// Stand-in for LRecyclerView's OnItemLongClickListener (com.github.jdsjlzx), written from its callers.
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface OnItemLongClickListener {
    void onItemLongClick(View view, int position);
}
