/*
 * Binds LoginActivity's view fields to views found by id under a root view and clears them again
 * on unbind. The base class binds its own fields first through super, then each field is looked up
 * through Utils.findRequiredViewAsType with the field name as message text.
 */
package com.midelix.ydyl.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.midelix.ydyl.BaseActivity_ViewBinding;
import com.midelix.ydyl.R;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only until unbind; null marks the bindings as cleared.
   */
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup names its field so a missing id or wrong view type can be reported against that
    // field.
    target.loginBtnLogin = Utils.findRequiredViewAsType(source, R.id.login_btn_login, "field 'loginBtnLogin'", Button.class);
    target.loginCheckboxAgreement = Utils.findRequiredViewAsType(source, R.id.login_checkbox_agreement, "field 'loginCheckboxAgreement'", CheckBox.class);
    target.smsCode = Utils.findRequiredViewAsType(source, R.id.smsbutton, "field 'smsCode'", TextView.class);
    target.phone_edit = Utils.findRequiredViewAsType(source, R.id.login_ed_phonenumber, "field 'phone_edit'", EditText.class);
    target.sms_edit = Utils.findRequiredViewAsType(source, R.id.login_ed_verificationCode, "field 'sms_edit'", EditText.class);
    target.login_tv_agreement = Utils.findRequiredViewAsType(source, R.id.login_tv_agreement, "field 'login_tv_agreement'", TextView.class);
    target.bt_dev = Utils.findRequiredViewAsType(source, R.id.bt_dev, "field 'bt_dev'", Button.class);
    target.bt_api = Utils.findRequiredViewAsType(source, R.id.bt_api, "field 'bt_api'", Button.class);
    target.bt_wenli = Utils.findRequiredViewAsType(source, R.id.bt_wenli, "field 'bt_wenli'", Button.class);
    target.bt_huang = Utils.findRequiredViewAsType(source, R.id.bt_huang, "field 'bt_huang'", Button.class);
    target.bt_long = Utils.findRequiredViewAsType(source, R.id.bt_long, "field 'bt_long'", Button.class);
    target.bt_pre = Utils.findRequiredViewAsType(source, R.id.bt_pre, "field 'bt_pre'", Button.class);
    target.bt_qa = Utils.findRequiredViewAsType(source, R.id.bt_qa, "field 'bt_qa'", Button.class);
    target.versionCode = Utils.findRequiredViewAsType(source, R.id.versionCode, "field 'versionCode'", TextView.class);
    target.callUs = Utils.findRequiredViewAsType(source, R.id.call_us, "field 'callUs'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginBtnLogin = null;
    target.loginCheckboxAgreement = null;
    target.smsCode = null;
    target.phone_edit = null;
    target.sms_edit = null;
    target.login_tv_agreement = null;
    target.bt_dev = null;
    target.bt_api = null;
    target.bt_wenli = null;
    target.bt_huang = null;
    target.bt_long = null;
    target.bt_pre = null;
    target.bt_qa = null;
    target.versionCode = null;
    target.callUs = null;

    // Subclass fields are cleared before the base class clears its own.
    super.unbind();
  }
}
