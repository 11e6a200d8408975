/*
 * Looks up the title bar, the refreshable list and the empty-state layout of a LiveListActivity
 * and stores them in its fields. unbind nulls them again and throws on a second call. The
 * one-argument constructor binds against the activity window's decor view. The base binding is set
 * up before these fields and released after them.
 */
package com.midelix.ydyl.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.midelix.ydyl.BaseActivity_ViewBinding;
import com.midelix.ydyl.R;
import com.midelix.ydyl.Widget.WhitePublicTitleView;

public class LiveListActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LiveListActivity target;

    @UiThread
    public LiveListActivity_ViewBinding(LiveListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveListActivity_ViewBinding(LiveListActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if its id is absent from the layout or the view has another type, so
        // initView and initData can use these fields without null checks.
        target.liveListTitle = Utils.findRequiredViewAsType(source, R.id.live_list_title, "field 'liveListTitle'", WhitePublicTitleView.class);
        target.liveListRecyclerview = Utils.findRequiredViewAsType(source, R.id.live_list_recyclerview, "field 'liveListRecyclerview'", LRecyclerView.class);
        target.liveListNodataLayout = Utils.findRequiredViewAsType(source, R.id.live_list_nodata_layout, "field 'liveListNodataLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        LiveListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.liveListTitle = null;
        target.liveListRecyclerview = null;
        target.liveListNodataLayout = null;

        super.unbind();
    }
}
