/*
 * Binds PublishedFragment's list view and its two placeholder images by resource id, and unbind
 * clears them again. findRequiredViewAsType throws if a view is missing or has the wrong type, and
 * its message names the field. The target field is nulled on unbind, so a second unbind throws
 * IllegalStateException.
 */
package com.midelix.ydyl.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.midelix.ydyl.R;

public class PublishedFragment_ViewBinding implements Unbinder {
  private PublishedFragment target;

  @UiThread
  public PublishedFragment_ViewBinding(PublishedFragment target, View source) {
    this.target = target;

    target.pull_swipe_recyclerView = Utils.findRequiredViewAsType(source, R.id.pull_project_recyclerView, "field 'pull_swipe_recyclerView'", LRecyclerView.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", ImageView.class);
    target.no_news = Utils.findRequiredViewAsType(source, R.id.no_news, "field 'no_news'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pull_swipe_recyclerView = null;
    target.no_data = null;
    target.no_news = null;
  }
}
