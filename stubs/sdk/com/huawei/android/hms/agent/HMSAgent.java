// Stand-in for Huawei HMSAgent (com.huawei.android.hms.agent): no HMS on the device, the connect is answered at once.
package com.huawei.android.hms.agent;

import android.app.Activity;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;

public class HMSAgent {
    /** Answers the handler with 0 (connected). */
    public static void connect(Activity activity, ConnectHandler handler) {
        if (handler != null) handler.onConnect(0);
    }
}
