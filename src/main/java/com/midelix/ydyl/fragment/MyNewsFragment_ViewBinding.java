/*
 * Butter Knife binder for MyNewsFragment: the constructor fills pull_swipe_recyclerView, no_data
 * and no_news from the inflated view, and unbind sets all three back to null.
 * findRequiredViewAsType throws when an id is missing or has the wrong type. Because unbind clears
 * target first, a second unbind call throws IllegalStateException.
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

public class MyNewsFragment_ViewBinding implements Unbinder {
  private MyNewsFragment target;

  @UiThread
  public MyNewsFragment_ViewBinding(MyNewsFragment target, View source) {
    this.target = target;

    target.pull_swipe_recyclerView = Utils.findRequiredViewAsType(source, R.id.pull_project_recyclerView, "field 'pull_swipe_recyclerView'", LRecyclerView.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", ImageView.class);
    target.no_news = Utils.findRequiredViewAsType(source, R.id.no_news, "field 'no_news'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pull_swipe_recyclerView = null;
    target.no_data = null;
    target.no_news = null;
  }
}
