/*
 * Binds MyInforProjectFragment to its inflated layout. The constructor finds a refresh list and
 * two image views in the root view and assigns them to the fragment's fields. unbind nulls those
 * fields and its own target reference.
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

public class MyInforProjectFragment_ViewBinding implements Unbinder {
  private MyInforProjectFragment target;

  @UiThread
  public MyInforProjectFragment_ViewBinding(MyInforProjectFragment target, View source) {
    this.target = target;

    // The field name differs from the layout id it is read from. A missing view, or one of the
    // wrong type, makes the lookup throw.
    target.pull_swipe_recyclerView = Utils.findRequiredViewAsType(source, R.id.pull_project_recyclerView, "field 'pull_swipe_recyclerView'", LRecyclerView.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", ImageView.class);
    target.no_news = Utils.findRequiredViewAsType(source, R.id.no_news, "field 'no_news'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInforProjectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pull_swipe_recyclerView = null;
    target.no_data = null;
    target.no_news = null;
  }
}
