package com.midelix.ydyl.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.midelix.ydyl.BaseActivity_ViewBinding;
import com.midelix.ydyl.R;
import com.midelix.ydyl.Widget.PagerSlidingTabStrip;
import com.midelix.ydyl.Widget.WhitePublicTitleView;

/**
 * Binds the title, tab strip and pager of MyLiveListActivity.
 */
public class MyLiveListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyLiveListActivity target;

  @UiThread
  public MyLiveListActivity_ViewBinding(MyLiveListActivity target) {
    // Binds against the window's decor view, so the ids are looked up in the whole activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLiveListActivity_ViewBinding(MyLiveListActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // field name appears in that message.
    target.myliveTitle = Utils.findRequiredViewAsType(source, R.id.mylive_title, "field 'myliveTitle'", WhitePublicTitleView.class);
    target.myliveTablayout = Utils.findRequiredViewAsType(source, R.id.mylive_tablayout, "field 'myliveTablayout'", PagerSlidingTabStrip.class);
    target.myliveViewpager = Utils.findRequiredViewAsType(source, R.id.mylive_viewpager, "field 'myliveViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyLiveListActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myliveTitle = null;
    target.myliveTablayout = null;
    target.myliveViewpager = null;

    // The subclass fields are released before the base binding releases its own.
    super.unbind();
  }
}
