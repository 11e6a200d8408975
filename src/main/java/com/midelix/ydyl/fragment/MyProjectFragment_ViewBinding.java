/*
 * Binds the recycler view and the two placeholder images of MyProjectFragment from the inflated
 * layout, and sets those fields back to null on unbind.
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

public class MyProjectFragment_ViewBinding implements Unbinder {
  private MyProjectFragment target;

  @UiThread
  public MyProjectFragment_ViewBinding(MyProjectFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, and the
    // quoted field name appears in that message.
    target.pull_swipe_recyclerView = Utils.findRequiredViewAsType(source, R.id.pull_project_recyclerView, "field 'pull_swipe_recyclerView'", LRecyclerView.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", ImageView.class);
    target.no_news = Utils.findRequiredViewAsType(source, R.id.no_news, "field 'no_news'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProjectFragment target = this.target;
    // target is cleared below, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pull_swipe_recyclerView = null;
    target.no_data = null;
    target.no_news = null;
  }
}
