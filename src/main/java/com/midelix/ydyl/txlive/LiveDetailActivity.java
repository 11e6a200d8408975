/*
 * Shows a single live room by id. The presenter fetches the room info, and the room, live and
 * reserve status fields choose a display mode. The live mode joins the room as a guest through
 * GuestLiveHelper; the other modes show a reservation, ended or deleted panel. The static mNowType
 * holds that mode, and the back button, dialog confirmations and the room-exit callbacks all
 * branch on it. While live, group commands arriving in evenWheatSwitch update the online count,
 * the like total and the mai waiting state kept in isToMai and toMaiCount. Leaving a live room
 * runs startExitRoom, then quiteRoomComplete, then the server leave call, then finish.
 */
package com.midelix.ydyl.txlive;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.support.design.widget.CoordinatorLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.midelix.ydyl.BaseActivity;
import com.midelix.ydyl.Entity.ApplyListBean;
import com.midelix.ydyl.Entity.AttentionEntity;
import com.midelix.ydyl.Entity.LiveCusEntity;
import com.midelix.ydyl.Entity.RoomInfoEntity;
import com.midelix.ydyl.Entity.ShareLivingEntity;
import com.midelix.ydyl.Presener.LiveDetailActivityPresener;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.LiveDetailActivityView;
import com.midelix.ydyl.Widget.ClearContentDialog;
import com.midelix.ydyl.Widget.JurisdictionDialog;
import com.midelix.ydyl.Widget.LiveDetailBigView;
import com.midelix.ydyl.Widget.LiveDetailOrderView;
import com.midelix.ydyl.Widget.LiveDetailView;
import com.midelix.ydyl.Widget.LiveEvenWheatDialog;
import com.midelix.ydyl.Widget.PhoneContentDialog;
import com.midelix.ydyl.Widget.ShareLiveDialog;
import com.midelix.ydyl.Widget.WatchListDialog;
import com.midelix.ydyl.Widget.WhitePublicTitleView;
import com.midelix.ydyl.lookpic.StringUtils;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.ConfigUtils;
import com.midelix.ydyl.tools.Constans;
import com.midelix.ydyl.tools.LogUtils;
import com.midelix.ydyl.tools.PhoneUtils;
import com.midelix.ydyl.tools.SpUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;
import com.midelix.ydyl.tools.UiSizeHelper;
import com.midelix.ydyl.tools.ViolationDialogUtils;
import com.midelix.ydyl.tools.WindowSoftModeAdjustResizeExecutor;
import com.midelix.ydyl.txim.ChatActivity;
import com.midelix.ydyl.txlive.event.AttentionEvent;
import com.midelix.ydyl.txlive.presenters.GuestLiveHelper;
import com.midelix.ydyl.txlive.views.GuestLiveView;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.core.ILiveRoomManager;
import com.tencent.ilivesdk.view.AVRootView;
import com.tencent.livesdk.ILVChangeRoleRes;
import com.tencent.livesdk.ILVLiveManager;

import java.util.Observable;
import java.util.Observer;

public class LiveDetailActivity extends BaseActivity<LiveDetailActivityPresener> implements LiveDetailActivityView,
        ClearContentDialog.DialogCallBack, LiveDetailBigView.OnCloseLivingListener,
        LiveDetailBigView.OnHeardListener, LiveDetailBigView.OnOpenPhoneDialogListener,
        LiveDetailView.OnOrderListener, LiveEvenWheatDialog.ApplyStateListener, WatchListDialog.CancelApplyMaiListener,
        GuestLiveView, Observer {

    /**
     * Display mode codes stored in mNowType. showDetailInfo switches on them, and clickokBtn,
     * onKeyDown, the title back button and the leave callbacks compare against them.
     */
    public static final int LIVE_NOW = 0;
    public static final int LIVE_END = 1;
    public static final int ORDER_HOST = 2;
    public static final int ORDER_GUEST = 3;
    public static final int ORDER_DELETE = 4;
    public static final int BIG_END = 5;

    /**
     * Static, so it is shared by every instance of this activity and keeps its last value after
     * one is destroyed. It stays -1 until the first showDetailInfo call.
     */
    public static int mNowType = -1;
    @BindView(R.id.iv_change_big)
    ImageView iv_change_big;//变换大小显示
    @BindView(R.id.title_live)
    WhitePublicTitleView title_live;
    @BindView(R.id.live_detils)
    LiveDetailView live_detils;
    @BindView(R.id.live_big)
    LiveDetailBigView live_big;//直播界面
    @BindView(R.id.av_root_view)
    AVRootView av_root_view;//视频以及其上界面
    @BindView(R.id.live_order_top)
    LiveDetailOrderView live_order_top;//预约信息
    @BindView(R.id.ll_live_delete)
    LinearLayout ll_live_delete;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.iv_corner)
    ImageView iv_corner;
    @BindView(R.id.fl_av)
    CoordinatorLayout fl_av;

    /**
     * Stays empty when the intent has no "roomId" extra. refreshData then never matches, and the
     * join in showDetailInfo fails to parse it.
     */
    private String roomId = "";
    /**
     * Starts as an empty object so reserve and share callbacks have something to read. successinfo
     * replaces it with whatever the response holds, including null.
     */
    RoomInfoEntity.RoomInfo roomInfo = new RoomInfoEntity.RoomInfo();
    /**
     * Allows at most one like per room entry. heardChange sets it, and onNewIntent clears it for a
     * new room.
     */
    Boolean isClickHeard = false;
    /**
     * Set only by sucessEnter. quiteRoomComplete calls the server leave endpoint only when the
     * enter call was acknowledged.
     */
    Boolean isAskService = false;//是否已通知服务端进入房间
    ShareLiveDialog mShareLiveDialog;
    ClearContentDialog dialog;
    private LiveEvenWheatDialog liveEvenWheatDialog;
    private WatchListDialog mWatchDialog;
    private PhoneContentDialog phoneContentDialog;

    /**
     * Set in every onPause. While it is true, quiteRoomComplete ignores exit completions. onResume
     * clears it again only in live mode with room data present.
     */
    public boolean isInPerson = false;//是否是在个人信息界面

    /**
     * True from the moment a mai request is sent (forMaiState 1) until it is withdrawn, refused or
     * ended. Other users' commands change toMaiCount only while this is true.
     */
    private boolean isToMai = false;//自己是否申请了连麦
    /**
     * Waiting-queue size shown on live_big. A list response overwrites it, and commands from other
     * users raise or lower it by one.
     */
    private int toMaiCount = 1;//等待连麦人数

    //直播服务
    GuestLiveHelper mGuestLiveHelper;

    /**
     * Overwritten by each 2053 snapshot and changed by one for each 2050/2100 or 2051 command
     * between snapshots.
     */
    private int lineNum=0;//在线人数

    @Override
    protected LiveDetailActivityPresener loadPresenter() {
        return new LiveDetailActivityPresener();
    }

    @Override
    protected void initData() {
        LogUtils.d("alice","=========initData");
        // getStringExtra returns null for a missing extra, so the empty-check turns that case into
        // "".
        roomId = TextUtils.isEmpty(getIntent().getStringExtra("roomId")) ? "" : getIntent().getStringExtra("roomId");
        LogUtils.d("alice","======房间id"+roomId);
        mPresenter.getRoomInfo(roomId);
        //直播初始化
        mGuestLiveHelper = new GuestLiveHelper(this, this);
    }

    @Override
    protected void initListener() {
        iv_change_big.setOnClickListener(this);
        live_order_top.setOnClickListener(this);
        live_big.setOnCloseLivingListener(this);
        live_big.setOnHeardListener(this);
        live_detils.setOnOrderListener(this);
        live_big.setOnOpenPhoneDialogListener(this);
        AttentionEvent.getInstance().addObserver(this);
    }

    @Override
    protected void initView() {
        ChatActivity.isNew = true;
        WindowSoftModeAdjustResizeExecutor.assistActivity(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        title_live.fullScreen(this);
        title_live.setTitleNam("直播详情");
        title_live.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In a live room the back arrow leaves through the helper, so quiteRoomComplete
                // can notify the server before finishing. In every other mode it finishes
                // directly.
                if (mNowType == LIVE_NOW) {
                    mGuestLiveHelper.startExitRoom();
                } else {
                    finish();
                }
            }
        });
        title_live.setRight("更多", 0);
        title_live.setRightColor(Color.parseColor("#333333"));
        title_live.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share dialog exists only after sucessShareInfo has run, so an early tap does
                // nothing.
                if (mShareLiveDialog != null) {
                    mShareLiveDialog.show();
                }
            }
        });
        title_live.setTitleLineVisable(View.GONE);
        mWatchDialog = new WatchListDialog(LiveDetailActivity.this,this);
        // The live manager must hold the AV view before joinRoom, so remote video has a surface to
        // render into.
        ILVLiveManager.getInstance().setAvVideoView(av_root_view);
        av_root_view.setLocalFullScreen(false);
        av_root_view.setGravity(2);
        // Places the small windows a fixed distance above the bottom. For example, a 1920 px
        // screen minus 300 dp converted by AppUtils.dip2px (900 px at density 3) gives a 1020 px
        // margin.
        av_root_view.setSubMarginY(UiSizeHelper.getScreenHeight() - AppUtils.dip2px(this, 300));
        av_root_view.setSubMarginX(getResources().getDimensionPixelSize(R.dimen.small_area_marginright));
        av_root_view.setSubPadding(getResources().getDimensionPixelSize(R.dimen.small_area_marginbetween));
        av_root_view.setSubWidth(getResources().getDimensionPixelSize(R.dimen.small_area_width));
        av_root_view.setSubHeight(getResources().getDimensionPixelSize(R.dimen.small_area_height));
        av_root_view.setAutoOrientation(false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        initView();
        initData();
        isClickHeard = false;
        isAskService = false;
        isInPerson = false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_detail;
    }

    @Override
    protected void otherViewClick(View view) {
        switch (view.getId()) {
            //切换大小窗口切换
            case R.id.iv_change_big:
                setAvMeasure();
                break;
            case R.id.live_order_top:
                if (av_root_view.getVisibility() == View.VISIBLE) {
                    iv_change_big.setVisibility(iv_change_big.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
                break;
            case R.id.ll_go_person:
                SwitchActivityManager.startPersonalInformationActivity(mContext,roomInfo.getUid(),false);
                break;
        }
    }

    /**
     * Switches between two layouts. When live_big is hidden, the video goes full screen (-1 is
     * MATCH_PARENT) and the chrome is hidden. Otherwise it returns to a 158 dp card with 15 dp
     * side margins. Leaving full screen in BIG_END mode switches the panel to LIVE_END.
     */
    public void setAvMeasure() {
        if (live_big.getVisibility() == View.GONE) {
            live_order_top.setVisibility(View.GONE);
            title_live.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
            iv_corner.setVisibility(View.GONE);
            iv_change_big.setImageResource(R.mipmap.ic_living_big);
            AppUtils.fullScreen(LiveDetailActivity.this);
            fl_av.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
            // Making live_big visible is posted to the main thread's queue, so it happens after
            // the current pass in which fl_av received its full-screen layout params.
            live_big.post(new Runnable() {
                @Override
                public void run() {
                   live_big.setVisibility(View.VISIBLE);
                   live_big.invalidate();
                }
            });
            live_big.startPropertyAnim();
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, AppUtils.dip2px(mContext, 158));
            params.leftMargin = AppUtils.dip2px(mContext, 15);
            params.rightMargin = AppUtils.dip2px(mContext, 15);
            fl_av.setLayoutParams(params);
            live_big.setVisibility(View.GONE);
            live_order_top.setVisibility(View.VISIBLE);
            title_live.setVisibility(View.VISIBLE);  //显示标题栏
            iv_corner.setVisibility(View.VISIBLE);   //显示标题栏圆角
            view_line.setVisibility(View.VISIBLE);  //显示标题栏线
            iv_change_big.setImageResource(R.mipmap.ic_rep_samll);
            if (mNowType == BIG_END) {
                showDetailInfo(LIVE_END, roomInfo);
            }
            title_live.fullScreen(LiveDetailActivity.this);
        }
    }

    /**
     * The taskType only chooses the dialog's content. Confirming goes to clickokBtn, which acts on
     * mNowType rather than on this value.
     */
    public void showLivingDialog(int taskType) {
        dialog = new ClearContentDialog(this, taskType);
        dialog.setDialogCallBack(this);
        dialog.show();
    }

    public void showPhoneDialog() {
        phoneContentDialog = new PhoneContentDialog(this, 2);

        phoneContentDialog.setDialogCallBack(new PhoneContentDialog.PhoneDialogCallBack() {
            @Override
            public void clickokBtn() {
                // The call starts and the dialog closes only when AppUtils.requestPhone reports
                // true. Otherwise the dialog stays open.
                if (AppUtils.requestPhone(LiveDetailActivity.this)) {
                    PhoneUtils.goCall(mContext);
                    phoneContentDialog.dismiss();
                }
            }

        });
        phoneContentDialog.show();
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void successinfo(RoomInfoEntity entity) {
        roomInfo = entity.getContent();
        if (roomInfo == null) {
            return;
        }
        if (roomInfo.getRoom_status().equals("1")) {
            if (roomInfo.getLive_status().equals("2") || roomInfo.getLive_status().equals("3")) {
                // Global flag raised only for a live room; onDestroy lowers it again.
                Constans.ISLIVE=true;
                showDetailInfo(LIVE_NOW, roomInfo);
            } else if (roomInfo.getLive_status().equals("5")) {
                // Passes null because the deleted panel reads no room data.
                showDetailInfo(ORDER_DELETE, null);
            } else if (roomInfo.getLive_status().equals("4")) {
                showDetailInfo(LIVE_END, roomInfo);
            }
        } else if (roomInfo.getRoom_status().equals("2")) {
            if (roomInfo.getReserve_status().equals("0")) {
                showDetailInfo(roomInfo.getUid().equals(ConfigUtils.getUid()) ? ORDER_HOST : ORDER_GUEST, roomInfo);
            } else if (roomInfo.getReserve_status().equals("1")) {
                showDetailInfo(ORDER_DELETE, null);
            }
        }
        mPresenter.getShareInfo(roomId);
    }

    /**
     * The roomInfo parameter shadows the field, and only ORDER_DELETE may pass null, because every
     * other branch reads it. setDefautlTop first resets the shared views, then each case shows its
     * own parts.
     */
    public void showDetailInfo(int code, RoomInfoEntity.RoomInfo roomInfo) {
        LogUtils.d("alice","方法名 =========详情 code= " + code);
        mNowType = code;
        setDefautlTop();
        switch (code) {
            case LIVE_NOW:
                av_root_view.setVisibility(View.VISIBLE);
                //直播中预约
                live_order_top.setLiving(roomInfo.getRoom_id());
                live_big.setDefaultLivingInfo(roomInfo.getUser_headerurl(), roomInfo.getUser_name(), roomInfo.getRoom_id(), roomInfo.getUid());
                live_big.setFollowed(roomInfo.getUid(), roomInfo.getIs_attention());
                live_detils.setOrderBottom(-1,roomInfo);
                try {
                    // Joins by numeric room id. A non-numeric id such as "" throws
                    // NumberFormatException, which is only printed, so no join happens and
                    // enterRoomComplete is never called.
                    mGuestLiveHelper.joinRoom(Integer.parseInt(roomId));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;
            case ORDER_HOST:
                live_detils.setOrderBottom(ORDER_HOST,roomInfo);
                //未开始预约
                live_order_top.setOrderInfo(roomInfo);
                break;
            case ORDER_GUEST:
                live_detils.setOrderBottom(ORDER_GUEST,roomInfo);
                //未开始未预约
                live_order_top.setOrderInfo(roomInfo);
                break;
            case ORDER_DELETE:
                ll_live_delete.setVisibility(View.VISIBLE);
                fl_av.setVisibility(View.GONE);
                live_detils.setVisibility(View.GONE);
                title_live.setRightVisiable(View.GONE);
                break;
            case BIG_END:
                //直播过程断流
                live_order_top.setVisibility(View.GONE);
                iv_change_big.setVisibility(View.VISIBLE);
                live_big.setVisibility(View.VISIBLE);
                live_big.setBigEndLive(roomInfo.getUser_headerurl(), roomInfo.getUser_name(), roomInfo.getCover_url());
                live_big.id_tv.setText("ID:"+roomInfo.getRoom_id());
                break;
            case LIVE_END:
                //直播结束
                live_order_top.setLivinEnd(roomInfo.getCover_url(), roomInfo.getRoom_id(), roomInfo.getUser_headerurl(), roomInfo.getUser_name());
                break;
            default:
                break;
        }
        // Fills the detail panel for every mode except the deleted one.
        if (roomInfo!=null){
        live_detils.setDetailInfo(this, roomInfo);}
    }

    /**
     * Baseline for every mode: video, full-screen overlay and size button are hidden, and the
     * order panel is shown.
     */
    public void setDefautlTop() {
        av_root_view.setVisibility(View.GONE);
        live_order_top.setVisibility(View.VISIBLE);
        live_big.setVisibility(View.GONE);
        iv_change_big.setVisibility(View.GONE);
    }

    @Override
    public void failinfo(int code, String error) {
        toast("请检查您的网络");
    }

    @Override
    public void sucessReserve() {
        if ("1".equals(roomInfo.getAttention_status())) {
            Constans.isLiveRefresh = 3;
            finish();
        } else {
            roomInfo.setAttention_status("1");
            live_detils.setOrderChange(roomInfo);
            live_order_top.setOrderInfo(roomInfo);
            Constans.isLiveRefresh = 2;
            toast("预约成功");
        }
    }

    @Override
    public void failReserve(int code, String error) {
    }

    @Override
    public void sucessLeave() {
        if (mNowType == LIVE_NOW) {
            finish();
        }
    }

    @Override
    public void failLeave(int code, String error) {
        if (mNowType == LIVE_NOW) {
            finish();
        }
    }

    @Override
    public void sucessEnter() {
        isAskService = true;
    }

    @Override
    public void failEnter(int code, String error) {

    }

    @Override
    public void sucessCancelLive() {
        Constans.isLiveRefresh = 1;
        finish();
    }

    @Override
    public void failCancelLive(int code, String error) {
        finish();
    }

    @Override
    public void sucessShareInfo(ShareLivingEntity entity) {
        mShareLiveDialog = new ShareLiveDialog(mContext, roomInfo.getUid().equals(ConfigUtils.getUid()), entity.getContent(), roomId, this, -1L);
    }

    @Override
    public void failShareInfo(int code, String error) {

    }

    @Override
    public void followed(AttentionEntity entity) {

    }

    @Override
    public void sucessApplyList(ApplyListBean.ContentBean bean, int type) {
        toMaiCount = bean.getMember_user_list()==null ? 1 : bean.getMember_user_list().size();
        if (type == 1) {
            live_big.setWaitForMaiCount(toMaiCount);
            mWatchDialog.setApplyData(bean.getMember_user_list());
        } else {
            live_big.setWaitForMaiCount(toMaiCount);
        }
    }

    @Override
    public void cancelApply() {
        isToMai = false;
        mPresenter.cancelApplyForMai(roomId);
        liveEvenWheatDialog.initDialog();
        live_big.setWaitForMaiCount(0);
       mGuestLiveHelper.sendGroupCmd(2064,"");
    }

    @Override
    public void failApplyList(int code, String error) {

    }

    /**
     * 加入房间成功/失败回调
     *
     * @param bSuccess 加入成功or失败
     */
    @Override
    public void enterRoomComplete(boolean bSuccess) {
        if (bSuccess) {
          mGuestLiveHelper.sendGroupCmd(2050,"");
           mPresenter.getEnterRoom(roomInfo.getRoom_id());
        } else {
           showDetailInfo(LIVE_END, roomInfo);
        }
    }

    @Override
    public void quiteRoomComplete(boolean bSuccess) {
        if (isInPerson) {
            return;
        }
        if(isAskService){
            mPresenter.getLeaveRoom(roomInfo.getRoom_id());
        }else if(mNowType==LIVE_NOW){
            finish();
        }

    }

    @Override
    public void forceQuitRoom(String reason) {
        hostOffline("","");
    }

    @Override
    public void dismissGroup(String id, String name) {
        hostOffline(id, name);
    }

    @Override
    public void refreshText(String text, String name) {
    }

    @Override
    public void hostOffline(String id, String name) {
        if (live_big != null) {
              if(live_big.getVisibility()==View.VISIBLE) {
                  LogUtils.d("alice","方法hostOffline  id= " +id+" name= "+name);
                  showDetailInfo(BIG_END,roomInfo);
              }else{
                  showDetailInfo(LIVE_END, roomInfo);
              }
              mGuestLiveHelper.stopPush();
              mGuestLiveHelper.startExitRoom();
        }
    }

    @Override
    public void refreshGoodLike() {
        live_big.setHeardNumber(isClickHeard);
    }

    public void refreshTotalGoodLike(String heardnumber) {
        live_big.setHeardTotalNumber( heardnumber,isClickHeard);
    }

    @Override
    public void roomDisconnect(int errId, String errInfo) {

    }

    @Override
    public void refreshData(String id) {
        if (!TextUtils.isEmpty(roomId)&&!TextUtils.isEmpty(id)) {
            if(roomId.equals(id)) {
                mPresenter.getRoomInfo(roomId);
            }
        }
    }

    @Override
    public void evenWheatSwitch(int cmdType, LiveCusEntity msg) {
       live_big.txim_common_screen.newMessageProcessing(cmdType,msg);
        switch (cmdType){
            case 2050:
            case 2100:
                lineNum++;
                refreshTotalOnlineUsers();
                break;
            case 2051:
                lineNum--;
                refreshTotalOnlineUsers();
                break;
            case 2062:
                // 2062 applies only to the viewer's own uid: it ends this viewer's mai session and
                // closes the waiting list.
                if (!ConfigUtils.getUid().equals(msg.getUser().getUid())){
                    return;
                }
                isToMai = false;
                anchorOffWheat();
                if (mWatchDialog.isShowing()) {
                    mWatchDialog.dismiss();
                }
                liveEvenWheatDialog.initDialog();
                break;
            case 2057:
                // For the viewer's own uid, 2057 clears the pending request, shows the refusal
                // toast and zeroes the badge.
                if (!ConfigUtils.getUid().equals(msg.getUser().getUid())) {
                    if (isToMai) {
                        toMaiCount--;
                        live_big.setWaitForMaiCount(toMaiCount);
                    }
                    return;
                }
                isToMai=false;
                toast("主播拒绝了你的互动请求");
                if (mWatchDialog.isShowing()) {
                    mWatchDialog.dismiss();
                }
                liveEvenWheatDialog.initDialog();
                live_big.setWaitForMaiCount(0);
                break;
            case 2056:
                // For the viewer's own uid, 2056 closes the audience and waiting dialogs and opens
                // the mai dialog.
                if (!ConfigUtils.getUid().equals(msg.getUser().getUid())) {
                    if (isToMai) {
                        toMaiCount--;
                        live_big.setWaitForMaiCount(toMaiCount);
                    }
                    return;
                }
                live_big.liveAudienceView.dismissDialog();
                if (mWatchDialog.isShowing()) {
                    mWatchDialog.dismiss();
                }
                if(!liveEvenWheatDialog.isShowing()){
                    liveEvenWheatDialog.show();
                }
                liveEvenWheatDialog.setNumberPeople();
                break;
            case 2055:
                if (!ConfigUtils.getUid().equals(msg.getUser().getUid())) {
                    if (isToMai) {
                        toMaiCount++;
                        live_big.setWaitForMaiCount(toMaiCount);
                    }
                }
                break;
            case 2064:
                if (!ConfigUtils.getUid().equals(msg.getUser().getUid())) {
                    if (isToMai) {
                        toMaiCount--;
                        live_big.setWaitForMaiCount(toMaiCount);
                    }
                }
                break;
            case 2053:
                // 2053 carries absolute totals, which replace the counts built up from single
                // arrivals and departures.
                setOnlineUsers(msg);
                //喜欢总数量
                refreshTotalGoodLike(msg.getContent().getLike_num());
                break;
        }
    }

    /**
     * 下麦
     */
    private void anchorOffWheat() {
        liveEvenWheatDialog.initDialog();
        live_big.mai_close_iv.setVisibility(View.GONE);
        live_big.setEvenWheat(true);
        live_big.setWaitForMaiCount(0);
        mGuestLiveHelper.stopPush();
        ILVLiveManager.getInstance().downToNorMember("LiveMaster", new ILiveCallBack<ILVChangeRoleRes>() {
            @Override
            public void onSuccess(ILVChangeRoleRes data) {
                Log.e("bob", "下麦成功");
                ILiveRoomManager.getInstance().getRoomView().closeUserView(ConfigUtils.getUid(), 1, true);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                Log.e("bob", "下麦失败" + module + " errCode= " + errCode + " errMsg= " + errMsg);
            }
        });
    }

    /**
     * An empty online_num counts as 0. Otherwise the string is parsed as an integer and replaces
     * lineNum.
     */
    private void setOnlineUsers(LiveCusEntity msg){
        String onLineNumber=msg.getContent().getOnline_num();
        if(StringUtils.isEmptyString(onLineNumber)){
            lineNum=0;
        } else {
            lineNum=  Integer.valueOf(onLineNumber);
        }
        refreshTotalOnlineUsers();
    }

    public void refreshTotalOnlineUsers(){
        live_big.setRomLineNumber(lineNum);
    }

    @Override
    public void closeLiving() {
        showLivingDialog(5);
    }

    @Override
    public void heardChange(int type) {
        switch (type) {
            case 2:
                //跳转到个人信息界面
                SwitchActivityManager.startPersonalInformationActivity(mContext, roomInfo.getUid(), false);
                break;
            case 1:
                //点喜欢：先发消息再点亮，并在屏幕上面显示
                if(mNowType==LIVE_NOW){
                    if (!isClickHeard) {
                        isClickHeard = true;
                        mGuestLiveHelper.sendGroupCmd(2054,"");
                        //点亮喜欢数量
                         live_big.setHeardNumber(isClickHeard);
                        if (mNowType == LIVE_NOW) {
                            live_big.txim_common_screen.showCommonScreenMessage(2054, ConfigUtils.getUid(), ConfigUtils.getMyName());
                        }
                    }
                }
                break;
            case 3:
                //弹窗分享消息
                if (mShareLiveDialog != null) {
                    mShareLiveDialog.show();
                }
                break;
            case 4:
                //连麦消息
                String customer_uid = (String) SpUtils.get("customer_uid", "-1");
                // An auth status of "8" shows the violation dialog. State "1", or a uid equal to
                // the stored customer_uid, allows mai. Everyone else gets the permission dialog.
                if (ConfigUtils.getAuthStatus().equals("8")) {
                    ViolationDialogUtils.showWGDialog(LiveDetailActivity.this);
                } else if (ConfigUtils.getState().equals("1") || ConfigUtils.getUid().equals(customer_uid)) {
                    // Created once and reused, so its request state survives reopening. The
                    // co-host commands in evenWheatSwitch assume it already exists.
                    if (liveEvenWheatDialog == null) {
                        liveEvenWheatDialog  = new LiveEvenWheatDialog(LiveDetailActivity.this,mGuestLiveHelper, this, roomInfo.getUid(),roomId,live_big);
                    }
                    // A viewer who is already in the mai flow sees the waiting list with a
                    // spinner, filled by a type 1 list request. Otherwise the mai dialog opens.
                    if (liveEvenWheatDialog.isInForMai()) {
                        if(mWatchDialog==null){
                            mWatchDialog = new WatchListDialog(LiveDetailActivity.this,this);
                        }
                        if (!mWatchDialog.isShowing()) {
                            mWatchDialog.show();
                            mWatchDialog.showProgress(true);
                        }
                        mPresenter.applyMaiList(roomId, 1);
                    } else {
                        liveEvenWheatDialog.show();
                    }
                } else {
                    new JurisdictionDialog(LiveDetailActivity.this).show();
                }
                break;
            case 5:
                // Leaving mai by choice: resets the UI, tells the server and stops pushing. Only
                // after the role change succeeds is 2061 broadcast and shown locally.
                live_big.setWaitForMaiCount(0);
                liveEvenWheatDialog.initDialog();
                live_big.mai_close_iv.setVisibility(View.GONE);
                mPresenter.closeMaiForUser(roomId);
                mGuestLiveHelper.stopPush();
                ILVLiveManager.getInstance().downToNorMember("LiveMaster", new ILiveCallBack<ILVChangeRoleRes>() {
                    @Override
                    public void onSuccess(ILVChangeRoleRes data) {
                        ILiveRoomManager.getInstance().getRoomView().closeUserView(ConfigUtils.getUid(), 1, true);
                        mGuestLiveHelper.sendGroupCmd(2061,"");
                        live_big.txim_common_screen.showCommonScreenMessage(2061, ConfigUtils.getUid(), ConfigUtils.getMyName());
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        Log.e("bob", "下麦失败" + module + " errCode= " + errCode + " errMsg= " + errMsg);
                    }
                });
                break;
            case 6:
                // Toggles between camera ids 0 and 1: 1 - 0 = 1 and 1 - 1 = 0.
                ILiveRoomManager.getInstance().switchCamera(1 - ILiveRoomManager.getInstance().getActiveCameraId());
                break;
            default:
        }
    }

    @Override
    public void onshowPhoneDialog() {
        ViolationDialogUtils.showWGDialog(LiveDetailActivity.this);
    }

    @Override
    public void clickokBtn() {
        if (mNowType == LIVE_NOW) {
            if (isToMai) {
                mPresenter.cancelApplyForMai(roomId);
                mGuestLiveHelper.sendGroupCmd(2064,"");
            }
            mGuestLiveHelper.startExitRoom();
        } else if (mNowType == ORDER_GUEST) {
            mPresenter.getRoomReserve(roomId, 2);
        } else if(mNowType==ORDER_HOST) {
            mPresenter.getCancelLive(roomId);
        }else{
            finish();
        }
        // The dialog is cancelled after every action. The check covers a confirmation arriving
        // before any dialog was built.
        if (dialog != null) {
            dialog.cancel();
        }
    }

    @Override
    public void onOrder(int code) {
        switch (code) {
            case 0:
                //直播结束未收藏
                mPresenter.getRoomReserve(roomId, 1);
                break;
            case 1:
                // 直播结束收藏
                showLivingDialog(6);
                break;
            case 2:
                //直播预约中预告编辑取消预告
                showLivingDialog(8);
                break;
            case 3:
                // 直播预约中预告编辑
                if (ConfigUtils.getAuthStatus().equals("8")) {
                    showPhoneDialog();
                }else if(!ConfigUtils.getAuthStatus().equals("1")){
                    new JurisdictionDialog(LiveDetailActivity.this).show();
                } else {
                    SwitchActivityManager.startLiveSettingActivity(this,  roomInfo);
                }
                break;
            default:
                break;
        }


    }

    @Override
    public void onAttention() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(live_big.getVisibility()==View.VISIBLE){
                closeLiving();
            }else{
                if (mNowType == LIVE_NOW) {
                    mGuestLiveHelper.startExitRoom();
                } else {
                    finish();
                }
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Constans.ISLIVE = false;
        mGuestLiveHelper.onDestory();
        if(live_big!=null){
            live_big.onDestry();
        }
        ChatActivity.isNew = false;
        AttentionEvent.getInstance().deleteObserver(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isInPerson = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared only for a live room with data and a helper. In every other mode it
        // stays true after the first pause.
        if (isInPerson) {
            if (roomInfo != null && !TextUtils.isEmpty(roomId) && mGuestLiveHelper != null) {
                if (mNowType == LIVE_NOW) {
                    isInPerson = false;
                }

            }
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        int type = (Integer) arg;
        if (type == 1) {
            if (live_big != null && live_big.iv_attention_zb != null) {
                live_big.iv_attention_zb.setVisibility(View.GONE);
            }
        } else if (type == 2) {
            if (live_detils != null && live_detils.iv_attention != null) {
                live_detils.iv_attention.setVisibility(View.GONE);
            }
        } else if (type == 3) {
            if (live_big != null && live_big.iv_attention_zb != null) {
                live_big.iv_attention_zb.setVisibility(View.GONE);
            }
            if (live_detils != null && live_detils.iv_attention != null) {
                live_detils.iv_attention.setVisibility(View.GONE);
            }
        } else if (type == 4) {
            if (live_big != null) {
                live_big.setFollowed(roomInfo.getUid(), 0);
            }
            if (live_detils != null) {
                live_detils.detailAttention(0);
            }
        }
    }

    @Override
    public void forMaiState(int code) {
        switch (code) {
            case 1:
                isToMai = true;
                mPresenter.applyMaiList(roomId, 2);
                break;
            case 2:
                isToMai = false;
                break;
            case 3:
                //打开本地摄像头
                live_big.setEvenWheat(false);
                mPresenter.agreeForMai(roomId);
                mGuestLiveHelper.startPush();
                live_big.txim_common_screen.showCommonScreenMessage(2058, ConfigUtils.getUid(), ConfigUtils.getMyName());
                break;
            case 4:
                isToMai=false;
                live_big.setWaitForMaiCount(0);
                mPresenter.refuseForMai(roomId);
                live_big.txim_common_screen.showCommonScreenMessage(2059, ConfigUtils.getUid(), ConfigUtils.getMyName());
                break;
        }
    }

}
