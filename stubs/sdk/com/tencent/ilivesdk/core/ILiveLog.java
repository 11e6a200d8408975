// Stand-in for the iLive SDK's ILiveLog: writes to the Android log.
package com.tencent.ilivesdk.core;

import android.util.Log;

public class ILiveLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
