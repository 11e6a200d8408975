package com.midelix.ydyl;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.midelix.ydyl.Widget.JurisdictionDialog;
import com.midelix.ydyl.Widget.MainRadioButton;
import com.midelix.ydyl.Widget.PhoneContentDialog;
import com.midelix.ydyl.activity.AboutActivity;
import com.midelix.ydyl.activity.AdvertiseActivity;
import com.midelix.ydyl.activity.AdvertiseWebViewActivity;
import com.midelix.ydyl.activity.AuthenticationActivity;
import com.midelix.ydyl.activity.BigImageActivity;
import com.midelix.ydyl.activity.CertificationProcessActivity;
import com.midelix.ydyl.activity.ContactUsActivity;
import com.midelix.ydyl.activity.InvoiceActivity;
import com.midelix.ydyl.activity.LoginActivity;
import com.midelix.ydyl.activity.MainActivity;
import com.midelix.ydyl.activity.ModifiUserPhoneActivity;
import com.midelix.ydyl.activity.MyHistoryActivity;
import com.midelix.ydyl.activity.MyInforDynamicActivity;
import com.midelix.ydyl.activity.PerfectInformationActivity;
import com.midelix.ydyl.activity.SettingAvtivity;
import com.midelix.ydyl.activity.WelcomeActivity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.tools.ConfigUtils;
import com.midelix.ydyl.tools.Constans;
import com.midelix.ydyl.tools.SwitchActivityManager;
import com.midelix.ydyl.tools.UrlHelper;
import com.midelix.ydyl.txim.ChatActivity;
import com.tencent.TIMCustomElem;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import static com.midelix.ydyl.JobsHelp.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs J02-J10 and J57-J69: start, session and account screens, driven as a user would. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /** As in a new process: no exit request, no IM user yet; storage is mounted. */
    @Before
    public void freshProcess() {
        // Static fields outlive a single test; reset them so one test's exit request or IM login
        // cannot leak into the next.
        Constans.exit_flag = 0;
        TIMManager.getInstance().logout(null);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Builds the activity an intent names and lets its requests arrive. */
    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) {
        try {
            // The class comes from the explicit component; an implicit intent makes getComponent()
            // null and this throws.
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            HostedApp.settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The activity the app started last must be of this class, declared in the manifest; it is brought up. */
    private static Activity next(Class<? extends Activity> expected) {
        // getNextStartedActivity removes the intent from the queue, so successive next() calls
        // check successive starts in order.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Robolectric builds activities the manifest lacks, so this check catches a start that
        // would fail on a device.
        assertNotNull("not in the manifest", app().getPackageManager().resolveActivity(intent, 0));
        return open(intent);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Form POST to the backend stand-in with the app's session token (what another client or the H5 page sends). */
    private static void post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(HostedApp.server().baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // Sends the current session's token, so a user must already be logged in.
        c.setRequestProperty("token", ConfigUtils.getToken());
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // Any status other than 200 fails the test; closing the stream releases the connection.
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
    }

    /** A new user logs in, has a profile (name) but no paid service, and the app starts again from the launcher. */
    private static MainActivity main(String phone, String name) throws Exception {
        HostedApp.logIn(phone);
        post("store_user_base_info", "header_url=" + URLEncoder.encode(HostedApp.server().baseUrl() + "img/me.png", "UTF-8")
                + "&true_name=" + URLEncoder.encode(name, "UTF-8") + "&sex=1&org_name=ga&duty=qa");
        // Empties the queue so next() sees the start caused by the launcher, not one left from
        // logging in.
        shadowOf(app()).clearNextStartedActivities();
        // Marks the guide as seen, so the launch goes on to Main instead of the guide.
        ConfigUtils.saveGuide(true);
        open(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
        return (MainActivity) next(MainActivity.class);
    }

    /** Opens the My tab; its views. */
    private static View myTab(MainActivity main) {
        main.findViewById(R.id.fouradiobutton).performClick();
        HostedApp.settle();
        // Read by field name; renaming the fragment field breaks every test that uses the My tab.
        return ((android.support.v4.app.Fragment) ReflectionHelpers.getField(main, "myAccountFragment")).getView();
    }

    /** My tab row -> the screen it opens. */
    private static Activity row(View tab, int id, Class<? extends Activity> expected) {
        tab.findViewById(id).performClick();
        return next(expected);
    }

    @Test
    public void guideShowsStartOnLastPageAndBackAsksToQuit() {
        Activity guide = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertTrue(ConfigUtils.getGuide(false));
        ViewPager pager = guide.findViewById(R.id.welconme_viewpager);
        View start = guide.findViewById(R.id.guide_ib_start);
        pager.setCurrentItem(3);
        assertEquals(View.VISIBLE, start.getVisibility());
        assertEquals(View.GONE, guide.findViewById(R.id.guide_ll_point).getVisibility());
        pager.setCurrentItem(1);
        assertEquals(View.GONE, start.getVisibility());
        // Back asks to quit through a dialog but leaves the guide open.
        guide.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog quit = ShadowDialog.getLatestDialog();
        assertTrue(quit.isShowing());
        assertEquals("是否退出程序", ((TextView) quit.findViewById(R.id.confirm_text)).getText().toString());
        assertFalse(guide.isFinishing());
        pager.setCurrentItem(3);
        start.performClick();
        assertTrue(guide.isFinishing());
        next(LoginActivity.class);
    }

    @Test
    public void returnAdvertShowsOnlyAfterTwentyMinutesAway() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        HostedApp.settle();
        assertNotNull("Main caches the adverts", ConfigUtils.getAdvertiseInfo());
        shadowOf(app()).clearNextStartedActivities();
        main.pause().stop();
        assertTrue("going to the background sets HomeBack", ConfigUtils.getHomeBack());
        main.restart().resume();
        assertNull("back within 20 minutes: no advert", shadowOf(app()).getNextStartedActivity());
        assertFalse(ConfigUtils.getHomeBack());

        main.pause().stop();
        // Backdated by 21 minutes (21 × 60 × 1000 = 1,260,000 ms), past the 20 minutes that
        // trigger the advert.
        ConfigUtils.saveHomeBackTime(System.currentTimeMillis() - 21 * 60 * 1000L);
        main.restart().resume();
        // peek leaves the intent queued so next() can still take it.
        Intent advert = shadowOf(app()).peekNextStartedActivity();
        assertTrue(advert.getBooleanExtra("home", false));
        Activity ad = next(AdvertiseActivity.class);
        ad.findViewById(R.id.iv_advertise).performClick();
        assertEquals("1", ConfigUtils.getAdvertiseClick());
        Intent page = shadowOf(app()).getNextStartedActivity();
        assertEquals(AdvertiseWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(HostedApp.server().baseUrl() + "h5/ad1.html", page.getStringExtra("url"));
        // Only the advert closes; Main below it stays.
        assertTrue("from home only the advert closes", ad.isFinishing());
        assertFalse(main.get().isFinishing());
    }

    /** Back during the launch advert's countdown closes it; its countdown must not open a screen later. */
    @Test
    public void launchAdvertLeftWithBackOpensNothingLater() throws Exception {
        main("13910000012", "褚三");
        // This second launch, after Main has cached adverts, starts the advert screen first.
        open(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
        Intent advert = shadowOf(app()).getNextStartedActivity();
        assertEquals(AdvertiseActivity.class.getName(), advert.getComponent().getClassName());
        ActivityController<AdvertiseActivity> ad = Robolectric.buildActivity(AdvertiseActivity.class, advert).setup();
        // Cleared before Back, so any start from the countdown shows up below.
        shadowOf(app()).clearNextStartedActivities();
        ad.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(ad.get().isFinishing());
        ad.pause().stop().destroy();
        HostedApp.settle(); // past the advert's 3 s stay time
        assertNull("the closed advert starts nothing", shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void wrongCodeShowsTheServersMessage() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String phone = "13910000000";
        ((EditText) login.findViewById(R.id.login_ed_phonenumber)).setText(phone);
        login.findViewById(R.id.smsbutton).performClick();
        HostedApp.idleUntil(() -> HostedApp.server().lastSmsCode(phone) != null);
        String code = HostedApp.server().lastSmsCode(phone);
        ((EditText) login.findViewById(R.id.login_ed_verificationCode)).setText(code.equals("0000") ? "1111" : "0000");
        login.findViewById(R.id.login_btn_login).performClick();
        // The reply arrives asynchronously, so wait for the server's message instead of checking
        // at once.
        HostedApp.idleUntil(() -> ShadowToast.getLatestToast() != null && toast().equals("验证码错误"));
        assertFalse(ConfigUtils.isLogin());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void environmentButtonStoresTheBaseUrlTheAppReadsAtStart() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.bt_dev).performClick();
        assertEquals("https://dev.api.app.example/", ConfigUtils.getBaseUrl());
        assertEquals("现在是测试", text(login, R.id.bt_dev));
        login.findViewById(R.id.bt_qa).performClick();
        assertEquals("https://qa.api.app.example/", ConfigUtils.getBaseUrl());
        assertEquals("测试", text(login, R.id.bt_dev));
        assertEquals("现在是qa", text(login, R.id.bt_qa));

        // The next start of the application takes the stored setting.
        MyApplication restarted = new MyApplication();
        // attachBaseContext is protected, so it is called by reflection to attach the application
        // as the system would.
        ReflectionHelpers.callInstanceMethod(android.content.ContextWrapper.class, restarted, "attachBaseContext",
                ReflectionHelpers.ClassParameter.from(Context.class, app().getBaseContext()));
        // onCreate reads the stored base URL into UrlHelper.BASE_URL.
        restarted.onCreate();
        try {
            assertEquals("https://qa.api.app.example/", UrlHelper.BASE_URL);
        } finally {
            // Restore the URL and the static application so later tests still reach the same
            // server and the running application.
            UrlHelper.BASE_URL = HostedApp.server().baseUrl();
            ReflectionHelpers.setStaticField(MyApplication.class, "mApplication", app());
        }
    }

    @Test
    public void termsOfServiceOpenFromLoginAndAbout() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_tv_agreement).performClick();
        Activity terms = next(BaseWebViewActivity.class);
        assertEquals("https://h5.app.example/protocol.html", terms.getIntent().getStringExtra("loadUrl"));
        assertEquals(login.getString(R.string.login_Terms_of_service), terms.getIntent().getStringExtra("mtitle"));
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.about_service).performClick();
        assertTrue(next(BaseWebViewActivity.class).getIntent().getStringExtra("loadUrl").endsWith("/protocol.html"));
    }

    @Test
    public void hotlineDialsOnlyOnceCallPermissionIsGranted() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.call_us).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("拨打", ((TextView) dialog.findViewById(R.id.ok_btn)).getText().toString());
        dialog.findViewById(R.id.ok_btn).performClick();
        // Requires that some activity was started (null would throw here) but that it is not a
        // dial.
        assertFalse("no call without the permission", Intent.ACTION_DIAL.equals(shadowOf(app()).getNextStartedActivity().getAction()));
        // This request code must match the one passed to onRequestPermissionsResult below.
        assertEquals(2001, shadowOf(login).getLastRequestedPermission().requestCode);

        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        // 0 is PackageManager.PERMISSION_GRANTED.
        login.onRequestPermissionsResult(2001, new String[]{Manifest.permission.CALL_PHONE}, new int[]{0});
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    /** The H5 page asks for the hotline through its bridge, which the WebView calls on its own thread. */
    @Test
    public void hotlineFromAnH5PageShowsTheDialDialog() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_tv_agreement).performClick();
        BaseWebViewActivity.JSClient page = NewsJobsTest.page((BaseWebViewActivity) next(BaseWebViewActivity.class));
        AtomicReference<Throwable> thrown = new AtomicReference<>();
        // Uncaught exceptions on another thread do not fail JUnit, so they are captured and
        // rethrown on the test thread.
        Thread bridge = new Thread(page::goPhone, "JavaBridge");
        bridge.setUncaughtExceptionHandler((t, e) -> thrown.set(e));
        bridge.start();
        bridge.join();
        if (thrown.get() != null) throw new AssertionError("goPhone on the bridge thread", thrown.get());
        // Runs what goPhone posted to the main thread; the dialog exists only after this.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PhoneContentDialog && dialog.isShowing());
        assertEquals("拨打", ((TextView) dialog.findViewById(R.id.ok_btn)).getText().toString());
    }

    @Test
    public void newUserCompletesTheProfileBeforeMain() throws Exception {
        HostedApp.logIn("13910000001");
        // After login Main starts first, then the profile screen; the order of these next() calls
        // must match.
        next(MainActivity.class);
        Activity perfect = next(PerfectInformationActivity.class);
        View done = perfect.findViewById(R.id.perfect_title).findViewById(R.id.ll_right);
        done.performClick();
        assertEquals("请上传个人头像", toast());

        // The avatar: a gallery picture, cropped and uploaded to the object store (the stand-in).
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UploadJobsTest.pickCover(perfect, R.id.perfect_head_img);
        ((EditText) perfect.findViewById(R.id.perfect_name)).setText("张三丰");
        perfect.findViewById(R.id.perfect_radio_boy).performClick();
        ((EditText) perfect.findViewById(R.id.perfect_invitation_code)).setText("ABCDE");
        done.performClick();
        // A wrong invitation code is rejected by the server; clearing it lets the profile save, so
        // the code is optional.
        HostedApp.idleUntil(() -> ShadowToast.getLatestToast() != null && toast().equals("邀请码错误，请重新输入"));
        ((EditText) perfect.findViewById(R.id.perfect_invitation_code)).setText("");
        done.performClick();
        HostedApp.settle();
        Activity main = next(MainActivity.class);
        assertFalse("a complete profile stays on Main", main.isFinishing());
        assertEquals("张三丰", ConfigUtils.getMyName());
        assertTrue("the uploaded avatar is the user's", UploadJobsTest.stored(ConfigUtils.getMyHead()));
    }

    @Test
    public void accountStatusNoticeShowsItsDialog() throws Exception {
        MainActivity main = main("13910000002", "李四");
        systemNotice("{\"ActionType\":\"5\",\"msg\":\"审核通过\",\"type\":\"2\",\"user_status\":\"4\"}");
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        // The dialog's text is found by searching every text in its window, not by a view id.
        assertTrue(texts(notice.getWindow().getDecorView()).contains("恭喜,您的认证信息已经通过审核"));
        assertFalse(main.isFinishing());
    }

    @Test
    public void contentNoticesMarkTheFindAndDemandTabs() throws Exception {
        MainActivity main = main("13910000010", "赵六");
        systemNotice("{\"ActionType\":\"5\",\"msg\":\"新文章\",\"type\":\"1\",\"info_type\":\"1\"}");
        // info_type "1" marks only the first tab, "2" marks the second.
        assertTrue(((MainRadioButton) main.findViewById(R.id.firstradiobutton)).getShowDot());
        assertFalse(((MainRadioButton) main.findViewById(R.id.secondradiobutton)).getShowDot());
        systemNotice("{\"ActionType\":\"5\",\"msg\":\"新需求\",\"type\":\"1\",\"info_type\":\"2\"}");
        assertTrue(((MainRadioButton) main.findViewById(R.id.secondradiobutton)).getShowDot());
    }

    /** A system message as the IM server hands it to the logged-in user. */
    private static void systemNotice(String json) {
        TIMMessage msg = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(json.getBytes(StandardCharsets.UTF_8));
        msg.addElement(elem);
        // Delivered to the current uid as from the IM server; settle lets the app's listeners run.
        TIMManager.getInstance().receiveMessage(ConfigUtils.getUid(), msg);
        HostedApp.settle();
    }

    private static String texts(View v) {
        // Texts are joined depth-first with '|' between views, so a phrase split across two views
        // is not found.
        StringBuilder out = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.append('|').append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }

    @Test
    public void expiredSessionSignalFromTheH5PageLogsOut() throws Exception {
        MainActivity main = main("13910000003", "王五");

        SwitchActivityManager.startBaseWebViewActivity(main, "", HostedApp.server().baseUrl() + "h5/help.html", false, 0, 0);
        BaseWebViewActivity web = (BaseWebViewActivity) next(BaseWebViewActivity.class);
        // The page's bridge object is registered under the name "android".
        Object js = shadowOf((WebView) ReflectionHelpers.getField(web, "webview")).getJavascriptInterface("android");
        ReflectionHelpers.callInstanceMethod(js, "tokenExiped");
        assertFalse(ConfigUtils.isLogin());
        assertEquals("", ConfigUtils.getToken());
        assertTrue(web.isFinishing());
        // Logging out restarts Main, which finishes at once and starts Login; the two next() calls
        // follow that order.
        Activity again = next(MainActivity.class);
        assertTrue(again.isFinishing());
        Activity login = next(LoginActivity.class);
        assertEquals(login.getString(R.string.login_Invalid), ShadowToast.getTextOfLatestToast());
        // Logging out must not leave an exit request behind.
        assertEquals(0, Constans.exit_flag);
    }

    @Test
    public void myTabShowsNameAndStatusAndGatesPaidFeatures() throws Exception {
        MainActivity main = main("13910000004", "赵六");
        View tab = myTab(main);
        assertEquals("赵六", ((TextView) tab.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("立即认证", ((TextView) tab.findViewById(R.id.tv_state)).getText().toString());

        Activity mine = row(tab, R.id.pv_dynamic, MyInforDynamicActivity.class);
        mine.findViewById(R.id.ll_right).performClick();
        Dialog gate = ShadowDialog.getLatestDialog();
        assertTrue(gate instanceof JurisdictionDialog && gate.isShowing());
        assertNull("unpaid users may not publish", shadowOf(app()).getNextStartedActivity());
        gate.findViewById(R.id.ok_btn).performClick();
        Activity process = next(CertificationProcessActivity.class);
        process.findViewById(R.id.btn_rz).performClick();
        next(AuthenticationActivity.class);
    }

    @Test
    public void browsingHistoryIsListedAndCleared() throws Exception {
        MainActivity main = main("13910000005", "孙七");
        for (String read : new String[]{"news_plus/detail.html?id=101", "project_plus/detail.html?id=201"}) {
            // Opening a detail page with the token is what records it in the server's history.
            HttpURLConnection page = (HttpURLConnection) new URL(HostedApp.server().baseUrl() + read).openConnection();
            page.setRequestProperty("token", ConfigUtils.getToken());
            assertEquals(200, page.getResponseCode());
        }
        View tab = myTab(main);
        MyHistoryActivity history = (MyHistoryActivity) row(tab, R.id.pv_history, MyHistoryActivity.class);
        assertTrue(texts(history.getWindow().getDecorView()).contains("中欧班列开行量再创新高"));
        history.findViewById(R.id.ll_right).performClick();
        // Fetched once and reused for the second clear; the activity must keep the same popup view
        // for that click to work.
        View popup = ReflectionHelpers.getField(history, "popContentView");
        popup.findViewById(R.id.tv_delete).performClick();
        HostedApp.settle();
        assertFalse(texts(history.getWindow().getDecorView()).contains("中欧班列开行量再创新高"));
        history.findViewById(R.id.ll_right).performClick();
        assertEquals("暂无任何历史记录", toast());

        // Switches to the second list (index 1), the read projects.
        JobsHelp.tab(history, R.id.st_collect, 1);
        assertTrue(texts(history.getWindow().getDecorView()).contains("新疆200MW光伏电站股权合作"));
        history.findViewById(R.id.ll_right).performClick();
        popup.findViewById(R.id.tv_delete).performClick();
        HostedApp.settle();
        assertFalse("the cleared projects are gone", texts(history.getWindow().getDecorView()).contains("新疆200MW光伏电站股权合作"));
    }

    @Test
    public void settingsAvatarClearCacheAboutAndLogOut() throws Exception {
        MainActivity main = main("13910000006", "周八");
        View tab = myTab(main);
        Activity settings = row(tab, R.id.pv_setting, SettingAvtivity.class);
        assertEquals("周八", text(settings, R.id.name));
        assertEquals(ConfigUtils.getUid(), text(settings, R.id.uis_user));
        for (int id : new int[]{R.id.rl_head, R.id.midefi_phone, R.id.rl_set_invoice, R.id.rl_set_clear, R.id.rl_about}) {
            // A height above zero means layout gave the row room on screen.
            assertTrue("a settings row a finger can reach", settings.findViewById(id).getHeight() > 0);
        }
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UploadJobsTest.pickCover(settings, R.id.user_icon);
        assertEquals("上传头像成功", toast());
        assertTrue("the new avatar is on the backend", UploadJobsTest.stored(ConfigUtils.getMyHead()));
        settings.findViewById(R.id.rl_set_clear).performClick();
        assertEquals("0.0M", text(settings, R.id.tv_set_clear));
        assertTrue(toast().startsWith("清除"));
        settings.findViewById(R.id.rl_about).performClick();
        next(AboutActivity.class);

        settings.findViewById(R.id.exit_login).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        // Logout is asynchronous; wait for the session to end, then let the Login start arrive.
        HostedApp.idleUntil(() -> !ConfigUtils.isLogin());
        HostedApp.settle();
        Intent login = shadowOf(app()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // CLEAR_TOP removes the screens above Login from the back stack.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals("", ConfigUtils.getToken());
        // The guide flag survives logout.
        assertTrue("the guide is not shown again", ConfigUtils.getGuide(false));
    }

    @Test
    public void changePhoneFromTheSettingsRow() throws Exception {
        MainActivity main = main("13910000011", "冯二");
        Activity settings = row(myTab(main), R.id.pv_setting, SettingAvtivity.class);
        // row() takes any root view, so the settings window's decor view works here.
        Activity modify = row(settings.getWindow().getDecorView(), R.id.midefi_phone, ModifiUserPhoneActivity.class);
        modify.findViewById(R.id.submit).performClick();
        assertEquals("手机号或验证码不能为空", toast());
        String phone = "13910000111";
        ((EditText) modify.findViewById(R.id.phone_edit)).setText(phone);
        modify.findViewById(R.id.smsbutton_mode).performClick();
        HostedApp.idleUntil(() -> HostedApp.server().lastSmsCode(phone) != null);
        ((EditText) modify.findViewById(R.id.code_edit)).setText(HostedApp.server().lastSmsCode(phone));
        modify.findViewById(R.id.submit).performClick();
        HostedApp.idleUntil(() -> toast().equals("修改成功"));
        // Settings is reopened to read the new number; it keeps the first 3 and last 4 digits:
        // 13910000111 shows as 139****0111.
        assertEquals("139****0111", text(row(myTab(main), R.id.pv_setting, SettingAvtivity.class), R.id.phone_num));
    }

    @Test
    public void avatarOpensLarge() throws Exception {
        MainActivity main = main("13910000007", "吴九");
        View tab = myTab(main);
        Activity big = row(tab, R.id.icon_me_up, BigImageActivity.class);
        assertEquals(HostedApp.server().baseUrl() + "img/me.png", big.getIntent().getStringExtra("photoUrl"));
        assertNotNull(big.findViewById(R.id.photo_view));
    }

    @Test
    public void helpAndInvoicePagesOpenTheirUrls() throws Exception {
        MainActivity main = main("13910000008", "郑十");
        View tab = myTab(main);
        InvoiceActivity help = (InvoiceActivity) row(tab, R.id.pv_help, InvoiceActivity.class);
        WebView helpView = help.findViewById(R.id.invoice_webview);
        // The help page loads exactly the URL from its intent extra.
        assertEquals(help.getIntent().getStringExtra("url"), shadowOf(helpView).getLastLoadedUrl());
        assertTrue(texts(help.findViewById(R.id.invoice_title)).contains("帮助中心"));
        assertFalse(Constans.ishelp);

        Activity settings = row(tab, R.id.pv_setting, SettingAvtivity.class);
        settings.findViewById(R.id.rl_set_invoice).performClick();
        InvoiceActivity invoice = (InvoiceActivity) next(InvoiceActivity.class);
        assertEquals(HostedApp.server().baseUrl() + "h5/invoice.html",
                shadowOf((WebView) invoice.findViewById(R.id.invoice_webview)).getLastLoadedUrl());
    }

    @Test
    public void contactUsOpensTheServiceChatForAnUnpaidUser() throws Exception {
        MainActivity main = main("13910000009", "钱一");
        View tab = myTab(main);
        Activity contact = row(tab, R.id.pv_contact, ContactUsActivity.class);
        assertEquals("10001", contact.getIntent().getStringExtra("uid"));
        ListView list = contact.findViewById(R.id.lv_contactus);
        // Row 0 is built straight from the adapter instead of from the laid-out list.
        View item = list.getAdapter().getView(0, null, list);
        assertEquals("在线客服", ((TextView) item.findViewById(R.id.contactus_item_tv)).getText().toString());
        item.findViewById(R.id.contactus_item_btn).performClick();
        Intent chat = shadowOf(app()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The uid given to the contact screen is passed on unchanged to the chat.
        assertEquals("10001", chat.getStringExtra("user_id"));
    }
}
