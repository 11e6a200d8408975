/*
 * Finds the title bar of a LiveBrocastActivity by id and stores it in title_collect, which the
 * activity's initView then configures. unbind nulls the field and throws on a second call. The
 * one-argument constructor binds against the window's decor view.
 */
package com.midelix.ydyl.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.midelix.ydyl.BaseActivity_ViewBinding;
import com.midelix.ydyl.R;
import com.midelix.ydyl.Widget.WhitePublicTitleView;

public class LiveBrocastActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LiveBrocastActivity target;

    @UiThread
    public LiveBrocastActivity_ViewBinding(LiveBrocastActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveBrocastActivity_ViewBinding(LiveBrocastActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the layout lacks title_collect or holds a view of another type under that id.
        target.title_collect = Utils.findRequiredViewAsType(source, R.id.title_collect, "field 'title_collect'", WhitePublicTitleView.class);
    }

    @Override
    public void unbind() {
        LiveBrocastActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_collect = null;

        super.unbind();
    }
}
