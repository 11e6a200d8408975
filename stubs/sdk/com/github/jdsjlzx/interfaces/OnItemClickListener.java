// Stand-in for LRecyclerView's OnItemClickListener (com.github.jdsjlzx), written from its callers.
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
