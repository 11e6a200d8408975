/*
 * Binds the four views of the contact search screen into Invitation2Activity, after the base
 * binding, by looking up each id under the source view. A missing or mistyped view throws
 * IllegalStateException. unbind nulls the target and those four fields, throws on a second call,
 * and unbinds the base last.
 */
package com.midelix.ydyl.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.midelix.ydyl.BaseActivity_ViewBinding;
import com.midelix.ydyl.R;

public class Invitation2Activity_ViewBinding extends BaseActivity_ViewBinding {
  private Invitation2Activity target;

  @UiThread
  public Invitation2Activity_ViewBinding(Invitation2Activity target) {
    // Uses the window decor view, so the activity's content view must be set before this runs, on
    // the main thread.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Invitation2Activity_ViewBinding(Invitation2Activity target, View source) {
    super(target, source);

    this.target = target;

    target.tv_cancles = Utils.findRequiredViewAsType(source, R.id.tv_cancles, "field 'tv_cancles'", TextView.class);
    target.et_key = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'et_key'", EditText.class);
    target.lv_invitation = Utils.findRequiredViewAsType(source, R.id.lv_invitation, "field 'lv_invitation'", ListView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
  }

  @Override
  public void unbind() {
    Invitation2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cancles = null;
    target.et_key = null;
    target.lv_invitation = null;
    target.iv_delete = null;

    super.unbind();
  }
}
