/*
 * Runs the host side of a live broadcast screen. A countdown started in initData asks the
 * presenter to create the room, and enterRoomComplete then starts the elapsed-time clock, the
 * beauty filter and stream pushing. The exit path sends command 2052, stops the push and quits the
 * room before the report screen opens. Room messages arrive through update from LiveMessageEvent
 * and are routed by type to handleCustomMsg or to the group-dismissal check. Mic-link requests
 * live in mForMaiMap keyed by sender id, with mForMaiUId naming the linked user, mInviteCount
 * counting shown invitations and isAccpta blocking a second invitation; switchWaitView redraws the
 * waiting counter from these. Timer threads change only fields and post message ids to mHandler,
 * which updates the clock and countdown on the main thread.
 */
package com.midelix.ydyl.txlive;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.huawei.android.hms.agent.common.q;
import com.midelix.ydyl.BaseActivity;
import com.midelix.ydyl.Entity.LiveCusEntity;
import com.midelix.ydyl.Entity.MemberInfoEntity;
import com.midelix.ydyl.Entity.ShareLiveEntity;
import com.midelix.ydyl.Presener.HostLiveActivityPresener;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.HostLiveActivityView;
import com.midelix.ydyl.Widget.BottomStyleDialog;
import com.midelix.ydyl.Widget.ClearContentDialog;
import com.midelix.ydyl.Widget.IKnowDialog;
import com.midelix.ydyl.Widget.LiveAudienceView;
import com.midelix.ydyl.Widget.SelectMessageDialog;
import com.midelix.ydyl.Widget.TximCommonScreenView;
import com.midelix.ydyl.Widget.WatchListDialog;
import com.midelix.ydyl.tools.AlbumOrientationEventListener;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.ConfigUtils;
import com.midelix.ydyl.tools.Constans;
import com.midelix.ydyl.tools.NetworkUtil;
import com.midelix.ydyl.tools.PhoneUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;
import com.midelix.ydyl.tools.SxbLog;
import com.midelix.ydyl.tools.ToastUtil;
import com.midelix.ydyl.tools.UiSizeHelper;
import com.midelix.ydyl.tools.WindowSoftModeAdjustResizeExecutor;
import com.midelix.ydyl.txim.ChatActivity;
import com.midelix.ydyl.txlive.event.LiveMessageEvent;
import com.midelix.ydyl.txlive.model.MySelfInfo;
import com.tencent.TIMElem;
import com.tencent.TIMElemType;
import com.tencent.TIMGroupSystemElem;
import com.tencent.TIMGroupSystemElemType;
import com.tencent.TIMMessage;
import com.tencent.av.TIMAvManager;
import com.tencent.av.sdk.AVVideoCtrl;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.ILiveSDK;
import com.tencent.ilivesdk.core.ILivePushOption;
import com.tencent.ilivesdk.core.ILiveRecordOption;
import com.tencent.ilivesdk.core.ILiveRoomManager;
import com.tencent.ilivesdk.data.ILivePushRes;
import com.tencent.ilivesdk.view.AVRootView;
import com.tencent.liteav.beauty.TXCVideoPreprocessor;
import com.tencent.livesdk.ILVCustomCmd;
import com.tencent.livesdk.ILVLiveManager;
import com.tencent.livesdk.ILVText;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

import net.lemonsoft.lemonhello.interfaces.LemonHelloActionDelegate;
import net.lemonsoft.lemonhello.LemonHelloAction;
import net.lemonsoft.lemonhello.LemonHelloInfo;
import net.lemonsoft.lemonhello.LemonHelloView;

/**
 * 功能：主播直播界面
 */

public class HostLiveActivity extends BaseActivity<HostLiveActivityPresener> implements HostLiveActivityView, BottomStyleDialog.BottomDialogCallBack, ClearContentDialog.DialogCallBack, IKnowDialog.PhoneCallBack, WatchListDialog.InviteStateListener, Observer {

    private final int REQUEST_PHONE_PERMISSIONS = 0;

    public static final String TAG = "HostLiveActivity";

    /**
     * Set true by enterRoomComplete whatever its outcome, and set false again by either
     * quitLiveRoom callback; otherViewClick and onBackPressed ignore input while it is false.
     */
    public boolean bInAvRoom = false;
    public boolean bSlideUp = false;
    public boolean bDelayQuit = false;
    /**
     * Last HH:MM:SS text built by updateWallTime; every exit path passes it to the report screen.
     */
    public String formatTime = "";
    /**
     * Audience count kept from room commands: 2050 and 2100 add one and 2051 subtracts one. It is
     * sent in command 2053 and to the report screen, and onDestroy resets it to 0.
     */
    public int watchCount = 0;

    /**
     * Seconds since room entry, advanced by VideoTimerTask on its timer thread and read by
     * updateWallTime on the main thread; it is cast to int when reported.
     */
    private long mSecond = 0;//累积秒数
    private Timer mHearBeatTimer;
    private Timer mVideoTimer;
    private VideoTimerTask mVideoTimerTask;  //计时器

    @BindView(R.id.host_switch_cam)
    ImageView host_switch_cam;//前后置
    @BindView(R.id.thin_ruddy_bar)
    SeekBar thin_ruddy_bar;//红润
    @BindView(R.id.whitening_bar)
    SeekBar whitening_bar;//白度
    @BindView(R.id.beauty_bar)
    SeekBar beauty_bar;//磨皮
    @BindView(R.id.more_wait_for_mai)
    ImageView moreWaitForMai;//申请连麦
    @BindView(R.id.more_send_msg)
    ImageView moreSendMsg;//发送消息
    @BindView(R.id.close)
    ImageView close;//关闭结束
    @BindView(R.id.more_live)
    ImageView imageView_more_live;//直播更多
    @BindView(R.id.av_root_view)
    AVRootView avRootView;//直播视频界面
    @BindView(R.id.host_beauty_btn)
    ImageView host_beauty_btn;//美颜
    @BindView(R.id.beauty_layout)
    LinearLayout beauty_layout;
    @BindView(R.id.room_id_str)
    TextView room_id_str; //房间号
    @BindView(R.id.room_time_str)
    TextView roomTImeStr; //时间
    @BindView(R.id.lin_audience_view)
    LiveAudienceView liveAudienceView;//观众信息
    @BindView(R.id.txim_common_screen)
    TximCommonScreenView liveScreenMessage;//直播新消息
    @BindView(R.id.rela_wait_for_mai)
    RelativeLayout relaWaitForMai;//连麦布局
    @BindView(R.id.tv_wait_for_mai)
    TextView tvWaitForMai;//连麦信息
    @BindView(R.id.head_icon)
    ImageView head_icon;//头像
    @BindView(R.id.name_host)
    TextView name_host;//主播昵称
    @BindView(R.id.countdown)
    TextView countdown;//倒计时显示
    @BindView(R.id.invite_view)
    TextView inviteView;//连线提示
    @BindView(R.id.mai_close_iv)
    ImageView maiCloseIv;//结束连线

    BottomStyleDialog bottomStyleDialog;
    ClearContentDialog clearContentDialog;
    private WatchListDialog mWatchDialog;

    private long streamChannelID;
    /**
     * sendExitRoomMSG reads this flag to decide whether the push must be stopped before quitting.
     */
    private static boolean isPushed = false; //是否正在推流

    /**
     * Filter levels read from intent extras in initView, each defaulting to 5, then replaced by
     * whatever the seek bars report; initILiveBeauty applies them when it creates the filter.
     */
    int beauty_level;
    int whiteness_level;
    int ruddy_level;
    /**
     * Camera id from the carame_style extra, default 0; it is enabled in a task posted to
     * avRootView.
     */
    int carame_id;
    private Timer countDownTimer;
    CountDownTimerTask countDownTimerTask;
    /**
     * Countdown value before the room exists: each CountDownTimerTask tick decrements it, the
     * handler requests the room when it reaches 1 and stops the timer at 0.
     */
    public int countnum = 6;
    /**
     * Incremented for each command 2054; reported through reportService and passed to the report
     * screen.
     */
    public int parase_num = 0; //主播点赞个数
    /**
     * Message ids for mHandler; they differ from each other and from TIMEOUT_INVITE, so removing
     * one id leaves the other queued messages in place.
     */
    private static final int UPDAT_WALL_TIME_TIMER_TASK = 1;
    private static final int UPDAT_COUNT_DOWN = 20;
    String share_title = "";
    String share_cover_url = "";
    String share_introduction = "";
    String share_redirect_url = "";
    /**
     * These values match the cases in sharePlatForm; clickItem maps dialog items 1, 2 and 3 to
     * them.
     */
    public static final int SHARE_WCHAT = 0;
    public static final int SHARE_WCHATCRICLE = 1;
    public static final int SHARE_SIAN = 2;
    boolean is_show = false;
    /**
     * Set by clickokBtn once the host confirms leaving, so a later group-deletion notice for this
     * room does not open the dismissal dialog.
     */
    boolean isclickExitRoom = false;

    IKnowDialog knowDialog;

    @Override
    protected HostLiveActivityPresener loadPresenter() {
        return new HostLiveActivityPresener();
    }

    public void showPop() {
        if (bottomStyleDialog != null) {
            bottomStyleDialog.show();
        }
    }

    /**
     * Dismisses only when the dialog is showing, so sharePlatForm can call it on any of its paths.
     */
    public void hidePop() {
        if (bottomStyleDialog != null && bottomStyleDialog.isShowing()) {
            bottomStyleDialog.dismiss();
        }
    }

    /**
     * Observer callback from LiveMessageEvent, registered in initData and removed in onDestroy.
     * The payload is expected to be an SxbMsgInfo: msgType 1 goes to processCmdMsg, 2 goes to
     * processOtherMsg, and any other type is dropped.
     */
    @Override
    public void update(Observable observable, Object data) {
        LiveMessageEvent.SxbMsgInfo msgObj = (LiveMessageEvent.SxbMsgInfo) data;
        switch (msgObj.msgType) {
            case 1:
                processCmdMsg(msgObj);
                break;
            case 2:
                processOtherMsg(msgObj);
                break;

        }
    }

    /*
     * 群组被解散时的处理
     * */
    private void processOtherMsg(LiveMessageEvent.SxbMsgInfo msgInfo) {
        // Only the deletion of this room's group matters here. It raises the notice unless this host
        // caused it through the exit dialog, in which case isclickExitRoom is already true.
        if (msgInfo.data == null || !(msgInfo.data instanceof TIMMessage)) return;
        TIMMessage msg = (TIMMessage) msgInfo.data;
        for (int i = 0; i < msg.getElementCount(); ++i) {
            // Null elements are skipped instead of ending the loop, so later elements in the same
            // message are still checked.
            if (msg.getElement(i) == null)
                continue;
            TIMElem elem = msg.getElement(i);
            if (elem.getType() == TIMElemType.GroupSystem) {
                TIMGroupSystemElem ee = (TIMGroupSystemElem) elem;
                // The group id is compared as text against the numeric room id; for example, room
                // 1234 matches group id "1234".
                if (ee.getSubtype() == TIMGroupSystemElemType.TIM_GROUP_SYSTEM_DELETE_GROUP_TYPE
                        && String.valueOf(ILiveRoomManager.getInstance().getRoomId()).equals(ee.getGroupId())) {
                    if (!isclickExitRoom) {
                        Constans.isFormLine = true;
                        showKnowDialog();
                    }
                }
            }
        }
    }

    /**
     * Accepts only ILVCustomCmd payloads. The display name falls back to the sender id when the
     * profile is missing or its nickname is empty, and both go to handleCustomMsg with the command
     * number and its JSON parameter.
     */
    private void processCmdMsg(LiveMessageEvent.SxbMsgInfo msgInfo) {
        if (msgInfo.data == null || !(msgInfo.data instanceof ILVCustomCmd)) {
            SxbLog.w(TAG, "processCmdMsg->wrong object:" + msgInfo.data);
            return;
        }

        ILVCustomCmd cmd = (ILVCustomCmd) msgInfo.data;
        String sender = msgInfo.senderId;
        String senderName = sender;
        if (msgInfo.profile != null && !TextUtils.isEmpty(msgInfo.profile.getNickName()))
            senderName = msgInfo.profile.getNickName();
        handleCustomMsg(cmd.getCmd(), cmd.getParam(), msgInfo.senderId, senderName);
    }

    /**
     * 自定义信息
     */
    private void handleCustomMsg(int action, String param, String senderId, String senderName) {
        SxbLog.d(TAG, "handleCustomMsg->action: " + action);
        // The parameter of every command is parsed as LiveCusEntity and handed to the on-screen
        // message view before the switch, so screen messages also appear for action numbers the
        // switch does not handle.
        LiveCusEntity o = new Gson().fromJson(param, LiveCusEntity.class);
        liveScreenMessage.newMessageProcessing(action, o);
        switch (action) {

            // Each 2050 raises the count and at once broadcasts the new total with command 2053
            // through sendGuestTotalMessage; 2100 below raises the count without broadcasting.
            case 2050:
                watchCount++;
                sendGuestTotalMessage();
                liveAudienceView.setAudNum(watchCount);
                break;
            case 2051:

                watchCount--;
                liveAudienceView.setAudNum(watchCount);


                // The sender leaves the waiting list whether or not it had asked to link; if it
                // was the linked user, the link and the invitation view are cleared as well.
                mForMaiMap.remove(senderId);


                if (senderId.equals(mForMaiUId)) {
                    mForMaiUId = "";
                    hideInviteView(senderId, 1);
                }

                // The waiting panel is redrawn after the map and link state change, so its count
                // reflects the removal.
                switchWaitView();
                break;
            case 2054:
                parase_num++;
                break;
            case 2055:

                //申请连麦
                MemberInfoEntity entity = new Gson().fromJson(param, MemberInfoEntity.class);
                // The same parameter is parsed a second time, as MemberInfoEntity, and stamped
                // with the current time. Storing it under the sender id replaces any earlier
                // request from that sender, so each sender holds at most one entry.
                entity.getUser().setTimetamp(System.currentTimeMillis());
                mForMaiMap.put(senderId, entity);
                switchWaitView();
                break;
            case 2058:
                //观众打开麦克风
                mForMaiUId = mForMaiMap.get(senderId).getUser().getUid();
                // The sender has just been made the linked user from its map entry, which must
                // exist. Passing 2058 keeps the end-link icon visible, and removing TIMEOUT_INVITE
                // drops the delayed message that openMai posted.
                hideInviteView(senderId, 2058);
                switchWaitView();
                mHandler.removeMessages(TIMEOUT_INVITE);

                break;

            case 2059:
                //观众拒绝互动
                toast(senderName + "拒绝了你的互动请求");
                // A refusal clears the link, hides the invitation, drops the sender's request and
                // cancels the pending timeout.
                mForMaiUId = "";
                hideInviteView(senderId, 2059);
                mForMaiMap.remove(senderId);
                switchWaitView();
                mHandler.removeMessages(TIMEOUT_INVITE);
                break;

            case 2061:
                //观众关闭麦克风
                mForMaiMap.remove(senderId);
                // A user that closes its mic loses both its request and the link, and the room
                // view closes its video window.
                mForMaiUId = "";
                switchWaitView();
                hideInviteView(senderId, 2061);
                ILiveRoomManager.getInstance().getRoomView().closeUserView(senderId, 1, true);
                break;
            case 2064:

                // Only the sender's request is removed; the link state and the invitation view are
                // left as they are.
                mForMaiMap.remove(senderId);

                switchWaitView();
                break;
            case 2100:
                watchCount++;
                liveAudienceView.setAudNum(watchCount);
                break;
        }
    }

    /**
     * Shows the single request icon when nobody is waiting, otherwise the waiting panel. The panel
     * reads 正在连麦 only when the linked user is the sole entry. Otherwise the count passed with
     * R.string.for_mai_wait_format is the number of entries minus shown invitations, minus one
     * more when a user is linked. For example, 4 entries, mInviteCount 1 and a linked user give 4
     * - 1 - 1 = 2. The dialog is created here if needed and receives the current map.
     */
    private void switchWaitView() {
        if (mForMaiMap.size() == 0) {
            moreWaitForMai.setVisibility(View.VISIBLE);
            relaWaitForMai.setVisibility(View.GONE);
        } else {
            moreWaitForMai.setVisibility(View.GONE);
            relaWaitForMai.setVisibility(View.VISIBLE);
            if (mForMaiMap.get(mForMaiUId) != null && mForMaiMap.size() == 1) {
                tvWaitForMai.setText("正在连麦");
            } else {
                if ("".equals(mForMaiUId)) {
                    tvWaitForMai.setText(q.a(this, R.string.for_mai_wait_format, mForMaiMap.size() - mInviteCount));
                } else {
                    tvWaitForMai.setText(q.a(this, R.string.for_mai_wait_format, mForMaiMap.size() - mInviteCount - 1));
                }
            }
        }

        if (mWatchDialog == null) {
            mWatchDialog = new WatchListDialog(this, this);
        }
        mWatchDialog.setMemberData(mForMaiMap);
    }

    /**
     * Uses the share fields filled by sucessShareInfo; they stay empty strings if that reply never
     * arrived with content.
     */
    @Override
    public void clickItem(int item) {
        switch (item) {
            case 1:
                sharePlatForm(SHARE_WCHAT, share_redirect_url, share_title, share_cover_url, share_introduction);
                break;
            case 2:
                sharePlatForm(SHARE_WCHATCRICLE, share_redirect_url, share_title, share_cover_url, share_introduction);
                break;
            case 3:
                sharePlatForm(SHARE_SIAN, share_redirect_url, share_title, share_cover_url, share_introduction);
                break;
        }
    }

    /**
     * Acts only on request code 2001, and only when the first result is granted; the code 0
     * request from checkPermission goes to super and nothing more.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2001) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //有权限
                PhoneUtils.goCall(mContext);
            }
        }
    }

    @Override
    public void callPhone(String phone) {
        if (AppUtils.requestPhone(this)) {
            PhoneUtils.goCall(mContext);
        }
    }

    /**
     * Stops the push and quits the room directly, without first sending command 2052 as
     * sendExitRoomMSG does.
     */
    @Override
    public void okCloseLive() {
        stopStream();
        callExitRoom();
    }

    /**
     * Confirmation from the exit dialog: hides the dialog, starts the exit sequence in
     * sendExitRoomMSG and marks the exit as host-initiated for processOtherMsg.
     */
    @Override
    public void clickokBtn() {
        hideClearDialog();
        sendExitRoomMSG();
        isclickExitRoom = true;
    }

    /**
     * Id of the delayed message that openMai posts 15000 ms after an invitation; commands 2058 and
     * 2059 remove it, and onDestroy removes all pending messages.
     */
    private static final int TIMEOUT_INVITE = 30;//超时消息

    /**
     * The empty string, not null, means that no user is linked; the checks compare against "".
     */
    private String mForMaiUId = "";// 当前同意连麦的uid
    /**
     * Waiting link requests keyed by sender id and kept in sorted key order; setMemberData hands
     * this same map to WatchListDialog.
     */
    private Map<String, MemberInfoEntity> mForMaiMap = new TreeMap<String, MemberInfoEntity>(); // 连麦列表
    private AlbumOrientationEventListener mEventListener; // 监听设备旋转方向
    /**
     * Rotation fixes chosen by the orientation listener for local and remote video while camera 1
     * is active.
     */
    private int mLocaRotation = 0;
    private int mRoteRotation = 0;



    /**
     * Count of shown invitations. openMai adds one; hideInviteView removes one only when it
     * actually hides a visible invitation view; switchWaitView subtracts the count from the
     * waiting number.
     */
    private int mInviteCount = 0;

    // 是否正在邀请用户连麦
    private boolean isAccpta = false;

    /**
     * Decides what inviting a listed user does. While an invitation is pending, it refuses. With
     * no linked user, it invites at once. If another user is linked, a confirmation naming that
     * user ends the current link and invites the new user, but only on confirm. Inviting the user
     * who is already linked sends the invitation again, and only that case returns true.
     */
    @Override
    public boolean showInviteView(MemberInfoEntity tag) {
        if (isAccpta) {
            toast("邀请用户中，请稍候");
            return false;
        }
        if (inviteView != null && TextUtils.isEmpty(mForMaiUId)) {
            openMai(tag);
            mForMaiUId = tag.getUser().getUid();
            return false;
        }

        if (!tag.getUser().getUid().equals(mForMaiUId)) {

            // The linked user's entry supplies the name in the confirmation text, so that user
            // must still be in the map at this point.
            MemberInfoEntity preSelectMember = mForMaiMap.get(mForMaiUId);
            SelectMessageDialog dialog = new SelectMessageDialog(this,
                    q.a(this, R.string.accept_s_mai_format, preSelectMember.getUser().getName()),
                    new SelectMessageDialog.SelectDialogListener() {
                        @Override
                        public void onConfrim() {
                            switchWaitView();
                            closeForMai(mForMaiUId);
                            openMai(tag);
                            mForMaiUId = tag.getUser().getUid();
                        }
                    });
            dialog.show();
            return false;
        }
        openMai(tag);
        return true;
    }

    /**
     * Expects the entity's uid to be a key in mForMaiMap and mWatchDialog to exist; switchWaitView
     * creates the dialog when a request arrives. Marks the request accepted, shows the pending
     * invitation, sends command 2056 to that uid, adds one to mInviteCount, reports the acceptance
     * through the presenter and posts TIMEOUT_INVITE carrying the uid 15000 ms later.
     */
    private void openMai(MemberInfoEntity entity) {
        isAccpta = true;
        mForMaiMap.get(entity.getUser().getUid()).setAccpta(true);
        if (mWatchDialog.isShowing()) {
            mWatchDialog.dismiss();
        }

        inviteView.setText("连线即将开始...");
        inviteView.setVisibility(View.VISIBLE);
        maiCloseIv.setVisibility(View.VISIBLE);
        // The uid tag lets hideInviteView tell whether the invitation view is in use;
        // hideInviteView resets it to an empty string.
        inviteView.setTag(entity.getUser().getUid());
        mPresenter.sendGroupCmd(2056, sendMsg(entity), entity.getUser().getUid());
        liveScreenMessage.showCommonScreenMessage(2056, entity.getUser().getUid(), entity.getUser().getName());
        mInviteCount++;
        mPresenter.acceptForMai(MySelfInfo.getInstance().getMyRoomNum(), entity.getUser().getUid());
        Message msg = new Message();
        msg.what = TIMEOUT_INVITE;
        msg.obj = entity.getUser().getUid();
        mHandler.sendMessageDelayed(msg, 15000);
    }

    /**
     * Builds the JSON sent with commands 2056, 2057 and 2062: an empty content object plus the
     * target's uid, avatar URL and name. A null entity yields an empty string.
     */
    public String sendMsg(MemberInfoEntity entity) {
        if (entity == null) return "";
        String json = "";
        LiveCusEntity entity1 = new LiveCusEntity();
        LiveCusEntity.LiveContent content = new LiveCusEntity.LiveContent();
        entity1.setContent(content);
        LiveCusEntity.User user = new LiveCusEntity.User();
        user.setUid(entity.getUser().getUid());
        user.setHeaderurl(entity.getUser().getHeaderurl());
        user.setName(entity.getUser().getName());
        entity1.setUser(user);
        json = new Gson().toJson(entity1, LiveCusEntity.class);
        return json;
    }

    /**
     * Rejects a request: sends 2057 to the user, reports the refusal through the presenter,
     * removes the entry, refreshes the dialog and counters, then hides any invitation shown for
     * that user.
     */
    @Override
    public void refuseLinkView(MemberInfoEntity entity) {
        mPresenter.sendGroupCmd(2057, sendMsg(entity), entity.getUser().getUid());
        liveScreenMessage.showCommonScreenMessage(2057, entity.getUser().getUid(), entity.getUser().getName());
        mPresenter.refuseForMai(MySelfInfo.getInstance().getMyRoomNum(), entity.getUser().getUid());
        mForMaiMap.remove(entity.getUser().getUid());
        mWatchDialog.setMemberData(mForMaiMap);
        switchWaitView();
        hideInviteView(entity.getUser().getUid(), 1);
    }

    /**
     * Does nothing when the id is the host's own uid. Otherwise it clears the pending-invitation
     * flag and, if the invitation view is visible, hides it, resets its tag and gives back one
     * invitation from mInviteCount. The end-link icon is hidden only when no user is linked and
     * the type is not 2058, so a user that has just opened its mic keeps the icon.
     */
    private void hideInviteView(String id, int type) {

        if (ConfigUtils.getUid().equals(id)) {
            return;
        }
        isAccpta = false;
        if (inviteView != null && inviteView.getTag() != null) {
            if (inviteView.getVisibility() == View.VISIBLE) {
                inviteView.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
                inviteView.setVisibility(View.INVISIBLE);
                inviteView.setTag("");
                mInviteCount--;
            }

            if (maiCloseIv.getVisibility() == View.VISIBLE && type != 2058 && "".equals(mForMaiUId)) {
                maiCloseIv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reads the entry three times before removing it, so the entry must be present. Sends 2062
     * with its JSON, closes the user's video window, reports the close through the presenter and
     * then drops the request. It leaves mForMaiUId alone; each caller sets that afterwards.
     */
    @Override
    public void closeForMai(String id) {
        mPresenter.sendGroupCmd(2062, sendMsg(mForMaiMap.get(id)), id);
        liveScreenMessage.showCommonScreenMessage(2062, mForMaiMap.get(id).getUser().getUid(), mForMaiMap.get(id).getUser().getName());
        avRootView.closeUserView(id, 1, true);
        mPresenter.closeForMai(String.valueOf(MySelfInfo.getInstance().getMyRoomNum()), id);
        mForMaiMap.remove(id);
    }

    /**
     * Runs on the Timer's thread once a second, starting one second after room entry. It only
     * increments mSecond and, for host status 1, asks mHandler to redraw the clock on the main
     * thread.
     */
    private class VideoTimerTask extends TimerTask {

        @Override
        public void run() {
            SxbLog.i(TAG, "timeTask ");
            mSecond++;//计时递增！
            if (MySelfInfo.getInstance().getIdStatus() == 1) {
                mHandler.sendEmptyMessage(UPDAT_WALL_TIME_TIMER_TASK);//更新界面
            }
        }

    }

    /**
     * Splits mSecond into hours, minutes and seconds and pads each value below 10 with a zero. For
     * example, 3725 gives 1 h, 2 min and 5 s, shown as "01:02:05", and 45 gives "00:00:45". The
     * label is written only while mVideoTimer is set.
     */
    private void updateWallTime() {
        long hour = mSecond / 3600;
        long minute = (mSecond % 3600) / 60;
        long second = (mSecond % 3600) % 60;
        String strTime = "";
        String strHour = "";
        String strMinute = "";
        String strSecond = "";
        if (hour < 10)
            strHour = "0" + hour;
        else
            strHour = "" + hour;
        if (minute < 10)
            strMinute = "0" + minute;
        else
            strMinute = minute + "";
        if (second < 10)
            strSecond = "0" + second;
        else
            strSecond = second + "";
        if (strHour.equals("00")) {
            strTime = strHour + ":" + strMinute + ":" + strSecond;
        } else {
            strTime = strHour + ":" + strMinute + ":" + strSecond;
        }
        formatTime = strTime;
        if (mVideoTimer != null) {
            roomTImeStr.setText(strTime);
        }

    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // All setup here depends on network access. Without it, only a toast is shown, so no
        // observer is registered and the countdown that creates the room never starts.
        if(AppUtils.isAccessNetwork(mContext)) {
            liveScreenMessage.inputTextMsgDialog.setNameClick(true);
            mPresenter.getShareDetils(MySelfInfo.getInstance().getMyRoomNum());
            room_id_str.setText(q.a(this, R.string.id_format, MySelfInfo.getInstance().getMyRoomNum()));
            name_host.setText(ConfigUtils.getMyName());


            if (bottomStyleDialog == null) {
                bottomStyleDialog = new BottomStyleDialog(mContext);
            }
            bottomStyleDialog.setBottomCallBack(this);
            // Registering here lets room commands reach update; onDestroy removes the
            // registration.
            LiveMessageEvent.getInstance().addObserver(this);

            // Status 1 is the value that VideoTimerTask, the close button, the back key and
            // quitLiveRoom test before acting as host.
            MySelfInfo.getInstance().setIdStatus(1);
            MySelfInfo.getInstance().setMyRoomNum(MySelfInfo.getInstance().getMyRoomNum());

            // The first tick comes after 500 ms, then one each second. With countnum starting at
            // 6, the room is requested on the fifth tick, about 4.5 s in, and the timer is
            // cancelled on the sixth.
            countDownTimer = new Timer();
            countDownTimerTask = new CountDownTimerTask();
            countDownTimer.schedule(countDownTimerTask, 500, 1000);


            AppUtils.loadCirclePic(mContext, R.drawable.ic_placeholder, ConfigUtils.getMyHead(), head_icon);
        }else{
            toast("请检查网络");
        }
    }

    /**
     * Runs on the Timer thread and only decrements countnum before handing the display step to
     * mHandler.
     */
    public class CountDownTimerTask extends TimerTask {
        @Override
        public void run() {
            countnum--;
            mHandler.sendEmptyMessage(UPDAT_COUNT_DOWN);

        }
    }


    /**
     * 初始化动作
     */
    @Override
    protected void initListener() {
        imageView_more_live.setOnClickListener(this);
        host_switch_cam.setOnClickListener(this);
        close.setOnClickListener(this);
        host_beauty_btn.setOnClickListener(this);
        moreWaitForMai.setOnClickListener(this);
        relaWaitForMai.setOnClickListener(this);
        maiCloseIv.setOnClickListener(this);
        moreSendMsg.setOnClickListener(this);
        // Each bar stores its level and pushes it straight into mTxcFilter, which must already
        // exist; the three bars differ only in which level they set.
        thin_ruddy_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ruddy_level = progress;
                mTxcFilter.setRuddyLevel(ruddy_level);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        beauty_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                beauty_level = progress;
                mTxcFilter.setBeautyLevel(beauty_level);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        whitening_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                whiteness_level = progress;
                mTxcFilter.setWhitenessLevel(whiteness_level);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    protected void initView() {
        ChatActivity.isNew = true;
        WindowSoftModeAdjustResizeExecutor.assistActivity(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Missing runtime permissions are requested here, before the video view and the camera are
        // set up.
        checkPermission();


        if (clearContentDialog == null) {
            clearContentDialog = new ClearContentDialog(mContext, 12);
            clearContentDialog.setDialogCallBack(this);
        }


        AppUtils.fullScreen(this);

        initAVView();


        // Beauty levels and the camera come from the intent extras, each level defaulting to 5 and
        // the camera to 0; setting the bars' progress displays those values.
        if (getIntent() != null) {
            ruddy_level = getIntent().getIntExtra("ruddy_level", 5);
            whiteness_level = getIntent().getIntExtra("whiteness_level", 5);
            beauty_level = getIntent().getIntExtra("beauty_level", 5);
            carame_id = getIntent().getIntExtra("carame_style", 0);
            thin_ruddy_bar.setProgress(ruddy_level);
            whitening_bar.setProgress(whiteness_level);
            beauty_bar.setProgress(beauty_level);
        }
        MySelfInfo.getInstance().setBeautyType(1);

        MySelfInfo.getInstance().setJoinRoomWay(true);
        // The filter is created before the room is entered; enterRoomComplete calls this again,
        // and that call does nothing while the filter still exists.
        initILiveBeauty();
        // Enabling the camera is posted to avRootView, so it runs later on the main thread, after
        // the current setup has finished.
        avRootView.post(new Runnable() {
            @Override
            public void run() {
                ILiveRoomManager.getInstance().enableCamera(carame_id, true);
            }
        });

        liveAudienceView.setAudNum(watchCount);
        liveAudienceView.setRoomId(MySelfInfo.getInstance().getMyRoomNum());


    }

    public void callExitRoom() {
        ILiveSDK.getInstance().getAvVideoCtrl().setLocalVideoPreProcessCallback(null);
        quitLiveRoom();
    }


    /**
     * Success and error do the same cleanup. Both report the duration in seconds, truncated to
     * int, and the like count through the presenter, clear the saved living flag for the host,
     * release the beauty filter and mark the screen as out of the room. The screen therefore ends
     * in the same state whatever quitRoom reports.
     */
    public void quitLiveRoom() {
        ILVLiveManager.getInstance().quitRoom(new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                mPresenter.reportService(MySelfInfo.getInstance().getMyRoomNum(), (int) mSecond, parase_num);
                if (MySelfInfo.getInstance().getIdStatus() == 1 && getBaseContext() != null) {
                    // The living flag in the "data" preferences was set true by enterRoomComplete;
                    // clearing it here records that the broadcast has ended.
                    SharedPreferences.Editor editor = getSharedPreferences("data", MODE_PRIVATE).edit();
                    editor.putBoolean("living", false);//直播已结束
                    editor.apply();
                }

                if (mTxcFilter != null && MySelfInfo.getInstance().getBeautyType() == 1) {
                    SxbLog.d(TAG, "FILTER->destory");
                    mTxcFilter.release();
                    mTxcFilter = null;
                }

                bInAvRoom = false;
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                mPresenter.reportService(MySelfInfo.getInstance().getMyRoomNum(), (int) mSecond, parase_num);
                if (MySelfInfo.getInstance().getIdStatus() == 1 && getBaseContext() != null) {
                    SharedPreferences.Editor editor = getSharedPreferences("data", MODE_PRIVATE).edit();
                    editor.putBoolean("living", false);//直播已结束
                    editor.apply();
                }
                if (mTxcFilter != null && MySelfInfo.getInstance().getBeautyType() == 1) {
                    SxbLog.d(TAG, "FILTER->destory");
                    mTxcFilter.release();
                    mTxcFilter = null;
                }
                bInAvRoom = false;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.host_live_activity;
    }

    @Override
    protected void otherViewClick(View view) {
        // Every click is refused with a wait toast until enterRoomComplete has set bInAvRoom.
        if (!bInAvRoom) {
            toast("请稍后...");
            return;
        }
        switch (view.getId()) {

            case R.id.close:
                if (bInAvRoom) {
                    if (MySelfInfo.getInstance().getIdStatus() == 1) {
                        showClearDialog();
                    }
                } else {
                    toast("请稍后...");
                }


                break;
            case R.id.host_beauty_btn://美颜
                if (bInAvRoom) {
                    if (beauty_layout.getVisibility() == View.GONE) {
                        beauty_layout.setVisibility(View.VISIBLE);
                    } else {
                        beauty_layout.setVisibility(View.GONE);
                    }

                } else {
                    toast("请稍后...");
                }

                break;
            case R.id.host_switch_cam://前后置
                if (bInAvRoom) {
                    // Camera ids alternate between 0 and 1: active 0 switches to 1, and 1 switches
                    // back to 0.
                    ILiveRoomManager.getInstance().switchCamera(1 - ILiveRoomManager.getInstance().getActiveCameraId());
                } else {
                    toast("请稍后...");
                }
                break;
            case R.id.mai_close_iv:
                SelectMessageDialog dialog1 = new SelectMessageDialog(this, "确定结束连线？",
                        new SelectMessageDialog.SelectDialogListener() {
                            @Override
                            public void onConfrim() {
                                // mForMaiUId is cleared before hideInviteView runs because
                                // hideInviteView hides the end-link icon only when no user is
                                // linked.
                                closeForMai(mForMaiUId);
                                mForMaiUId = "";
                                hideInviteView(mForMaiUId, 1);
                                switchWaitView();
                            }
                        });
                dialog1.show();
                break;
            case R.id.more_live:
                if (bInAvRoom) {
                    showPop();
                } else {
                    toast("请稍后...");
                }


                break;
            case R.id.more_send_msg:
                liveScreenMessage.showDialog();
                break;
            case R.id.more_wait_for_mai:
            case R.id.rela_wait_for_mai:
                if (bInAvRoom) {
                    if (mWatchDialog == null) {
                        mWatchDialog = new WatchListDialog(this, this);
                    }
                    // The list is filled after show, so it holds the current requests each time
                    // the dialog opens.
                    if (!mWatchDialog.isShowing()) {
                        mWatchDialog.show();
                        mWatchDialog.setMemberData(mForMaiMap);
                    }
                } else {
                    toast("请稍后...");
                }


                break;
        }
    }

    public void showClearDialog() {
        if (clearContentDialog != null) {
            clearContentDialog.show();
        }
    }


    public void hideClearDialog() {
        if (clearContentDialog != null && clearContentDialog.isShowing()) {
            clearContentDialog.cancel();
        }
    }

    /*
     * 创建房间失败
     */

    LemonHelloInfo lemonHelloInfo;

    /**
     * Pauses both room managers and shows a dialog whose only action, 退出, hides it and runs
     * errCreatRoom to release the camera and leave.
     */
    public void errRoomFail() {
        ILiveRoomManager.getInstance().onPause();
        ILVLiveManager.getInstance().onPause();
        lemonHelloInfo = new LemonHelloInfo()
                .setTitle("")
                .setSpace(20)
                .setPanelBackgroundColor(Color.WHITE)
                .setContent("直播房间创建失败")
                .setContentFontSize(17)
                .setContentColor(Color.parseColor("#FF010101"))
                .addAction(new LemonHelloAction[]{
                        new LemonHelloAction("退出", Color.parseColor("#DC3237"), Color.WHITE, new LemonHelloActionDelegate() {

                            @Override
                            public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloItem) {
                                helloView.hide();
                                errCreatRoom();
                            }
                        })
                });
        lemonHelloInfo.show(mContext);

    }


    /**
     * Runtime permissions exist only from API 23, so older devices return at once. Each of the
     * four permissions not yet granted is collected, and all of them are requested together with
     * request code 0. Nothing is requested when all four are granted.
     */
    void checkPermission() {
        List<String> permissions = new ArrayList<String>();

        /**
         * 6.0才用动态权限
         */
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }

        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                ) {
            permissions.add(Manifest.permission.CAMERA);
        }
        if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
                ) {
            permissions.add(Manifest.permission.RECORD_AUDIO);
        }
        if (checkSelfPermission(Manifest.permission.WAKE_LOCK) != PackageManager.PERMISSION_GRANTED
                ) {
            permissions.add(Manifest.permission.WAKE_LOCK);
        }
        if (checkSelfPermission(Manifest.permission.MODIFY_AUDIO_SETTINGS) != PackageManager.PERMISSION_GRANTED
                ) {
            permissions.add(Manifest.permission.MODIFY_AUDIO_SETTINGS);
        }

        if (permissions.size() != 0) {

            requestPermissions((String[]) permissions.toArray(new String[0]),
                    0);
        }
    }

    /**
     * The back key is routed to onBackPressed and consumed, so default key handling never finishes
     * the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * super is not called, so back never closes the screen directly. Inside a room it opens the
     * exit confirmation for the host; outside a room it does nothing.
     */
    @Override
    public void onBackPressed() {
        if (bInAvRoom) {
            quiteLiveByPurpose();
        }
    }

    private void quiteLiveByPurpose() {
        if (MySelfInfo.getInstance().getIdStatus() == 1) {
            showClearDialog();
        }

    }

    /**
     * Turns off the active camera unless its id is -1 and destroys both managers. It then opens
     * the report screen with room number, time text, likes, audience count and seconds, and leaves
     * through SwitchActivityManager.
     */
    @Override
    public void sucessInfo() {
        if (-1 != ILiveRoomManager.getInstance().getActiveCameraId())
            ILiveRoomManager.getInstance().enableCamera(ILiveRoomManager.getInstance().getActiveCameraId(), false);
        ILiveRoomManager.getInstance().onDestory();
        ILVLiveManager.getInstance().onDestory();
        SwitchActivityManager.startLiveReportActivity(mContext, MySelfInfo.getInstance().getMyRoomNum(), formatTime, parase_num, watchCount, false, mSecond);
        SwitchActivityManager.exitSplash(HostLiveActivity.this);

    }

    @Override
    public void failInfo(String error) {

    }

    /**
     * bInAvRoom and the audience view's flag are set even when succ is false, which unlocks the
     * buttons. Only a successful entry starts the one-second clock, makes sure the filter exists,
     * marks living in the preferences and pushes the stream.
     */
    @Override
    public void enterRoomComplete(int id_status, boolean succ) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // runOnUiThread runs this at once when already on the main thread, and otherwise
                // posts it there.
                avRootView.getViewByIndex(0).setVisibility(View.VISIBLE);

            }
        });
        bInAvRoom = true;
        bDelayQuit = true;
        liveAudienceView.setInAcRoom(bInAvRoom);
        if (succ) {
            // Made a daemon timer so that it does not keep the process alive; onDestroy cancels
            // it.
            mVideoTimer = new Timer(true);
            mVideoTimerTask = new VideoTimerTask();
            mVideoTimer.schedule(mVideoTimerTask, 1000, 1000);
            initILiveBeauty();
            SharedPreferences.Editor editor = (SharedPreferences.Editor) getSharedPreferences("data", MODE_PRIVATE).edit();
            editor.putBoolean("living", true);//标记正在直播
            editor.apply();
            pushStream();
        }
    }

    /**
     * Default push: HLS encoding with HLS, FLV and MP4 recording, handed to pushStream(option).
     */
    public void pushStream() {
        ILivePushOption option = new ILivePushOption();
        option.encode(ILivePushOption.Encode.HLS);
        option.setRecordFileType(ILivePushOption.RecordFileType.RECORD_HLS_FLV_MP4);///// 录制hls、flv、mp4格式
        pushStream(option);
    }

    /**
     * Names the recording from the host uid, the room number and the current milliseconds; for
     * example, uid u1 in room 88 gives u1_88_ followed by the time. Errors from startRecordVideo
     * are ignored.
     */
    public void startRecord() {

        ILiveRecordOption option = new ILiveRecordOption();
        option.fileName(ConfigUtils.getUid() + "_" + MySelfInfo.getInstance().getMyRoomNum() + "_" + System.currentTimeMillis());
        Log.i(TAG, ConfigUtils.getUid() + "_" + MySelfInfo.getInstance().getMyRoomNum() + "_" + System.currentTimeMillis());
        option.classId(0);
        option.recordType(TIMAvManager.RecordType.VIDEO);
        ILiveRoomManager.getInstance().startRecordVideo(option, new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                SxbLog.i(TAG, "start record success ");

            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }
        });
    }

    /*
     * 推流
     */
    public void pushStream(ILivePushOption option) {
        // isPushed is static, so it is shared across instances. A push still marked active in
        // another instance suppresses a new push; a successful stopStream or onDestroy clears it.
        if (!isPushed) {
            ILiveRoomManager.getInstance().startPushStream(option, new ILiveCallBack<ILivePushRes>() {
                @Override
                public void onSuccess(ILivePushRes data) {
                    Log.i("pushStream", "推流成功！！！！！！！");
                    // The channel id is kept for stopStream, which stops the push by this id.
                    streamChannelID = data.getChnlId();
                    isPushed = true;
                }

                @Override
                public void onError(String module, final int errCode, String errMsg) {
                    Log.i("pushStream", "推流失败！！！！！！！");
                }
            });


        }
    }

    /*
     * 停止推流
     */
    public void stopStream() {
        // isPushed is cleared only on success, so after a failed stop new pushes are still
        // suppressed until onDestroy resets the flag.
        ILiveRoomManager.getInstance().stopPushStream(streamChannelID, new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                SxbLog.e(TAG, "stopPush->success");
                isPushed = false;
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                SxbLog.e(TAG, "stopPush->failed:" + module + "|" + errCode + "|" + errMsg);
            }
        });
    }

    @Override
    public void quiteRoomComplete(int id_status, boolean succ) {
    }

    @Override
    public void errCreatRoom() {
        // Does the same camera and manager teardown as sucessInfo, but leaves through exitActivity
        // without opening the report screen.
        if (-1 != ILiveRoomManager.getInstance().getActiveCameraId())
            ILiveRoomManager.getInstance().enableCamera(ILiveRoomManager.getInstance().getActiveCameraId(), false);
        ILiveRoomManager.getInstance().onDestory();
        ILVLiveManager.getInstance().onDestory();
        SwitchActivityManager.exitActivity(HostLiveActivity.this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    /**
     * Binds avRootView to the live manager and places the small video windows. The vertical margin
     * is the screen height minus AppUtils.dip2px(this, 300); for example, a 1920 px screen with a
     * return value of 900 gives 1020. The horizontal margin, spacing and size come from dimension
     * resources.
     */
    public void initAVView() {
        ILVLiveManager.getInstance().setAvVideoView(avRootView);
        avRootView.setLocalFullScreen(false);
        avRootView.setGravity(2);
        avRootView.setSubMarginY(UiSizeHelper.getScreenHeight() - AppUtils.dip2px(this, 300));
        avRootView.setSubMarginX(getResources().getDimensionPixelSize(R.dimen.small_area_marginright)); // 小屏幕右边边距
        avRootView.setSubPadding(getResources().getDimensionPixelSize(R.dimen.small_area_marginbetween)); // 小屏幕之间的距离
        avRootView.setSubWidth(getResources().getDimensionPixelSize(R.dimen.small_area_width)); // 小屏幕宽度
        avRootView.setSubHeight(getResources().getDimensionPixelSize(R.dimen.small_area_height)); // 小屏幕视频窗口高度

        // The orientation listener is enabled only when the sensor can report orientation;
        // otherwise it stays disabled and no rotation fixes are set.
        mEventListener = new AlbumOrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL);
        if (mEventListener.canDetectOrientation()) {
            mEventListener.enable();
        } else {
            mEventListener.disable();
        }

        mEventListener.setListener(new AlbumOrientationEventListener.OrientationListener() {
            @Override
            public void orientation(int rotation) {
                // With camera 1 active, rotation 270 maps to local 180 and remote 90, rotation 90
                // maps to local 180 and remote 270, and any other angle is used as it is for both.
                // With any other camera, the remote fix follows the rotation and the local fix
                // stays 0.
                if (ILiveRoomManager.getInstance().getActiveCameraId() == 1) {
                    if (rotation == 270) {
                        mLocaRotation = 180;
                        mRoteRotation = 90;
                    } else if (rotation == 90) {
                        mLocaRotation = 180;
                        mRoteRotation = 270;
                    } else {
                        mLocaRotation = rotation;
                        mRoteRotation = rotation;
                    }
                    avRootView.setLocalRotationFix(mLocaRotation);
                    avRootView.setRemoteRotationFix(mRoteRotation);
                } else {
                    avRootView.setRemoteRotationFix(rotation);
                    avRootView.setLocalRotationFix(0);
                }

            }
        });
    }

    /**
     * Resets the shared push flag and the audience count, stops the orientation listener, clears
     * the live flag, and cancels all three timers. It also drops every queued handler message,
     * including pending invitation timeouts, then releases the beauty filter and both managers and
     * removes the observer.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        watchCount = 0;
        isPushed = false;
        if (mEventListener != null) mEventListener.disable();

        Constans.ISLIVE = false;
        if (mHearBeatTimer != null) {
            mHearBeatTimer.cancel();
            mHearBeatTimer = null;
        }
        if (mVideoTimer != null) {
            mVideoTimer.cancel();
            mVideoTimer = null;
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer=null;
        }
        mHandler.removeCallbacksAndMessages(null);
        //在退出界面时一定要将美颜销毁
        if (mTxcFilter != null && MySelfInfo.getInstance().getBeautyType() == 1) {
            SxbLog.d(TAG, "FILTER->destory");
            mTxcFilter.release();
            mTxcFilter = null;
        }
        ChatActivity.isNew = false;
        ILiveRoomManager.getInstance().onDestory();
        ILVLiveManager.getInstance().onDestory();
        LiveMessageEvent.getInstance().deleteObserver(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume and pause are forwarded to both room managers so they track this screen's
        // lifecycle.
        ILiveRoomManager.getInstance().onResume();
        ILVLiveManager.getInstance().onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        ILiveRoomManager.getInstance().onPause();
        ILVLiveManager.getInstance().onPause();
    }


    /**
     * Beauty filter: created once by initILiveBeauty, fed every preview frame and adjusted by the
     * seek bars. It is released in quitLiveRoom or onDestroy when beauty type 1 is set, which
     * initView sets.
     */
    TXCVideoPreprocessor mTxcFilter;


    /**
     * Creates the filter only if none exists, so repeated calls keep the current one. On API 17
     * and above it sets style 0 and the three levels. It then hooks the video control's
     * after-preview listener so that each frame passes through processFrame with its size,
     * rotation and format. Without a video control, only a failure toast is shown.
     */
    public void initILiveBeauty() {
        if (mTxcFilter == null) {
            SxbLog.d(TAG, "FILTER->created");
            mTxcFilter = new TXCVideoPreprocessor(this, false);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                mTxcFilter.setBeautyStyle(0);
                mTxcFilter.setBeautyLevel(beauty_level);
                mTxcFilter.setWhitenessLevel(whiteness_level);
                mTxcFilter.setRuddyLevel(ruddy_level);
            }
            if (ILiveSDK.getInstance().getAvVideoCtrl() != null) {
                ILiveSDK.getInstance().getAvVideoCtrl().setAfterPreviewListener(new AVVideoCtrl.AfterPreviewListener() {
                    @Override
                    public void onFrameReceive(AVVideoCtrl.VideoFrame videoFrame) {
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            if (mTxcFilter != null) {
                                mTxcFilter.processFrame(videoFrame.data, videoFrame.width, videoFrame.height,
                                        videoFrame.rotate, videoFrame.videoFormat, videoFrame.videoFormat);
                            }
                        }
                    }
                });
            } else {
                toast("美颜初始化失败，请稍后重试");
            }
        }
    }


    /**
     * Without a network, the host goes straight to the report screen and leaves without quitting
     * the room or stopping the push. Otherwise command 2052 is sent to the group. On success the
     * live flag is cleared, the push is stopped if active and the room is quit. Error 6200 opens
     * the report screen as in the offline case, and other errors leave the screen as it is.
     */
    public void sendExitRoomMSG() {

        if (!NetworkUtil.isNetworkAvailable(this)) {
            SwitchActivityManager.startLiveReportActivity(mContext, MySelfInfo.getInstance().getMyRoomNum(), formatTime, parase_num, watchCount, false, mSecond);
            SwitchActivityManager.exitSplash(HostLiveActivity.this);
            return;
        }
        final ILVCustomCmd cmd = new ILVCustomCmd();
        cmd.setCmd(2052); // 主播退出房间
        cmd.setParam(sendExitRoomJson());


        cmd.setType(ILVText.ILVTextType.eGroupMsg);
        ILVLiveManager.getInstance().sendCustomCmd(cmd, new ILiveCallBack<TIMMessage>() {
            @Override
            public void onSuccess(TIMMessage data) {
                Constans.ISLIVE = false;
                if (isPushed) {
                    stopStream();
                }
                callExitRoom();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

                if (errCode == 6200) {
                    SwitchActivityManager.startLiveReportActivity(mContext, MySelfInfo.getInstance().getMyRoomNum(), formatTime, parase_num, watchCount, false, mSecond);
                    SwitchActivityManager.exitSplash(HostLiveActivity.this);

                }
            }
        });
    }


    /**
     * Broadcasts command 2053 carrying likes, audience count and linked uid from sendCusJsn; the
     * result is ignored either way.
     */
    public void sendGuestTotalMessage() {
        final ILVCustomCmd cmd = new ILVCustomCmd();
        cmd.setParam(sendCusJsn());
        cmd.setCmd(2053); // 观众在线人数
        cmd.setType(ILVText.ILVTextType.eGroupMsg);
        ILVLiveManager.getInstance().sendCustomCmd(cmd, new ILiveCallBack<TIMMessage>() {
            @Override
            public void onSuccess(TIMMessage data) {

            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
    }

    /**
     * The share fields keep their empty defaults unless both the reply and its content are
     * non-null.
     */
    @Override
    public void sucessShareInfo(ShareLiveEntity shareLiveEntity) {

        if (shareLiveEntity != null && shareLiveEntity.getContent() != null) {
            share_cover_url = shareLiveEntity.getContent().getShare_cover_url();
            share_introduction = shareLiveEntity.getContent().getShare_introduction();
            share_title = shareLiveEntity.getContent().getShare_title();
            share_redirect_url = shareLiveEntity.getContent().getShare_redirect_url();

        }
    }

    @Override
    public void failShareInfo(String error) {

    }

    /**
     * Only a failure is shown to the user; start, result and cancel are ignored.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.setToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    /**
     * Builds a web share from the link, title, thumbnail URL and description; clickItem fills
     * share_reddit_url with the cover URL. It then picks the platform for item 0, 1 or 2, and item
     * 1 checks for the WEIXIN client before sharing to WEIXIN_CIRCLE. A missing client closes the
     * menu and shows a toast; any other item leaves shareAction null and does nothing.
     */
    public void sharePlatForm(int item, String share_redirect_url, String share_title, String share_reddit_url, String share_introduction) {

        ShareAction shareAction = null;
        UMWeb web = new UMWeb(share_redirect_url);
        web.setTitle(share_title);//标题
        web.setThumb(new UMImage(mContext, share_reddit_url));  //缩略图
        web.setDescription(share_introduction);//描述
        switch (item) {
            case 0:
                if (UMShareAPI.get(mContext).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    shareAction = new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(shareListener);
                } else {
                    hidePop();
                    ToastUtil.setToast("请安装微信客户端");
                }
                break;
            case 1:
                if (UMShareAPI.get(mContext).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    shareAction = new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(shareListener);
                } else {
                    hidePop();
                    ToastUtil.setToast("请安装微信客户端");
                }
                break;
            case 2:
                if (UMShareAPI.get(mContext).isInstall(this, SHARE_MEDIA.SINA)) {
                    shareAction = new ShareAction(this).setPlatform(SHARE_MEDIA.SINA).withMedia(web).setCallback(shareListener);
                } else {
                    hidePop();
                    ToastUtil.setToast("请安装新浪微博客户端");
                }
                break;
        }
        if (shareAction != null) {
            shareAction.share();
            hidePop();
        }
    }

    /**
     * Numbers are sent as text; for example, 3 likes and 12 viewers give setLike_num "3" and
     * setOnline_num "12". The linked uid is empty when nobody is linked.
     */
    public String sendCusJsn() {
        String cusjson = "";
        LiveCusEntity liveCusEntity = new LiveCusEntity();
        LiveCusEntity.LiveContent liveContent = new LiveCusEntity.LiveContent();
        liveContent.setLike_num(parase_num + "");
        liveContent.setOnline_num(watchCount + "");
        liveContent.setConnectionMicId(mForMaiUId);
        liveCusEntity.setContent(liveContent);
        LiveCusEntity.User user = new LiveCusEntity.User();
        user.setUid(ConfigUtils.getUid());
        liveCusEntity.setUser(user);
        cusjson = new Gson().toJson(liveCusEntity, LiveCusEntity.class);
        return cusjson;
    }

    /**
     * Only the linked uid and the host's uid are filled in; the connection id is set after the
     * content is attached, but it still lands in that same content object.
     */
    public String sendExitRoomJson() {
        String exitjson = "";
        LiveCusEntity liveCusEntity = new LiveCusEntity();
        LiveCusEntity.LiveContent liveContent = new LiveCusEntity.LiveContent();
        liveCusEntity.setContent(liveContent);
        liveContent.setConnectionMicId(mForMaiUId);
        LiveCusEntity.User user = new LiveCusEntity.User();
        user.setUid(ConfigUtils.getUid());
        liveCusEntity.setUser(user);


        exitjson = new Gson().toJson(liveCusEntity, LiveCusEntity.class);
        return exitjson;
    }

    /**
     * 设置动画
     *
     * @param textView
     */
    public void setAnimationScale(TextView textView) {
        // Shrinks from 1.5x to 0.5x about the view's centre over 1000 ms, one full countdown tick.
        ScaleAnimation animation = new ScaleAnimation(1.5f, 0.5f, 1.5f, .5f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        animation.setDuration(1000);//设置动画持续时间
        textView.startAnimation(animation);
    }


    /**
     * 群组解散提示
     */
    public void showKnowDialog() {
        // Skipped while the screen is finishing. The dialog is reused and shown before its content
        // is set, and both room managers are paused behind it.
        if (isFinishing()) return;
        if (knowDialog == null) {
            knowDialog = new IKnowDialog(mContext);
        }
        knowDialog.setCallPhone(this);
        knowDialog.show();
        knowDialog.setContent("提示", "", "");
        knowDialog.setShowContent();
        knowDialog.setShowTitle(true);
        ILiveRoomManager.getInstance().onPause();
        ILVLiveManager.getInstance().onPause();

    }

    /**
     * Created during activity construction on the main thread, so its callbacks run there while
     * timer threads only post ids. The clock id redraws the time. The countdown id shows the
     * number with the shrink animation while it is above 0, asks the presenter to create the room
     * at 1, and at 0 hides the countdown, shows the audience view and cancels the timer.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case UPDAT_WALL_TIME_TIMER_TASK:

                    updateWallTime();

                    break;
                case UPDAT_COUNT_DOWN:
                    if (countnum > 0) {
                        countdown.setText(countnum + "");
                        setAnimationScale(countdown);

                    }
                    // The room is requested one tick before the countdown ends, so room creation
                    // overlaps the last displayed second.
                    if (countnum == 1) {
                        mPresenter.createRoom();
                    }
                    if (countnum == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                countdown.setVisibility(View.GONE);
                                liveAudienceView.setVisibility(View.VISIBLE);
                            }
                        });
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            countDownTimer = null;
                        }

                    }
                    break;
            }
            return false;
        }
    });


}
