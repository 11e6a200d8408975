/*
 * Binds the view fields of a ContactsSearchActivity to views looked up by resource ID under a root
 * view, and clears them again on unbind. Each constructor first lets the base binding fill the
 * base class's fields, then assigns the search screen's own fields. unbind reverses this: it nulls
 * this class's fields and then hands off to the base class. An instance can be unbound once; a
 * second call fails.
 */
package com.midelix.ydyl.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.midelix.ydyl.BaseActivity_ViewBinding;
import com.midelix.ydyl.R;
import com.midelix.ydyl.Widget.ClearnEditText;
import com.midelix.ydyl.Widget.PublicVoiceView;

public class ContactsSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept only so unbind can reach the bound fields; it is set to null after the first unbind,
   * which also serves as the "already unbound" marker.
   */
  private ContactsSearchActivity target;

  @UiThread
  public ContactsSearchActivity_ViewBinding(ContactsSearchActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout; the
    // content view must already be set or the required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactsSearchActivity_ViewBinding(ContactsSearchActivity target, View source) {
    // Binds the base class's fields first, against the same source view.
    super(target, source);

    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the ID is not under source or the view is
    // not of the given class; the quoted field name is used in that error message.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_sousuo = Utils.findRequiredViewAsType(source, R.id.tv_sousuo, "field 'tv_sousuo'", TextView.class);
    target.tv_bankuai = Utils.findRequiredViewAsType(source, R.id.tv_bankuai, "field 'tv_bankuai'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", ClearnEditText.class);
    target.tv_hangye = Utils.findRequiredViewAsType(source, R.id.tv_hangye, "field 'tv_hangye'", TextView.class);
    target.tv_diqu = Utils.findRequiredViewAsType(source, R.id.tv_diqu, "field 'tv_diqu'", TextView.class);
    target.history = Utils.findRequiredViewAsType(source, R.id.history, "field 'history'", TextView.class);
    target.lv_history = Utils.findRequiredViewAsType(source, R.id.lv_history, "field 'lv_history'", ListView.class);
    target.iv_clear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    target.ll_history_layout = Utils.findRequiredViewAsType(source, R.id.ll_history_layout, "field 'll_history_layout'", LinearLayout.class);
    target.lv_recyView = Utils.findRequiredViewAsType(source, R.id.lv_recyView, "field 'lv_recyView'", LRecyclerView.class);
    // Fields typed as plain View need no cast, so the untyped lookup is used.
    target.view_transparent = Utils.findRequiredView(source, R.id.view_transparent, "field 'view_transparent'");
    target.iv_ruowang = Utils.findRequiredViewAsType(source, R.id.iv_ruowang, "field 'iv_ruowang'", ImageView.class);
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.tv_date_empt = Utils.findRequiredViewAsType(source, R.id.tv_date_empt, "field 'tv_date_empt'", TextView.class);
    // From here the field names differ from the layout IDs (voice_btn becomes voiceBtn), so
    // renaming either side means updating both the ID and the assigned field here.
    target.voiceBtn = Utils.findRequiredViewAsType(source, R.id.voice_btn, "field 'voiceBtn'", Button.class);
    target.csBottomLayout = Utils.findRequiredViewAsType(source, R.id.cs_bottom_layout, "field 'csBottomLayout'", RelativeLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.csLineOne = Utils.findRequiredView(source, R.id.cs_line_one, "field 'csLineOne'");
    target.csSelectLayout = Utils.findRequiredViewAsType(source, R.id.cs_select_layout, "field 'csSelectLayout'", LinearLayout.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.voiceView = Utils.findRequiredViewAsType(source, R.id.voice_view, "field 'voiceView'", PublicVoiceView.class);
    target.llContacts = Utils.findRequiredViewAsType(source, R.id.ll_contacts, "field 'llContacts'", RelativeLayout.class);
    target.csBlankLayout = Utils.findRequiredViewAsType(source, R.id.cs_blank_layout, "field 'csBlankLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ContactsSearchActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once unbound.
    target.iv_back = null;
    target.tv_sousuo = null;
    target.tv_bankuai = null;
    target.et_search = null;
    target.tv_hangye = null;
    target.tv_diqu = null;
    target.history = null;
    target.lv_history = null;
    target.iv_clear = null;
    target.ll_history_layout = null;
    target.lv_recyView = null;
    target.view_transparent = null;
    target.iv_ruowang = null;
    target.view_line = null;
    target.tv_date_empt = null;
    target.voiceBtn = null;
    target.csBottomLayout = null;
    target.llTitle = null;
    target.csLineOne = null;
    target.csSelectLayout = null;
    target.llHistory = null;
    target.voiceView = null;
    target.llContacts = null;
    target.csBlankLayout = null;

    // Base fields are cleared last, the reverse of the order used when binding.
    super.unbind();
  }
}
