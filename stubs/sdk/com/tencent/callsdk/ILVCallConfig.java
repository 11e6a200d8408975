// Stand-in for the call SDK's ILVCallConfig (a plain holder).
package com.tencent.callsdk;

public class ILVCallConfig {
    private boolean autoBusy;
    private ILVCallNotificationListener notificationListener;

    public ILVCallConfig setAutoBusy(boolean autoBusy) {
        this.autoBusy = autoBusy;
        return this;
    }

    public ILVCallConfig setNotificationListener(ILVCallNotificationListener listener) {
        notificationListener = listener;
        return this;
    }
}
