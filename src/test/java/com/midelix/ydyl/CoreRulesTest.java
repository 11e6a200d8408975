package com.midelix.ydyl;

import android.app.Activity;
import android.content.Intent;

import com.midelix.ydyl.Entity.UserEntity;
import com.midelix.ydyl.Entity.MyFouseEntity;
import com.midelix.ydyl.Model.LoginActivityModel;
import com.midelix.ydyl.Model.MyFouseFragmentModel;
import com.midelix.ydyl.activity.AboutActivity;
import com.midelix.ydyl.activity.ContactUsActivity;
import com.midelix.ydyl.activity.InvoiceActivity;
import com.midelix.ydyl.activity.MainActivity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ErrorType;
import com.midelix.ydyl.tools.ConfigUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;
import com.midelix.ydyl.tools.UrlHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The core rules login and every screen rest on. */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

    /**
     * Runs a real login and turns either callback into one string, "ok" or "code:message", so each
     * case is a single assertEquals.
     */
    private static String login(String phone, String code) {
        AtomicReference<String> result = new AtomicReference<>();
        new LoginActivityModel().goLogin(phone, code, new LoginActivityModel.LoginCallBack() {
            public void sucessLogin(UserEntity user) { result.set("ok"); }
            public void failLogin(int errorCode, String msg) { result.set(errorCode + ":" + msg); }
        });
        // The reply comes from an io thread through the main looper, so result stays null until
        // the looper is run.
        HostedApp.idleUntil(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void nonSuccessRepliesAndRefusedConnectionsBecomeApiExceptions() throws Exception {
        // No code was issued for this phone: the server's own code and message reach the caller.
        assertEquals("301:验证码错误", login("13910000009", "0000"));
        // Without a session the server answers 211; the caller gets that code and text (nothing logs out here).
        AtomicReference<String> expired = new AtomicReference<>();
        new MyFouseFragmentModel().getInfo(new MyFouseFragmentModel.MyFouseCallBadck() {
            public void sucessInfo(MyFouseEntity entity) { expired.set("ok"); }
            public void failInfo(int code, String msg) { expired.set(code + ":" + msg); }
        }, 1);
        HostedApp.idleUntil(() -> expired.get() != null);
        assertEquals(ErrorType.exiped + ":登录已过期，请重新登录", expired.get());

        // Binding port 0 takes a free port, and closing the socket at once leaves a port nobody
        // listens on, so the login's connection is refused at once instead of hanging.
        int closed;
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        // BASE_URL is a static field that later tests read too, so the finally block puts it back
        // even when an assertion fails.
        String base = UrlHelper.BASE_URL;
        UrlHelper.BASE_URL = "http://127.0.0.1:" + closed + "/";
        try {
            // A refused connection reaches the caller as NETWORK_ERROR with a null message, and
            // the app also shows its own network toast.
            assertEquals(ErrorType.NETWORK_ERROR + ":null", login("13910000009", "0000"));
            assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
        } finally {
            UrlHelper.BASE_URL = base;
        }
    }

    @Test
    public void loginSessionIsStoredAndReadBackWithItsTypes() {
        // The values a fresh store gives before any login: back time 0 and state "-10".
        assertEquals(0L, (long) ConfigUtils.getHomeBackTime());
        assertEquals("-10", ConfigUtils.getState());
        HostedApp.logIn("13910000000");
        assertTrue(ConfigUtils.isLogin());
        assertFalse(ConfigUtils.getToken().isEmpty());
        assertTrue(ConfigUtils.getUid().matches("\\d+"));
        assertTrue(ConfigUtils.getImSignature().startsWith("sig-" + ConfigUtils.getUid()));
        assertEquals("13910000000", ConfigUtils.getUserphone());
        assertEquals("0", ConfigUtils.getState());
        // 1234567890123 is above Integer.MAX_VALUE (2147483647), so reading back the same number
        // shows the time is kept as a long and not cut to an int.
        ConfigUtils.saveHomeBackTime(1234567890123L);
        assertEquals(1234567890123L, (long) ConfigUtils.getHomeBackTime());
        // After clearSP the token reads back as "" and not null.
        ConfigUtils.clearSP();
        assertFalse(ConfigUtils.isLogin());
        assertEquals("", ConfigUtils.getToken());
    }

    @Test
    public void activityStackFinishesByClassClearsTopAndExits() {
        // AboutActivity is opened twice so that clearing above ContactUsActivity must also finish
        // the later copy.
        Activity about = open(AboutActivity.class);
        Activity contact = open(ContactUsActivity.class);
        Activity about2 = open(AboutActivity.class);
        Activity invoice = open(InvoiceActivity.class);
        MyApplication app = MyApplication.getmApplication();
        assertTrue(app.isHaveActivity(ContactUsActivity.class));
        assertFalse(app.isHaveActivity(MainActivity.class));

        // Finishes every activity above ContactUsActivity and keeps it and the ones below it, in
        // their order.
        app.clearTopActivity(ContactUsActivity.class);
        assertEquals(Arrays.asList(about, contact), app.getActivityList());
        assertTrue(about2.isFinishing() && invoice.isFinishing());
        // A class that is not in the list changes nothing: both activities stay.
        app.clearTopActivity(MainActivity.class);
        assertEquals(2, app.getActivityList().size());

        // exitActivity finishes that activity and also takes it out of the list.
        SwitchActivityManager.exitActivity(about);
        assertTrue(about.isFinishing());
        assertEquals(Arrays.asList(contact), app.getActivityList());

        // exitApp finishes whatever is left and leaves the list empty.
        app.exitApp();
        assertTrue(contact.isFinishing());
        assertTrue(app.getActivityList().isEmpty());
    }

    private static Activity open(Class<? extends Activity> cls) {
        // setup() runs create, start and resume. The empty Intent is a plain start with no extras.
        return Robolectric.buildActivity(cls, new Intent()).setup().get();
    }
}
