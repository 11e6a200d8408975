/*
 * Looks up the views of LiveDetailActivity by id under a source view and assigns them to its
 * fields, then sets them back to null on unbind. Construction first runs the base binding, then
 * stores the target and resolves each field. A missing id or a mismatched view class raises an
 * exception during binding. unbind clears the target before the fields, so the binding can only be
 * released once.
 */
package com.midelix.ydyl.txlive;

import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.midelix.ydyl.BaseActivity_ViewBinding;
import com.midelix.ydyl.R;
import com.midelix.ydyl.Widget.LiveDetailBigView;
import com.midelix.ydyl.Widget.LiveDetailOrderView;
import com.midelix.ydyl.Widget.LiveDetailView;
import com.midelix.ydyl.Widget.WhitePublicTitleView;
import com.tencent.ilivesdk.view.AVRootView;

public class LiveDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LiveDetailActivity target;

  @UiThread
  public LiveDetailActivity_ViewBinding(LiveDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveDetailActivity_ViewBinding(LiveDetailActivity target, View source) {
    // The base binding must run before the subclass fields are assigned.
    super(target, source);

    this.target = target;

    target.title_live = Utils.findRequiredViewAsType(source, R.id.title_live, "field 'title_live'", WhitePublicTitleView.class);
    // Looked up without a type check, so any view class under view_line is accepted.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.fl_av = Utils.findRequiredViewAsType(source, R.id.fl_av, "field 'fl_av'", CoordinatorLayout.class);
    target.av_root_view = Utils.findRequiredViewAsType(source, R.id.av_root_view, "field 'av_root_view'", AVRootView.class);
    target.iv_change_big = Utils.findRequiredViewAsType(source, R.id.iv_change_big, "field 'iv_change_big'", ImageView.class);
    target.iv_corner = Utils.findRequiredViewAsType(source, R.id.iv_corner, "field 'iv_corner'", ImageView.class);
    target.live_detils = Utils.findRequiredViewAsType(source, R.id.live_detils, "field 'live_detils'", LiveDetailView.class);
    target.live_big = Utils.findRequiredViewAsType(source, R.id.live_big, "field 'live_big'", LiveDetailBigView.class);
    target.live_order_top = Utils.findRequiredViewAsType(source, R.id.live_order_top, "field 'live_order_top'", LiveDetailOrderView.class);
    target.ll_live_delete = Utils.findRequiredViewAsType(source, R.id.ll_live_delete, "field 'll_live_delete'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LiveDetailActivity target = this.target;
    // Throws on a repeated unbind, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_live = null;
    target.view_line = null;
    target.fl_av = null;
    target.av_root_view = null;
    target.iv_change_big = null;
    target.iv_corner = null;
    target.live_detils = null;
    target.live_big = null;
    target.live_order_top = null;
    target.ll_live_delete = null;

    // The base class releases its own fields after this class has cleared its fields.
    super.unbind();
  }
}
