/*
 * Wires the views of GroupSelect3Activity to its fields and clears them again. The one-argument
 * constructor searches the activity's decor view; the two-argument one searches any given view
 * tree, after the base binding has run. unbind may be called only once and drops every view
 * reference held by the activity.
 */
package com.midelix.ydyl.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.midelix.ydyl.BaseActivity_ViewBinding;
import com.midelix.ydyl.R;
import com.midelix.ydyl.Widget.WhitePublicTitleView;

public class GroupSelect3Activity_ViewBinding extends BaseActivity_ViewBinding {

    private GroupSelect3Activity target;

    @UiThread
    public GroupSelect3Activity_ViewBinding(GroupSelect3Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupSelect3Activity_ViewBinding(GroupSelect3Activity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws, naming the field, if the id is missing from the layout or the view
        // found has a different type.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", WhitePublicTitleView.class);
        target.et_sendmessage = Utils.findRequiredViewAsType(source, R.id.et_sendmessage, "field 'et_sendmessage'", EditText.class);
        target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'iv_add'", ImageView.class);
        target.iv_sound = Utils.findRequiredViewAsType(source, R.id.iv_sound, "field 'iv_sound'", ImageView.class);
        target.iv_emj = Utils.findRequiredViewAsType(source, R.id.iv_emj, "field 'iv_emj'", ImageView.class);
        target.tv_names = Utils.findRequiredViewAsType(source, R.id.tv_names, "field 'tv_names'", TextView.class);
        target.tv_selects = Utils.findRequiredViewAsType(source, R.id.tv_selects, "field 'tv_selects'", TextView.class);
    }

    @Override
    public void unbind() {
        GroupSelect3Activity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.et_sendmessage = null;
        target.iv_add = null;
        target.iv_sound = null;
        target.iv_emj = null;
        target.tv_names = null;
        target.tv_selects = null;
        super.unbind();
    }
}
