/*
 * Binds the tab strip, title view and pager fields of MyHistoryActivity from a root view, and
 * clears them again in unbind. Each lookup uses findRequiredViewAsType with the field name for its
 * error text.
 */
package com.midelix.ydyl.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.midelix.ydyl.BaseActivity_ViewBinding;
import com.midelix.ydyl.R;
import com.midelix.ydyl.Widget.PagerSlidingTabStrip;
import com.midelix.ydyl.Widget.WhitePublicTitleView;

public class MyHistoryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyHistoryActivity target;

  @UiThread
  public MyHistoryActivity_ViewBinding(MyHistoryActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyHistoryActivity_ViewBinding(MyHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    target.st_collect = Utils.findRequiredViewAsType(source, R.id.st_collect, "field 'st_collect'", PagerSlidingTabStrip.class);
    target.title_collect = Utils.findRequiredViewAsType(source, R.id.title_collect, "field 'title_collect'", WhitePublicTitleView.class);
    target.vp_collect = Utils.findRequiredViewAsType(source, R.id.vp_collect, "field 'vp_collect'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyHistoryActivity target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.st_collect = null;
    target.title_collect = null;
    target.vp_collect = null;

    // The base binding is released after this class's own fields are cleared.
    super.unbind();
  }
}
