/*
 * Binds the title, list, side bar, letter label and filter box of CertificationIndustry2Activity
 * by id from the given root. Each lookup fails when a view is absent or of another type. unbind
 * sets those fields back to null. The error text passed with each lookup names the field, which
 * differs from its id in one case (sideBar vs sidrbar).
 */
package com.midelix.ydyl.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.midelix.ydyl.BaseActivity_ViewBinding;
import com.midelix.ydyl.R;
import com.midelix.ydyl.Widget.WhitePublicTitleView;
import com.midelix.ydyl.sortlistView.ClearEditText;
import com.midelix.ydyl.sortlistView.SideBar;

public class CertificationIndustry2Activity_ViewBinding extends BaseActivity_ViewBinding {
  private CertificationIndustry2Activity target;

  @UiThread
  public CertificationIndustry2Activity_ViewBinding(CertificationIndustry2Activity target) {
    // Uses the window's decor view as the root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationIndustry2Activity_ViewBinding(CertificationIndustry2Activity target,
      View source) {
    super(target, source);

    this.target = target;

    target.title_name_auto = Utils.findRequiredViewAsType(source, R.id.title_name_auto, "field 'title_name_auto'", WhitePublicTitleView.class);
    target.lv_sortListView = Utils.findRequiredViewAsType(source, R.id.lv_sortListView, "field 'lv_sortListView'", ListView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sideBar'", SideBar.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.filter_edit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filter_edit'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    CertificationIndustry2Activity target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared before the base class releases its own bindings.
    target.title_name_auto = null;
    target.lv_sortListView = null;
    target.sideBar = null;
    target.dialog = null;
    target.filter_edit = null;

    super.unbind();
  }
}
