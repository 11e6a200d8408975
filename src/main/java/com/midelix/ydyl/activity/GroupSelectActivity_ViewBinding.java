/*
 * Wires the views of GroupSelectActivity to its fields and releases them again. The one-argument
 * constructor looks them up in the activity's decor view, the other in any given tree after the
 * base binding has run. unbind clears each field and may be called only once.
 */
package com.midelix.ydyl.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.midelix.ydyl.BaseActivity_ViewBinding;
import com.midelix.ydyl.R;
import com.midelix.ydyl.Widget.WhitePublicTitleView;
import com.midelix.ydyl.sortlistView.SideBar;

public class GroupSelectActivity_ViewBinding extends BaseActivity_ViewBinding {

    private GroupSelectActivity target;

    @UiThread
    public GroupSelectActivity_ViewBinding(GroupSelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupSelectActivity_ViewBinding(GroupSelectActivity target, View source) {
        super(target, source);

        this.target = target;

        target.wt_title = Utils.findRequiredViewAsType(source, R.id.wt_title, "field 'wt_title'", WhitePublicTitleView.class);
        target.lv_group = Utils.findRequiredViewAsType(source, R.id.lv_group, "field 'lv_group'", ListView.class);
        target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", ImageView.class);
        // The side bar field is bound from the id sidrbar; the lookup throws if the layout lacks
        // that id or the view there is not a SideBar.
        target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sideBar'", SideBar.class);
        target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
        target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
        target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    }

    @Override
    public void unbind() {
        GroupSelectActivity target = this.target;
        // A repeated unbind throws, since target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wt_title = null;
        target.lv_group = null;
        target.no_data = null;
        target.sideBar = null;
        target.dialog = null;
        target.ll_search = null;
        target.tv_next = null;
        super.unbind();
    }
}
