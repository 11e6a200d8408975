/*
 * Looks up each required view of an InvitationActivity in a view tree and stores it in the
 * activity's fields, then clears those fields again on unbind. The one-argument constructor uses
 * the activity window's decor view as that tree. The two-argument constructor lets the base
 * binding attach its views first and then assigns eight fields. unbind works once: the first call
 * drops the target reference, so a second call throws IllegalStateException.
 */
package com.midelix.ydyl.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.midelix.ydyl.BaseActivity_ViewBinding;
import com.midelix.ydyl.R;
import com.midelix.ydyl.Widget.WhitePublicTitleView;
import com.midelix.ydyl.sortlistView.SideBar;

public class InvitationActivity_ViewBinding extends BaseActivity_ViewBinding {
    private InvitationActivity target;

    @UiThread
    public InvitationActivity_ViewBinding(InvitationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InvitationActivity_ViewBinding(InvitationActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is absent or the view has another
        // type, so the layout must carry every id below.
        target.title_name_auto = Utils.findRequiredViewAsType(source, R.id.title_name_auto, "field 'title_name_auto'", WhitePublicTitleView.class);
        target.lv_invitation = Utils.findRequiredViewAsType(source, R.id.lv_invitation, "field 'lv_invitation'", ListView.class);
        target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
        target.tv_invitation = Utils.findRequiredViewAsType(source, R.id.tv_invitation, "field 'tv_invitation'", TextView.class);
        target.rl_no_permission = Utils.findRequiredViewAsType(source, R.id.rl_no_permission, "field 'rl_no_permission'", RelativeLayout.class);
        target.bt_setting = Utils.findRequiredViewAsType(source, R.id.bt_setting, "field 'bt_setting'", Button.class);
        // The sideBar field is looked up by the id sidrbar; the field name and the layout id
        // differ, so renaming one does not rename the other.
        target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sideBar'", SideBar.class);
        target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    }

    @Override
    public void unbind() {
        InvitationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled, so any repeated unbind reaches the
        // exception above instead of running again.
        this.target = null;

        target.title_name_auto = null;
        target.lv_invitation = null;
        target.ll_search = null;
        target.tv_invitation = null;
        target.rl_no_permission = null;
        target.bt_setting = null;
        target.sideBar = null;
        target.dialog = null;

        // The base binding is released only after this class's eight fields are nulled.
        super.unbind();
    }
}
