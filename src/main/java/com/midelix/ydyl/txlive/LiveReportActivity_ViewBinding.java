/*
 * Assigns the views of LiveReportActivity, found by id under a source view, to its fields, and
 * nulls them on unbind. The base binding runs first, then the target is stored and each field is
 * resolved with a class check that throws if the id is missing or the view type does not match.
 * unbind clears the target first, so a second call fails, then nulls each field and finally hands
 * off to the base class.
 */
package com.midelix.ydyl.txlive;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.midelix.ydyl.BaseActivity_ViewBinding;
import com.midelix.ydyl.R;
import com.midelix.ydyl.Widget.CircularImageView;
import com.midelix.ydyl.Widget.SwitchButton;

public class LiveReportActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LiveReportActivity target;

  @UiThread
  public LiveReportActivity_ViewBinding(LiveReportActivity target) {
    // The decor view is the search root, so ids anywhere in the window content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveReportActivity_ViewBinding(LiveReportActivity target, View source) {
    super(target, source);

    this.target = target;

    target.head_icon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'head_icon'", CircularImageView.class);
    target.image_bg = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'image_bg'", ImageView.class);
    target.time_str = Utils.findRequiredViewAsType(source, R.id.time_str, "field 'time_str'", TextView.class);
    target.parse_text = Utils.findRequiredViewAsType(source, R.id.parse_text, "field 'parse_text'", TextView.class);
    target.p_num = Utils.findRequiredViewAsType(source, R.id.p_num, "field 'p_num'", TextView.class);
    target.swichButton = Utils.findRequiredViewAsType(source, R.id.swichButton, "field 'swichButton'", SwitchButton.class);
    target.ok_button = Utils.findRequiredViewAsType(source, R.id.ok_button, "field 'ok_button'", Button.class);
    // The field called name binds to name_live_report, so the field and the id must be kept in
    // step separately.
    target.name = Utils.findRequiredViewAsType(source, R.id.name_live_report, "field 'name'", TextView.class);
    target.back_layout = Utils.findRequiredViewAsType(source, R.id.back_layout, "field 'back_layout'", RelativeLayout.class);
    target.live_content = Utils.findRequiredViewAsType(source, R.id.live_content, "field 'live_content'", TextView.class);
    target.live_content_low = Utils.findRequiredViewAsType(source, R.id.live_content_low, "field 'live_content_low'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveReportActivity target = this.target;
    // A repeated unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_icon = null;
    target.image_bg = null;
    target.time_str = null;
    target.parse_text = null;
    target.p_num = null;
    target.swichButton = null;
    target.ok_button = null;
    target.name = null;
    target.back_layout = null;
    target.live_content = null;
    target.live_content_low = null;

    // Base bindings are released after this class's fields, the reverse of the order in the
    // constructor.
    super.unbind();
  }
}
