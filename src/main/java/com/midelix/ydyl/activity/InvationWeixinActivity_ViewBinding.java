/*
 * Binds the three views of the WeChat invitation screen into InvationWeixinActivity, after the
 * base binding, by looking up each id under the source view. A missing or mistyped view throws
 * IllegalStateException. unbind nulls the target and the three fields, throws if called a second
 * time, and unbinds the base last.
 */
package com.midelix.ydyl.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.midelix.ydyl.BaseActivity_ViewBinding;
import com.midelix.ydyl.R;
import com.midelix.ydyl.Widget.WhitePublicTitleView;

public class InvationWeixinActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InvationWeixinActivity target;

  @UiThread
  public InvationWeixinActivity_ViewBinding(InvationWeixinActivity target) {
    // Uses the window decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvationWeixinActivity_ViewBinding(InvationWeixinActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ll_tongxunlu = Utils.findRequiredViewAsType(source, R.id.ll_tongxunlu, "field 'll_tongxunlu'", LinearLayout.class);
    target.ll_weixin = Utils.findRequiredViewAsType(source, R.id.ll_weixin, "field 'll_weixin'", LinearLayout.class);
    target.wt_title = Utils.findRequiredViewAsType(source, R.id.wt_title, "field 'wt_title'", WhitePublicTitleView.class);
  }

  @Override
  public void unbind() {
    InvationWeixinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_tongxunlu = null;
    target.ll_weixin = null;
    target.wt_title = null;

    super.unbind();
  }
}
