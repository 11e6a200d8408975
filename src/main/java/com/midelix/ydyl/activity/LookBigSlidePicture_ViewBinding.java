/*
 * Binds LookBigSlidePicture's count label, ViewPager and save label into its fields by layout id,
 * and clears them on unbind. Construction looks up each view under a root view. unbind nulls this
 * class's fields first and then lets the base binding clear its own.
 */
package com.midelix.ydyl.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.midelix.ydyl.BaseActivity_ViewBinding;
import com.midelix.ydyl.R;

public class LookBigSlidePicture_ViewBinding extends BaseActivity_ViewBinding {
  private LookBigSlidePicture target;

  @UiThread
  public LookBigSlidePicture_ViewBinding(LookBigSlidePicture target) {
    // With no root given, the lookup starts at the window's decor view, so the activity's layout
    // must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookBigSlidePicture_ViewBinding(LookBigSlidePicture target, View source) {
    super(target, source);

    this.target = target;

    target.visibleCount = Utils.findRequiredViewAsType(source, R.id.visible_count, "field 'visibleCount'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
  }

  @Override
  public void unbind() {
    LookBigSlidePicture target = this.target;
    // Nulling target below marks the binding as spent, so a second unbind throws here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.visibleCount = null;
    target.viewPager = null;
    target.save = null;

    super.unbind();
  }
}
