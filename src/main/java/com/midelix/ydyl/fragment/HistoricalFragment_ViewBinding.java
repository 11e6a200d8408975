/*
 * Binds the history list view into HistoricalFragment's field and nulls it again on unbind, which
 * throws if called twice because the target reference is cleared on the first call.
 */
package com.midelix.ydyl.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.midelix.ydyl.R;

public class HistoricalFragment_ViewBinding implements Unbinder {
  private HistoricalFragment target;

  @UiThread
  public HistoricalFragment_ViewBinding(HistoricalFragment target, View source) {
    this.target = target;

    target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_history, "field 'lRecyclerView'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoricalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lRecyclerView = null;
  }
}
