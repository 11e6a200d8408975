/*
 * Binds the list view and the no-data image into LatestAdditionFragment's fields and nulls both on
 * unbind. Each lookup throws if its view is missing, and because the first unbind clears the
 * target, a second one throws as well. Once unbound, the fragment's visibility hint sees null
 * views and skips loading.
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

public class LatestAdditionFragment_ViewBinding implements Unbinder {
  private LatestAdditionFragment target;

  @UiThread
  public LatestAdditionFragment_ViewBinding(LatestAdditionFragment target, View source) {
    this.target = target;

    target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_last, "field 'lRecyclerView'", LRecyclerView.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LatestAdditionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lRecyclerView = null;
    target.no_data = null;
  }
}
