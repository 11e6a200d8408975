/*
 * Binds the three annotated views of ShowPicAndVideoActivity by id and clears them again on
 * unbind. Bindings declared on the base activity are delegated to BaseActivity_ViewBinding.
 */
package com.midelix.ydyl.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.midelix.ydyl.BaseActivity_ViewBinding;
import com.midelix.ydyl.R;

public class ShowPicAndVideoActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ShowPicAndVideoActivity target;

    @UiThread
    public ShowPicAndVideoActivity_ViewBinding(ShowPicAndVideoActivity target) {
        // Looks the views up in the activity's whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShowPicAndVideoActivity_ViewBinding(ShowPicAndVideoActivity target, View source) {
        super(target, source);

        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.back_imageview = Utils.findRequiredViewAsType(source, R.id.back_imageview, "field 'back_imageview'", ImageView.class);
        // The view with id "more" is stored in the field save_pic_video.
        target.save_pic_video = Utils.findRequiredViewAsType(source, R.id.more, "field 'save_pic_video'", TextView.class);
    }

    @Override
    public void unbind() {
        ShowPicAndVideoActivity target = this.target;
        // unbind may run only once. A second call throws because target has already been set to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.back_imageview = null;
        target.save_pic_video = null;

        super.unbind();
    }
}
