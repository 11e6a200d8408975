/*
 * Fills ModifiUserPhoneActivity's two buttons and two text inputs from the layout by id, and
 * empties those fields again on unbind. The activity's initListener attaches listeners to code_sms
 * and submit, so both must be bound here first. A missing or wrongly typed view makes construction
 * fail at once.
 */
package com.midelix.ydyl.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.midelix.ydyl.BaseActivity_ViewBinding;
import com.midelix.ydyl.R;

public class ModifiUserPhoneActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ModifiUserPhoneActivity target;

  @UiThread
  public ModifiUserPhoneActivity_ViewBinding(ModifiUserPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifiUserPhoneActivity_ViewBinding(ModifiUserPhoneActivity target, View source) {
    super(target, source);

    this.target = target;

    // The id smsbutton_mode fills the field named code_sms; otherViewClick switches on this same
    // id.
    target.code_sms = Utils.findRequiredViewAsType(source, R.id.smsbutton_mode, "field 'code_sms'", Button.class);
    target.code_edit = Utils.findRequiredViewAsType(source, R.id.code_edit, "field 'code_edit'", EditText.class);
    target.phone_edit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phone_edit'", EditText.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", Button.class);
  }

  @Override
  public void unbind() {
    ModifiUserPhoneActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.code_sms = null;
    target.code_edit = null;
    target.phone_edit = null;
    target.submit = null;

    super.unbind();
  }
}
