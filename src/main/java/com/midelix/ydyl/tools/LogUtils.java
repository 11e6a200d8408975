package com.midelix.ydyl.tools;

import android.util.Log;

import com.midelix.ydyl.BuildConfig;

/**
 * Log output, on only when the build type sets LOG_DEBUG.
 */
public class LogUtils {

    public static void d(String tag, String msg) {
        if (BuildConfig.LOG_DEBUG) {
            // String.valueOf turns a null msg into "null", because Log rejects a null message.
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (BuildConfig.LOG_DEBUG) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void e(Class<?> cls, String msg) {
        // Tags the log with the class's simple name.
        e(cls.getSimpleName(), msg);
    }
}
