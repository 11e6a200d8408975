/*
 * Binds the title bar, the group chat and search rows, and the person list of
 * ChooseOneChatActivity by id, then clears all four on unbind. The one-argument constructor
 * searches the decor view of the activity's window. The two-argument one searches the given root.
 * unbind may run once; a second call throws IllegalStateException.
 */
package com.midelix.ydyl.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.midelix.ydyl.BaseActivity_ViewBinding;
import com.midelix.ydyl.R;
import com.midelix.ydyl.Widget.WhitePublicTitleView;

public class ChooseOneChatActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Nulled on unbind; a null value here marks the bindings as already cleared.
   */
  private ChooseOneChatActivity target;

  @UiThread
  public ChooseOneChatActivity_ViewBinding(ChooseOneChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseOneChatActivity_ViewBinding(ChooseOneChatActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws, naming the field, if its id is missing or the view has a
    // different type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", WhitePublicTitleView.class);
    target.ll_creat_chat = Utils.findRequiredViewAsType(source, R.id.ll_creat_chat, "field 'll_creat_chat'", LinearLayout.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.lv_person = Utils.findRequiredViewAsType(source, R.id.lv_person, "field 'lv_person'", ListView.class);
  }

  @Override
  public void unbind() {
    ChooseOneChatActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so a failure partway through still blocks a second unbind.
    this.target = null;

    target.title = null;
    target.ll_creat_chat = null;
    target.ll_search = null;
    target.lv_person = null;

    super.unbind();
  }
}
