/*
 * Binds the four views that CertificationErroActivity declares with @BindView. Each view is looked
 * up by id in the given root, and the lookup fails if a view is missing or has the wrong type.
 * unbind sets those fields back to null.
 */
package com.midelix.ydyl.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.midelix.ydyl.BaseActivity_ViewBinding;
import com.midelix.ydyl.R;
import com.midelix.ydyl.Widget.WhitePublicTitleView;

public class CertificationErroActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CertificationErroActivity target;

  @UiThread
  public CertificationErroActivity_ViewBinding(CertificationErroActivity target) {
    // When no root is given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationErroActivity_ViewBinding(CertificationErroActivity target, View source) {
    super(target, source);

    this.target = target;

    target.title_name_auto = Utils.findRequiredViewAsType(source, R.id.title_name_auto, "field 'title_name_auto'", WhitePublicTitleView.class);
    target.tv_erro_content = Utils.findRequiredViewAsType(source, R.id.tv_erro_content, "field 'tv_erro_content'", TextView.class);
    target.bt_erro_again = Utils.findRequiredViewAsType(source, R.id.bt_erro_again, "field 'bt_erro_again'", TextView.class);
    target.bt_erro_continue = Utils.findRequiredViewAsType(source, R.id.bt_erro_continue, "field 'bt_erro_continue'", TextView.class);
  }

  @Override
  public void unbind() {
    CertificationErroActivity target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared before the base class releases its own bindings.
    target.title_name_auto = null;
    target.tv_erro_content = null;
    target.bt_erro_again = null;
    target.bt_erro_continue = null;

    super.unbind();
  }
}
