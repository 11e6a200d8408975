/*
 * Butter Knife view binding for PersonMoreActivity: it looks up four views by id under a root view
 * and assigns them to the activity's fields, and unbind nulls those fields again. The activity
 * must be bound before its listeners touch these fields.
 */
package com.midelix.ydyl.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.midelix.ydyl.BaseActivity_ViewBinding;
import com.midelix.ydyl.R;
import com.midelix.ydyl.Widget.SwitchButton;
import com.midelix.ydyl.Widget.WhitePublicTitleView;

public class PersonMoreActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PersonMoreActivity target;

  @UiThread
  public PersonMoreActivity_ViewBinding(PersonMoreActivity target) {
    // Uses the window's decor view as root, so the whole window is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonMoreActivity_ViewBinding(PersonMoreActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if a view is missing from the layout or has another type, so a
    // layout change shows up at bind time.
    target.switch_button = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switch_button'", SwitchButton.class);
    target.clear_message = Utils.findRequiredViewAsType(source, R.id.clear_message, "field 'clear_message'", TextView.class);
    target.report = Utils.findRequiredViewAsType(source, R.id.report, "field 'report'", TextView.class);
    target.wt_title = Utils.findRequiredViewAsType(source, R.id.wt_title, "field 'wt_title'", WhitePublicTitleView.class);
  }

  @Override
  public void unbind() {
    PersonMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind reaches the exception above instead of running
    // again.
    this.target = null;

    target.switch_button = null;
    target.clear_message = null;
    target.report = null;
    target.wt_title = null;

    // The base binding is released last, after this class's fields.
    super.unbind();
  }
}
