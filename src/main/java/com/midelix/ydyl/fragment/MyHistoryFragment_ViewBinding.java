/*
 * Binds MyHistoryFragment's list view and its two marker images from the fragment's root view by
 * id, and clears those fields again on unbind. findRequiredViewAsType fails if a view is absent or
 * of another type.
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

public class MyHistoryFragment_ViewBinding implements Unbinder {
  private MyHistoryFragment target;

  @UiThread
  public MyHistoryFragment_ViewBinding(MyHistoryFragment target, View source) {
    this.target = target;

    target.pull_swipe_recyclerView = Utils.findRequiredViewAsType(source, R.id.pull_project_recyclerView, "field 'pull_swipe_recyclerView'", LRecyclerView.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", ImageView.class);
    target.no_news = Utils.findRequiredViewAsType(source, R.id.no_news, "field 'no_news'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MyHistoryFragment target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pull_swipe_recyclerView = null;
    target.no_data = null;
    target.no_news = null;
  }
}
