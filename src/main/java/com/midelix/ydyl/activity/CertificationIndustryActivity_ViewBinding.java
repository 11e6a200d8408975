/*
 * Binds the list view and the white title bar of CertificationIndustryActivity by id and clears
 * them again on unbind. The one-argument constructor uses the activity window's decor view as the
 * search root. The two-argument one searches any given root. unbind may run only once, and it
 * nulls the fields before the base class unbinds its own.
 */
package com.midelix.ydyl.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.midelix.ydyl.BaseActivity_ViewBinding;
import com.midelix.ydyl.R;
import com.midelix.ydyl.Widget.WhitePublicTitleView;

public class CertificationIndustryActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept only so unbind can reach the activity; setting it to null is how a second unbind is
   * detected.
   */
  private CertificationIndustryActivity target;

  @UiThread
  public CertificationIndustryActivity_ViewBinding(CertificationIndustryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationIndustryActivity_ViewBinding(CertificationIndustryActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws, naming the field, if the id is missing under source or the view has
    // another type.
    target.lv_certification = Utils.findRequiredViewAsType(source, R.id.lv_certification, "field 'lv_certification'", ListView.class);
    target.title_name_auto = Utils.findRequiredViewAsType(source, R.id.title_name_auto, "field 'title_name_auto'", WhitePublicTitleView.class);
  }

  @Override
  public void unbind() {
    CertificationIndustryActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.lv_certification = null;
    target.title_name_auto = null;

    super.unbind();
  }
}
