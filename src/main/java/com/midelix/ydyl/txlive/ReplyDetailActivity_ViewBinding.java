/*
 * Connects ReplyDetailActivity's view fields to the views in its layout and clears them again. The
 * constructor looks up each field by id under a root view and stores it on the activity, failing
 * if a view is missing or of the wrong type. unbind nulls the same fields once and then lets the
 * parent binding release its own.
 */
package com.midelix.ydyl.txlive;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.midelix.ydyl.BaseActivity_ViewBinding;
import com.midelix.ydyl.R;
import com.midelix.ydyl.Widget.LiveDetailBigView;
import com.midelix.ydyl.Widget.LiveDetailView;
import com.midelix.ydyl.Widget.WhitePublicTitleView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class ReplyDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity until unbind; null afterwards marks the binding as cleared.
   */
  private ReplyDetailActivity target;

  @UiThread
  public ReplyDetailActivity_ViewBinding(ReplyDetailActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplyDetailActivity_ViewBinding(ReplyDetailActivity target, View source) {
    // The parent binding runs first, so the base activity's fields are set before these.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or has another view type, and the
    // description string names the field in that error.
    target.title_live = Utils.findRequiredViewAsType(source, R.id.title_live, "field 'title_live'", WhitePublicTitleView.class);
    target.fl_av = Utils.findRequiredViewAsType(source, R.id.fl_av, "field 'fl_av'", FrameLayout.class);
    target.live_big = Utils.findRequiredViewAsType(source, R.id.live_big, "field 'live_big'", LiveDetailBigView.class);
    target.tx_play_view = Utils.findRequiredViewAsType(source, R.id.tx_play_view, "field 'tx_play_view'", TXCloudVideoView.class);
    target.iv_rep_start = Utils.findRequiredViewAsType(source, R.id.iv_rep_start, "field 'iv_rep_start'", ImageView.class);
    target.tv_play_cur = Utils.findRequiredViewAsType(source, R.id.tv_play_cur, "field 'tv_play_cur'", TextView.class);
    target.sb_progress = Utils.findRequiredViewAsType(source, R.id.sb_progress, "field 'sb_progress'", SeekBar.class);
    target.tv_play_total = Utils.findRequiredViewAsType(source, R.id.tv_play_total, "field 'tv_play_total'", TextView.class);
    target.iv_rep_samll = Utils.findRequiredViewAsType(source, R.id.iv_rep_samll, "field 'iv_rep_samll'", ImageView.class);
    target.live_detils = Utils.findRequiredViewAsType(source, R.id.live_detils, "field 'live_detils'", LiveDetailView.class);
    target.ll_delete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
    target.iv_corner = Utils.findRequiredViewAsType(source, R.id.iv_corner, "field 'iv_corner'", ImageView.class);
    target.ll_samll_top = Utils.findRequiredViewAsType(source, R.id.ll_samll_top, "field 'll_samll_top'", LinearLayout.class);
    target.tv_room = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tv_room'", TextView.class);
    // view_line is declared as a plain View, so no type check is needed.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.tv_loading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tv_loading'", TextView.class);
  }

  @Override
  public void unbind() {
    ReplyDetailActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later unbind call fail the check above.
    this.target = null;

    target.title_live = null;
    target.fl_av = null;
    target.live_big = null;
    target.tx_play_view = null;
    target.iv_rep_start = null;
    target.tv_play_cur = null;
    target.sb_progress = null;
    target.tv_play_total = null;
    target.iv_rep_samll = null;
    target.live_detils = null;
    target.ll_delete = null;
    target.iv_corner = null;
    target.ll_samll_top = null;
    target.tv_room = null;
    target.view_line = null;
    target.tv_loading = null;

    // The parent unbind runs last, after this class's fields are released.
    super.unbind();
  }
}
