package com.midelix.ydyl.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.midelix.ydyl.R;

/**
 * Binds the list, no-network image and search bar for FouseMeFragment.
 */
public class FouseMeFragment_ViewBinding implements Unbinder {
  private FouseMeFragment target;

  @UiThread
  public FouseMeFragment_ViewBinding(FouseMeFragment target, View source) {
    this.target = target;

    // Each field must exist in the layout with the stated type, or binding throws.
    target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_fouse, "field 'lRecyclerView'", LRecyclerView.class);
    target.fousemeNoNetwork = Utils.findRequiredViewAsType(source, R.id.fouseme_noNetwork, "field 'fousemeNoNetwork'", ImageView.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
  }

  /**
   * Subclasses that override unbind must call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    FouseMeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind throws.
    this.target = null;

    // After unbind these fields are null. Code that runs after the view is gone must not use them.
    target.lRecyclerView = null;
    target.fousemeNoNetwork = null;
    target.ll_search = null;
  }
}
