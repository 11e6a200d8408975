// Stand-in for Huawei HMSAgent (com.huawei.android.hms.agent), under the letters its caller uses: no HMS on the device, the connect is answered at once.
package com.huawei.android.hms.agent;

import android.app.Activity;

import com.huawei.android.hms.agent.common.a.b;

public class a_2 {
    /** connect: answers the handler with 0 (connected). */
    public static void a(Activity activity, b handler) {
        if (handler != null) handler.onConnect(0);
    }
}
