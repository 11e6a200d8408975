/*
 * Binds four view fields of MyDynamicActivity from a root view and clears them again. Each field
 * is looked up with findRequiredViewAsType, which is given the field name for its error text.
 */
package com.midelix.ydyl.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.midelix.ydyl.BaseActivity_ViewBinding;
import com.midelix.ydyl.R;
import com.midelix.ydyl.pullRecyView.PullToRefreshSwipeRecyclerView;

public class MyDynamicActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyDynamicActivity target;

  @UiThread
  public MyDynamicActivity_ViewBinding(MyDynamicActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDynamicActivity_ViewBinding(MyDynamicActivity target, View source) {
    super(target, source);

    this.target = target;

    target.pull_swipe_recyclerView = Utils.findRequiredViewAsType(source, R.id.pull_dyname_recyclerView, "field 'pull_swipe_recyclerView'", PullToRefreshSwipeRecyclerView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", ImageView.class);
    target.title_icon = Utils.findRequiredViewAsType(source, R.id.title_dic, "field 'title_icon'", ImageView.class);
    target.cleatall = Utils.findRequiredViewAsType(source, R.id.cleatall, "field 'cleatall'", TextView.class);
  }

  @Override
  public void unbind() {
    MyDynamicActivity target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pull_swipe_recyclerView = null;
    target.nodata = null;
    target.title_icon = null;
    target.cleatall = null;

    // The base binding is released only after this class's own fields are cleared.
    super.unbind();
  }
}
