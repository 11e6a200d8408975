/*
 * Binds the three annotated fields of PaymentVoucherActivity to views found under a root view, on
 * top of the base binding, and clears them again in unbind.
 */
package com.midelix.ydyl.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.midelix.ydyl.BaseActivity_ViewBinding;
import com.midelix.ydyl.R;

public class PaymentVoucherActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PaymentVoucherActivity target;

  @UiThread
  public PaymentVoucherActivity_ViewBinding(PaymentVoucherActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentVoucherActivity_ViewBinding(PaymentVoucherActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required: a missing id or a wrong view type fails here, with the quoted field
    // name in the message.
    target.sucess = Utils.findRequiredViewAsType(source, R.id.sucess, "field 'sucess'", TextView.class);
    target.upload_file = Utils.findRequiredViewAsType(source, R.id.upload_file, "field 'upload_file'", ImageView.class);
    target.title_icon = Utils.findRequiredViewAsType(source, R.id.back_fkpz, "field 'title_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    PaymentVoucherActivity target = this.target;
    // A second unbind call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sucess = null;
    target.upload_file = null;
    target.title_icon = null;

    super.unbind();
  }
}
