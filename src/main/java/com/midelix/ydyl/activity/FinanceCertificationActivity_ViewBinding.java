/*
 * Binds the finance certification screen's views into FinanceCertificationActivity's fields and
 * clears them again in unbind. Each view is looked up by id under one root and cast to its
 * declared type in a single step. No listeners are attached here, so the activity wires its own
 * behaviour to these fields. The constructor must run after the layout is inflated and before the
 * activity reads any of these fields, and unbind may be called at most once.
 */
package com.midelix.ydyl.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.midelix.ydyl.BaseActivity_ViewBinding;
import com.midelix.ydyl.R;
import com.midelix.ydyl.Widget.CheckEditText;
import com.midelix.ydyl.Widget.WhitePublicTitleView;

public class FinanceCertificationActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * This is non-null from construction until unbind, and unbind treats null here as a repeated
   * call.
   */
  private FinanceCertificationActivity target;

  @UiThread
  public FinanceCertificationActivity_ViewBinding(FinanceCertificationActivity target) {
    // The window's decor view is the search root and covers the whole inflated layout, so
    // setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinanceCertificationActivity_ViewBinding(FinanceCertificationActivity target, View source) {
    // The base class binds its own fields from the same root before these are set.
    super(target, source);

    this.target = target;

    // Each findRequiredViewAsType call throws IllegalStateException, with the quoted field
    // description in the message, if the id is missing from the layout or the view is not of the
    // given class. Binding therefore stops at the first mismatch and leaves the later fields
    // unset.
    target.sv_fin = Utils.findRequiredViewAsType(source, R.id.sv_fin, "field 'sv_fin'", ScrollView.class);
    target.bt_fin_submit = Utils.findRequiredViewAsType(source, R.id.bt_fin_submit, "field 'bt_fin_submit'", Button.class);
    target.title_name_auto = Utils.findRequiredViewAsType(source, R.id.title_name_auto, "field 'title_name_auto'", WhitePublicTitleView.class);
    // The CheckEditText fields from here through et_fin_person_work differ from the plain EditText
    // at et_fin_beizhu, so a layout change must keep each id on the matching widget class or the
    // cast fails.
    target.et_fin_area = Utils.findRequiredViewAsType(source, R.id.et_fin_area, "field 'et_fin_area'", CheckEditText.class);
    target.et_fin_work = Utils.findRequiredViewAsType(source, R.id.et_fin_work, "field 'et_fin_work'", CheckEditText.class);
    target.et_fin_unit_name = Utils.findRequiredViewAsType(source, R.id.et_fin_unit_name, "field 'et_fin_unit_name'", CheckEditText.class);
    target.et_fin_unit_person = Utils.findRequiredViewAsType(source, R.id.et_fin_unit_person, "field 'et_fin_unit_person'", CheckEditText.class);
    target.et_fin_phone = Utils.findRequiredViewAsType(source, R.id.et_fin_phone, "field 'et_fin_phone'", CheckEditText.class);
    target.et_fin_location = Utils.findRequiredViewAsType(source, R.id.et_fin_location, "field 'et_fin_location'", CheckEditText.class);
    target.et_fin_range = Utils.findRequiredViewAsType(source, R.id.et_fin_range, "field 'et_fin_range'", CheckEditText.class);
    target.et_fin_scale = Utils.findRequiredViewAsType(source, R.id.et_fin_scale, "field 'et_fin_scale'", CheckEditText.class);
    target.et_fin_person_name = Utils.findRequiredViewAsType(source, R.id.et_fin_person_name, "field 'et_fin_person_name'", CheckEditText.class);
    target.et_fin_person_card = Utils.findRequiredViewAsType(source, R.id.et_fin_person_card, "field 'et_fin_person_card'", CheckEditText.class);
    target.et_fin_person_work = Utils.findRequiredViewAsType(source, R.id.et_fin_person_work, "field 'et_fin_person_work'", CheckEditText.class);
    // The five image fields use ids spelled exactly as written here, so renaming an id in the
    // layout needs the same change in this R.id lookup.
    target.iv_fin_pic_posiotive = Utils.findRequiredViewAsType(source, R.id.iv_fin_pic_posiotive, "field 'iv_fin_pic_posiotive'", ImageView.class);
    target.iv_fin_pic_oppositive = Utils.findRequiredViewAsType(source, R.id.iv_fin_pic_oppositive, "field 'iv_fin_pic_oppositive'", ImageView.class);
    target.iv_fin_pic_unit = Utils.findRequiredViewAsType(source, R.id.iv_fin_pic_unit, "field 'iv_fin_pic_unit'", ImageView.class);
    target.iv_fin_license = Utils.findRequiredViewAsType(source, R.id.iv_fin_license, "field 'iv_fin_license'", ImageView.class);
    target.iv_fin_pic_unit_prove = Utils.findRequiredViewAsType(source, R.id.iv_fin_pic_unit_prove, "field 'iv_fin_pic_unit_prove'", ImageView.class);
    target.et_fin_beizhu = Utils.findRequiredViewAsType(source, R.id.et_fin_beizhu, "field 'et_fin_beizhu'", EditText.class);
    target.ll_unit_prove_select = Utils.findRequiredViewAsType(source, R.id.ll_unit_prove_select, "field 'll_unit_prove_select'", LinearLayout.class);
    target.iv_unit_prove_select = Utils.findRequiredViewAsType(source, R.id.iv_unit_prove_select, "field 'iv_unit_prove_select'", ImageView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
  }

  @Override
  public void unbind() {
    FinanceCertificationActivity target = this.target;
    // This throws if the bindings were already cleared; target is nulled right after, so any
    // second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding its views after unbind; any later use of
    // these fields in the activity meets null.
    target.sv_fin = null;
    target.bt_fin_submit = null;
    target.title_name_auto = null;
    target.et_fin_area = null;
    target.et_fin_work = null;
    target.et_fin_unit_name = null;
    target.et_fin_unit_person = null;
    target.et_fin_phone = null;
    target.et_fin_location = null;
    target.et_fin_range = null;
    target.et_fin_scale = null;
    target.et_fin_person_name = null;
    target.et_fin_person_card = null;
    target.et_fin_person_work = null;
    target.iv_fin_pic_posiotive = null;
    target.iv_fin_pic_oppositive = null;
    target.iv_fin_pic_unit = null;
    target.iv_fin_license = null;
    target.iv_fin_pic_unit_prove = null;
    target.et_fin_beizhu = null;
    target.ll_unit_prove_select = null;
    target.iv_unit_prove_select = null;
    target.tv_count = null;

    // Base bindings are cleared last, after this subclass's own fields.
    super.unbind();
  }
}
