/*
 * Binds the views of MyAccountFragment's layout into that fragment's fields and later clears them,
 * following ButterKnife's Unbinder contract. The constructor finds each view by id in the given
 * root view and assigns it to the matching field. unbind nulls the same fields and the stored
 * target. The two calls must come in that order, and unbind may run only once.
 */
package com.midelix.ydyl.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midelix.ydyl.R;
import com.midelix.ydyl.Widget.CircleView;
import com.midelix.ydyl.Widget.PersonalItemView;
import com.midelix.ydyl.Widget.WaveView;

public class MyAccountFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between binding and unbinding; once it is null, unbind has already run.
   */
  private MyAccountFragment target;

  /**
   * Each lookup throws an IllegalStateException with the quoted field description when the id is
   * missing from source or the view is not of the requested class. A layout lacking any of these
   * twenty-three ids therefore fails at bind time instead of leaving a null field.
   */
  @UiThread
  public MyAccountFragment_ViewBinding(MyAccountFragment target, View source) {
    this.target = target;

    // The field name and the id differ here and for untoast (id untoa). The mapping goes by the
    // id, so a renamed layout id must be changed on this line too.
    target.mine_img_headportrait = Utils.findRequiredViewAsType(source, R.id.icon_me_up, "field 'mine_img_headportrait'", ImageView.class);
    target.mine_tv_news = Utils.findRequiredViewAsType(source, R.id.mine_tv_news, "field 'mine_tv_news'", TextView.class);
    target.mine_layout_information = Utils.findRequiredViewAsType(source, R.id.mine_layout_information, "field 'mine_layout_information'", LinearLayout.class);
    target.untoast = Utils.findRequiredViewAsType(source, R.id.untoa, "field 'untoast'", CircleView.class);
    target.pvLmyive = Utils.findRequiredViewAsType(source, R.id.pv_lmyive, "field 'pvLmyive'", PersonalItemView.class);
    target.pv_dynamic = Utils.findRequiredViewAsType(source, R.id.pv_dynamic, "field 'pv_dynamic'", PersonalItemView.class);
    target.pv_project = Utils.findRequiredViewAsType(source, R.id.pv_project, "field 'pv_project'", PersonalItemView.class);
    target.pv_colllect = Utils.findRequiredViewAsType(source, R.id.pv_colllect, "field 'pv_colllect'", PersonalItemView.class);
    target.pv_history = Utils.findRequiredViewAsType(source, R.id.pv_history, "field 'pv_history'", PersonalItemView.class);
    target.pv_yijian = Utils.findRequiredViewAsType(source, R.id.pv_yijian, "field 'pv_yijian'", PersonalItemView.class);
    target.pv_contact = Utils.findRequiredViewAsType(source, R.id.pv_contact, "field 'pv_contact'", PersonalItemView.class);
    target.pv_help = Utils.findRequiredViewAsType(source, R.id.pv_help, "field 'pv_help'", PersonalItemView.class);
    target.pv_setting = Utils.findRequiredViewAsType(source, R.id.pv_setting, "field 'pv_setting'", PersonalItemView.class);
    target.pv_time = Utils.findRequiredViewAsType(source, R.id.pv_time, "field 'pv_time'", PersonalItemView.class);
    target.pv_visitor = Utils.findRequiredViewAsType(source, R.id.pv_visitor, "field 'pv_visitor'", PersonalItemView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.ll_start = Utils.findRequiredViewAsType(source, R.id.ll_start, "field 'll_start'", LinearLayout.class);
    target.ll_state = Utils.findRequiredViewAsType(source, R.id.ll_state, "field 'll_state'", LinearLayout.class);
    target.iv_state_before = Utils.findRequiredViewAsType(source, R.id.iv_state_before, "field 'iv_state_before'", ImageView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.iv_state_after = Utils.findRequiredViewAsType(source, R.id.iv_state_after, "field 'iv_state_after'", ImageView.class);
    target.tv_my_position = Utils.findRequiredViewAsType(source, R.id.tv_my_position, "field 'tv_my_position'", TextView.class);
    // A new bound field needs a lookup here and a matching null assignment in unbind.
    target.wave = Utils.findRequiredViewAsType(source, R.id.wave, "field 'wave'", WaveView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the fragment's references to the released view hierarchy.
    // After this, any access to these fields yields null until a new binding is made.
    target.mine_img_headportrait = null;
    target.mine_tv_news = null;
    target.mine_layout_information = null;
    target.untoast = null;
    target.pvLmyive = null;
    target.pv_dynamic = null;
    target.pv_project = null;
    target.pv_colllect = null;
    target.pv_history = null;
    target.pv_yijian = null;
    target.pv_contact = null;
    target.pv_help = null;
    target.pv_setting = null;
    target.pv_time = null;
    target.pv_visitor = null;
    target.tv_name = null;
    target.ll_start = null;
    target.ll_state = null;
    target.iv_state_before = null;
    target.tv_state = null;
    target.iv_state_after = null;
    target.tv_my_position = null;
    target.wave = null;
  }
}
