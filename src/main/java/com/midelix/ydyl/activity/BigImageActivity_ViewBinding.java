/*
 * Binds BigImageActivity's title bar and photo view to its fields when constructed, and clears
 * them on unbind so the activity holds no views after release.
 */
package com.midelix.ydyl.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.midelix.ydyl.BaseActivity_ViewBinding;
import com.midelix.ydyl.R;
import com.midelix.ydyl.Widget.PublicTitleView;

public class BigImageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BigImageActivity target;

  @UiThread
  public BigImageActivity_ViewBinding(BigImageActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigImageActivity_ViewBinding(BigImageActivity target, View source) {
    super(target, source);

    this.target = target;

    target.title_name_auto = Utils.findRequiredViewAsType(source, R.id.title_name_auto, "field 'title_name_auto'", PublicTitleView.class);
    target.photo_view = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photo_view'", PhotoView.class);
  }

  @Override
  public void unbind() {
    BigImageActivity target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_name_auto = null;
    target.photo_view = null;

    super.unbind();
  }
}
