/*
 * Binds AdvertiseActivity's image and countdown button fields to their views by id, failing if
 * either is missing or of the wrong type, and clears them again on unbind. No click listeners are
 * attached here, because the activity sets its own in initView.
 */
package com.midelix.ydyl.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.midelix.ydyl.BaseActivity_ViewBinding;
import com.midelix.ydyl.R;

public class AdvertiseActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AdvertiseActivity target;

  @UiThread
  public AdvertiseActivity_ViewBinding(AdvertiseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertiseActivity_ViewBinding(AdvertiseActivity target, View source) {
    super(target, source);

    this.target = target;

    target.iv_advertise = Utils.findRequiredViewAsType(source, R.id.iv_advertise, "field 'iv_advertise'", ImageView.class);
    target.bt_time = Utils.findRequiredViewAsType(source, R.id.bt_time, "field 'bt_time'", Button.class);
  }

  @Override
  public void unbind() {
    AdvertiseActivity target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_advertise = null;
    target.bt_time = null;

    super.unbind();
  }
}
