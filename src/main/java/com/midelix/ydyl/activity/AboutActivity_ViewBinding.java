/*
 * Connects AboutActivity's annotated fields to views in its layout and routes clicks to its
 * onViewClicked. The constructor looks up each required view by id in the source view and stores
 * it on the activity. For the back icon and the terms text it also attaches a debouncing click
 * listener and keeps those two views so unbind can detach them. unbind clears the activity's
 * fields and listeners, then the parent's bindings, and works only once.
 */
package com.midelix.ydyl.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midelix.ydyl.BaseActivity_ViewBinding;
import com.midelix.ydyl.R;

public class AboutActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AboutActivity target;

  /**
   * Views that received click listeners, kept so unbind can remove those listeners after the
   * activity's fields are cleared.
   */
  private View view2131231976;

  private View view2131230729;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Uses the whole window as the search root, so this form needs the activity's content view to
    // be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    view2131231976 = view;
    // The listener hands the clicked view to onViewClicked, which switches on its id to tell back
    // from terms.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.releaseTitleLayout = Utils.findRequiredViewAsType(source, R.id.release_title_layout, "field 'releaseTitleLayout'", RelativeLayout.class);
    target.aboutIcon = Utils.findRequiredViewAsType(source, R.id.about_icon, "field 'aboutIcon'", ImageView.class);
    target.aboutEasy = Utils.findRequiredViewAsType(source, R.id.about_easy, "field 'aboutEasy'", TextView.class);
    target.aboutVersion = Utils.findRequiredViewAsType(source, R.id.about_version, "field 'aboutVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.about_service, "field 'aboutService' and method 'onViewClicked'");
    target.aboutService = Utils.castView(view, R.id.about_service, "field 'aboutService'", TextView.class);
    view2131230729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.aboutAbout = Utils.findRequiredViewAsType(source, R.id.about_about, "field 'aboutAbout'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // target doubles as the already-unbound marker: a second unbind finds it null and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.releaseTitleLayout = null;
    target.aboutIcon = null;
    target.aboutEasy = null;
    target.aboutVersion = null;
    target.aboutService = null;
    target.aboutAbout = null;

    view2131231976.setOnClickListener(null);
    view2131231976 = null;
    view2131230729.setOnClickListener(null);
    view2131230729 = null;

    super.unbind();
  }
}
