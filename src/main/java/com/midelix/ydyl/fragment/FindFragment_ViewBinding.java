/*
 * Binds the views of FindFragment: the constructor looks up five required views by id in the
 * inflated layout, casts each one and assigns it to the matching field. unbind nulls those fields
 * again and may run only once per binding.
 */
package com.midelix.ydyl.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midelix.ydyl.R;
import com.midelix.ydyl.Widget.PagerSlidingTabStrip;


public class FindFragment_ViewBinding implements Unbinder {
    private FindFragment target;

    @UiThread
    public FindFragment_ViewBinding(FindFragment target, View source) {
        this.target = target;

        // The string names the field so that a missing view or a wrong type produces a readable
        // error.
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs_middle, "field 'tabs'", PagerSlidingTabStrip.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_middle, "field 'viewPager'", ViewPager.class);
        target.find_servch = Utils.findRequiredViewAsType(source, R.id.find_servch, "field 'find_servch'", ImageView.class);
        target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
        target.user_setting = Utils.findRequiredViewAsType(source, R.id.user_setting, "field 'user_setting'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FindFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabs = null;
        target.viewPager = null;
        target.find_servch = null;
        target.ll_search = null;
        target.user_setting = null;
    }
}
