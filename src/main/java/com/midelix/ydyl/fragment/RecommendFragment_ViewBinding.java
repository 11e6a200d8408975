/*
 * Looks up RecommendFragment's four bound views by id in the given root view and assigns them to
 * its fields, then sets them back to null on unbind.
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

public class RecommendFragment_ViewBinding implements Unbinder {
  private RecommendFragment target;

  @UiThread
  public RecommendFragment_ViewBinding(RecommendFragment target, View source) {
    this.target = target;

    // Fails if the id is absent or the view is not of the given class; the text names the field in
    // that error.
    target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_re, "field 'lRecyclerView'", LRecyclerView.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", ImageView.class);
    target.no_text = Utils.findRequiredViewAsType(source, R.id.no_text, "field 'no_text'", TextView.class);
    target.image_nodata = Utils.findRequiredViewAsType(source, R.id.image_nodata, "field 'image_nodata'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFragment target = this.target;
    // Unbinding is allowed once, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lRecyclerView = null;
    target.no_data = null;
    target.no_text = null;
    target.image_nodata = null;
  }
}
