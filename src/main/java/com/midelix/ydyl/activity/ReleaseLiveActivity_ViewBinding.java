/*
 * Binds ReleaseLiveActivity's view fields to views looked up by id under a root view, and clears
 * them again on unbind. The one-argument constructor uses the activity window's decor view as that
 * root and passes it to the two-argument constructor. That constructor first lets
 * BaseActivity_ViewBinding bind its own views, then fills eight fields, none with a click
 * listener. unbind nulls the same eight fields before handing over to the base class, and may be
 * called only once.
 */
package com.midelix.ydyl.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.midelix.ydyl.BaseActivity_ViewBinding;
import com.midelix.ydyl.R;
import com.midelix.ydyl.Widget.WhitePublicTitleView;

public class ReleaseLiveActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReleaseLiveActivity target;

  @UiThread
  public ReleaseLiveActivity_ViewBinding(ReleaseLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseLiveActivity_ViewBinding(ReleaseLiveActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required: a missing id or a view of another class makes ButterKnife throw,
    // and the quoted field name appears in that error, so lookups above it stay bound.
    target.releaseliveTitleview = Utils.findRequiredViewAsType(source, R.id.releaselive_titleview, "field 'releaseliveTitleview'", WhitePublicTitleView.class);
    target.releaseliveCoverimg = Utils.findRequiredViewAsType(source, R.id.releaselive_coverimg, "field 'releaseliveCoverimg'", ImageView.class);
    target.closeHint = Utils.findRequiredViewAsType(source, R.id.close_hint, "field 'closeHint'", ImageView.class);
    target.hintLauout = Utils.findRequiredViewAsType(source, R.id.hint_lauout, "field 'hintLauout'", RelativeLayout.class);
    target.releaseliveTitlename = Utils.findRequiredViewAsType(source, R.id.releaselive_titlename, "field 'releaseliveTitlename'", EditText.class);
    target.releaseliveContent = Utils.findRequiredViewAsType(source, R.id.releaselive_content, "field 'releaseliveContent'", EditText.class);
    target.liveType = Utils.findRequiredViewAsType(source, R.id.live_type, "field 'liveType'", RelativeLayout.class);
    target.tvLiveType = Utils.findRequiredViewAsType(source, R.id.tv_live_type, "field 'tvLiveType'", TextView.class);
  }

  @Override
  public void unbind() {
    ReleaseLiveActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.releaseliveTitleview = null;
    target.releaseliveCoverimg = null;
    target.closeHint = null;
    target.hintLauout = null;
    target.releaseliveTitlename = null;
    target.releaseliveContent = null;
    target.liveType = null;
    target.tvLiveType = null;

    // The base class clears its own views last, after this subclass has released every field it
    // set.
    super.unbind();
  }
}
