// Stand-in for the Tencent IM SDK's TIMOfflinePushSettings (a plain holder; nothing is pushed).
package com.tencent;

public class TIMOfflinePushSettings {
    private boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
