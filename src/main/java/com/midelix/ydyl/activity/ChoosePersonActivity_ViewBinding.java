package com.midelix.ydyl.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.midelix.ydyl.BaseActivity_ViewBinding;
import com.midelix.ydyl.R;
import com.midelix.ydyl.Widget.IconSearchView;
import com.midelix.ydyl.Widget.WhitePublicTitleView;
import com.midelix.ydyl.sortlistView.SideBar;

/**
 * Binds the contact list, letter side bar, search boxes and empty/date views of ChoosePersonActivity.
 */
public class ChoosePersonActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChoosePersonActivity target;

  @UiThread
  public ChoosePersonActivity_ViewBinding(ChoosePersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoosePersonActivity_ViewBinding(ChoosePersonActivity target, View source) {
    super(target, source);

    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", WhitePublicTitleView.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sideBar'", SideBar.class);
    target.lv_sortListView = Utils.findRequiredViewAsType(source, R.id.lv_sortListView, "field 'lv_sortListView'", ListView.class);
    target.bt_text = Utils.findRequiredViewAsType(source, R.id.bt_text, "field 'bt_text'", TextView.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", IconSearchView.class);
    target.tv_contact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tv_contact'", TextView.class);
    target.ll_search_2_jump = Utils.findRequiredViewAsType(source, R.id.ll_search_2_jump, "field 'll_search_2_jump'", LinearLayout.class);
    target.tv_empt = Utils.findRequiredViewAsType(source, R.id.tv_empt, "field 'tv_empt'", TextView.class);
    target.fl_date = Utils.findRequiredViewAsType(source, R.id.fl_date, "field 'fl_date'", FrameLayout.class);
    target.ll_date = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'll_date'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChoosePersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.dialog = null;
    target.sideBar = null;
    target.lv_sortListView = null;
    target.bt_text = null;
    target.ll_search = null;
    target.tv_contact = null;
    target.ll_search_2_jump = null;
    target.tv_empt = null;
    target.fl_date = null;
    target.ll_date = null;

    super.unbind();
  }
}
