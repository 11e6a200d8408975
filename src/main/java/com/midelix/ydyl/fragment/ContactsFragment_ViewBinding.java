/*
 * Binds the views of a ContactsFragment's inflated layout to that fragment's fields, and later
 * clears them. The constructor looks up each view by resource id in the source view and casts it
 * to the field's type. unbind sets the same fields to null and drops the target, so it can run
 * only once per binding.
 */
package com.midelix.ydyl.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midelix.ydyl.R;
import com.midelix.ydyl.Widget.PagerSlidingTabStrip;

public class ContactsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private ContactsFragment target;

  @UiThread
  public ContactsFragment_ViewBinding(ContactsFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the layout or the
    // view has another type, so the layout must hold all eleven ids.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_contacs, "field 'viewPager'", ViewPager.class);
    target.contas_ser = Utils.findRequiredViewAsType(source, R.id.contas_ser, "field 'contas_ser'", ImageView.class);
    target.contas_invitation = Utils.findRequiredViewAsType(source, R.id.contas_invitation, "field 'contas_invitation'", ImageView.class);
    target.gv_contact = Utils.findRequiredViewAsType(source, R.id.gv_contact, "field 'gv_contact'", GridView.class);
    target.tv_one_key = Utils.findRequiredViewAsType(source, R.id.tv_one_key, "field 'tv_one_key'", TextView.class);
    target.tv_huan = Utils.findRequiredViewAsType(source, R.id.tv_huan, "field 'tv_huan'", TextView.class);
    target.iv_huan = Utils.findRequiredViewAsType(source, R.id.iv_huan, "field 'iv_huan'", ImageView.class);
    target.tv_jump = Utils.findRequiredViewAsType(source, R.id.tv_jump, "field 'tv_jump'", TextView.class);
    target.ll_comment_parent = Utils.findRequiredViewAsType(source, R.id.ll_comment_parent, "field 'll_comment_parent'", LinearLayout.class);
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsFragment target = this.target;
    // A second unbind throws instead of setting the fields to null again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // fragment.
    this.target = null;

    target.tabs = null;
    target.viewPager = null;
    target.contas_ser = null;
    target.contas_invitation = null;
    target.gv_contact = null;
    target.tv_one_key = null;
    target.tv_huan = null;
    target.iv_huan = null;
    target.tv_jump = null;
    target.ll_comment_parent = null;
    target.ll_comment = null;
  }
}
