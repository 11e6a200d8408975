package com.midelix.ydyl.tools;

import android.os.Build;

/**
 * Operating system name and version, for error reports.
 */
public class DeviceInfo {

    public static String os() {
        return "android";
    }

    public static String osv() {
        // The user-visible release string, e.g. "8.1.0", not the API level.
        return Build.VERSION.RELEASE;
    }
}
