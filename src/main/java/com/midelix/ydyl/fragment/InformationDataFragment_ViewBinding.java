/*
 * Looks up the twelve views of the organisation detail layout and writes them into
 * InformationDataFragment's fields; unbind nulls all twelve again. Each of the four rows
 * contributes a label text view, a value text view and the LinearLayout holding them, and the
 * fragment hides rows by setting these layouts to GONE.
 */
package com.midelix.ydyl.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midelix.ydyl.R;

public class InformationDataFragment_ViewBinding implements Unbinder {
  private InformationDataFragment target;

  @UiThread
  public InformationDataFragment_ViewBinding(InformationDataFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has another type, so the layout must hold all
    // twelve views for the fragment to open.
    target.enterOneName = Utils.findRequiredViewAsType(source, R.id.enter_one_name, "field 'enterOneName'", TextView.class);
    target.enterTvEnterprise = Utils.findRequiredViewAsType(source, R.id.enter_tv_enterprise, "field 'enterTvEnterprise'", TextView.class);
    target.enterInforOne = Utils.findRequiredViewAsType(source, R.id.enter_infor_one, "field 'enterInforOne'", LinearLayout.class);
    target.enterTwoName = Utils.findRequiredViewAsType(source, R.id.enter_two_name, "field 'enterTwoName'", TextView.class);
    target.enterTvJob = Utils.findRequiredViewAsType(source, R.id.enter_tv_job, "field 'enterTvJob'", TextView.class);
    target.enterInforTwo = Utils.findRequiredViewAsType(source, R.id.enter_infor_two, "field 'enterInforTwo'", LinearLayout.class);
    target.enterThreeName = Utils.findRequiredViewAsType(source, R.id.enter_three_name, "field 'enterThreeName'", TextView.class);
    target.enterTvIndustrye = Utils.findRequiredViewAsType(source, R.id.enter_tv_industrye, "field 'enterTvIndustrye'", TextView.class);
    target.enterInforThree = Utils.findRequiredViewAsType(source, R.id.enter_infor_three, "field 'enterInforThree'", LinearLayout.class);
    target.enterFourName = Utils.findRequiredViewAsType(source, R.id.enter_four_name, "field 'enterFourName'", TextView.class);
    target.enterTvRegion = Utils.findRequiredViewAsType(source, R.id.enter_tv_region, "field 'enterTvRegion'", TextView.class);
    target.enterInforFour = Utils.findRequiredViewAsType(source, R.id.enter_infor_four, "field 'enterInforFour'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationDataFragment target = this.target;
    // The target is cleared before the fields, so a repeated unbind fails here rather than
    // silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields makes the fragment's setData see unbound views and return early instead
    // of touching views from an old layout.
    target.enterOneName = null;
    target.enterTvEnterprise = null;
    target.enterInforOne = null;
    target.enterTwoName = null;
    target.enterTvJob = null;
    target.enterInforTwo = null;
    target.enterThreeName = null;
    target.enterTvIndustrye = null;
    target.enterInforThree = null;
    target.enterFourName = null;
    target.enterTvRegion = null;
    target.enterInforFour = null;
  }
}
