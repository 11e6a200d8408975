/*
 * Binds MyInformationLiveListFragment to its layout. The constructor looks up the live list and
 * the no-data scroll container in the given root view and stores them in the fragment's fields,
 * and unbind clears them.
 */
package com.midelix.ydyl.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.midelix.ydyl.R;

public class MyInformationLiveListFragment_ViewBinding implements Unbinder {
  private MyInformationLiveListFragment target;

  @UiThread
  public MyInformationLiveListFragment_ViewBinding(MyInformationLiveListFragment target,
      View source) {
    this.target = target;

    target.myinformationlivelist = Utils.findRequiredViewAsType(source, R.id.myinformationlivelist, "field 'myinformationlivelist'", LRecyclerView.class);
    target.myinfoLivelistNodataLayout = Utils.findRequiredViewAsType(source, R.id.myinfo_livelist_nodata_layout, "field 'myinfoLivelistNodataLayout'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInformationLiveListFragment target = this.target;
    // Clearing target first means a second unbind call finds it null and throws, so the binding
    // can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myinformationlivelist = null;
    target.myinfoLivelistNodataLayout = null;
  }
}
