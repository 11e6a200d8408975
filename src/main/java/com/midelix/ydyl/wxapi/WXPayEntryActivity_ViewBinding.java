/*
 * Wires the pay result screen's views into the activity's fields and clears them again. The
 * one-argument constructor binds against the window's decor view. The two-argument one looks up
 * each required view by id with a type check. unbind nulls the stored target first, so a second
 * call throws IllegalStateException; it then clears the five fields before the base class unbinds.
 */
package com.midelix.ydyl.wxapi;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.midelix.ydyl.BaseActivity_ViewBinding;
import com.midelix.ydyl.R;

public class WXPayEntryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WXPayEntryActivity target;

  @UiThread
  public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target, View source) {
    super(target, source);

    this.target = target;

    target.bt_back_app = Utils.findRequiredViewAsType(source, R.id.bt_back_app, "field 'bt_back_app'", Button.class);
    target.tv_suc = Utils.findRequiredViewAsType(source, R.id.tv_suc, "field 'tv_suc'", TextView.class);
    target.ll_err = Utils.findRequiredViewAsType(source, R.id.ll_err, "field 'll_err'", LinearLayout.class);
    target.iv_pay_zhifubao = Utils.findRequiredViewAsType(source, R.id.iv_pay_zhifubao, "field 'iv_pay_zhifubao'", ImageView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    WXPayEntryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bt_back_app = null;
    target.tv_suc = null;
    target.ll_err = null;
    target.iv_pay_zhifubao = null;
    target.iv_back = null;

    super.unbind();
  }
}
