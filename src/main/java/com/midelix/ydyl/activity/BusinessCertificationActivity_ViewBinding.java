/*
 * Connects BusinessCertificationActivity's form widgets to its fields: a scroll view, a submit
 * button, a title bar, fourteen CheckEditText inputs, four picture slots, a remarks field, a
 * selector row with its icon, and a counter. Construction looks up each id under a root view and
 * assigns it; unbind reverses that by clearing every field and then the base binding's fields.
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

public class BusinessCertificationActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only so that unbind can reach the activity; it is null once unbound.
   */
  private BusinessCertificationActivity target;

  @UiThread
  public BusinessCertificationActivity_ViewBinding(BusinessCertificationActivity target) {
    // The single-argument form roots the lookup at the decor view, which covers the entire window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessCertificationActivity_ViewBinding(BusinessCertificationActivity target,
      View source) {
    // The base binding runs first, so fields the base class declares are bound before these.
    super(target, source);

    this.target = target;

    // Each lookup throws when the id is absent from source or the view is not of the stated type;
    // the quoted field name appears in that error message.
    target.sv_bus = Utils.findRequiredViewAsType(source, R.id.sv_bus, "field 'sv_bus'", ScrollView.class);
    target.bt_bus_submit = Utils.findRequiredViewAsType(source, R.id.bt_bus_submit, "field 'bt_bus_submit'", Button.class);
    // The title is typed as WhitePublicTitleView here, so the layout must use that widget under
    // this id.
    target.title_name_auto = Utils.findRequiredViewAsType(source, R.id.title_name_auto, "field 'title_name_auto'", WhitePublicTitleView.class);
    // The inputs from here on are all typed CheckEditText; changing one of them in the layout to a
    // plain EditText would make binding fail when the activity binds.
    target.et_bus_area = Utils.findRequiredViewAsType(source, R.id.et_bus_area, "field 'et_bus_area'", CheckEditText.class);
    target.et_bus_work = Utils.findRequiredViewAsType(source, R.id.et_bus_work, "field 'et_bus_work'", CheckEditText.class);
    target.et_bus_unit_name = Utils.findRequiredViewAsType(source, R.id.et_bus_unit_name, "field 'et_bus_unit_name'", CheckEditText.class);
    target.et_bus_unit_person = Utils.findRequiredViewAsType(source, R.id.et_bus_unit_person, "field 'et_bus_unit_person'", CheckEditText.class);
    target.et_bus_phone = Utils.findRequiredViewAsType(source, R.id.et_bus_phone, "field 'et_bus_phone'", CheckEditText.class);
    target.et_bus_location = Utils.findRequiredViewAsType(source, R.id.et_bus_location, "field 'et_bus_location'", CheckEditText.class);
    target.et_bus_bank = Utils.findRequiredViewAsType(source, R.id.et_bus_bank, "field 'et_bus_bank'", CheckEditText.class);
    target.et_bus_bank_name = Utils.findRequiredViewAsType(source, R.id.et_bus_bank_name, "field 'et_bus_bank_name'", CheckEditText.class);
    target.et_bus_open_card = Utils.findRequiredViewAsType(source, R.id.et_bus_open_card, "field 'et_bus_open_card'", CheckEditText.class);
    target.et_bus_range = Utils.findRequiredViewAsType(source, R.id.et_bus_range, "field 'et_bus_range'", CheckEditText.class);
    target.et_bus_scale = Utils.findRequiredViewAsType(source, R.id.et_bus_scale, "field 'et_bus_scale'", CheckEditText.class);
    target.et_bus_person_name = Utils.findRequiredViewAsType(source, R.id.et_bus_person_name, "field 'et_bus_person_name'", CheckEditText.class);
    target.et_bus_person_card = Utils.findRequiredViewAsType(source, R.id.et_bus_person_card, "field 'et_bus_person_card'", CheckEditText.class);
    target.et_bus_person_work = Utils.findRequiredViewAsType(source, R.id.et_bus_person_work, "field 'et_bus_person_work'", CheckEditText.class);
    // These four picture slots are bound as plain ImageViews, and no click listener is attached to
    // them in this binding.
    target.iv_bus_pic_posiotive = Utils.findRequiredViewAsType(source, R.id.iv_bus_pic_posiotive, "field 'iv_bus_pic_posiotive'", ImageView.class);
    target.iv_bus_pic_oppositive = Utils.findRequiredViewAsType(source, R.id.iv_bus_pic_oppositive, "field 'iv_bus_pic_oppositive'", ImageView.class);
    target.iv_bus_pic_unit = Utils.findRequiredViewAsType(source, R.id.iv_bus_pic_unit, "field 'iv_bus_pic_unit'", ImageView.class);
    target.iv_bus_pic_unit_prove = Utils.findRequiredViewAsType(source, R.id.iv_bus_pic_unit_prove, "field 'iv_bus_pic_unit_prove'", ImageView.class);
    // The remarks field is a plain EditText, unlike the inputs above.
    target.et_bus_beizhu = Utils.findRequiredViewAsType(source, R.id.et_bus_beizhu, "field 'et_bus_beizhu'", EditText.class);
    // The selector row and its icon are bound only as views; this binding attaches no listener to
    // them.
    target.ll_unit_prove_select = Utils.findRequiredViewAsType(source, R.id.ll_unit_prove_select, "field 'll_unit_prove_select'", LinearLayout.class);
    target.iv_unit_prove_select = Utils.findRequiredViewAsType(source, R.id.iv_unit_prove_select, "field 'iv_unit_prove_select'", ImageView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
  }

  @Override
  public void unbind() {
    BusinessCertificationActivity target = this.target;
    // Unbinding twice throws instead of passing silently, because the stored target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is set to null so the activity no longer refers to views of a released layout.
    target.sv_bus = null;
    target.bt_bus_submit = null;
    target.title_name_auto = null;
    target.et_bus_area = null;
    target.et_bus_work = null;
    target.et_bus_unit_name = null;
    target.et_bus_unit_person = null;
    target.et_bus_phone = null;
    target.et_bus_location = null;
    target.et_bus_bank = null;
    target.et_bus_bank_name = null;
    target.et_bus_open_card = null;
    target.et_bus_range = null;
    target.et_bus_scale = null;
    target.et_bus_person_name = null;
    target.et_bus_person_card = null;
    target.et_bus_person_work = null;
    target.iv_bus_pic_posiotive = null;
    target.iv_bus_pic_oppositive = null;
    target.iv_bus_pic_unit = null;
    target.iv_bus_pic_unit_prove = null;
    target.et_bus_beizhu = null;
    target.ll_unit_prove_select = null;
    target.iv_unit_prove_select = null;
    target.tv_count = null;

    // The base fields are cleared last, the reverse of the constructor's order.
    super.unbind();
  }
}
