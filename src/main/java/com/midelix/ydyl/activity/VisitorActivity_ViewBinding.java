/*
 * Binds VisitorActivity's title bar, list and no-data views to their layout ids, and routes
 * back-button clicks to onViewClicked. Every lookup is required, so a missing or mistyped view
 * fails during binding. The clickable view is kept in its own field, so unbind can detach its
 * listener after the activity fields are nulled. unbind may run only once.
 */
package com.midelix.ydyl.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.midelix.ydyl.BaseActivity_ViewBinding;
import com.midelix.ydyl.R;

public class VisitorActivity_ViewBinding extends BaseActivity_ViewBinding {
    private VisitorActivity target;

    private View visitorTitleBackView;

    @UiThread
    public VisitorActivity_ViewBinding(VisitorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VisitorActivity_ViewBinding(final VisitorActivity target, View source) {
        super(target,source);
        this.target = target;

        View view;
        // The back button is both a bound field and a click target, so it is looked up once and
        // then cast.
        view = Utils.findRequiredView(source, R.id.visitor_title_back, "field 'visitorTitleBack' and method 'onViewClicked'");
        target.visitorTitleBack = Utils.castView(view, R.id.visitor_title_back, "field 'visitorTitleBack'", ImageView.class);
        visitorTitleBackView = view;
        // DebouncingOnClickListener passes clicks to doClick, which forwards them to the
        // activity's onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.visitorTitleName = Utils.findRequiredViewAsType(source, R.id.visitor_title_name, "field 'visitorTitleName'", TextView.class);
        target.visitorTitleLayout = Utils.findRequiredViewAsType(source, R.id.visitor_title_layout, "field 'visitorTitleLayout'", RelativeLayout.class);
        target.visitorRecycler = Utils.findRequiredViewAsType(source, R.id.visitor_recycler, "field 'visitorRecycler'", LRecyclerView.class);
        target.visitorNodata = Utils.findRequiredViewAsType(source, R.id.visitor_nodata, "field 'visitorNodata'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        VisitorActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.visitorTitleBack = null;
        target.visitorTitleName = null;
        target.visitorTitleLayout = null;
        target.visitorRecycler = null;
        target.visitorNodata = null;

        // Detaches the click listener so the binding no longer keeps a route to the released
        // activity.
        visitorTitleBackView.setOnClickListener(null);
        visitorTitleBackView = null;

        super.unbind();
    }
}
