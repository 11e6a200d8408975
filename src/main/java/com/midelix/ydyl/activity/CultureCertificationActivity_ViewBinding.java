/*
 * Looks up the views of the culture certification screen from a root view and stores each in the
 * matching field of the activity, then clears those fields again on unbind. The constructor binds
 * after the base binding has run, and unbind clears this class's fields before calling the base
 * unbind, so each level undoes only what it set. An instance can be unbound only once; the stored
 * target shows whether it is still bound.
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

public class CultureCertificationActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null while bound; unbind sets it to null and uses that to refuse a second call.
   */
  private CultureCertificationActivity target;

  @UiThread
  public CultureCertificationActivity_ViewBinding(CultureCertificationActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity must already
    // have its content view set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CultureCertificationActivity_ViewBinding(CultureCertificationActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view is not of the
    // stated class; the quoted text names the field in that error message.
    target.sv_cul = Utils.findRequiredViewAsType(source, R.id.sv_cul, "field 'sv_cul'", ScrollView.class);
    target.bt_cul_submit = Utils.findRequiredViewAsType(source, R.id.bt_cul_submit, "field 'bt_cul_submit'", Button.class);
    target.title_name_auto = Utils.findRequiredViewAsType(source, R.id.title_name_auto, "field 'title_name_auto'", WhitePublicTitleView.class);
    target.et_cul_area = Utils.findRequiredViewAsType(source, R.id.et_cul_area, "field 'et_cul_area'", CheckEditText.class);
    target.et_cul_profession = Utils.findRequiredViewAsType(source, R.id.et_cul_profession, "field 'et_cul_profession'", CheckEditText.class);
    target.ed_cul_yiname = Utils.findRequiredViewAsType(source, R.id.ed_cul_yiname, "field 'ed_cul_yiname'", CheckEditText.class);
    target.ed_cul_name = Utils.findRequiredViewAsType(source, R.id.ed_cul_name, "field 'ed_cul_name'", CheckEditText.class);
    target.et_cul_card = Utils.findRequiredViewAsType(source, R.id.et_cul_card, "field 'et_cul_card'", CheckEditText.class);
    target.iv_cul_pic_positive = Utils.findRequiredViewAsType(source, R.id.iv_cul_pic_positive, "field 'iv_cul_pic_positive'", ImageView.class);
    target.iv_cul_pic_opposite = Utils.findRequiredViewAsType(source, R.id.iv_cul_pic_opposite, "field 'iv_cul_pic_opposite'", ImageView.class);
    target.iv_cul_pic_work = Utils.findRequiredViewAsType(source, R.id.iv_cul_pic_work, "field 'iv_cul_pic_work'", ImageView.class);
    target.iv_cul_pic_unit = Utils.findRequiredViewAsType(source, R.id.iv_cul_pic_unit, "field 'iv_cul_pic_unit'", ImageView.class);
    target.et_cul_beizhu = Utils.findRequiredViewAsType(source, R.id.et_cul_beizhu, "field 'et_cul_beizhu'", EditText.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
  }

  @Override
  public void unbind() {
    CultureCertificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeat call fails at the check above.
    this.target = null;

    target.sv_cul = null;
    target.bt_cul_submit = null;
    target.title_name_auto = null;
    target.et_cul_area = null;
    target.et_cul_profession = null;
    target.ed_cul_yiname = null;
    target.ed_cul_name = null;
    target.et_cul_card = null;
    target.iv_cul_pic_positive = null;
    target.iv_cul_pic_opposite = null;
    target.iv_cul_pic_work = null;
    target.iv_cul_pic_unit = null;
    target.et_cul_beizhu = null;
    target.tv_count = null;

    super.unbind();
  }
}
