// Stand-in for the Tencent IM SDK's TIMMessageOfflinePushSettings (a plain holder; nothing is pushed).
package com.tencent;

public class TIMMessageOfflinePushSettings {
    private String descr;
    private boolean enabled;

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
