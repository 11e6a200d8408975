/*
 * Binds the five views of the group member picker onto GroupSelect2Activity's fields, using the
 * window's decor view unless a root is given. It releases them in unbind, which may run only once.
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

public class GroupSelect2Activity_ViewBinding extends BaseActivity_ViewBinding {
  private GroupSelect2Activity target;

  @UiThread
  public GroupSelect2Activity_ViewBinding(GroupSelect2Activity target) {
    // The decor view covers the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupSelect2Activity_ViewBinding(GroupSelect2Activity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or has the wrong type, naming the field in the
    // error.
    target.tv_cancles = Utils.findRequiredViewAsType(source, R.id.tv_cancles, "field 'tv_cancles'", TextView.class);
    target.et_key = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'et_key'", EditText.class);
    target.lv_person = Utils.findRequiredViewAsType(source, R.id.lv_person, "field 'lv_person'", ListView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.tv_empt = Utils.findRequiredViewAsType(source, R.id.tv_empt, "field 'tv_empt'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupSelect2Activity target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cancles = null;
    target.et_key = null;
    target.lv_person = null;
    target.iv_delete = null;
    target.tv_empt = null;

    // The fields are cleared first, then the base binding releases its own.
    super.unbind();
  }
}
