/*
 * Binds the views of a web-preview screen with a title bar to fields of PreViewReleaseActivity,
 * and routes clicks on its back and commit controls to the activity's onViewClicked. The
 * constructor looks up each view by id under a root view, assigns it to the target, and keeps the
 * two clickable views so that unbind can detach their listeners. unbind must run at most once,
 * after binding, and clears everything in reverse.
 */
package com.midelix.ydyl.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midelix.ydyl.BaseActivity_ViewBinding;
import com.midelix.ydyl.R;

public class PreViewReleaseActivity_ViewBinding extends BaseActivity_ViewBinding {
    private PreViewReleaseActivity target;

    private View view2131231976;
    private View view2131231979;

    @UiThread
    public PreViewReleaseActivity_ViewBinding(PreViewReleaseActivity target) {
        // Uses the window's decor view as the root, so the lookups search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PreViewReleaseActivity_ViewBinding(final PreViewReleaseActivity target, View source) {
        // The base binding handles its own fields before this class binds the screen-specific
        // ones.
        super(target, source);

        this.target = target;

        View view;
        // A required lookup throws if the id is absent, and the description string names the field
        // in that error.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
        // Kept so unbind can remove this view's click listener.
        view2131231976 = view;
        // The debouncing listener drops rapid repeat clicks; both controls pass the clicked view,
        // so the one handler can tell them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.titile = Utils.findRequiredViewAsType(source, R.id.titile, "field 'titile'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_commit, "field 'titleCommit' and method 'onViewClicked'");
        target.titleCommit = Utils.castView(view, R.id.title_commit, "field 'titleCommit'", TextView.class);
        view2131231979 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.progressHorizontal = Utils.findRequiredViewAsType(source, R.id.progress_horizontal, "field 'progressHorizontal'", ProgressBar.class);
        // The no_imatge field is bound to the no_network id.
        target.no_imatge = Utils.findRequiredViewAsType(source, R.id.no_network, "field 'no_imatge'", ImageView.class);
    }

    @Override
    public void unbind() {
        PreViewReleaseActivity target = this.target;
        // A second unbind fails here, because target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBack = null;
        target.titile = null;
        target.titleCommit = null;
        target.titleLayout = null;
        target.webview = null;
        target.progressHorizontal = null;
        target.no_imatge = null;

        // Removing the listeners stops these views from keeping the anonymous listeners, which
        // hold the activity.
        view2131231976.setOnClickListener(null);
        view2131231976 = null;
        view2131231979.setOnClickListener(null);
        view2131231979 = null;

        super.unbind();
    }
}
