/*
 * Drives a one-to-one call screen through three modes held in mType: 1 for an outgoing call that
 * is still ringing, 2 for an incoming invitation, and 3 for a connected call. initView reads the
 * call parameters from the launching Intent, builds an ILVCallOption carrying the local user's
 * name and head as JSON, and hands mType to showLayout, which hides every panel and then shows the
 * ones for that mode. ILVCallManager callbacks move the screen on: onCallEstablish switches to
 * mode 3 and starts a once-a-second timer, while onCallEnd, onException and onForceOffline close
 * it. Buttons and the back key end, reject or accept the call, and each end or reject also posts
 * an ILVCallNotification to VcallEvent. A looping ringtone plays in modes 1 and 2 and stops on
 * connect or teardown, and Constans.ISLIVE stays true from initData until the end, exception,
 * offline or teardown path clears it.
 */
package com.midelix.ydyl.txim;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.midelix.ydyl.BaseActivity;
import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.ConfigUtils;
import com.midelix.ydyl.tools.Constans;
import com.midelix.ydyl.tools.LogUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;
import com.midelix.ydyl.tools.ToastUtil;
import com.midelix.ydyl.txim.model.TXChatHead;
import com.midelix.ydyl.txim.presentation.event.VcallEvent;
import com.tencent.callsdk.ILVBCallMemberListener;
import com.tencent.callsdk.ILVCallListener;
import com.tencent.callsdk.ILVCallManager;
import com.tencent.callsdk.ILVCallNotification;
import com.tencent.callsdk.ILVCallOption;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.ILiveSDK;
import com.tencent.ilivesdk.core.ILiveLoginManager;
import com.tencent.ilivesdk.view.AVRootView;
import com.tencent.ilivesdk.view.AVVideoView;

import java.io.IOException;
import java.util.List;

/**
 * The activity registers itself in initListener as call listener, login-status listener and
 * sub-view listener, and mOption registers it as the member listener.
 */
public class VoiceCallActivity extends BaseActivity implements ILVBCallMemberListener , ILVCallListener, ILiveLoginManager.TILVBStatusListener, AVRootView.onSubViewCreatedListener {
    /**
     * The ringtone player is non-null only between playFromRawFile and stopPlayFromRawFile, and it
     * is set back to null if its data source cannot be set.
     */
    private MediaPlayer mPlayer;
    private String mHostId = "";
    private String mUserId = "";
    private String mHeadUrl = "";//头像
    private String mUserName = "";
    private ILVCallOption mOption;//通话选项
    /**
     * For incoming calls this comes from the Intent; for outgoing calls makecall overwrites it
     * with the id that makeCall returns. endCall, rejectCall and acceptCall all use it.
     */
    private int mCallId;//来电Id
    /**
     * Value 2 selects the video branch everywhere: the camera check, the video panel and the video
     * prompt text. Any other value takes the voice branch.
     */
    private int mCallType; //来电类型 视频或者电话
    /**
     * Both flags hold the state already pushed to the SDK; changeMic and changeSpeaker send the
     * opposite value and then flip the flag.
     */
    private boolean mMicEnalbe = true; //是否开启麦克风
    private boolean mSpeaker = true;//扬声器
    /**
     * This toggles between 0 and 1 only, in switchCamera.
     */
    private int mCurCameraId = 0; //切换id
    /**
     * The mode is set in initView and again in onCallEstablish; endAppCall picks its action from
     * it.
     */
    private int mType; //1,拨打 ，2，来电邀请 3，通话中
    @BindView(R.id.rl_big_samll_head)
    RelativeLayout rl_big_samll_head;
    @BindView(R.id.tv_waring)
    TextView tv_waring;
    @BindView(R.id.iv_video_big_head)
    ImageView iv_video_big_head;
    @BindView(R.id.iv_video_small_head)
    ImageView iv_video_small_head;
    @BindView(R.id.tv_yuyin_timer)
    public TextView tv_yuyin_timer;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.rl_video_conversation)
    RelativeLayout rl_video_conversation;
    @BindView(R.id.iv_switch_camera)
    ImageView iv_switch_camera;
    @BindView(R.id.av_root_view)
    AVRootView av_root_view;
    @BindView(R.id.ll_bootom_call)
    LinearLayout ll_bootom_call;
    @BindView(R.id.ll_bottom_invitation)
    LinearLayout ll_bottom_invitation;
    @BindView(R.id.ll_video_yes)
    LinearLayout ll_video_yes;
    @BindView(R.id.ll_video_no)
    LinearLayout ll_video_no;
    @BindView(R.id.ll_bootom_conversation)
    LinearLayout ll_bootom_conversation;
    @BindView(R.id.ll_hangup)
    LinearLayout ll_hangup;
    @BindView(R.id.ll_no_voice)
    LinearLayout ll_no_voice;
    @BindView(R.id.ll_big_voice)
    LinearLayout ll_big_voice;
    @BindView(R.id.iv_no_voice)
    ImageView iv_no_voice;
    @BindView(R.id.iv_big_voice)
    ImageView iv_big_voice;
    @Override
    protected BasePresenter loadPresenter() {
        // The activity has no presenter.
        return null;
    }

    @Override
    protected void initData() {
        // The flag is set before the call starts and is cleared on each path that ends the screen.
        Constans.ISLIVE=true;
    }

    @Override
    protected void initView() {
        AppUtils.fullScreen(VoiceCallActivity.this);
        // A missing Type extra gives 0. No case in showLayout matches 0, so no panel changes and
        // no call is placed.
        mType= getIntent().getIntExtra("Type",0);
        // A missing CallType defaults to 2, the video branch.
        mCallType = getIntent().getIntExtra("CallType", 2);
        mHostId = getIntent().getStringExtra("HostId");
        mUserId = getIntent().getStringExtra("UserId");
        mCallId = getIntent().getIntExtra("CallId", 0);
        mHeadUrl=getIntent().getStringExtra("HeadUrl");
        mUserName=getIntent().getStringExtra("UserName");
        /**自定义消息参数**/
        JsonObject jsonObj = new JsonObject();
        // The payload sent with the call looks like {"name":…, "head":…, "ios":""} and holds the
        // local user's own profile.
        jsonObj.addProperty("name", ConfigUtils.getMyName());
        jsonObj.addProperty("head", ConfigUtils.getMyHead());
        jsonObj.addProperty("ios","");
        String customData = jsonObj.toString();
        // The option targets mHostId and must exist before showLayout runs, because makecall and
        // acceptCall both pass it to the SDK.
        mOption = new ILVCallOption(mHostId).callTips("").setMemberListener(this).setCallType(mCallType).customParam(customData);
        showLayout(mType);
    }

    @Override
    protected void initListener() {
        // Every listener registered here is removed or destroyed in ondestory.
        ILVCallManager.getInstance().addCallListener(this);
        ILiveLoginManager.getInstance().setUserStatusListener(this);
        av_root_view.setSubCreatedListener(this);
        // The activity itself is the click listener for each control.
        ll_bootom_call.setOnClickListener(this);
        ll_video_yes.setOnClickListener(this);
        ll_video_no.setOnClickListener(this);
        ll_hangup.setOnClickListener(this);
        ll_no_voice.setOnClickListener(this);
        ll_big_voice.setOnClickListener(this);
        iv_switch_camera.setOnClickListener(this);
    }
    /**
     * The parameter shadows the field of the same name. Each case starts with showDefault, so only
     * the panels for that mode end up visible.
     */
    public  void showLayout(int mType){
        switch (mType){
            case 1://拨打电话
                // The permission helpers only show a toast when access is missing; they do not
                // request it.
                if (mCallType==2){
                    openCamerePermisson();
                }else {
                    openRecordPermisson();
                }
                showDefault();
                showBigSmallHead();
                ll_bootom_call.setVisibility(View.VISIBLE);
                tv_waring.setText(mCallType==2?"正在等待对方接受视频邀请":"正在等待对方接受语音邀请");
                // The call is placed before the ringtone starts, so a synchronous makeCall error
                // finishes the screen first.
                makecall(mUserId);
                playFromRawFile(mContext);
                // The name comes from the TXChatHead cache; an unknown user shows an empty string.
                tv_name.setText(TextUtils.isEmpty(TXChatHead.getInstance().getUserNmae(mUserId))?"":TXChatHead.getInstance().getUserNmae(mUserId));
                break;
            case 2: //来电邀请
                showDefault();
                showBigSmallHead();
                ll_bottom_invitation.setVisibility(View.VISIBLE);
                tv_waring.setText(mCallType==2?"邀请您进入视频聊天":"邀请您进入语音聊天");
                // Incoming calls take the caller's name from the UserName extra instead of the
                // cache.
                tv_name.setText(mUserName);
                playFromRawFile(mContext);
                break;
            case 3://开始通话
                showDefault();
                ll_bootom_conversation.setVisibility(View.VISIBLE);
                if (mCallType ==2){
                    openRecordPermisson();
                    rl_video_conversation.setVisibility(View.VISIBLE);
                    // initAvView binds the SDK renderer to av_root_view, which later triggers
                    // onSubViewCreated.
                    ILVCallManager.getInstance().initAvView(av_root_view);
                }else {
                    rl_big_samll_head.setVisibility(View.VISIBLE);
                    tv_waring.setText("正在和您进行语音通话");
                }
                // Calling run directly ticks at once, so the timer shows 00:01 right away and then
                // advances every second.
                timeRunable.run();
                stopPlayFromRawFile();
                break;
        }
    }
    public void openCamerePermisson(){
        // The check runs only on API level 16 and above; below that, no warning is shown.
        if ((Build.VERSION.SDK_INT >= 16) && (ActivityCompat.checkSelfPermission(VoiceCallActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)) {
            ToastUtil.setToast("请打开摄像头权限");
        }
    }
    public void openRecordPermisson(){
        if ((Build.VERSION.SDK_INT >= 16) && (ActivityCompat.checkSelfPermission(VoiceCallActivity.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED)) {
            ToastUtil.setToast("请打开麦克风权限权限");
        }
    }
    private void showBigSmallHead(){
        rl_big_samll_head.setVisibility(View.VISIBLE);
        AppUtils.loadBitmapCicleIcon(VoiceCallActivity.this, R.mipmap.personal, mHeadUrl, iv_video_small_head);
        AppUtils.loadBitmapCicleIcon(VoiceCallActivity.this, R.mipmap.personal_center, mHeadUrl, iv_video_big_head);
    }

    /**
     * The input is cut to whole seconds before formatting. For example, 65,000 ms gives time 65,
     * minute 1, second 5 and the result "01:05"; 3,725,000 ms gives 1 hour, 2 minutes and 5
     * seconds, and the result "01:02:05".
     */
    public static String getFormatHMS(long timeInMillis) {
        int time = (int) (timeInMillis / 1000);
        int second = time % 60;
        int minute = time % 3600 / 60;
        int hour = time / 3600;
        if (hour == 0) {
            return String.format("%02d:%02d", minute, second);
        } else {
            return String.format("%02d:%02d:%02d", hour, minute, second);
        }
    }

    //默认都不显示
    public void showDefault(){
        // This hides the head area, the video area and the three bottom bars. Each mode then
        // re-shows only what it needs.
        rl_big_samll_head.setVisibility(View.GONE);
        rl_video_conversation.setVisibility(View.GONE);
        ll_bootom_call.setVisibility(View.GONE);
        ll_bottom_invitation.setVisibility(View.GONE);
        ll_bootom_conversation.setVisibility(View.GONE);
    }
    public void makecall(String userId) {
        // makeCall returns the call id at once. An asynchronous error shows the message and closes
        // the screen.
        mCallId = ILVCallManager.getInstance().makeCall(userId+"", mOption, new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
            }
            @Override
            public void onError(String module, int errCode, String errMsg) {
                toast(errMsg);
                finish();
            }
        });
        // These static VoiceService fields record a self-initiated call of this type. mStartTime
        // is reset here and set again when the call connects.
        VoiceService.isCallType=true;
        VoiceService.isSendNOtifacation=false;
        VoiceService.isSelfCall=true;
        VoiceService.mCallType=mCallType;
        VoiceService.mStartTime=0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voice_call;
    }

    @Override
    protected void otherViewClick(View view) {
        switch (view.getId()){
            case R.id.ll_bootom_call: //拨打电话界面 挂断界面
                // This cancels an outgoing call that has not been answered yet. ondestory runs
                // here and runs again later from onDestroy.
                ILVCallManager.getInstance().endCall(mCallId);
                VcallEvent.getInstance().onRecvNotification(mCallId, new ILVCallNotification().setNotifId(102).setSender(mUserId));
                finish();
                ondestory();
                break;
            case R.id.ll_video_no: //拒绝电话
                // The main activity is made sure to exist before this screen finishes.
                showMainActivity();
                ILVCallManager.getInstance().rejectCall(mCallId);
                VcallEvent.getInstance().onRecvNotification(mCallId, new ILVCallNotification().setNotifId(3).setSender(mUserId));
                finish();
                ondestory();
                break;
            case R.id.ll_video_yes://接听电话
                // Without network access the call is not accepted. On success the screen stays in
                // mode 2 until onCallEstablish switches it.
                if (!AppUtils.isAccessNetwork(mContext)){
                    toast("请检查您的网络");
                    return;
                }
             if (mCallType ==2){
                    openCamerePermisson();
                }else {
                    openRecordPermisson();
                }
                ILVCallManager.getInstance().acceptCall(mCallId, mOption);
                break;
            case R.id.ll_hangup: //通话中 挂断电话
                // The main activity is only ensured when a UserName extra was supplied.
                if (!TextUtils.isEmpty(mUserName)){
                    showMainActivity();
                }
                ILVCallManager.getInstance().endCall(mCallId);
                // The timer text, e.g. "01:05", travels with the notification as its user info.
                VcallEvent.getInstance().onRecvNotification(mCallId, new ILVCallNotification().setNotifId(4).setSender(mUserId).setUserInfo(tv_yuyin_timer.getText().toString()));
                finish();
                ondestory();
                break;
            case R.id.ll_no_voice: //静音
                changeMic();
                break;
            case R.id.ll_big_voice://免提
                changeSpeaker();
                break;
            case R.id.iv_switch_camera: //切换镜头
                switchCamera();
                break;
        }
    }
    private void showMainActivity(){
        // The app's activity list is scanned for the local class name "activity.MainActivity". If
        // no entry matches, a new main activity is started.
        List<Activity> mList=MyApplication.getmApplication().getActivityList();
        int size=mList.size();
        boolean isActivity=false;
        for (int i=0;i<size;i++){
            LogUtils.d("calltrace","=========栈里的acivity"+mList.get(i).getLocalClassName());
            if (mList.get(i).getLocalClassName().equals("activity.MainActivity")){
                isActivity=true;
                break;
            }
        }
        if (!isActivity){
            LogUtils.d("calltrace","=========启动");
            SwitchActivityManager.startMainActivity(mContext);
        }
    }
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so each
     * tick runs on that thread.
     */
    private Handler  mHandler=new Handler();
    /**
     * Despite its name, this counts milliseconds, adding 1000 per tick.
     */
    private long currentSecond=0;
    private Runnable timeRunable=new Runnable() {
        @Override
        public void run() {
            currentSecond+=1000;
            tv_yuyin_timer.setText(getFormatHMS(currentSecond));
            // The runnable re-posts itself; only ondestory's removeCallbacksAndMessages stops the
            // chain.
            mHandler.postDelayed(this,1000);
        }
    };
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onCameraEvent(String s, boolean b) {

    }

    @Override
    public void onMicEvent(String s, boolean b) {

    }

    private void changeMic() {
        // The mic is disabled when it is currently on and enabled otherwise; the icon then shows
        // the new state.
        if (mMicEnalbe) {
            ILVCallManager.getInstance().enableMic(false);
        } else {
            ILVCallManager.getInstance().enableMic(true);
        }
        mMicEnalbe = !mMicEnalbe;
        iv_no_voice.setImageResource(mMicEnalbe?R.mipmap.jingyin_f:R.mipmap.jingyin_t);
    }
    private void changeSpeaker(){
        if (mSpeaker){
            // Output mode 0 is sent while mSpeaker is true and 1 while it is false; the flag and
            // icon flip afterwards.
            ILiveSDK.getInstance().getAvAudioCtrl().setAudioOutputMode(0);
        }else {
            ILiveSDK.getInstance().getAvAudioCtrl().setAudioOutputMode(1);
        }
        mSpeaker=!mSpeaker;
        iv_big_voice.setImageResource(mSpeaker?R.mipmap.hands_free_t:R.mipmap.hands_free_f);
    }
    private void switchCamera() {
        mCurCameraId = (mCurCameraId == 0) ? 1 : 0;
        ILVCallManager.getInstance().switchCamera(mCurCameraId);
    }

    @Override
    public void onCallEstablish(int callId) {
        // The start time is recorded when the call connects, after makecall reset it to 0.
        VoiceService.mStartTime=System.currentTimeMillis();
        mType=3;
        // showLayout(3) also starts the timer and stops the ringtone.
        showLayout(mType);
        // The swap runs after initAvView, so views 0 and 1 exchange places once the layout exists.
        av_root_view.swapVideoView(0, 1);
    }

    @Override
    public void onCallEnd(int callType, int endResult, String endInfo) {
        LogUtils.d("calltrace","=1===========通话结束"+callType+"+"+endResult+"+"+endInfo);
        // Only an end reason containing "timeout" posts notification 2; every end stops the
        // ringtone and closes the screen.
        if (endInfo.contains("timeout")){
            //取消
            VcallEvent.getInstance().onRecvNotification(mCallId, new ILVCallNotification().setNotifId(2).setSender(mUserId));
        }
        stopPlayFromRawFile();
        finish();
        Constans.ISLIVE=false;
    }

    @Override
    public void onException(int errType, int errCode, String errMsg) {
        finish();
        Constans.ISLIVE=false;
    }

    @Override
    protected void onResume() {
        // The SDK hears about resume and pause before the base activity does.
        ILVCallManager.getInstance().onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        ILVCallManager.getInstance().onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        LogUtils.d("calltrace","=1===========页面关闭");
        ondestory();
        super.onDestroy();
    }

    private void ondestory(){
        // The call listener is removed first, so no SDK callback reaches this screen while the SDK
        // and the video view are torn down.
        ILVCallManager.getInstance().removeCallListener(this);
        ILVCallManager.getInstance().onDestory();
        av_root_view.onDestory();
        tv_yuyin_timer=null;
        timeRunable=null;
        // Dropping the pending tick here keeps the timer from running after its runnable and text
        // view are nulled.
        mHandler.removeCallbacksAndMessages(null);
        stopPlayFromRawFile();
        Constans.ISLIVE=false;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
               // Back first ends or rejects the call for the current mode, then the default key
               // handling runs.
               if (keyCode == KeyEvent.KEYCODE_BACK) { //按下的如果是BACK
                   endAppCall();
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * This mirrors the button actions: mode 1 cancels, mode 2 rejects and mode 3 hangs up with the
     * elapsed time. Mode 0 does nothing.
     */
    public void endAppCall(){
        if (mType==1){
            ILVCallManager.getInstance().endCall(mCallId);
            VcallEvent.getInstance().onRecvNotification(mCallId, new ILVCallNotification().setNotifId(102).setSender(mUserId));
        }else if (mType==2){
            ILVCallManager.getInstance().rejectCall(mCallId);
            VcallEvent.getInstance().onRecvNotification(mCallId, new ILVCallNotification().setNotifId(3).setSender(mUserId));
        }else if (mType==3){
            ILVCallManager.getInstance().endCall(mCallId);
            VcallEvent.getInstance().onRecvNotification(mCallId, new ILVCallNotification().setNotifId(4).setSender(mUserId).setUserInfo(tv_yuyin_timer.getText().toString()));
        }
    }
    @Override
    public void onForceOffline(int code, String message) {
        LogUtils.d("calltrace","=========被迫下线Activty");
        toast("您的账号在其他地方登陆");
        // The saved login flag and IM signature are cleared before the login screen opens.
        ConfigUtils.saveLogin(false);
        ConfigUtils.saveImSignature("");
        SwitchActivityManager.startLoginActivity(mContext);
        finish();
        Constans.ISLIVE=false;
    }

    @Override
    public void onSubViewCreated() {
        LogUtils.d("calltrace","====视频建立"+ILiveLoginManager.getInstance().getMyUserId()+"="+av_root_view.getViewByIndex(0).getIdentifier()+"/"+av_root_view.getViewByIndex(1).getIdentifier());
        // Index 0 is the main view, so only views 1 to 9 get a tap listener. Tapping one swaps it
        // into slot 0, and the local user's own view is mirrored.
        for (int i = 1; i < 10; ++i) {
            AVVideoView videoView = av_root_view.getViewByIndex(i);
            if (ILiveLoginManager.getInstance().getMyUserId().equals(videoView.getIdentifier())) videoView.setMirror(true);
            videoView.setDragable(true);
            // The loop index is copied so each listener swaps its own slot.
            final int finalI = i;
            videoView.setGestureListener(new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    av_root_view.swapVideoView(0, finalI);
                    return false;
                }
            });
        }
    }
    private void playFromRawFile(Context context) {
        AudioManager audiomanage = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The ringtone plays only in normal ringer mode; silent and vibrate modes skip it.
        if (audiomanage.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            try {
                mPlayer = new MediaPlayer();
                AssetFileDescriptor assetfile = context.getResources().openRawResourceFd(R.raw.chat_bell);
                try {
                    mPlayer.setDataSource(assetfile.getFileDescriptor(), assetfile.getStartOffset(), assetfile.getLength());
                    // The descriptor can be closed once setDataSource has been given its offset
                    // and length.
                    assetfile.close();
                    if (!mPlayer.isPlaying()) {
                        mPlayer.prepare();
                        mPlayer.start();
                        // Looping is turned on after start, so the ringtone repeats until
                        // stopPlayFromRawFile.
                        mPlayer.setLooping(true);
                    }
                } catch (IOException e) {
                    // An IOException drops the player; any other exception is only printed.
                    mPlayer = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    private void stopPlayFromRawFile() {
        // The player is stopped and released only while it is playing; otherwise the reference is
        // just dropped.
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.stop(); // 停止音乐
            mPlayer.release(); // 释放资源
        }
        mPlayer = null;
    }
}
