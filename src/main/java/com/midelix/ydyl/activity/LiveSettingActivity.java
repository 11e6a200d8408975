package com.midelix.ydyl.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;

import com.midelix.ydyl.BaseActivity;
import com.midelix.ydyl.Entity.ReleaseLiveEntity;
import com.midelix.ydyl.Entity.RoomInfoEntity;
import com.midelix.ydyl.Presener.LiveSettingActivityPresenter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.LiveSettingActivityView;
import com.midelix.ydyl.Widget.ClearContentDialog;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.Constans;
import com.midelix.ydyl.tools.DateUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;
import com.midelix.ydyl.txlive.model.MySelfInfo;
import com.tencent.ilivesdk.core.ILiveRoomManager;
import com.tencent.ilivesdk.view.AVRootView;
import com.tencent.livesdk.ILVLiveManager;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Live setup: camera preview with beauty levels, then either start now (release_live, then the
 * host screen with the chosen camera and levels) or publish a preview at a chosen time. Opened with
 * "roomInfo"/"isOrderIn" it starts the host's scheduled room instead.
 */
public class LiveSettingActivity extends BaseActivity<LiveSettingActivityPresenter> implements LiveSettingActivityView {
    AVRootView livesettingAvview;
    SeekBar beautyBar;
    ImageView settingBeautyBtn;
    ImageView settingSwitchCam;
    ImageView settingClose;
    SeekBar whiteningBar;
    LinearLayout beautyLayout;
    RadioButton radioNowlive;
    RadioButton radioPreviewlive;
    TextView tvDate;
    RelativeLayout setDateLayout;
    TextView tvTime;
    RelativeLayout setTime;
    LinearLayout setTimeLayout;
    Button btnStart;
    SeekBar thinRuddyBar;
    LinearLayout liveSettingLayout;
    TextView weidaoshijian;
    RelativeLayout liveYuyueLayout;
    TextView notReachedTime;

    String live_title = "", live_content = "", type_id = "", cover_url = "";
    RoomInfoEntity.RoomInfo roomInfo;
    boolean isOrderIn;
    /**
     * Camera id passed on as carame_style: 0 front, 1 back.
     */
    int carame_style = 0;
    Calendar reserveTime = Calendar.getInstance();
    boolean dateChosen, timeChosen;

    @Override
    public void showLoading() {
        setShowLoading(true);
    }

    @Override
    public void hideLoading() {
        setShowLoading(false);
    }

    @Override
    protected LiveSettingActivityPresenter loadPresenter() {
        return new LiveSettingActivityPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_setting;
    }

    @Override
    protected void initView() {
        AppUtils.fullScreen(this);
        setBaseTitleState(View.GONE);
        // All three levels start at 5. startHostLive passes these progress values unchanged to the
        // host screen.
        beautyBar.setProgress(5);
        whiteningBar.setProgress(5);
        thinRuddyBar.setProgress(5);
        beautyLayout.setVisibility(View.GONE);
        radioNowlive.setChecked(true);
        setTimeLayout.setVisibility(View.GONE);
        liveYuyueLayout.setVisibility(View.GONE);
        ILVLiveManager.getInstance().setAvVideoView(livesettingAvview);
        // enableCamera runs from a post on the view, after setAvVideoView has attached the preview
        // view.
        livesettingAvview.post(new Runnable() {
            @Override
            public void run() {
                ILiveRoomManager.getInstance().enableCamera(carame_style, true);
            }
        });
    }

    @Override
    protected void initData() {
        if (getIntent() == null) {
            return;
        }
        isOrderIn = getIntent().getBooleanExtra("isOrderIn", false);
        if (isOrderIn) {
            roomInfo = (RoomInfoEntity.RoomInfo) getIntent().getSerializableExtra("roomInfo");
            radioNowlive.setVisibility(View.GONE);
            radioPreviewlive.setVisibility(View.GONE);
            liveYuyueLayout.setVisibility(View.VISIBLE);
            // reserve stays 0 when reserve_time is missing or not a number. The notice below is
            // then hidden and start() goes straight in.
            long reserve = 0;
            try {
                // Seconds become milliseconds, e.g. "1500000000" gives 1500000000000.
                reserve = Long.parseLong(roomInfo.getReserve_time()) * 1000;
            } catch (Exception e) {
                // no valid time: treated as reached
            }
            weidaoshijian.setText("预告开播时间 " + DateUtils.getLiveDate(reserve));
            // start() reads this visibility as the "too early" flag. It is set once when the
            // screen opens, so waiting past the time here still asks for confirmation.
            notReachedTime.setVisibility(System.currentTimeMillis() < reserve ? View.VISIBLE : View.GONE);
        } else {
            live_title = getIntent().getStringExtra("live_title");
            live_content = getIntent().getStringExtra("live_content");
            type_id = getIntent().getStringExtra("type_id");
            cover_url = getIntent().getStringExtra("cover_url");
        }
    }

    @Override
    protected void initListener() {
        settingBeautyBtn.setOnClickListener(this);
        settingSwitchCam.setOnClickListener(this);
        settingClose.setOnClickListener(this);
        setDateLayout.setOnClickListener(this);
        setTime.setOnClickListener(this);
        btnStart.setOnClickListener(this);
        radioPreviewlive.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setTimeLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                btnStart.setText(isChecked ? "发布预告" : "开始直播");
            }
        });
    }

    @Override
    protected void otherViewClick(View view) {
        switch (view.getId()) {
            case R.id.setting_beauty_btn:
                beautyLayout.setVisibility(beautyLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.setting_switch_cam:
                // Toggles 0 and 1, the front and back camera.
                carame_style = 1 - carame_style;
                ILiveRoomManager.getInstance().switchCamera(carame_style);
                break;
            case R.id.setting_close:
                SwitchActivityManager.exitActivity(this);
                break;
            case R.id.set_date_layout:
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker picker, int year, int month, int day) {
                        // Only the date changes, and any chosen hour and minute stay. month is
                        // 0-based, hence month + 1 in the text.
                        reserveTime.set(year, month, day);
                        dateChosen = true;
                        tvDate.setText(String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, day));
                    }
                }, reserveTime.get(Calendar.YEAR), reserveTime.get(Calendar.MONTH), reserveTime.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.set_time:
                new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker picker, int hour, int minute) {
                        reserveTime.set(Calendar.HOUR_OF_DAY, hour);
                        reserveTime.set(Calendar.MINUTE, minute);
                        // Seconds are zeroed. Milliseconds left from getInstance are dropped by
                        // the division by 1000 in start().
                        reserveTime.set(Calendar.SECOND, 0);
                        timeChosen = true;
                        tvTime.setText(String.format(Locale.CHINA, "%02d:%02d", hour, minute));
                    }
                }, reserveTime.get(Calendar.HOUR_OF_DAY), reserveTime.get(Calendar.MINUTE), true).show();
                break;
            case R.id.btn_start:
                start();
                break;
        }
    }

    private void start() {
        if (isOrderIn) {
            if (roomInfo == null) {
                return;
            }
            if (notReachedTime.getVisibility() != View.VISIBLE) {
                startHostLive(roomInfo.getRoom_id());
                return;
            }
            // Before the announced time the host confirms starting early.
            final ClearContentDialog earlyDialog = new ClearContentDialog(this, 10);
            earlyDialog.setDialogCallBack(new ClearContentDialog.DialogCallBack() {
                @Override
                public void clickokBtn() {
                    earlyDialog.dismiss();
                    startHostLive(roomInfo.getRoom_id());
                }
            });
            earlyDialog.show();
            return;
        }
        if (!AppUtils.isAccessNetwork(mContext)) {
            toast("请检查网络");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("title", live_title);
        map.put("introduction", live_content);
        map.put("type_id", type_id);
        map.put("cover_url", cover_url);
        if (radioPreviewlive.isChecked()) {
            // Both pickers must have been used. Otherwise reserveTime still holds the moment the
            // screen opened.
            if (!dateChosen || !timeChosen) {
                toast("请选择开播时间");
                return;
            }
            // The time must be strictly later than now.
            if (reserveTime.getTimeInMillis() <= System.currentTimeMillis()) {
                toast("开播时间需晚于当前时间");
                return;
            }
            map.put("reserve_status", "1");
            // Sent as whole seconds, e.g. 1700000000123 ms gives "1700000000".
            map.put("reserve_time", String.valueOf(reserveTime.getTimeInMillis() / 1000));
        } else {
            map.put("reserve_status", "0");
        }
        // The reply arrives in successReleaseLive or failReleaseLive.
        mPresenter.getRoomId(map);
    }

    /**
     * Hands the camera and beauty levels to the host screen for the given room.
     */
    private void startHostLive(String roomId) {
        try {
            // The room id must parse as an int. If it does not, the host screen is not opened and
            // this screen stays.
            MySelfInfo.getInstance().setMyRoomNum(Integer.parseInt(roomId));
        } catch (NumberFormatException e) {
            toast("房间号错误");
            return;
        }
        SwitchActivityManager.startHostLiveActivity(this, carame_style, thinRuddyBar.getProgress(),
                whiteningBar.getProgress(), beautyBar.getProgress());
        // The release screen is closed too, so leaving the host screen does not return to the
        // setup chain.
        MyApplication.getmApplication().finishActivity(ReleaseLiveActivity.class);
        finish();
    }

    @Override
    public void successReleaseLive(ReleaseLiveEntity entity) {
        // The branch follows the radio state when the reply arrives, not when start() was tapped.
        if (radioPreviewlive.isChecked()) {
            Constans.isSuccessOrder = true;
            toast("预告发布成功");
            MyApplication.getmApplication().finishActivity(ReleaseLiveActivity.class);
            SwitchActivityManager.exitActivity(this);
        } else {
            startHostLive(entity.getContent().getRoom_id());
        }
    }

    @Override
    public void failReleaseLive(String msg) {
        toast(msg);
    }

    /**
     * The preview camera is turned off here, before the host screen turns it on again.
     */
    @Override
    public void finish() {
        // -1 means no camera is active, so there is nothing to turn off.
        if (ILiveRoomManager.getInstance().getActiveCameraId() != -1) {
            ILiveRoomManager.getInstance().enableCamera(ILiveRoomManager.getInstance().getActiveCameraId(), false);
        }
        super.finish();
    }
}
