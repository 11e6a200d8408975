/*
 * Plays back a recorded live room: initData reads "roomId" from the intent and asks the presenter
 * for room info, and successinfo then either starts the player on the playback URL or shows the
 * deleted-replay notice. Player progress events drive the seek bar and time labels, while a
 * released seek bar sends its position back to the player. Every player command goes through
 * changePlayer, which ignores all but destroy until a playback URL is known, so lifecycle
 * callbacks can call it at any time. initView must run before initListener, because initListener
 * sets the play listener on the player that initView creates. Follow-state changes published
 * through the AttentionEvent observer update the follow buttons in both the full-screen and small
 * layouts.
 */
package com.midelix.ydyl.txlive;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.midelix.ydyl.BaseActivity;
import com.midelix.ydyl.Entity.ApplyListBean;
import com.midelix.ydyl.Entity.AttentionEntity;
import com.midelix.ydyl.Entity.RoomInfoEntity;
import com.midelix.ydyl.Entity.ShareLivingEntity;
import com.midelix.ydyl.Presener.ReplayDetailActivityPresener;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.LiveDetailActivityView;
import com.midelix.ydyl.Widget.ClearContentDialog;
import com.midelix.ydyl.Widget.LiveDetailBigView;
import com.midelix.ydyl.Widget.LiveDetailView;
import com.midelix.ydyl.Widget.ShareLiveDialog;
import com.midelix.ydyl.Widget.WhitePublicTitleView;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.ConfigUtils;
import com.midelix.ydyl.tools.Constans;
import com.midelix.ydyl.tools.LogUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;
import com.midelix.ydyl.txlive.event.AttentionEvent;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.Observable;
import java.util.Observer;

public class ReplyDetailActivity extends BaseActivity<ReplayDetailActivityPresener> implements LiveDetailActivityView, ClearContentDialog.DialogCallBack, LiveDetailBigView.OnCloseLivingListener, LiveDetailBigView.OnHeardListener, LiveDetailView.OnOrderListener, ITXLivePlayListener,Observer{
    @BindView(R.id.title_live)
    WhitePublicTitleView title_live;
    @BindView(R.id.fl_av)
    FrameLayout fl_av;
    @BindView(R.id.live_big)
    LiveDetailBigView live_big;
    @BindView(R.id.tx_play_view)
    TXCloudVideoView tx_play_view;
    @BindView(R.id.iv_rep_start)
    ImageView iv_rep_start;
    @BindView(R.id.tv_play_cur)
    TextView tv_play_cur;
    @BindView(R.id.sb_progress)
    SeekBar sb_progress;
    @BindView(R.id.tv_play_total)
    TextView tv_play_total;
    @BindView(R.id.iv_rep_samll)
    ImageView iv_rep_samll;
    @BindView(R.id.live_detils)
    LiveDetailView live_detils;
    @BindView(R.id.ll_delete)
    LinearLayout ll_delete;
    @BindView(R.id.iv_corner)
    ImageView iv_corner;
    @BindView(R.id.ll_samll_top)
    LinearLayout ll_samll_top;
    @BindView(R.id.tv_room)
    TextView tv_room;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.tv_loading)
    TextView tv_loading;//加载提示

    /**
     * Starts as an empty RoomInfo so changePlayer can test for a playback URL before the server
     * replies; successinfo replaces it and onNewIntent resets it.
     */
    RoomInfoEntity.RoomInfo mRoomInfo = new RoomInfoEntity.RoomInfo();

    TXLivePlayer mTxlpPlayer;

    /**
     * Last playback position, in seconds, taken from the progress event; it is handed to the share
     * dialog.
     */
    int progress;

    ClearContentDialog dialog;//删除回放dialog
    /**
     * Passed to setOrderBottom only when the current user owns the room.
     */
    public static final int DELETE_REPELY = 5;

    private String roomId = "";

    /**
     * Commands accepted by changePlayer.
     */
    public final int URL_PAUSE = 0, URL_DESTRY = 1, URL_START = 2, URL_RESUME = 3;

    ShareLivingEntity.ShareContent mShareContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reply_detail;
    }

    @Override
    protected ReplayDetailActivityPresener loadPresenter() {
        return new ReplayDetailActivityPresener();
    }

    @Override
    protected void initData() {
        // A missing or empty extra becomes "", so getRoomInfo never receives null.
        roomId = TextUtils.isEmpty(getIntent().getStringExtra("roomId")) ? "" : getIntent().getStringExtra("roomId");
        mPresenter.getRoomInfo(roomId);
    }

    /**
     * Resetting mRoomInfo first makes changePlayer block everything but destroy until info for the
     * new room arrives; then the old playback is stopped and initApp runs again for the new
     * intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        mRoomInfo = new RoomInfoEntity.RoomInfo();
        changePlayer(URL_DESTRY);//销毁之前的
        initApp();
    }

    @Override
    protected void initListener() {
        iv_rep_samll.setOnClickListener(this);
        iv_rep_start.setOnClickListener(this);
        // mTxlpPlayer is created in initView and must already exist here.
        mTxlpPlayer.setPlayListener(this);
        live_big.setOnCloseLivingListener(this);
        live_big.setOnHeardListener(this);
        live_detils.setOnOrderListener(this);
        sb_progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Values are seconds: for example, 125 shows "02:05".
                tv_play_cur.setText(String.format("%02d:%02d", progress / 60, progress % 60));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mTxlpPlayer != null) {
                    // The player seeks only on release, so dragging just updates the label.
                    mTxlpPlayer.seek(seekBar.getProgress());
                }
            }
        });
        // Registers this activity with the shared AttentionEvent singleton. onDestroy removes
        // it.
        AttentionEvent.getInstance().addObserver(this);
    }

    @Override
    protected void initView() {
        title_live.fullScreen(this);
        title_live.setTitleNam("直播详情");
        title_live.setBackListener(view -> {
            // Stops the video before closing so the player does not outlive the page.
            changePlayer(URL_DESTRY);//销毁视频
            finish();
        });
        title_live.setRight("更多", 0);
        title_live.setRightColor(Color.parseColor("#333333"));
        title_live.setRightListener(v -> showShareDialog());
        title_live.setTitleLineVisable(View.GONE);

        //构造直播播放器
        mTxlpPlayer = new TXLivePlayer(this);
        mTxlpPlayer.setPlayerView(tx_play_view);
        //构造配置类
        TXLivePlayConfig mPlayConfig = new TXLivePlayConfig();
        mTxlpPlayer.setConfig(mPlayConfig);
        //画面的填充模式
        mTxlpPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
    }

    @Override
    protected void otherViewClick(View view) {
        switch (view.getId()) {
            // Toggles according to the player's current state, so the same button both pauses and
            // resumes.
            case R.id.iv_rep_start://开始暂停
                if (mTxlpPlayer != null) {
                    if (mTxlpPlayer.isPlaying()) {
                        changePlayer(URL_PAUSE);
                    } else {
                        changePlayer(URL_RESUME);
                    }
                }
                break;

            case R.id.iv_rep_samll://全屏切换
                setAvMeasure();
                break;

            case R.id.ll_go_person:
                SwitchActivityManager.startPersonalInformationActivity(mContext, mRoomInfo.getUid(), false);
                break;
        }
    }

    //没有回放地址时只允许销毁
    public void changePlayer(int urlType) {
        // Before room info arrives or when there is no playback URL, pause, start and resume do
        // nothing; destroy is always allowed so cleanup still runs.
        if (TextUtils.isEmpty(mRoomInfo.getPlayback_url()) && urlType != URL_DESTRY) {
            return;
        }
        switch (urlType) {
            case URL_PAUSE://暂停
                mTxlpPlayer.pause();
                iv_rep_start.setImageResource(R.mipmap.ic_rep_pause);//暂停图标
                break;

            case URL_DESTRY://销毁
                // Both references are checked because destroy can be reached from several paths,
                // including onDestroy.
                if (mTxlpPlayer != null && tx_play_view != null) {
                    mTxlpPlayer.stopPlay(true); // true 代表清除最后一帧画面
                    tx_play_view.onDestroy();
                }
                break;

            case URL_START:
                LogUtils.d("devlog", "========重新播放");
                // PLAY_TYPE_VOD_MP4 treats the URL as an on-demand MP4 file; the seek to 0 and the
                // bar reset then make every start begin at the first second.
                mTxlpPlayer.startPlay(mRoomInfo.getPlayback_url(), TXLivePlayer.PLAY_TYPE_VOD_MP4);//重新开始
                iv_rep_start.setImageResource(R.mipmap.ic_rep_start);//半暂停图标
                if (mTxlpPlayer != null) {
                    mTxlpPlayer.seek(0);
                    sb_progress.setProgress(0);
                }
                break;

            case URL_RESUME:
                LogUtils.d("devlog", "========继续播放");
                mTxlpPlayer.resume();
                iv_rep_start.setImageResource(R.mipmap.ic_rep_start);//半暂停图标
                break;

        }

    }

    //设置全屏和小屏
    public void setAvMeasure() {
        // live_big's visibility serves as the mode flag: GONE means the small layout is showing,
        // so switch to full screen.
        if (live_big.getVisibility() == View.GONE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
            AppUtils.fullScreen(this);
            fl_av.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            setBigSmallVisiable(true);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//设置竖屏
            title_live.fullScreen(this);
            // The small layout is 158dp tall with 15dp side margins; for example, at 3x density it
            // is 474px tall with 45px margins.
            LinearLayout.LayoutParams parames = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dip2px(mContext, 158));
            parames.leftMargin = AppUtils.dip2px(mContext, 15);
            parames.rightMargin = AppUtils.dip2px(mContext, 15);
            fl_av.setLayoutParams(parames);
            setBigSmallVisiable(false);
        }

    }

    /**
     * true selects the full-screen layout (live_big shown, title, corner, lines and small header
     * hidden); false selects the reverse.
     */
    public void setBigSmallVisiable(boolean flag) {
        live_big.setVisibility(flag ? View.VISIBLE : View.GONE);
        ll_samll_top.setVisibility(flag ? View.GONE : View.VISIBLE);
        title_live.setVisibility(flag ? View.GONE : View.VISIBLE);//标题
        iv_corner.setVisibility(flag ? View.GONE : View.VISIBLE);//角标
        view_line.setVisibility(flag ? View.GONE : View.VISIBLE);//两条线
        iv_rep_samll.setImageResource(flag ? R.mipmap.ic_rep_big : R.mipmap.ic_rep_samll);//全屏切换图标
    }

    @Override
    public void showLoading() {
        setShowLoading(true);
    }

    @Override
    public void hideLoading() {
        setShowLoading(false);
    }

    @Override
    public void successinfo(RoomInfoEntity mInfo) {
        // Only room_status "3" is handled: playback_status "0" plays the replay and "1" shows
        // ll_delete with the player hidden; any other values leave the layout as it was.
        mRoomInfo = mInfo.getContent();
        //房间状态为3时，按回放状态决定播放或显示删除提示
        if (mRoomInfo.getRoom_status().equals("3") && mRoomInfo.getPlayback_status().equals("0")) {
            ll_delete.setVisibility(View.GONE);
            fl_av.setVisibility(View.VISIBLE);
            live_detils.setVisibility(View.VISIBLE);

            live_detils.setDetailInfo(this, mRoomInfo);
            live_big.setDefaultLivingInfo(mRoomInfo.getTitle(), mRoomInfo.getRoom_id());
            live_big.setFollowed(mRoomInfo.getUid(), mRoomInfo.getIs_attention());

            // The first real playback starts here, since the earlier onResume call was blocked by
            // the URL guard.
            changePlayer(URL_START);//开始播放

            tv_room.setText("ID:" + mRoomInfo.getRoom_id());
            // Only the room's own user gets the bottom delete option.
            if (mRoomInfo.getUid().equals(ConfigUtils.getUid())) {//是主播
                try {
                    live_detils.setOrderBottom(DELETE_REPELY, mRoomInfo);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            // Share data is fetched only in the playable branch, so showShareDialog does nothing
            // until it arrives.
            mPresenter.getShareInfo(roomId);//拿分享数据
        } else if (mRoomInfo.getRoom_status().equals("3") && mRoomInfo.getPlayback_status().equals("1")) {
            ll_delete.setVisibility(View.VISIBLE);
            fl_av.setVisibility(View.GONE);
            live_detils.setVisibility(View.GONE);
            title_live.setRightVisiable(View.GONE);
        }
    }

    /**
     * Keeps the dialog in a field so clickokBtn can dismiss it.
     */
    public void showLivingDialog(int type) {
        dialog = new ClearContentDialog(this, type);
        dialog.setDialogCallBack(this);
        dialog.show();
    }

    @Override
    public void failinfo(int code, String msg) {

    }

    @Override
    public void sucessReserve() {
        // Sets the shared refresh flag to 1 before closing this page.
        Constans.isLiveRefresh = 1;
        finish();
    }

    @Override
    public void failReserve(int code, String msg) {

    }

    @Override
    public void sucessLeave() {

    }

    @Override
    public void failLeave(int code, String msg) {

    }

    @Override
    public void sucessEnter() {

    }

    @Override
    public void failEnter(int code, String msg) {

    }

    @Override
    public void sucessCancelLive() {

    }

    @Override
    public void failCancelLive(int code, String msg) {

    }

    @Override
    public void sucessShareInfo(ShareLivingEntity mShareInfo) {
        mShareContent = mShareInfo.getContent();
    }

    @Override
    public void failShareInfo(int code, String msg) {

    }

    @Override
    public void followed(AttentionEntity mAttention) {

    }

    @Override
    public void sucessApplyList(ApplyListBean.ContentBean mContent, int callBackType) {

    }

    @Override
    public void failApplyList(int code, String msg) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Has no effect while no playback URL is known.
        changePlayer(URL_PAUSE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters first so that no attention update reaches views that are being torn down.
        AttentionEvent.getInstance().deleteObserver(this);
        changePlayer(URL_DESTRY);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first launch this runs before successinfo, so the URL guard makes it a no-op.
        changePlayer(URL_RESUME);
    }

    @Override
    public void onPlayEvent(int event, Bundle param) {
        // For progress 75 and duration 3600, the labels read "01:15" and "60:00", and the bar's
        // max becomes 3600 with position 75; it returns early so no loading-label branch runs.
        if (TXLiveConstants.PLAY_EVT_PLAY_PROGRESS == event) {
            progress = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS);
            int duration = param.getInt(TXLiveConstants.EVT_PLAY_DURATION);
            tv_play_cur.setText(String.format("%02d:%02d", progress / 60, progress % 60));
            tv_play_total.setText(String.format("%02d:%02d", duration / 60, duration % 60));
            sb_progress.setMax(duration);
            sb_progress.setProgress(progress);
            return;
        } else if (event == TXLiveConstants.PLAY_ERR_NET_DISCONNECT) {//出错
            tv_loading.setText("视频加载失败");
            tv_loading.setVisibility(View.VISIBLE);
        } else if (TXLiveConstants.PLAY_EVT_PLAY_BEGIN == event) {//可以播放了
            tv_loading.setVisibility(View.GONE);
        } else if (TXLiveConstants.PLAY_EVT_PLAY_LOADING == event) {//加载
            tv_loading.setVisibility(View.VISIBLE);
        } else if (TXLiveConstants.PLAY_EVT_PLAY_END == event) {
            // At the end, pausing swaps the icon to the paused image so the button shows playback
            // has stopped.
            changePlayer(URL_PAUSE);
            tv_loading.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNetStatus(Bundle bundle) {

    }

    @Override
    public void closeLiving() {
        finish();
    }

    @Override
    public void onOrder(int type) {
        // Type 4 opens the delete confirmation (dialog type 9); type 5 opens the replay report
        // page for this room.
        if (type == 4) {//删除回放
            showLivingDialog(9);
        } else if (type == 5) {
            SwitchActivityManager.startPlayBackLiveReportActivity(this, roomId);
        }
    }

    @Override
    public void onAttention() {
    }

    @Override
    public void clickokBtn() {
        // Sends the delete request for the current roomId, then closes the dialog.
        mPresenter.getDeleteRepley(roomId);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void heardChange(int type) {
        if (type == 3) {
            showShareDialog();
        }
    }

    public void showShareDialog() {
        // Needs share data from sucessShareInfo; until then the "更多" button does nothing.
        if (mShareContent != null && tv_play_cur != null) {
            // Tells the dialog whether the current user owns the room and passes the current
            // playback second.
            new ShareLiveDialog(this, mRoomInfo.getUid().equals(ConfigUtils.getUid()), mShareContent, roomId, this, progress).show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Destroys the player before the default back handling closes the page.
            changePlayer(URL_DESTRY);//销毁
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void update(Observable observable, Object arg) {
        // arg must be an Integer: 1 hides the full-screen follow button, 2 hides the small one, 3
        // hides both, and 4 resets both to unfollowed.
        int type = (int) arg;
        if (type == 1) {
            if (live_big != null && live_big.iv_attention_zb != null)
                live_big.iv_attention_zb.setVisibility(View.GONE);//大屏
        } else if (type == 2) {
            if (live_detils != null && live_detils.iv_attention != null)
                live_detils.iv_attention.setVisibility(View.GONE);//小屏
        } else if (type == 3) {
            if (live_big != null && live_big.iv_attention_zb != null)
                live_big.iv_attention_zb.setVisibility(View.GONE);//大屏
            if (live_detils != null && live_detils.iv_attention != null)
                live_detils.iv_attention.setVisibility(View.GONE);//小屏
        } else if (type == 4) {
            if (live_big != null) live_big.setFollowed(mRoomInfo.getUid(), 0);//取关大屏
            if (live_detils != null) live_detils.detailAttention(0);//取关小屏
        }
    }
}
