/*
 * Binds the back icon and grid view of a HistoricalpictureActivity from a layout root when
 * constructed, and nulls them again on unbind so the activity no longer holds those views.
 */
package com.midelix.ydyl.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.midelix.ydyl.BaseActivity_ViewBinding;
import com.midelix.ydyl.R;

public class HistoricalpictureActivity_ViewBinding extends BaseActivity_ViewBinding {
    private HistoricalpictureActivity target;

    @UiThread
    public HistoricalpictureActivity_ViewBinding(HistoricalpictureActivity target) {
        // With no root given, views are looked up from the window's decor view, so the activity's
        // content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HistoricalpictureActivity_ViewBinding(HistoricalpictureActivity target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
        // so a layout lacking either view fails here.
        target.back_icon = Utils.findRequiredViewAsType(source, R.id.back_icon, "field 'back_icon'", ImageView.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    }

    @Override
    public void unbind() {
        HistoricalpictureActivity target = this.target;
        // A second unbind throws because target was cleared by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.back_icon = null;
            target.gridView = null;
            // The superclass is unbound only after this class has cleared its own fields.
            super.unbind();
        }
    }
}
