/*
 * Binds the government certification form's views from a layout onto the activity's fields, and
 * clears them again when the binding is released. The one-argument constructor uses the window's
 * decor view as the root, then delegates to the two-argument form, which first lets the base
 * binding do its own work. The binding keeps the target from construction until unbind, and unbind
 * can run only once.
 */
package com.midelix.ydyl.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.midelix.ydyl.BaseActivity_ViewBinding;
import com.midelix.ydyl.R;
import com.midelix.ydyl.Widget.CheckEditText;
import com.midelix.ydyl.Widget.WhitePublicTitleView;

/**
 * Each field listed here must exist in the layout with the matching id and type, or binding fails
 * at construction time.
 */
public class GovernmentCertificationActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity until unbind; null afterwards marks the binding as already cleared.
   */
  private GovernmentCertificationActivity target;

  @UiThread
  public GovernmentCertificationActivity_ViewBinding(GovernmentCertificationActivity target) {
    // Uses the whole window's decor view as the search root, so the activity's content view must
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GovernmentCertificationActivity_ViewBinding(GovernmentCertificationActivity target,
      View source) {
    // The base binding runs first so the parent class's views are ready before this class's fields
    // are filled in.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType looks up the view by id and casts it to the given class, and it
    // throws when the view is missing; the quoted string names the field in that error.
    target.sv_goven = Utils.findRequiredViewAsType(source, R.id.sv_goven, "field 'sv_goven'", ScrollView.class);
    target.bt_gove_submit = Utils.findRequiredViewAsType(source, R.id.bt_gove_submit, "field 'bt_gove_submit'", Button.class);
    target.title_name_auto = Utils.findRequiredViewAsType(source, R.id.title_name_auto, "field 'title_name_auto'", WhitePublicTitleView.class);
    // The eight form inputs below use the project's CheckEditText widget, while the remarks box
    // and the count label are plain EditText and TextView.
    target.et_gove_area = Utils.findRequiredViewAsType(source, R.id.et_gove_area, "field 'et_gove_area'", CheckEditText.class);
    target.et_gove_unit_name = Utils.findRequiredViewAsType(source, R.id.et_gove_unit_name, "field 'et_gove_unit_name'", CheckEditText.class);
    target.et_gove_charge_person = Utils.findRequiredViewAsType(source, R.id.et_gove_charge_person, "field 'et_gove_charge_person'", CheckEditText.class);
    target.et_gove_phone_work = Utils.findRequiredViewAsType(source, R.id.et_gove_phone_work, "field 'et_gove_phone_work'", CheckEditText.class);
    target.et_gove_area_work = Utils.findRequiredViewAsType(source, R.id.et_gove_area_work, "field 'et_gove_area_work'", CheckEditText.class);
    target.et_gove_person_name = Utils.findRequiredViewAsType(source, R.id.et_gove_person_name, "field 'et_gove_person_name'", CheckEditText.class);
    target.et_gove_person_card = Utils.findRequiredViewAsType(source, R.id.et_gove_person_card, "field 'et_gove_person_card'", CheckEditText.class);
    target.et_gove_person_job = Utils.findRequiredViewAsType(source, R.id.et_gove_person_job, "field 'et_gove_person_job'", CheckEditText.class);
    target.iv_gove_pic_positive = Utils.findRequiredViewAsType(source, R.id.iv_gove_pic_positive, "field 'iv_gove_pic_positive'", ImageView.class);
    target.iv_gove_pic_opposite = Utils.findRequiredViewAsType(source, R.id.iv_gove_pic_opposite, "field 'iv_gove_pic_opposite'", ImageView.class);
    target.iv_gove_pic_unit = Utils.findRequiredViewAsType(source, R.id.iv_gove_pic_unit, "field 'iv_gove_pic_unit'", ImageView.class);
    target.et_gove_beizhu = Utils.findRequiredViewAsType(source, R.id.et_gove_beizhu, "field 'et_gove_beizhu'", EditText.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
  }

  @Override
  public void unbind() {
    GovernmentCertificationActivity target = this.target;
    // A second unbind call ends here with an exception instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views so they can be collected
    // after the screen is gone.
    target.sv_goven = null;
    target.bt_gove_submit = null;
    target.title_name_auto = null;
    target.et_gove_area = null;
    target.et_gove_unit_name = null;
    target.et_gove_charge_person = null;
    target.et_gove_phone_work = null;
    target.et_gove_area_work = null;
    target.et_gove_person_name = null;
    target.et_gove_person_card = null;
    target.et_gove_person_job = null;
    target.iv_gove_pic_positive = null;
    target.iv_gove_pic_opposite = null;
    target.iv_gove_pic_unit = null;
    target.et_gove_beizhu = null;
    target.tv_count = null;

    // The subclass clears its own fields before letting the base binding release the fields it
    // owns.
    super.unbind();
  }
}
