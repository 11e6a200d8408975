/*
 * Binds and clears the four views of the live-report screen, the title bar and three text views,
 * into PlayBackLiveReportActivity fields. Construction must happen after the layout is set, since
 * each lookup throws when its id is missing or has the wrong type. unbind may run only once,
 * throwing IllegalStateException on a repeat, and clears its fields before the base binding's.
 */
package com.midelix.ydyl.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.midelix.ydyl.BaseActivity_ViewBinding;
import com.midelix.ydyl.R;
import com.midelix.ydyl.Widget.WhitePublicTitleView;

public class PlayBackLiveReportActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PlayBackLiveReportActivity target;

  @UiThread
  public PlayBackLiveReportActivity_ViewBinding(PlayBackLiveReportActivity target) {
    // Defaults the search root to the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayBackLiveReportActivity_ViewBinding(PlayBackLiveReportActivity target, View source) {
    super(target, source);

    this.target = target;

    target.livereportTitle = Utils.findRequiredViewAsType(source, R.id.livereport_title, "field 'livereportTitle'", WhitePublicTitleView.class);
    target.tvReportTime = Utils.findRequiredViewAsType(source, R.id.tv_report_time, "field 'tvReportTime'", TextView.class);
    target.tvReportLookpeople = Utils.findRequiredViewAsType(source, R.id.tv_report_lookpeople, "field 'tvReportLookpeople'", TextView.class);
    target.tvReportGetlike = Utils.findRequiredViewAsType(source, R.id.tv_report_getlike, "field 'tvReportGetlike'", TextView.class);
  }

  @Override
  public void unbind() {
    PlayBackLiveReportActivity target = this.target;
    // target doubles as the bound flag; clearing it first makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.livereportTitle = null;
    target.tvReportTime = null;
    target.tvReportLookpeople = null;
    target.tvReportGetlike = null;

    super.unbind();
  }
}
