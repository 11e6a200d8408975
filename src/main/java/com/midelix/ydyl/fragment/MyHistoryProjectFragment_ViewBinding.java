/*
 * Binds the fragment's three view fields to the views with matching ids in the given tree, and the
 * lookup fails if any view is missing or has the wrong type. unbind sets those fields to null and
 * drops the target, so a second unbind throws instead of clearing again.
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

public class MyHistoryProjectFragment_ViewBinding implements Unbinder {
  private MyHistoryProjectFragment target;

  @UiThread
  public MyHistoryProjectFragment_ViewBinding(MyHistoryProjectFragment target, View source) {
    this.target = target;

    target.pull_swipe_recyclerView = Utils.findRequiredViewAsType(source, R.id.pull_project_recyclerView, "field 'pull_swipe_recyclerView'", LRecyclerView.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", ImageView.class);
    target.no_news = Utils.findRequiredViewAsType(source, R.id.no_news, "field 'no_news'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MyHistoryProjectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pull_swipe_recyclerView = null;
    target.no_data = null;
    target.no_news = null;
  }
}
