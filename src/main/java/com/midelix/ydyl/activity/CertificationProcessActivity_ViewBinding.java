/*
 * Looks up the button and the white title bar of CertificationProcessActivity by id, stores them
 * in its fields, and nulls them on unbind. The one-argument constructor searches the activity's
 * decor view. unbind may run once; a second call throws IllegalStateException.
 */
package com.midelix.ydyl.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.midelix.ydyl.BaseActivity_ViewBinding;
import com.midelix.ydyl.R;
import com.midelix.ydyl.Widget.WhitePublicTitleView;

public class CertificationProcessActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Becomes null on unbind, which is how a repeated unbind is caught.
   */
  private CertificationProcessActivity target;

  @UiThread
  public CertificationProcessActivity_ViewBinding(CertificationProcessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationProcessActivity_ViewBinding(CertificationProcessActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Throws if an id is absent under source or the view has the wrong type, so binding never
    // leaves these fields null.
    target.btn_rz = Utils.findRequiredViewAsType(source, R.id.btn_rz, "field 'btn_rz'", Button.class);
    target.pub_title = Utils.findRequiredViewAsType(source, R.id.pub_title, "field 'pub_title'", WhitePublicTitleView.class);
  }

  @Override
  public void unbind() {
    CertificationProcessActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.btn_rz = null;
    target.pub_title = null;

    super.unbind();
  }
}
