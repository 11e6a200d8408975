// Stand-in for the Tencent IM SDK's TIMConnListener: the in-process store is always connected.
package com.tencent;

public interface TIMConnListener {
    void onConnected();

    void onDisconnected(int code, String desc);

    void onWifiNeedAuth(String name);
}
