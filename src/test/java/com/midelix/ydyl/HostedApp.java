package com.midelix.ydyl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import com.midelix.ydyl.Entity.PayAskEntity;
import com.midelix.ydyl.Model.PaymentOptionsActivityModel;
import com.midelix.ydyl.activity.LoginActivity;
import com.midelix.ydyl.activity.MainActivity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.server.BackendServer;
import com.midelix.ydyl.tools.ConfigUtils;
import com.midelix.ydyl.tools.MyOSSUtils;
import com.midelix.ydyl.tools.SpUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app as Robolectric hosts it for the start and the tests: MyApplication itself, with the base-URL
 * and object-store settings pointed at the backend stand-in on 127.0.0.1 before the app reads them.
 */
public class HostedApp extends MyApplication {
    /**
     * One server for the whole JVM, made on first use and shared by every test and screen.
     */
    private static BackendServer server;

    /**
     * Synchronized so that callers on different threads still get one server. A failed start
     * becomes an unchecked exception, so callers need no throws clause.
     */
    public static synchronized BackendServer server() {
        if (server == null) {
            try {
                server = BackendServer.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    @Override
    public void onCreate() {
        // Written before super.onCreate() because the app reads these keys while it starts.
        // commit() is synchronous, so the values are stored before that read. With the order
        // swapped, the app would start with whatever URLs it held before.
        getSharedPreferences(SpUtils.FILE_NAME, Context.MODE_PRIVATE).edit()
                .putString(ConfigUtils.BASE_URL, server().baseUrl())
                .putString(MyOSSUtils.OSS_ENDPOINT, server().baseUrl()).commit();
        super.onCreate();
        // Robolectric's WebView loads nothing: a web screen's page finishes once the screen is up, as a loaded page
        // would, so the screen's 20 s load timer stops instead of toasting into a later test.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                // Only web screens are touched. Every other screen resumes as usual.
                if (activity instanceof BaseWebViewActivity) {
                    WebView view = activity.findViewById(R.id.webview);
                    // Passes the URL the screen last asked to load, so the client sees the page it
                    // requested as the finished one.
                    shadowOf(view).getWebViewClient().onPageFinished(view, shadowOf(view).getLastLoadedUrl());
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /** Runs the main looper until the condition holds (replies come from io threads), failing after 10 s. */
    public static void idleUntil(BooleanSupplier condition) {
        // The deadline is 10000 ms of wall-clock time, because the condition waits on io threads
        // and not on looper time.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Runs the callbacks queued on the main looper, then sleeps 5 ms so the io threads can
            // move on.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets replies from the io threads arrive and the app's own delays (up to 4 s of main-looper time) pass. */
    public static void settle() {
        // 40 rounds of 100 ms looper time give 4 s of app delays. The 40 sleeps of 10 ms give
        // about 0.4 s of real time for io replies.
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs in through the login screen with the code the backend stand-in issued; the app stores the session. */
    public static ActivityController<LoginActivity> logIn(String phone) {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        Activity login = controller.get();
        ((EditText) login.findViewById(R.id.login_ed_phonenumber)).setText(phone);
        // The last code is kept so the wait ends only when a new code arrives. On a second login
        // with the same phone, the old code would otherwise end the wait at once.
        String earlier = server().lastSmsCode(phone);
        login.findViewById(R.id.smsbutton).performClick();
        idleUntil(() -> !Objects.equals(earlier, server().lastSmsCode(phone)));
        ((EditText) login.findViewById(R.id.login_ed_verificationCode)).setText(server().lastSmsCode(phone));
        login.findViewById(R.id.login_btn_login).performClick();
        // Waits until the session is stored, then settle lets the screen's follow-up requests and
        // delays finish.
        idleUntil(() -> ConfigUtils.isLogin());
        settle();
        // The controller is returned so the caller can still drive the login screen's lifecycle.
        return controller;
    }

    /**
     * Makes a logged-in user a member the way the app does: the staff's review of the certification (the stand-in's
     * test call), the app's own pay request, the provider's confirmation (the test's own call), then MainActivity's
     * get_user_info stores the opened state that the gates read.
     */
    public static MainActivity becomeMember(String phone) {
        server().passCertification(phone);
        final AtomicReference<PayAskEntity> ask = new AtomicReference<>();
        new PaymentOptionsActivityModel().getPaymentOptionInfo("1", new PaymentOptionsActivityModel.CallBackPaymentOption() {
            public void sucessInfo(PayAskEntity entity) { ask.set(entity); }
            // A failed pay request fails the test from inside the callback.
            public void failInfo(int code, String msg) { throw new AssertionError(msg); }
        });
        idleUntil(() -> ask.get() != null);
        // Confirms the order whose id came back in the pay request's reply.
        server().markOrderPaid(ask.get().getContent().getOrders_id());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Only MainActivity's own start request sets state "1", so this wait ensures the gates
        // read a member.
        idleUntil(() -> "1".equals(ConfigUtils.getState()));
        return main;
    }
}
