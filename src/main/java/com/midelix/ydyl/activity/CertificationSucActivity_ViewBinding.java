/*
 * Looks up the white title bar and the submit button of CertificationSucActivity by id, stores
 * them on the activity, and clears both on unbind. The one-argument constructor searches the decor
 * view of the activity's window. A second unbind throws IllegalStateException.
 */
package com.midelix.ydyl.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.midelix.ydyl.BaseActivity_ViewBinding;
import com.midelix.ydyl.R;
import com.midelix.ydyl.Widget.WhitePublicTitleView;

public class CertificationSucActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Nulled by unbind so that a second call can be detected.
   */
  private CertificationSucActivity target;

  @UiThread
  public CertificationSucActivity_ViewBinding(CertificationSucActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationSucActivity_ViewBinding(CertificationSucActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type.
    target.title_name_auto = Utils.findRequiredViewAsType(source, R.id.title_name_auto, "field 'title_name_auto'", WhitePublicTitleView.class);
    target.bt_certifi_cus = Utils.findRequiredViewAsType(source, R.id.bt_certifi_cus, "field 'bt_certifi_cus'", Button.class);
  }

  @Override
  public void unbind() {
    CertificationSucActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.title_name_auto = null;
    target.bt_certifi_cus = null;

    super.unbind();
  }
}
