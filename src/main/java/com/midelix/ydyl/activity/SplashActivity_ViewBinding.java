package com.midelix.ydyl.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.midelix.ydyl.BaseActivity_ViewBinding;
import com.midelix.ydyl.R;

/**
 * Binds the splash image of SplashActivity.
 */
public class SplashActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // The one-argument form searches the activity's whole window, so the splash view can sit
    // anywhere in its layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    super(target, source);

    this.target = target;

    // Binding throws if the layout has no shanping_icon view or if that view is not an ImageView.
    target.shanpingIcon = Utils.findRequiredViewAsType(source, R.id.shanping_icon, "field 'shanpingIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind throws rather than running twice.
    this.target = null;

    target.shanpingIcon = null;

    // This class's field is cleared first, then the base class's bindings.
    super.unbind();
  }
}
