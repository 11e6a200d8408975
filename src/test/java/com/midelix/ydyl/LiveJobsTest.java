package com.midelix.ydyl;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.midelix.ydyl.Entity.LiveCusEntity;
import com.midelix.ydyl.Model.LiveDetailActivityModel;
import com.midelix.ydyl.Widget.JurisdictionDialog;
import com.midelix.ydyl.Widget.MessageDialog;
import com.midelix.ydyl.activity.LiveListActivity;
import com.midelix.ydyl.activity.LiveSettingActivity;
import com.midelix.ydyl.activity.MainActivity;
import com.midelix.ydyl.activity.MyLiveListActivity;
import com.midelix.ydyl.activity.PlayBackLiveReportActivity;
import com.midelix.ydyl.activity.ReleaseLiveActivity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.tools.ConfigUtils;
import com.midelix.ydyl.tools.Constans;
import com.midelix.ydyl.tools.SwitchActivityManager;
import com.midelix.ydyl.txim.presentation.business.InitBusiness;
import com.midelix.ydyl.txlive.HostLiveActivity;
import com.midelix.ydyl.txlive.LiveDetailActivity;
import com.midelix.ydyl.txlive.LiveReportActivity;
import com.midelix.ydyl.txlive.ReplyDetailActivity;
import com.tencent.TIMGroupSystemElem;
import com.tencent.TIMGroupSystemElemType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.ilivesdk.core.ILiveLoginManager;
import com.tencent.ilivesdk.core.ILiveRoomManager;
import com.tencent.livesdk.ILVCustomCmd;
import com.tencent.livesdk.ILVLiveManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static com.midelix.ydyl.JobsHelp.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The live jobs J47-J56 through the app's own screens, the iLive/LiteAV stand-ins and the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LiveJobsTest {

    /** Brings up the activity of the given class the app started last (earlier starts are passed over). */
    static <T extends Activity> T next(Class<T> expected) {
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull(expected.getSimpleName() + " was not started", intent);
        } while (intent.getComponent() == null || !expected.getName().equals(intent.getComponent().getClassName()));
        return show(expected, intent);
    }

    private static final List<ActivityController<?>> shownScreens = new ArrayList<>();

    static <T extends Activity> T show(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        shownScreens.add(controller);
        T activity = controller.setup().get();
        HostedApp.settle();
        return activity;
    }

    /** The screens of a test end as Android would end them, and the live login with them (a new process starts clean). */
    @After
    public void endScreens() {
        for (int i = shownScreens.size() - 1; i >= 0; i--) {
            try {
                shownScreens.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // already ended
            }
        }
        shownScreens.clear();
        ILiveLoginManager.getInstance().iLiveLogout(null);
        HostedApp.settle();
    }

    /** The texts a view shows (visible views only), joined by '|'. */
    static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        StringBuilder out = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "|" : "");
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }

    static String shown(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** Taps the row of a list that shows the given text. */
    static void tapRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                HostedApp.settle();
                return;
            }
        }
        throw new AssertionError("no row shows " + text + ": " + texts(list));
    }

    /** Logs in; with the IM/live login the splash screen does at start. */
    static void logIn(String phone) {
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        HostedApp.logIn(phone);
        InitBusiness.loginTxIliveSdk(MyApplication.getmApplication());
        HostedApp.settle();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Our own new user, certified and paid (HostedApp.becomeMember). */
    static MainActivity paidUser(String phone) {
        logIn(phone);
        MainActivity main = HostedApp.becomeMember(phone);
        HostedApp.settle();
        assertEquals("1", ConfigUtils.getAuthStatus());
        return main;
    }

    /** Opens a room the way the lists do (get_room_info, then the screen its status names). */
    static <T extends Activity> T openRoom(String roomId, Class<T> screen) {
        new LiveDetailActivityModel().getRoomInfo(roomId, Robolectric.buildActivity(Activity.class).setup().get(), false);
        HostedApp.settle();
        return next(screen);
    }

    static void command(String sender, int cmd, String uid, String name, String text) {
        LiveCusEntity entity = new LiveCusEntity();
        entity.setUser(new LiveCusEntity.User());
        entity.getUser().setUid(uid);
        entity.getUser().setName(name);
        entity.setContent(new LiveCusEntity.LiveContent());
        entity.getContent().setText(text);
        ILVCustomCmd c = new ILVCustomCmd();
        c.setCmd(cmd);
        c.setParam(new Gson().toJson(entity));
        ILVLiveManager.getInstance().receiveCustomCmd(sender, c);
        HostedApp.settle();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        HostedApp.settle();
    }

    static void clickIn(Dialog d, int id) {
        d.findViewById(id).performClick();
        HostedApp.settle();
    }

    @Test
    public void j47BrowseLives() {
        logIn("13960000000");
        MainActivity main = show(MainActivity.class, null);
        click(main, R.id.firstradiobutton);
        click(main, R.id.find_servch);
        LiveListActivity list = next(LiveListActivity.class);
        assertTrue(shown(list).contains("光伏项目路演预告"));
        tapRow(list.findViewById(R.id.live_list_recyclerview), "跨境投资实务在线答疑");
        LiveDetailActivity live = next(LiveDetailActivity.class);
        assertEquals("301", live.getIntent().getStringExtra("roomId"));
    }

    @Test
    public void j48WatchALive() {
        logIn("13960000001");
        LiveDetailActivity live = openRoom("301", LiveDetailActivity.class);
        assertTrue(ILiveRoomManager.getInstance().isEnterRoom());
        click(live, R.id.iv_change_big);
        command("10003", 2060, "10003", "李华", "欢迎来到直播间");
        assertTrue(shown(live), shown(live).contains("欢迎来到直播间"));

        // Another room's group being deleted leaves this live running.
        TIMMessage notice = new TIMMessage();
        notice.addElement(new TIMGroupSystemElem(TIMGroupSystemElemType.TIM_GROUP_SYSTEM_DELETE_GROUP_TYPE, "999"));
        TIMManager.getInstance().receiveMessage("admin", notice);
        HostedApp.settle();
        assertTrue(ILiveRoomManager.getInstance().isEnterRoom());

        // Private letters open in their own dialog with the conversation list in it.
        click(live, R.id.ff_live_big_msg);
        Dialog letters = ShadowDialog.getLatestDialog();
        assertTrue(letters instanceof MessageDialog && letters.isShowing());
        assertTrue(((ViewGroup) letters.findViewById(R.id.ll_message_list)).getChildCount() > 0);
        letters.dismiss();

        // Co-hosting is a paid feature: an unpaid viewer is told so.
        click(live, R.id.iv_live_big_even_wheat);
        assertTrue(ShadowDialog.getLatestDialog() instanceof JurisdictionDialog);
        ShadowDialog.getLatestDialog().dismiss();

        live.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        HostedApp.settle();
        clickIn(ShadowDialog.getLatestDialog(), R.id.ok_btn);
        assertTrue(live.isFinishing());
        assertFalse(ILiveRoomManager.getInstance().isEnterRoom());
    }

    @Test
    public void j49AskToJoinTheHost() {
        paidUser("13960000002");
        LiveDetailActivity live = openRoom("301", LiveDetailActivity.class);
        click(live, R.id.iv_change_big);
        click(live, R.id.iv_live_big_even_wheat);
        Dialog mic = ShadowDialog.getLatestDialog();
        clickIn(mic, R.id.tv_live_hint);
        HostedApp.idleUntil(() -> mic.findViewById(R.id.tv_live_hint) != null
                && "申请已发出，等待验证".contentEquals(((TextView) mic.findViewById(R.id.tv_live_hint)).getText()));

        // The host accepts (2056 naming me): I confirm and go on the mic with the camera on.
        command("10003", 2056, ConfigUtils.getUid(), "", "");
        clickIn(ShadowDialog.getLatestDialog(), R.id.tv_tong_yi);
        assertEquals(0, ILiveRoomManager.getInstance().getActiveCameraId());
        assertEquals(View.VISIBLE, live.findViewById(R.id.mai_close_iv).getVisibility());
    }

    @Test
    public void j50ReserveAndCancel() {
        logIn("13960000003");
        LiveDetailActivity room = openRoom("302", LiveDetailActivity.class);
        assertTrue(shown(room).contains("|预约|"));
        click(room, R.id.ll_order);
        assertEquals("预约成功", toast());
        room.finish();

        room = openRoom("302", LiveDetailActivity.class);
        assertTrue("the reservation is kept", shown(room).contains("取消预约"));
        click(room, R.id.ll_order);
        clickIn(ShadowDialog.getLatestDialog(), R.id.ok_btn);
        assertTrue(room.isFinishing());
        assertTrue(shown(openRoom("302", LiveDetailActivity.class)).contains("|预约|"));
    }

    @Test
    public void j51WatchAReplay() {
        logIn("13960000004");
        ReplyDetailActivity replay = openRoom("303", ReplyDetailActivity.class);
        assertEquals(View.VISIBLE, replay.findViewById(R.id.fl_av).getVisibility());
        assertEquals("the player reported play begin", View.GONE, replay.findViewById(R.id.tv_loading).getVisibility());
        assertTrue(shown(replay).contains("对外投资指引解读"));
    }

    /** The set-up screen as ReleaseLiveActivity opens it once cover, title, type and description passed its checks. */
    static LiveSettingActivity setUp(String title) {
        ReleaseLiveActivity release = show(ReleaseLiveActivity.class, null);
        SwitchActivityManager.startLiveSettingActivity(release, title, "合作洽谈", "2", HostedApp.server().baseUrl() + "img/cover.png");
        return next(LiveSettingActivity.class);
    }

    /** A preview for tomorrow, set up and published. */
    static void schedule(String title) {
        LiveSettingActivity setting = setUp(title);
        setting.findViewById(R.id.radio_previewlive).performClick();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        click(setting, R.id.set_date_layout);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(setting, R.id.set_time);
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(setting, R.id.btn_start);
        assertTrue(Constans.isSuccessOrder);
        assertTrue(setting.isFinishing());
    }

    /** A live started now, on air once its countdown is over. */
    static HostLiveActivity goLive(String title) {
        click(setUp(title), R.id.btn_start);
        HostLiveActivity host = next(HostLiveActivity.class);
        HostedApp.idleUntil(() -> host.findViewById(R.id.countdown).getVisibility() == View.GONE);
        HostedApp.settle();
        return host;
    }

    static LiveReportActivity endLive(HostLiveActivity host) {
        click(host, R.id.close);
        clickIn(ShadowDialog.getLatestDialog(), R.id.ok_btn);
        return next(LiveReportActivity.class);
    }

    @Test
    public void j53ScheduleThenStartNow() {
        paidUser("13960000006");
        schedule("预告：港口合作");

        LiveSettingActivity setting = setUp("现在开播：港口合作");
        ((SeekBar) setting.findViewById(R.id.beauty_bar)).setProgress(7);
        click(setting, R.id.btn_start);
        HostLiveActivity host = next(HostLiveActivity.class);
        assertEquals(7, host.getIntent().getIntExtra("beauty_level", -1));
        assertEquals(7, ((SeekBar) host.findViewById(R.id.beauty_bar)).getProgress());
    }

    @Test
    public void j54HostALive() {
        paidUser("13960000007");
        HostLiveActivity host = goLive("园区招商直播");
        assertTrue("the room was created on the stand-in", ILiveRoomManager.getInstance().isEnterRoom());
        assertTrue(shown(openRoomInList()).contains("园区招商直播"));

        command("10002", 2055, "10002", "张明", "");
        assertEquals(View.VISIBLE, host.findViewById(R.id.rela_wait_for_mai).getVisibility());

        endLive(host);
        assertFalse(ILiveRoomManager.getInstance().isEnterRoom());
    }

    /** The host's waiting list: accepts the viewer of that name. */
    static void accept(HostLiveActivity host, String name) {
        click(host, R.id.rela_wait_for_mai);
        RecyclerView waiting = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        for (int i = 0; i < waiting.getChildCount(); i++) {
            if (texts(waiting.getChildAt(i)).contains(name)) {
                waiting.getChildAt(i).findViewById(R.id.acc_btn).performClick();
                HostedApp.settle();
                return;
            }
        }
        throw new AssertionError("no row shows " + name + ": " + texts(waiting));
    }

    /** The host moves the link from a connected co-host to a second applicant, then ends the link. */
    @Test
    public void j54SwitchCoHostThenEndTheLink() {
        paidUser("13960000008");
        HostLiveActivity host = goLive("园区连麦直播");
        command("10002", 2055, "10002", "张明", "");
        accept(host, "张明");
        command("10002", 2058, "10002", "张明", "");
        command("10003", 2055, "10003", "李华", "");
        accept(host, "李华");
        clickIn(ShadowDialog.getLatestDialog(), R.id.confirm_btn);
        click(host, R.id.mai_close_iv);
        clickIn(ShadowDialog.getLatestDialog(), R.id.confirm_btn);
        assertEquals(View.GONE, host.findViewById(R.id.mai_close_iv).getVisibility());
    }

    /** The live list as the Find page opens it. */
    static LiveListActivity openRoomInList() {
        return show(LiveListActivity.class, null);
    }

    /** The My tab row 我的直播. */
    static MyLiveListActivity myLives(MainActivity main) {
        click(main, R.id.fouradiobutton);
        click(main, R.id.pv_lmyive);
        return next(MyLiveListActivity.class);
    }

    @Test
    public void j55ReportAndReplay() {
        MainActivity main = paidUser("13980000005");
        HostLiveActivity host = goLive("航运合作直播");
        ReflectionHelpers.setField(host, "mSecond", 600L); // ten minutes on air (the app's timer is a real 1 s clock)
        LiveReportActivity report = endLive(host);
        assertEquals(View.VISIBLE, report.findViewById(R.id.back_layout).getVisibility());
        click(report, R.id.swichButton);
        assertEquals("打开回放", toast());
        assertTrue("the opened replay is public", shown(openRoomInList()).contains("航运合作直播"));

        MyLiveListActivity mine = myLives(main);
        JobsHelp.tab(mine, R.id.mylive_tablayout, 1);
        tapRow(mine.findViewById(R.id.playback_recyclerview), "航运合作直播");
        click(next(ReplyDetailActivity.class), R.id.tv_order_go);
        PlayBackLiveReportActivity replay = next(PlayBackLiveReportActivity.class);
        String time = ((TextView) replay.findViewById(R.id.tv_report_time)).getText().toString();
        assertTrue(time, time.startsWith("10:"));
    }

    @Test
    public void j56CancelAPreview() {
        MainActivity main = paidUser("13980000006");
        schedule("预告：航运论坛");
        tapRow(myLives(main).findViewById(R.id.nostart_recyclerview), "预告：航运论坛");
        LiveDetailActivity room = next(LiveDetailActivity.class);
        click(room, R.id.tv_order_cancel);
        clickIn(ShadowDialog.getLatestDialog(), R.id.ok_btn);
        assertTrue(room.isFinishing());
        assertFalse(shown(show(MyLiveListActivity.class, null)).contains("预告：航运论坛"));
    }
}
