/*
 * Binds the video player and two buttons of VidioJieCaoPlayerActivity to their layout ids. Each
 * lookup is required, so a missing or mistyped view fails during binding. unbind clears these
 * fields and may run only once.
 */
package com.midelix.ydyl.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.midelix.ydyl.BaseActivity_ViewBinding;
import com.midelix.ydyl.R;

public class VidioJieCaoPlayerActivity_ViewBinding extends BaseActivity_ViewBinding{
    private VidioJieCaoPlayerActivity target;

    @UiThread
    public VidioJieCaoPlayerActivity_ViewBinding(VidioJieCaoPlayerActivity target) {
        // Uses the activity window's decor view as the root that the ids are searched in.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VidioJieCaoPlayerActivity_ViewBinding(VidioJieCaoPlayerActivity target, View source) {
        super(target,source);
        this.target = target;

        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player_msg, "field 'videoPlayer'", JZVideoPlayerStandard.class);
        target.more_image_video = Utils.findRequiredViewAsType(source, R.id.more_image_video, "field 'more_image_video'", ImageView.class);
        target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextView.class);
    }

    @Override
    public void unbind() {
        VidioJieCaoPlayerActivity target = this.target;
        // A second unbind finds target already null and throws, which keeps the clear-up to a
        // single pass.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoPlayer = null;
        target.more_image_video = null;
        target.more = null;
        super.unbind();
    }
}
