/*
 * Fills MyInforProjectActivity's three bound view fields by id from a source view, and clears them
 * on unbind. The one-argument constructor searches the window's decor view, so the activity's
 * layout must already be inflated. A missing id or a view of the wrong type makes
 * findRequiredViewAsType fail during binding. unbind may run only once: it nulls target first, so
 * a second call throws IllegalStateException.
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

public class MyInforProjectActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyInforProjectActivity target;

  @UiThread
  public MyInforProjectActivity_ViewBinding(MyInforProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInforProjectActivity_ViewBinding(MyInforProjectActivity target, View source) {
    super(target, source);

    this.target = target;

    target.st_dynamic = Utils.findRequiredViewAsType(source, R.id.st_dynamic, "field 'st_dynamic'", PagerSlidingTabStrip.class);
    target.title_dynamic = Utils.findRequiredViewAsType(source, R.id.title_dynamic, "field 'title_dynamic'", WhitePublicTitleView.class);
    target.vp_dynamic = Utils.findRequiredViewAsType(source, R.id.vp_dynamic, "field 'vp_dynamic'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyInforProjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any later unbind hit the check above.
    this.target = null;

    target.st_dynamic = null;
    target.title_dynamic = null;
    target.vp_dynamic = null;

    super.unbind();
  }
}
