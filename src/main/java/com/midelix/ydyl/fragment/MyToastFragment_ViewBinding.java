package com.midelix.ydyl.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.midelix.ydyl.R;

/**
 * Binds three views, each also routed to onViewClicked, and keeps references so unbind can detach
 * the listeners.
 */
public class MyToastFragment_ViewBinding implements Unbinder {
  private MyToastFragment target;

  private View view2131231743;

  private View view2131231376;

  private View view2131232094;

  @UiThread
  public MyToastFragment_ViewBinding(final MyToastFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pull_project_hx, "field 'pull_swipe_recyclerView' and method 'onViewClicked'");
    target.pull_swipe_recyclerView = Utils.castView(view, R.id.pull_project_hx, "field 'pull_swipe_recyclerView'", LRecyclerView.class);
    view2131231743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_no_internet, "field 'ivNoInternet' and method 'onViewClicked'");
    target.ivNoInternet = Utils.castView(view, R.id.iv_no_internet, "field 'ivNoInternet'", ImageView.class);
    view2131231376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_message, "field 'tvNoMessage' and method 'onViewClicked'");
    target.tvNoMessage = Utils.castView(view, R.id.tv_no_message, "field 'tvNoMessage'", TextView.class);
    view2131232094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyToastFragment target = this.target;
    // A second unbind is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pull_swipe_recyclerView = null;
    target.ivNoInternet = null;
    target.tvNoMessage = null;

    // Listeners are cleared so the views no longer hold the fragment through the click callbacks.
    view2131231743.setOnClickListener(null);
    view2131231743 = null;
    view2131231376.setOnClickListener(null);
    view2131231376 = null;
    view2131232094.setOnClickListener(null);
    view2131232094 = null;
  }
}
