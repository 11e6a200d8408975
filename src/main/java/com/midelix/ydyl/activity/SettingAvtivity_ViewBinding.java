/*
 * Binds the settings screen's views the ButterKnife way: the constructor looks up each required
 * view by id in a source view and writes it into the activity's field, and unbind clears them. The
 * base binding is set up first and torn down last, and a second unbind throws.
 */
package com.midelix.ydyl.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.midelix.ydyl.BaseActivity_ViewBinding;
import com.midelix.ydyl.R;
import com.midelix.ydyl.Widget.WhitePublicTitleView;

/**
 * Holds the bound activity only until unbind, which clears the reference.
 */
public class SettingAvtivity_ViewBinding extends BaseActivity_ViewBinding {
  private SettingAvtivity target;

  @UiThread
  public SettingAvtivity_ViewBinding(SettingAvtivity target) {
    // With no source given, lookups run over the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingAvtivity_ViewBinding(SettingAvtivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails at once if an id is missing or of the wrong type; the field
    // name in the string is used in that error message.
    target.exit_login = Utils.findRequiredViewAsType(source, R.id.exit_login, "field 'exit_login'", TextView.class);
    target.midefi_phone = Utils.findRequiredViewAsType(source, R.id.midefi_phone, "field 'midefi_phone'", RelativeLayout.class);
    target.user_icon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'user_icon'", ImageView.class);
    target.phone_num = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phone_num'", TextView.class);
    target.nam = Utils.findRequiredViewAsType(source, R.id.name, "field 'nam'", TextView.class);
    target.uis_user = Utils.findRequiredViewAsType(source, R.id.uis_user, "field 'uis_user'", TextView.class);
    target.title_name_setting = Utils.findRequiredViewAsType(source, R.id.title_name_setting, "field 'title_name_setting'", WhitePublicTitleView.class);
    target.rl_set_invoice = Utils.findRequiredViewAsType(source, R.id.rl_set_invoice, "field 'rl_set_invoice'", RelativeLayout.class);
    target.rl_set_clear = Utils.findRequiredViewAsType(source, R.id.rl_set_clear, "field 'rl_set_clear'", RelativeLayout.class);
    target.tv_set_clear = Utils.findRequiredViewAsType(source, R.id.tv_set_clear, "field 'tv_set_clear'", TextView.class);
    target.rl_head = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
    target.rlAbout = Utils.findRequiredViewAsType(source, R.id.rl_about, "field 'rlAbout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SettingAvtivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exit_login = null;
    target.midefi_phone = null;
    target.user_icon = null;
    target.phone_num = null;
    target.nam = null;
    target.uis_user = null;
    target.title_name_setting = null;
    target.rl_set_invoice = null;
    target.rl_set_clear = null;
    target.tv_set_clear = null;
    target.rl_head = null;
    target.rlAbout = null;

    // The base class is unbound after this class's own fields, the reverse of the construction
    // order.
    super.unbind();
  }
}
