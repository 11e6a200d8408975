/*
 * A RecyclerView view holder that caches child views by resource id, so each id is found with
 * findViewById once per holder and later calls reuse the stored view.
 */
package com.midelix.ydyl;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

public class SuperViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> views;

    public SuperViewHolder(View itemView) {
        super(itemView);

        views = new SparseArray<View>();
    }

    public <T extends View> T getView(int resourceId) {
        View view = views.get(resourceId);
        // A missing id stores null, so it is searched again on every call; the cast to T is
        // unchecked.
        if (view == null) {
            view = itemView.findViewById(resourceId);
            views.put(resourceId, view);
        }
        return (T) view;
    }

}
