/*
 * Binds SelectRegionActivity's region list and its two buttons to the activity's fields, and sends
 * clicks on both buttons to its onViewClicked. The constructor runs after the superclass binding
 * and looks each view up by id, casting it to the field's type. The button views are also kept in
 * private refs so unbind can detach their listeners. unbind clears everything and then calls the
 * superclass, and a second call throws IllegalStateException.
 */
package com.midelix.ydyl.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midelix.ydyl.BaseActivity_ViewBinding;
import com.midelix.ydyl.R;

public class SelectRegionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectRegionActivity target;

  private View cencelBtnViewRef;
  private View confimBtnViewRef;

  @UiThread
  public SelectRegionActivity_ViewBinding(SelectRegionActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectRegionActivity_ViewBinding(final SelectRegionActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Only the view is bound here; initView in the activity sets its layout manager and adapter.
    target.regionRecyclerview = Utils.findRequiredViewAsType(source, R.id.region_recyclerview, "field 'regionRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cencel_btn, "field 'cencelBtn' and method 'onViewClicked'");
    target.cencelBtn = Utils.castView(view, R.id.cencel_btn, "field 'cencelBtn'", TextView.class);
    // Kept because unbind nulls the activity's fields before it detaches the listeners.
    cencelBtnViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confim_btn, "field 'confimBtn' and method 'onViewClicked'");
    target.confimBtn = Utils.castView(view, R.id.confim_btn, "field 'confimBtn'", TextView.class);
    confimBtnViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectRegionActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.regionRecyclerview = null;
    target.cencelBtn = null;
    target.confimBtn = null;

    // Detaching the listeners stops the buttons from keeping the anonymous listeners, which refer
    // to the activity.
    cencelBtnViewRef.setOnClickListener(null);
    cencelBtnViewRef = null;
    confimBtnViewRef.setOnClickListener(null);
    confimBtnViewRef = null;

    super.unbind();
  }
}
