/*
 * Shows the summary screen for a finished live session or a playback, and lets the host switch
 * playback visibility on or off. initData reads the intent extras. For a playback it asks the
 * presenter for room details, which arrive in sucessDetils. For a live session it fills duration,
 * the parse value and viewer count from the extras, chooses the hint views by a 600-second
 * threshold, and asks the presenter for the viewer count, which arrives in sucessUV. The switch
 * listener sends the choice through openCallBack and records it in code_state, and sucessInfo
 * reads that value to choose its toast.
 */
package com.midelix.ydyl.txlive;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.midelix.ydyl.BaseActivity;
import com.midelix.ydyl.Entity.LiveReportActivityEntity;
import com.midelix.ydyl.Entity.LiveReportDetilsEntity;
import com.midelix.ydyl.Entity.UVEntity;
import com.midelix.ydyl.Presener.LiveReportActivityPresener;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.LiveReportActivityView;
import com.midelix.ydyl.Widget.CircularImageView;
import com.midelix.ydyl.Widget.SwitchButton;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.ConfigUtils;
import com.midelix.ydyl.tools.Constans;
import com.midelix.ydyl.tools.SwitchActivityManager;

public class LiveReportActivity extends BaseActivity<LiveReportActivityPresener> implements LiveReportActivityView{
    public static final String TAG = "LiveReportActivity";
    @BindView(R.id.head_icon)
    CircularImageView head_icon;
    @BindView(R.id.image_bg)
    ImageView image_bg;
    @BindView(R.id.time_str)
    TextView time_str;
    @BindView(R.id.parse_text)
    TextView parse_text;
    @BindView(R.id.p_num)
    TextView p_num;
    @BindView(R.id.swichButton)
    SwitchButton swichButton;
    @BindView(R.id.ok_button)
    Button ok_button;
    @BindView(R.id.name_live_report)
    TextView name;
    @BindView(R.id.back_layout)
    RelativeLayout back_layout;
    @BindView(R.id.live_content)
    TextView live_content;
    @BindView(R.id.live_content_low)
    TextView live_content_low;
    /**
     * Replaced by the "time" extra on the live path; the extra can be null, which is why the text
     * falls back to "00:00" when it is shown.
     */
    String formattime = "00:00";
    int parse;
    int peopleNum;
    int p_height = -1;
    /**
     * Stays 0 when the intent carries no roomid extra, and this value is then sent to every
     * presenter request.
     */
    int roomid = 0;
    public boolean isPalyBack = false;
    /**
     * -1 until the switch is first toggled; sucessInfo treats every value except 1 as "closed".
     */
    int code_state = -1;
    /**
     * Length of the live session in seconds, taken from the second_time extra.
     */
    long time = 0l;
    /**
     * Written only by updateWallTime, and read by sucessDetils right after that call.
     */
    String formatTime = "";
    @Override
    protected LiveReportActivityPresener loadPresenter() {
        return new LiveReportActivityPresener();
    }

    @Override
    protected void initData() {
        AppUtils.fullScreen(this);
        if(getIntent()!=null){
            roomid = getIntent().getIntExtra("roomid",0);
            isPalyBack = getIntent().getBooleanExtra("isplayback",false);
            if(isPalyBack){//回放
                // Offline devices skip the request, so the playback screen keeps the layout
                // defaults.
                if(AppUtils.isAccessNetwork(mContext)){
                    mPresenter.getDetilsLive(roomid);
                }
            }else{//直播
                time = getIntent().getLongExtra("second_time",0l);
                parse = getIntent().getIntExtra("parse",0);
                formattime = getIntent().getStringExtra("time");
                peopleNum = getIntent().getIntExtra("pNum",0);
                time_str.setText(TextUtils.isEmpty(formattime)?"00:00":formattime);
                // Concatenating with "" passes a String, because TextView.setText(int) would treat
                // the number as a resource id.
                parse_text.setText(""+parse);
                p_num.setText(""+peopleNum);
                //直播满10分钟 (600s)
                if(time>=600){
                    back_layout.setVisibility(View.VISIBLE);
                    live_content.setVisibility(View.VISIBLE);
                    live_content_low.setVisibility(View.GONE);
                }else{
                    back_layout.setVisibility(View.GONE);
                    live_content_low.setVisibility(View.VISIBLE);
                    live_content.setVisibility(View.GONE);
                }
                if(AppUtils.isAccessNetwork(mContext)){
                    // Narrows the seconds to int for the request; the reply replaces the viewer
                    // count shown from the extra.
                    mPresenter.getServiceUV(roomid,parse, (int) time);
                }
            }
        }
        // Runs after both branches, so this one-shot flag overrides any visibility set above and
        // is reset so it applies only once.
        if(Constans.isFormLine){
            Constans.isFormLine = false;
            back_layout.setVisibility(View.GONE);
            live_content_low.setVisibility(View.GONE);
            live_content.setVisibility(View.GONE);
        }
        name.setText(ConfigUtils.getMyName());
        // The same head image is loaded into both the background and the round avatar, with
        // ic_arrow as the placeholder.
        AppUtils.loadCirclePic(mContext,R.mipmap.ic_arrow,ConfigUtils.getMyHead(),image_bg);
        AppUtils.loadCirclePic(mContext,R.mipmap.ic_arrow,ConfigUtils.getMyHead(),head_icon);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        ok_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets a shared flag before closing this screen.
                Constans.isLiveRefresh = 1;
                SwitchActivityManager.exitActivity(LiveReportActivity.this);
            }
        });
        swichButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Every toggle sends a request right away; code_state is set before the call, so a
                // later sucessInfo reports the newest choice.
                if(isChecked){
                    code_state = 1;
                    mPresenter.openCallBack(roomid,1);
                    live_content.setText("关闭直播回放后直播列表中不再显示此条内容");
                }else{
                    code_state = 0;
                    mPresenter.openCallBack(roomid,0);
                    live_content.setText("开启直播回放后其他用户可在直播列表中查看回放视频");
                }
            }
        });
    }
    @Override
    protected int getLayoutId() {
        return R.layout.live_report_activity;
    }
    @Override
    protected void otherViewClick(View v) {

    }
    @Override
    public void showLoading() {

    }
    @Override
    public void hideLoading() {

    }
    @Override
    public void sucessInfo(LiveReportActivityEntity entity) {
        toast(code_state == 1 ?"打开回放":"关闭回放");
    }
    @Override
    public void failInfo(String msg) {
    }
    @Override
    public void sucessDetils(LiveReportDetilsEntity liveReportDetilsEntity) {
        if(liveReportDetilsEntity!=null){
            // The duration field is parsed as a long number of seconds and formatted into
            // formatTime, which the next line shows.
            updateWallTime(Long.valueOf(liveReportDetilsEntity.getContent().getLive_duration()));
            time_str.setText(TextUtils.isEmpty(formatTime)?"00:00":formatTime);
            p_num.setText(liveReportDetilsEntity.getContent().getUv());
            parse_text.setText(liveReportDetilsEntity.getContent().getLike_num());
        }
    }
    @Override
    public void failDetils(String msg) {
        toast(msg);
    }
    @Override
    public void sucessUV(UVEntity uvEntity) {
        if(uvEntity!=null&&uvEntity.getContent()!=null){
            p_num.setText(uvEntity.getContent().getUv());
        }
    }
    @Override
    public void failUV(String msg) {

    }
    /**
     * Splits a number of seconds into zero-padded parts; for example, 3725 gives 1 h, 2 min, 5 s,
     * so "01:02:05", while 125 gives "02:05".
     */
    private void updateWallTime(long time) {
        long houre = time / 3600l;
        long minute = (time % 3600l) / 60l;
        long second = time % 3600l % 60l;
        // Values under 10 get a leading zero; 100 hours or more are printed as they are, with no
        // cap.
        String formatHourse = houre < 10 ? "0" + houre : "" + houre;
        String formatMinute = minute < 10 ? "0" + minute : "" + minute;
        String formatSecond = second < 10 ? "0" + second : "" + second;
        // The hour part is dropped only when it is zero, so sessions under an hour show minutes
        // and seconds only.
        if (formatHourse.equals("00")) {
            formatTime = formatMinute + ":" + formatSecond;
        } else {
            formatTime = formatHourse + ":" + formatMinute + ":" + formatSecond;
        }
    }
}
