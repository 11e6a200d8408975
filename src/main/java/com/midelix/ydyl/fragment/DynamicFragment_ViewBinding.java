/*
 * Binds DynamicFragment's list and empty-state layout from its layout by id. unbind clears both
 * fields and may run only once.
 */
package com.midelix.ydyl.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.midelix.ydyl.R;

public class DynamicFragment_ViewBinding implements Unbinder {
  private DynamicFragment target;

  @UiThread
  public DynamicFragment_ViewBinding(DynamicFragment target, View source) {
    this.target = target;

    // Throws an exception naming the field if either id is missing or the view has another type.
    target.dynamicPullToRefreshRecyclerview = Utils.findRequiredViewAsType(source, R.id.dynamic_pullToRefreshRecyclerview, "field 'dynamicPullToRefreshRecyclerview'", LRecyclerView.class);
    target.dynamicNodataLayout = Utils.findRequiredViewAsType(source, R.id.dynamic_nodata_layout, "field 'dynamicNodataLayout'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicFragment target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dynamicPullToRefreshRecyclerview = null;
    target.dynamicNodataLayout = null;
  }
}
