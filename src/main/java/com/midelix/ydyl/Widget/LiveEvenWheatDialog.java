/*
 * Bottom dialog, a third of the screen high, through which a viewer applies to join the live as a
 * guest, and which also shows an accept-or-refuse prompt with a countdown. Tapping the hint checks
 * the audio and camera permissions, calls applyForMai, and on apply_status 1 shows a waiting
 * layout; a Timer then posts message 0 to uiHandler, which reports state 1, sends group command
 * 2055 and dismisses a second later. setNumberPeople starts a ten-step Flowable countdown held in
 * subscribe; accepting promotes the user to a video member, while refusing or timing out sends
 * 2059 and resets to the initial layout. Each state calls setContentView, so view references are
 * fetched again afterwards.
 */
package com.midelix.ydyl.Widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midelix.ydyl.Entity.ApplyForMaiEntity;
import com.midelix.ydyl.R;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.LogUtils;
import com.midelix.ydyl.tools.UiSizeHelper;
import com.midelix.ydyl.tools.UrlHelper;
import com.midelix.ydyl.txlive.LiveDetailActivity;
import com.midelix.ydyl.txlive.presenters.GuestLiveHelper;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.livesdk.ILVChangeRoleRes;
import com.tencent.livesdk.ILVLiveManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class LiveEvenWheatDialog extends Dialog implements View.OnClickListener {

    private CountDownTimer countDownTimer;
    private ImageView iv_lian_mai;
    private LinearLayout ll_live_result;
    private TextView tv_live_hint;


    private GuestLiveHelper guestLiveHelper;
    /**
     * Countdown subscription; null until setNumberPeople runs, and disposed by initDialog,
     * interRefuse and both prompt buttons.
     */
    private Disposable subscribe;
    private String zUid;
    //传让主操作麦
    LiveDetailBigView liveDetailBigView;
    private String mRoomId;

    /**
     * True only after message 0 shows the waiting state; initDialog, interRefuse, setNumberPeople
     * and interAction(true) clear it, and interAction(false) leaves it unchanged.
     */
    private boolean isInForMai = false;
    private LiveDetailActivity mContext;

    /**
     * Set by the accept button so the countdown's completion skips the automatic refusal.
     */
    private boolean isApply = false;

    private ApplyStateListener mListener;

    public interface ApplyStateListener {
        void forMaiState(int state);
    }

    @SuppressLint("HandlerLeak")
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Posted one second after case 0 shows the waiting state.
                case 1:
                    dismiss();
                    break;
                // Reports state 1 and shows the waiting layout; the hint gets no click listener
                // here, so it cannot start another application.
                case 0:
                    if (mListener != null) {
                        mListener.forMaiState(1);
                    }
                    isInForMai = true;
                    setContentView(R.layout.dialog_live_event_wheat_one);
                    findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();
                        }
                    });
                    LiveEvenWheatDialog.this.tv_live_hint = (TextView) findViewById(R.id.tv_live_hint);
                    LiveEvenWheatDialog.this.tv_live_hint.setText("申请已发出，等待验证");
                    LiveEvenWheatDialog.this.tv_live_hint.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                            R.mipmap.send_live, 0, 0);

                    guestLiveHelper.sendGroupCmd(2055, "");
                    // Closes the dialog one second after the waiting text appears.
                    uiHandler.sendEmptyMessageDelayed(1, 1000);
                    break;
            }
        }
    };

    public LiveEvenWheatDialog(@NonNull LiveDetailActivity context, GuestLiveHelper guestLiveHelper,
                               ApplyStateListener listener, String zUid, String roomId, LiveDetailBigView liveDetailBigView) {
        super(context, R.style.BottomDialogStyle);
        mContext = context;
        this.guestLiveHelper = guestLiveHelper;
        this.zUid = zUid;
        this.liveDetailBigView = liveDetailBigView;
        mListener = listener;
        mRoomId = roomId;

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initDialog already calls initWindow, so the window setup below repeats it.
        initDialog();
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            window.getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
            // A third of the screen height, e.g. 1920 px gives 640 px.
            window.getAttributes().height = UiSizeHelper.getScreenHeight() / 3;
            window.setWindowAnimations(R.style.BottomDialogAnimation);
            window.setGravity(Gravity.BOTTOM);
        }

    }

    private void initWindow() {
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            window.getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.getAttributes().height = UiSizeHelper.getScreenHeight() / 3;
            window.setWindowAnimations(R.style.BottomDialogAnimation);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_iv:
                dismiss();
                break;
            case R.id.tv_live_hint:
                // The application starts only when both permissions are already held; otherwise
                // the system request is shown and the user must tap again.
                if (requestTape(mContext)) {
                    getFormai(mRoomId);
                }
                break;
        }
    }

    /**
     * From Android M onward both permissions must be granted (0 is PERMISSION_GRANTED), otherwise
     * they are requested with code 1009 and false is returned; earlier versions return true.
     */
    public boolean requestTape(Activity activity) {
        if (AppUtils.afterM()) {
            int permission = activity.checkSelfPermission("android.permission.RECORD_AUDIO");
            int cameraPermission = activity.checkSelfPermission("android.permission.CAMERA");
            if (permission == 0 && cameraPermission == 0) {
                return true;
            } else {
                activity.requestPermissions(new String[]{"android.permission.RECORD_AUDIO", "android.permission.CAMERA"}, 1009);
                return false;
            }
        } else {
            return true;
        }
    }

    public void getFormai(String roomId) {
        Http.getHttpService(UrlHelper.BASE_URL).applyForMai(roomId)
                .compose(new CommonTransformer<ApplyForMaiEntity>())
                .subscribe(new CommonSubscriber<ApplyForMaiEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(ApplyForMaiEntity applyForMaiEntity) {
                        // A null entity or content is ignored; apply_status 1 moves on to
                        // loadForMai and any other status resets through interAction(false).
                        if (applyForMaiEntity != null && applyForMaiEntity.getContent() != null) {
                            if (applyForMaiEntity.getContent().getApply_status() == 1) {
                                loadForMai();
                            } else {
                                interAction(false);
                            }
                        }
                    }

                    @Override
                    protected void onError(ApiException msg) {
                        super.onError(msg);
                        // A failed request also returns the user to the apply layout.
                        interAction(false);
                    }
                });
    }

    /**
     * Shows "连麦申请中..." and, after one second on the Timer's background thread, posts message 0 so
     * uiHandler switches to the waiting state.
     */
    public void loadForMai() {
        initWindow();

        setContentView(R.layout.dialog_live_event_wheat_two);
        findViewById(R.id.close_iv).setOnClickListener(this);

        TextView tv_live_two_hint = (TextView) findViewById(R.id.tv_live_two_hint);
        tv_live_two_hint.setText("连麦申请中...");

        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                uiHandler.sendEmptyMessage(0);
            }
        }, 1000);
    }


    /**
     * Restores the initial apply layout with a clickable hint and cancels any running countdown.
     */
    public void initDialog() {
        initWindow();
        isInForMai = false;
        setContentView(R.layout.dialog_live_event_wheat_one);
        findViewById(R.id.close_iv).setOnClickListener(this);

        tv_live_hint = (TextView) findViewById(R.id.tv_live_hint);
        tv_live_hint.setOnClickListener(this);
        tv_live_hint.setText("申请和主播一起直播");
        tv_live_hint.setEnabled(true);
        if (subscribe != null) {
            subscribe.dispose();
        }
    }

    /**
     * Same reset as initDialog, but the hint text invites a new application after a refusal.
     */
    public void interRefuse() {
        initWindow();
        isInForMai = false;
        setContentView(R.layout.dialog_live_event_wheat_one);
        findViewById(R.id.close_iv).setOnClickListener(this);

        tv_live_hint = (TextView) findViewById(R.id.tv_live_hint);
        tv_live_hint.setOnClickListener(this);
        tv_live_hint.setText("主播拒绝，再次申请");
        tv_live_hint.setEnabled(true);

        if (subscribe != null) {
            subscribe.dispose();
        }

    }

    public void interAction(boolean isEnable) {
        initWindow();
        setContentView(R.layout.dialog_live_event_wheat_one);
        findViewById(R.id.close_iv).setOnClickListener(this);

        tv_live_hint.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                R.mipmap.send_live, 0, 0);

        tv_live_hint = (TextView) findViewById(R.id.tv_live_hint);
        tv_live_hint.setOnClickListener(this);
        // true disables the hint and shows that interaction is under way; false restores the apply
        // text and reveals tv_xz.
        if (isEnable) {
            tv_live_hint.setEnabled(false);
            isInForMai = false;
            tv_live_hint.setText("正在互动...");

        } else {
            tv_live_hint.setText("申请和主播一起直播");
            findViewById(R.id.tv_xz).setVisibility(View.VISIBLE);
        }
    }


    /**
     * Unlike the other states, the window height wraps its content here.
     */
    public void setNumberPeople() {

        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            window.getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setWindowAnimations(R.style.BottomDialogAnimation);
            window.setGravity(Gravity.BOTTOM);
        }


        isApply = false;
        isInForMai = false;
        setContentView(R.layout.dialog_live_event_wheat_three);
        findViewById(R.id.close_iv).setOnClickListener(this);

        TextView tv_time = (TextView) findViewById(R.id.tv_time);
        TextView tv_ju_jue = (TextView) findViewById(R.id.tv_ju_jue);
        TextView tv_tong_yi = (TextView) findViewById(R.id.tv_tong_yi);

        tv_ju_jue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refusing sends 2059, stops the countdown, reports state 4, resets to the initial
                // layout and closes.
                guestLiveHelper.sendGroupCmd(2059, "");
                subscribe.dispose();
                if (mListener != null) {
                    mListener.forMaiState(4);
                }
                initDialog();
                dismiss();
            }
        });

        tv_tong_yi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks acceptance and stops the countdown before the role change starts.
                isApply = true;
                subscribe.dispose();
                //上麦
                ILVLiveManager.getInstance().upToVideoMember("LiveGuest", true, true, new ILiveCallBack<ILVChangeRoleRes>() {
                    @Override
                    public void onSuccess(ILVChangeRoleRes data) {
                        if (mListener != null) {
                            mListener.forMaiState(3);
                        }
                        guestLiveHelper.sendGroupCmd(2058, "");
                        liveDetailBigView.mai_close_iv.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        LogUtils.e("syq", "上麦失败：" + module + "-" + errCode + "-" + errMsg);
                    }
                });
                // Runs right away, without waiting for the role-change callback.
                interAction(true);
                dismiss();
            }
        });

        // 10-second countdown; refuses automatically when it ends unless accepted
        subscribe = Flowable.intervalRange(0L, 11L, 0L, 1L, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Counts down on the UI thread, e.g. 0 shows "10" and 10 shows "0".
                        tv_time.setText("" + (10L - aLong));
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // A completion after acceptance must not send the refusal.
                        if (isApply) {
                            return;
                        }
                        guestLiveHelper.sendGroupCmd(2059, "");
                        if (mListener != null) {
                            mListener.forMaiState(4);
                        }
                        initDialog();
                        dismiss();
                    }
                }).subscribe();
    }

    /**
     * Lets callers tell whether the waiting state is showing.
     */
    public boolean isInForMai() {
        return isInForMai;
    }
}
