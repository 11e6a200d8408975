/*
 * Shows a live-room report: duration, like count and the getUv figure. initData reads the room id
 * from the launching intent and asks the presenter for the report. The presenter's answer arrives
 * through succcessReport, which fills three text views, or through failReport, which shows a
 * toast. initView sets up the title bar and wires its back button to leave the screen.
 */
package com.midelix.ydyl.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.midelix.ydyl.BaseActivity;
import com.midelix.ydyl.Entity.LiveReportDetilsEntity;
import com.midelix.ydyl.Presener.PlayBackLiveReportActivityPresenter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.PlayBackLiveReportActivityView;
import com.midelix.ydyl.Widget.WhitePublicTitleView;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;

public class PlayBackLiveReportActivity extends BaseActivity<PlayBackLiveReportActivityPresenter> implements PlayBackLiveReportActivityView {
    /**
     * Room id as received in the intent extra "roomid"; kept as a string and parsed only when the
     * request is made.
     */
    private String roomid;
    @BindView(R.id.livereport_title)
    WhitePublicTitleView livereportTitle;
    @BindView(R.id.tv_report_time)
    TextView tvReportTime;
    @BindView(R.id.tv_report_lookpeople)
    TextView tvReportLookpeople;
    @BindView(R.id.tv_report_getlike)
    TextView tvReportGetlike;
    @Override
    protected PlayBackLiveReportActivityPresenter loadPresenter() {
        return new PlayBackLiveReportActivityPresenter();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            // The extra must hold a decimal integer: Integer.parseInt throws NumberFormatException
            // on a null or non-numeric value.
            roomid = getIntent().getStringExtra("roomid");
            mPresenter.getLiveReport(Integer.parseInt(roomid));
        }
    }

    @Override
    protected void otherViewClick(View view) {

    }

    @Override
    protected void initView() {
        AppUtils.fullScreen(this, getResources().getColor(R.color.white));
        livereportTitle.setTitleNam("直播报告");
        livereportTitle.showBottomLine(false);
        livereportTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves through SwitchActivityManager rather than finishing directly.
                SwitchActivityManager.exitActivity(PlayBackLiveReportActivity.this);

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_playbacklivereport;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void succcessReport(LiveReportDetilsEntity bean) {
        // A response without content leaves the three views at their layout defaults;
        // live_duration is taken as a count of seconds and must parse as an int.
        if (bean.getContent() != null) {
            tvReportTime.setText(updateWallTime(Integer.parseInt(bean.getContent().getLive_duration())));
            tvReportGetlike.setText(bean.getContent().getLike_num());
            tvReportLookpeople.setText(bean.getContent().getUv());
        }

    }

    @Override
    public void failReport(String message) {
        toast(message);
    }

    /**
     * 更新时间
     */
    private String updateWallTime(long longValue) {
        // Splits seconds into hours, minutes and seconds, pads each value below 10 with a leading
        // zero, and drops the hour part when it is zero. For example, 3725 gives 1 h, 125 s left,
        // 2 min and 5 s, so "01:02:05", while 125 gives "02:05". Hours above 99 print in full, so
        // 360000 gives "100:00:00".
        long hour = longValue / 3600;
        long last = longValue % 3600;
        long minute = last / 60;
        long second = last % 60;

        String value1;
        String value2;
        String value3;
        if (hour < 10) {
            value1 = "0" + hour;
        } else {
            value1 = "" + hour;
        }
        if (minute < 10) {
            value2 = "0" + minute;
        } else {
            value2 = "" + minute;
        }
        if (second < 10) {
            value3 = "0" + second;
        } else {
            value3 = "" + second;
        }
        if (value1.equals("00")) {
            return value2 + ":" + value3;
        } else {
            return value1 + ":" + value2 + ":" + value3;
        }

    }


}
