/*
 * Binds the view fields of VoiceCallActivity from a root view and clears them again. The
 * one-argument constructor uses the activity window's decor view as that root. The two-argument
 * constructor resolves each id with Utils.findRequiredViewAsType, cast to the field's class.
 * unbind nulls every field set here and then unbinds the base class; a second call throws
 * IllegalStateException.
 */
package com.midelix.ydyl.txim;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.midelix.ydyl.BaseActivity_ViewBinding;
import com.midelix.ydyl.R;
import com.tencent.ilivesdk.view.AVRootView;

public class VoiceCallActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind; null means the bindings are already cleared.
   */
  private VoiceCallActivity target;

  @UiThread
  public VoiceCallActivity_ViewBinding(VoiceCallActivity target) {
    // The decor view is the window's top view, so every id in the activity's layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoiceCallActivity_ViewBinding(VoiceCallActivity target, View source) {
    // The base class binds its own fields before this class binds the call screen's views.
    super(target, source);

    this.target = target;

    // Utils.findRequiredViewAsType does the lookup and cast for each id; the quoted field name is the label it receives
    // alongside the id and target class.
    target.rl_big_samll_head = Utils.findRequiredViewAsType(source, R.id.rl_big_samll_head, "field 'rl_big_samll_head'",
        RelativeLayout.class);
    target.tv_waring = Utils.findRequiredViewAsType(source, R.id.tv_waring, "field 'tv_waring'", TextView.class);
    target.iv_video_big_head = Utils.findRequiredViewAsType(source, R.id.iv_video_big_head, "field 'iv_video_big_head'",
        ImageView.class);
    target.iv_video_small_head = Utils.findRequiredViewAsType(source, R.id.iv_video_small_head, "field 'iv_video_small_head'",
        ImageView.class);
    target.tv_yuyin_timer = Utils.findRequiredViewAsType(source, R.id.tv_yuyin_timer, "field 'tv_yuyin_timer'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.rl_video_conversation = Utils.findRequiredViewAsType(source, R.id.rl_video_conversation, "field 'rl_video_conversation'",
        RelativeLayout.class);
    target.iv_switch_camera = Utils.findRequiredViewAsType(source, R.id.iv_switch_camera, "field 'iv_switch_camera'",
        ImageView.class);
    target.av_root_view = Utils.findRequiredViewAsType(source, R.id.av_root_view, "field 'av_root_view'", AVRootView.class);
    target.ll_bootom_call = Utils.findRequiredViewAsType(source, R.id.ll_bootom_call, "field 'll_bootom_call'", LinearLayout.class);
    target.ll_bottom_invitation = Utils.findRequiredViewAsType(source, R.id.ll_bottom_invitation, "field 'll_bottom_invitation'",
        LinearLayout.class);
    target.ll_video_yes = Utils.findRequiredViewAsType(source, R.id.ll_video_yes, "field 'll_video_yes'", LinearLayout.class);
    target.ll_video_no = Utils.findRequiredViewAsType(source, R.id.ll_video_no, "field 'll_video_no'", LinearLayout.class);
    target.ll_bootom_conversation = Utils.findRequiredViewAsType(source, R.id.ll_bootom_conversation, "field 'll_bootom_conversation'",
        LinearLayout.class);
    target.ll_hangup = Utils.findRequiredViewAsType(source, R.id.ll_hangup, "field 'll_hangup'", LinearLayout.class);
    target.ll_no_voice = Utils.findRequiredViewAsType(source, R.id.ll_no_voice, "field 'll_no_voice'", LinearLayout.class);
    target.ll_big_voice = Utils.findRequiredViewAsType(source, R.id.ll_big_voice, "field 'll_big_voice'", LinearLayout.class);
    target.iv_no_voice = Utils.findRequiredViewAsType(source, R.id.iv_no_voice, "field 'iv_no_voice'", ImageView.class);
    target.iv_big_voice = Utils.findRequiredViewAsType(source, R.id.iv_big_voice, "field 'iv_big_voice'", ImageView.class);
  }

  @Override
  public void unbind() {
    VoiceCallActivity target = this.target;
    // A repeated unbind fails here instead of writing to an already cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    target.rl_big_samll_head = null;
    target.tv_waring = null;
    target.iv_video_big_head = null;
    target.iv_video_small_head = null;
    target.tv_yuyin_timer = null;
    target.tv_name = null;
    target.rl_video_conversation = null;
    target.iv_switch_camera = null;
    target.av_root_view = null;
    target.ll_bootom_call = null;
    target.ll_bottom_invitation = null;
    target.ll_video_yes = null;
    target.ll_video_no = null;
    target.ll_bootom_conversation = null;
    target.ll_hangup = null;
    target.ll_no_voice = null;
    target.ll_big_voice = null;
    target.iv_no_voice = null;
    target.iv_big_voice = null;

    // The base-class fields are released last, after this class's own fields.
    super.unbind();
  }
}
