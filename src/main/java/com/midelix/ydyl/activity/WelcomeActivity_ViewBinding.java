/*
 * Binds three views of the welcome screen (a ViewPager, a start TextView and a LinearLayout of
 * indicator points) into fields of a WelcomeActivity, and later clears them. The one-argument
 * constructor searches the activity's window decor view, while the two-argument one searches any
 * given root. unbind nulls the fields and then defers to the base class; calling it a second time
 * throws.
 */
package com.midelix.ydyl.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.midelix.ydyl.BaseActivity_ViewBinding;
import com.midelix.ydyl.R;

public class WelcomeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private WelcomeActivity target;

    @UiThread
    public WelcomeActivity_ViewBinding(WelcomeActivity target) {
        // Uses the window decor view as the root, so any view in the activity's window can be
        // found by ID.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the ID is absent or the view is not of the given class; the quoted
        // text names the field in that error.
        target.welconmeViewpager = Utils.findRequiredViewAsType(source, R.id.welconme_viewpager, "field 'welconmeViewpager'", ViewPager.class);
        target.ib_start = Utils.findRequiredViewAsType(source, R.id.guide_ib_start, "field 'ib_start'", TextView.class);
        target.pointLayout = Utils.findRequiredViewAsType(source, R.id.guide_ll_point, "field 'pointLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WelcomeActivity target = this.target;
        // target doubles as the "still bound" flag, so a repeated unbind fails here instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.welconmeViewpager = null;
        target.ib_start = null;
        target.pointLayout = null;

        super.unbind();
    }
}
