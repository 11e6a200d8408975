package com.midelix.ydyl.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.midelix.ydyl.R;

public class ProjectFragment_ViewBinding implements Unbinder {
  private ProjectFragment target;

  @UiThread
  public ProjectFragment_ViewBinding(ProjectFragment target, View source) {
    this.target = target;

    // Plain view binding without click handlers, so unbind only clears fields.
    target.projectRecyclerview = Utils.findRequiredViewAsType(source, R.id.project_recyclerview, "field 'projectRecyclerview'", LRecyclerView.class);
    target.projectNodataLayout = Utils.findRequiredViewAsType(source, R.id.project_nodata_layout, "field 'projectNodataLayout'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.projectRecyclerview = null;
    target.projectNodataLayout = null;
  }
}
