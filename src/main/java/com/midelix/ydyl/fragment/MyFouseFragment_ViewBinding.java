/*
 * Binds MyFouseFragment's four views by id into its fields and nulls them again on unbind,
 * following ButterKnife's Unbinder contract; unbind must come after the constructor and run only
 * once.
 */
package com.midelix.ydyl.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.midelix.ydyl.R;

public class MyFouseFragment_ViewBinding implements Unbinder {
  private MyFouseFragment target;

  /**
   * Each lookup throws if its id is missing or the view has another class, so binding fails at
   * once instead of leaving a field null.
   */
  @UiThread
  public MyFouseFragment_ViewBinding(MyFouseFragment target, View source) {
    this.target = target;

    target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_myfouse, "field 'lRecyclerView'", LRecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", ImageView.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.myfouseNonetwork = Utils.findRequiredViewAsType(source, R.id.myfouse_nonetwork, "field 'myfouseNonetwork'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFouseFragment target = this.target;
    // A second unbind throws here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lRecyclerView = null;
    target.noData = null;
    target.ll_search = null;
    target.myfouseNonetwork = null;
  }
}
