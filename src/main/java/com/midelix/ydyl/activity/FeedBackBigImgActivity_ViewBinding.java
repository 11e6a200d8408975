/*
 * Connects the image viewer activity to its layout: fills its pager, counter and two text-view
 * fields from the root view and routes taps on both text views to onViewClicked. unbind clears
 * those fields, detaches both click handlers and then lets the base binding undo its part; a
 * second call throws.
 */
package com.midelix.ydyl.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midelix.ydyl.BaseActivity_ViewBinding;
import com.midelix.ydyl.R;

public class FeedBackBigImgActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FeedBackBigImgActivity target;

  /**
   * Held only so unbind can remove the click handler installed on this view.
   */
  private View feedbackBigimgBackView;

  private View feedbackBigimgDeleteView;

  @UiThread
  public FeedBackBigImgActivity_ViewBinding(FeedBackBigImgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackBigImgActivity_ViewBinding(final FeedBackBigImgActivity target, View source) {
    super(target, source);

    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.visibleCount = Utils.findRequiredViewAsType(source, R.id.visible_count, "field 'visibleCount'", TextView.class);
    View view;
    // Looked up as a plain view first so the same object can get both the field and the click
    // handler; the description names both in the error if the id is absent.
    view = Utils.findRequiredView(source, R.id.feedback_bigimg_back, "field 'feedbackBigimgBack' and method 'onViewClicked'");
    target.feedbackBigimgBack = Utils.castView(view, R.id.feedback_bigimg_back, "field 'feedbackBigimgBack'", TextView.class);
    feedbackBigimgBackView = view;
    // The debouncing handler drops further taps until the main thread has run once more, so a
    // quick double tap triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_bigimg_delete, "field 'feedbackBigimgDelete' and method 'onViewClicked'");
    target.feedbackBigimgDelete = Utils.castView(view, R.id.feedback_bigimg_delete, "field 'feedbackBigimgDelete'", TextView.class);
    feedbackBigimgDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackBigImgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.visibleCount = null;
    target.feedbackBigimgBack = null;
    target.feedbackBigimgDelete = null;

    // Removing the handler drops its reference to the activity along with the field.
    feedbackBigimgBackView.setOnClickListener(null);
    feedbackBigimgBackView = null;
    feedbackBigimgDeleteView.setOnClickListener(null);
    feedbackBigimgDeleteView = null;

    super.unbind();
  }
}
