/*
 * Binds the more, more_image, viewPager and close views of PreviewBigImageActivity to its fields
 * on top of the base activity bindings, and clears them again on unbind.
 */
package com.midelix.ydyl.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.midelix.ydyl.BaseActivity_ViewBinding;
import com.midelix.ydyl.R;

public class PreviewBigImageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PreviewBigImageActivity target;

  @UiThread
  public PreviewBigImageActivity_ViewBinding(PreviewBigImageActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewBigImageActivity_ViewBinding(PreviewBigImageActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or of another type, so the layout must contain all
    // four views.
    target.more_btn = Utils.findRequiredViewAsType(source, R.id.more, "field 'more_btn'", TextView.class);
    target.more_image = Utils.findRequiredViewAsType(source, R.id.more_image, "field 'more_image'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
  }

  @Override
  public void unbind() {
    PreviewBigImageActivity target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.more_btn = null;
    target.more_image = null;
    target.viewPager = null;
    target.close = null;

    super.unbind();
  }
}
