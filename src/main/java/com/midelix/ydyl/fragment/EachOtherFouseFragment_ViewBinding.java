/*
 * Fills the four view fields of EachOtherFouseFragment from a root view by id, and unbind clears
 * them again.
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

public class EachOtherFouseFragment_ViewBinding implements Unbinder {
  private EachOtherFouseFragment target;

  @UiThread
  public EachOtherFouseFragment_ViewBinding(EachOtherFouseFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from source or the view is not of the given class;
    // the string names the field in that error.
    target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_myfouse, "field 'lRecyclerView'", LRecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", ImageView.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.myfouseNonetwork = Utils.findRequiredViewAsType(source, R.id.myfouse_nonetwork, "field 'myfouseNonetwork'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EachOtherFouseFragment target = this.target;
    // target is nulled first, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lRecyclerView = null;
    target.noData = null;
    target.ll_search = null;
    target.myfouseNonetwork = null;
  }
}
