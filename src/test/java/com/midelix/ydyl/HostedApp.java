package com.midelix.ydyl;

import android.content.Context;
import android.os.Looper;

import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.server.BackendServer;
import com.midelix.ydyl.tools.ConfigUtils;
import com.midelix.ydyl.tools.SpUtils;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app as Robolectric hosts it for the start and the tests: MyApplication itself, with the base-URL
 * setting pointed at the backend stand-in on 127.0.0.1 before MyApplication reads it.
 */
public class HostedApp extends MyApplication {
    private static BackendServer server;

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
        getSharedPreferences(SpUtils.FILE_NAME, Context.MODE_PRIVATE).edit()
                .putString(ConfigUtils.BASE_URL, server().baseUrl()).commit();
        super.onCreate();
    }

    /** Runs the main looper until the condition holds (replies come from io threads), failing after 10 s. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
