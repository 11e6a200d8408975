/*
 * Looks up the feedback screen's views under one root view and stores them in the
 * FeedbackActivity's fields. Clicks on three of those views go to the activity's single
 * onViewClicked handler, and unbind undoes all of it. The constructor must run after the layout is
 * inflated. unbind may run only once, because it clears the target reference that it checks first.
 */
package com.midelix.ydyl.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midelix.ydyl.BaseActivity_ViewBinding;
import com.midelix.ydyl.R;
import com.midelix.ydyl.Widget.MyGridView;

public class FeedbackActivity_ViewBinding extends BaseActivity_ViewBinding {
    private FeedbackActivity target;
    /**
     * These keep the clickable views so that unbind can detach their listeners after the
     * activity's own fields have been nulled.
     */
    private View view2131231976;
    private View view2131231109;
    private View view2131231165;

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        // The search starts at the window's decor view, so the activity's content view must
        // already be set; otherwise each required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        // The base class binds its own views from the same root first.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, quoting this description, if the id is
        // absent; castView then fails the same way if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
        view2131231976 = view;
        // The debouncing listener lets only the first click of a rapid burst through to doClick.
        // All three clickable views share onViewClicked, which must tell them apart by the view
        // passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p_view) {
                target.onViewClicked(p_view);
            }
        });
        view = Utils.findRequiredView(source, R.id.feedback_commit, "field 'feedbackCommit' and method 'onViewClicked'");
        target.feedbackCommit = Utils.castView(view, R.id.feedback_commit, "field 'feedbackCommit'", TextView.class);
        view2131231109 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p_view) {
                target.onViewClicked(p_view);
            }
        });
        target.feedbackType = Utils.findRequiredViewAsType(source, R.id.feedback_type, "field 'feedbackType'", MyGridView.class);
        target.selectPhoto = Utils.findRequiredViewAsType(source, R.id.select_photo, "field 'selectPhoto'", MyGridView.class);
        view = Utils.findRequiredView(source, R.id.go_phone, "field 'goPhone' and method 'onViewClicked'");
        target.goPhone = Utils.castView(view, R.id.go_phone, "field 'goPhone'", LinearLayout.class);
        view2131231165 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p_view) {
                target.onViewClicked(p_view);
            }
        });
        target.feedbackTitleName = Utils.findRequiredViewAsType(source, R.id.feedback_title_name, "field 'feedbackTitleName'", TextView.class);
        target.feedbackName = Utils.findRequiredViewAsType(source, R.id.feedback_name, "field 'feedbackName'", TextView.class);
        target.contentEdit = Utils.findRequiredViewAsType(source, R.id.content_edit, "field 'contentEdit'", EditText.class);
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        // A second unbind call finds target null and throws, because the first call cleared it
        // just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBack = null;
        target.feedbackCommit = null;
        target.feedbackType = null;
        target.selectPhoto = null;
        target.goPhone = null;
        target.feedbackTitleName = null;
        target.feedbackName = null;
        target.contentEdit = null;

        // Removing the listeners drops the anonymous classes' captured reference to the activity,
        // so the views no longer keep it reachable.
        view2131231976.setOnClickListener(null);
        view2131231976 = null;
        view2131231109.setOnClickListener(null);
        view2131231109 = null;
        view2131231165.setOnClickListener(null);
        view2131231165 = null;

        // Base bindings are released last, after this subclass has cleared its own.
        super.unbind();
    }
}
