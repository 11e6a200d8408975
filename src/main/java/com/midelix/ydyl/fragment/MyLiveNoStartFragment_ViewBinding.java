/*
 * Binds MyLiveNoStartFragment to its layout. The constructor stores the list view and the no-data
 * container found in the root view into the fragment's fields, and unbind sets both fields back to
 * null.
 */
package com.midelix.ydyl.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.midelix.ydyl.R;

public class MyLiveNoStartFragment_ViewBinding implements Unbinder {
  private MyLiveNoStartFragment target;

  @UiThread
  public MyLiveNoStartFragment_ViewBinding(MyLiveNoStartFragment target, View source) {
    this.target = target;

    target.nostartRecyclerview = Utils.findRequiredViewAsType(source, R.id.nostart_recyclerview, "field 'nostartRecyclerview'", LRecyclerView.class);
    target.liveListNodataLayout = Utils.findRequiredViewAsType(source, R.id.live_list_nodata_layout, "field 'liveListNodataLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLiveNoStartFragment target = this.target;
    // A null target means unbind already ran; throwing here stops the fields from being cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nostartRecyclerview = null;
    target.liveListNodataLayout = null;
  }
}
