/*
 * Butter Knife binder for MyLivePlayBackFragment: the constructor fills playbackRecyclerview and
 * liveListNodataLayout from the inflated view, and unbind sets them back to null.
 * findRequiredViewAsType throws when an id is missing or has the wrong type. Because unbind clears
 * target first, a second unbind call throws IllegalStateException.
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

public class MyLivePlayBackFragment_ViewBinding implements Unbinder {
  private MyLivePlayBackFragment target;

  @UiThread
  public MyLivePlayBackFragment_ViewBinding(MyLivePlayBackFragment target, View source) {
    this.target = target;

    target.playbackRecyclerview = Utils.findRequiredViewAsType(source, R.id.playback_recyclerview, "field 'playbackRecyclerview'", LRecyclerView.class);
    target.liveListNodataLayout = Utils.findRequiredViewAsType(source, R.id.live_list_nodata_layout, "field 'liveListNodataLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLivePlayBackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playbackRecyclerview = null;
    target.liveListNodataLayout = null;
  }
}
