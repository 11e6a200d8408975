/*
 * Binds the activity's annotated view fields to layout views by id and wires the head image click
 * to onViewClicked. Lookups use ButterKnife's required-view helpers, so a missing or wrongly typed
 * view fails at bind time. unbind reverses all of it and may run only once.
 */
package com.midelix.ydyl.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midelix.ydyl.BaseActivity_ViewBinding;
import com.midelix.ydyl.R;
import com.midelix.ydyl.Widget.CircularImageView;
import com.midelix.ydyl.Widget.WhitePublicTitleView;

public class PerfectInformationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PerfectInformationActivity target;

  /**
   * Kept so unbind can detach the click listener from the head image view.
   */
  private View view2131231655;

  @UiThread
  public PerfectInformationActivity_ViewBinding(PerfectInformationActivity target) {
    // Uses the window's decor view as the root to search, covering the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerfectInformationActivity_ViewBinding(final PerfectInformationActivity target,
      View source) {
    // Base bindings are applied first, then this class's fields.
    super(target, source);

    this.target = target;

    target.perfectTitle = Utils.findRequiredViewAsType(source, R.id.perfect_title, "field 'perfectTitle'", WhitePublicTitleView.class);
    View view;
    // One lookup serves both the field and the click binding; the message names both for the error
    // raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.perfect_head_img, "field 'perfectHeadImg' and method 'onViewClicked'");
    target.perfectHeadImg = Utils.castView(view, R.id.perfect_head_img, "field 'perfectHeadImg'", CircularImageView.class);
    view2131231655 = view;
    // DebouncingOnClickListener drops further clicks until it re-enables on a later main-thread
    // pass, so a double tap opens the popup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.perfectName = Utils.findRequiredViewAsType(source, R.id.perfect_name, "field 'perfectName'", EditText.class);
    target.perfectRadioBoy = Utils.findRequiredViewAsType(source, R.id.perfect_radio_boy, "field 'perfectRadioBoy'", RadioButton.class);
    target.perfectRadioGril = Utils.findRequiredViewAsType(source, R.id.perfect_radio_gril, "field 'perfectRadioGril'", RadioButton.class);
    target.perfectOrgName = Utils.findRequiredViewAsType(source, R.id.perfect_org_name, "field 'perfectOrgName'", EditText.class);
    target.perfectDuty = Utils.findRequiredViewAsType(source, R.id.perfect_duty, "field 'perfectDuty'", EditText.class);
    target.perfectInvitationCode = Utils.findRequiredViewAsType(source, R.id.perfect_invitation_code, "field 'perfectInvitationCode'", EditText.class);
  }

  @Override
  public void unbind() {
    PerfectInformationActivity target = this.target;
    // A second unbind throws because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.perfectTitle = null;
    target.perfectHeadImg = null;
    target.perfectName = null;
    target.perfectRadioBoy = null;
    target.perfectRadioGril = null;
    target.perfectOrgName = null;
    target.perfectDuty = null;
    target.perfectInvitationCode = null;

    // Removing the listener drops its reference to the activity.
    view2131231655.setOnClickListener(null);
    view2131231655 = null;

    // Base fields are cleared last, after this class's own.
    super.unbind();
  }
}
