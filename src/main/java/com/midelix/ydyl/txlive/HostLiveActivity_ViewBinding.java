/*
 * Binds each view field of HostLiveActivity to the view with the matching id under a source view,
 * and releases those fields again in unbind. The constructor lets the base binding do its own
 * lookups first, then records the target and fills every field. Utils.findRequiredViewAsType
 * throws when an id is missing or the view has another class, so a layout without any of these ids
 * fails at bind time, not at first use. unbind runs in reverse order: it clears the target
 * reference, then every field, then the base binding. The stored target is the only state, and it
 * marks whether the bindings are still live.
 */
package com.midelix.ydyl.txlive;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.midelix.ydyl.BaseActivity_ViewBinding;
import com.midelix.ydyl.R;
import com.midelix.ydyl.Widget.LiveAudienceView;
import com.midelix.ydyl.Widget.TximCommonScreenView;
import com.tencent.ilivesdk.view.AVRootView;

public class HostLiveActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind sets it to null; a null here is how a second unbind call
   * is detected.
   */
  private HostLiveActivity target;

  /**
   * Searches from the window's decor view, so ids are resolved across the whole window content
   * rather than one subtree.
   */
  @UiThread
  public HostLiveActivity_ViewBinding(HostLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HostLiveActivity_ViewBinding(HostLiveActivity target, View source) {
    // The base binding runs first so its fields already exist before this class fills the subclass
    // fields.
    super(target, source);

    this.target = target;

    // The quoted field name appears in the exception message when the id is absent or the view's
    // class does not match.
    target.avRootView = Utils.findRequiredViewAsType(source, R.id.av_root_view, "field 'avRootView'", AVRootView.class);
    target.host_switch_cam = Utils.findRequiredViewAsType(source, R.id.host_switch_cam, "field 'host_switch_cam'", ImageView.class);
    // The field name and the layout id differ here (more_live), so renaming one does not rename
    // the other.
    target.imageView_more_live = Utils.findRequiredViewAsType(source, R.id.more_live, "field 'imageView_more_live'", ImageView.class);
    target.host_beauty_btn = Utils.findRequiredViewAsType(source, R.id.host_beauty_btn, "field 'host_beauty_btn'", ImageView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.head_icon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'head_icon'", ImageView.class);
    target.countdown = Utils.findRequiredViewAsType(source, R.id.countdown, "field 'countdown'", TextView.class);
    target.beauty_layout = Utils.findRequiredViewAsType(source, R.id.beauty_layout, "field 'beauty_layout'", LinearLayout.class);
    target.beauty_bar = Utils.findRequiredViewAsType(source, R.id.beauty_bar, "field 'beauty_bar'", SeekBar.class);
    target.whitening_bar = Utils.findRequiredViewAsType(source, R.id.whitening_bar, "field 'whitening_bar'", SeekBar.class);
    target.thin_ruddy_bar = Utils.findRequiredViewAsType(source, R.id.thin_ruddy_bar, "field 'thin_ruddy_bar'", SeekBar.class);
    target.name_host = Utils.findRequiredViewAsType(source, R.id.name_host, "field 'name_host'", TextView.class);
    target.moreSendMsg = Utils.findRequiredViewAsType(source, R.id.more_send_msg, "field 'moreSendMsg'", ImageView.class);
    target.room_id_str = Utils.findRequiredViewAsType(source, R.id.room_id_str, "field 'room_id_str'", TextView.class);
    // Bound to lin_audience_view even though the field is called liveAudienceView; the id in the
    // layout must match this one.
    target.liveAudienceView = Utils.findRequiredViewAsType(source, R.id.lin_audience_view, "field 'liveAudienceView'", LiveAudienceView.class);
    target.roomTImeStr = Utils.findRequiredViewAsType(source, R.id.room_time_str, "field 'roomTImeStr'", TextView.class);
    target.moreWaitForMai = Utils.findRequiredViewAsType(source, R.id.more_wait_for_mai, "field 'moreWaitForMai'", ImageView.class);
    target.relaWaitForMai = Utils.findRequiredViewAsType(source, R.id.rela_wait_for_mai, "field 'relaWaitForMai'", RelativeLayout.class);
    target.tvWaitForMai = Utils.findRequiredViewAsType(source, R.id.tv_wait_for_mai, "field 'tvWaitForMai'", TextView.class);
    target.inviteView = Utils.findRequiredViewAsType(source, R.id.invite_view, "field 'inviteView'", TextView.class);
    target.maiCloseIv = Utils.findRequiredViewAsType(source, R.id.mai_close_iv, "field 'maiCloseIv'", ImageView.class);
    // The screen-message widget comes from the txim_common_screen id, not from an id named after
    // the field.
    target.liveScreenMessage = Utils.findRequiredViewAsType(source, R.id.txim_common_screen, "field 'liveScreenMessage'", TximCommonScreenView.class);
  }

  @Override
  public void unbind() {
    HostLiveActivity target = this.target;
    // A second unbind call throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so even a failure later in this method still
    // leaves the binding marked as cleared.
    this.target = null;

    target.avRootView = null;
    target.host_switch_cam = null;
    target.imageView_more_live = null;
    target.host_beauty_btn = null;
    target.close = null;
    target.head_icon = null;
    target.countdown = null;
    target.beauty_layout = null;
    target.beauty_bar = null;
    target.whitening_bar = null;
    target.thin_ruddy_bar = null;
    target.name_host = null;
    target.moreSendMsg = null;
    target.room_id_str = null;
    target.liveAudienceView = null;
    target.roomTImeStr = null;
    target.moreWaitForMai = null;
    target.relaWaitForMai = null;
    target.tvWaitForMai = null;
    target.inviteView = null;
    target.maiCloseIv = null;
    target.liveScreenMessage = null;

    // Base fields are released last, which mirrors the constructor binding them first.
    super.unbind();
  }
}
