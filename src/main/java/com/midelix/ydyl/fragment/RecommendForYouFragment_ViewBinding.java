/*
 * Binds RecommendForYouFragment's list view and its no_data image by resource id, and unbind
 * clears them. A missing view or a view of the wrong type makes binding throw, and the message
 * names the field. Because target is nulled on unbind, a second unbind throws
 * IllegalStateException.
 */
package com.midelix.ydyl.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.midelix.ydyl.R;

public class RecommendForYouFragment_ViewBinding implements Unbinder {
  private RecommendForYouFragment target;

  @UiThread
  public RecommendForYouFragment_ViewBinding(RecommendForYouFragment target, View source) {
    this.target = target;

    target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_forme, "field 'lRecyclerView'", LRecyclerView.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendForYouFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lRecyclerView = null;
    target.no_data = null;
  }
}
