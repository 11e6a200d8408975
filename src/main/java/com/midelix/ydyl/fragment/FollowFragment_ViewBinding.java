/*
 * Binds FollowFragment's list, empty-state image, text container and placeholder image to the
 * views with those ids under source. unbind clears those fields so the fragment stops holding the
 * views.
 */
package com.midelix.ydyl.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.midelix.ydyl.R;

public class FollowFragment_ViewBinding implements Unbinder {
    private FollowFragment target;

    @UiThread
    public FollowFragment_ViewBinding(FollowFragment target, View source) {
        this.target = target;

        // Each lookup throws if source has no view with that id or the view is not of the
        // requested class, and the quoted field name goes into the error message.
        target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_fol, "field 'lRecyclerView'", LRecyclerView.class);
        target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", ImageView.class);
        target.no_text = Utils.findRequiredViewAsType(source, R.id.no_text, "field 'no_text'", RelativeLayout.class);
        target.image_nodata = Utils.findRequiredViewAsType(source, R.id.image_nodata, "field 'image_nodata'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FollowFragment target = this.target;
        // A second unbind call fails here, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lRecyclerView = null;
        target.no_data = null;
        target.no_text = null;
        target.image_nodata = null;
    }
}
