/*
 * Looks up MyCollectActivity's tab strip, title bar and pager by id, stores them in its fields,
 * and empties them on unbind. The activity's initView and initUisize call methods on all three.
 * Every lookup is therefore required, and a missing one stops construction with an error.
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

public class MyCollectActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyCollectActivity target;

  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target) {
    // The decor-view root contains these ids only after the content layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target, View source) {
    super(target, source);

    this.target = target;

    target.st_collect = Utils.findRequiredViewAsType(source, R.id.st_collect, "field 'st_collect'", PagerSlidingTabStrip.class);
    target.title_collect = Utils.findRequiredViewAsType(source, R.id.title_collect, "field 'title_collect'", WhitePublicTitleView.class);
    target.vp_collect = Utils.findRequiredViewAsType(source, R.id.vp_collect, "field 'vp_collect'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyCollectActivity target = this.target;
    // Once target is cleared, a later unbind fails here rather than nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.st_collect = null;
    target.title_collect = null;
    target.vp_collect = null;

    super.unbind();
  }
}
