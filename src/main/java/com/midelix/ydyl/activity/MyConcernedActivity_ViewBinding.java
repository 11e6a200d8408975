/*
 * Attaches MyConcernedActivity's title bar, tab strip and pager to its fields by layout id, and
 * nulls them on unbind. The activity's setup calls go through these fields, so each lookup is
 * required. A missing or wrongly typed view fails construction. unbind clears this class's fields
 * and then the base binding's.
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

public class MyConcernedActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyConcernedActivity target;

  @UiThread
  public MyConcernedActivity_ViewBinding(MyConcernedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyConcernedActivity_ViewBinding(MyConcernedActivity target, View source) {
    super(target, source);

    this.target = target;

    target.wt_title = Utils.findRequiredViewAsType(source, R.id.wt_title, "field 'wt_title'", WhitePublicTitleView.class);
    // The id myconcerned_tabs fills the camel-case field myconcernedTabs; only the id has to match
    // the layout.
    target.myconcernedTabs = Utils.findRequiredViewAsType(source, R.id.myconcerned_tabs, "field 'myconcernedTabs'", PagerSlidingTabStrip.class);
    target.viewpagerContacs = Utils.findRequiredViewAsType(source, R.id.viewpager_contacs, "field 'viewpagerContacs'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyConcernedActivity target = this.target;
    // After the first unbind target is null, so any repeat throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wt_title = null;
    target.myconcernedTabs = null;
    target.viewpagerContacs = null;

    super.unbind();
  }
}
