/*
 * Looks up the list, two empty-state images and a text view in the inflated layout and writes them
 * into the fragment's package-visible fields; unbind later sets the same fields back to null. Each
 * lookup by id and type throws if the view is absent, and the held target reference works as a
 * one-shot flag.
 */
package com.midelix.ydyl.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.midelix.ydyl.R;

public class GovernmentFragment_ViewBinding implements Unbinder {
  private GovernmentFragment target;

  @UiThread
  public GovernmentFragment_ViewBinding(GovernmentFragment target, View source) {
    this.target = target;

    target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_gover, "field 'lRecyclerView'", LRecyclerView.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", ImageView.class);
    target.no_text = Utils.findRequiredViewAsType(source, R.id.no_text, "field 'no_text'", TextView.class);
    target.image_nodata = Utils.findRequiredViewAsType(source, R.id.image_nodata, "field 'image_nodata'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GovernmentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means a second unbind sees null and throws instead of nulling
    // the fields twice.
    this.target = null;

    target.lRecyclerView = null;
    target.no_data = null;
    target.no_text = null;
    target.image_nodata = null;
  }
}
