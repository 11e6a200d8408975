// Stand-in for Huawei HMSAgent's ConnectHandler (com.huawei.android.hms.agent.common.handler), under the letters its caller uses.
package com.huawei.android.hms.agent.common.a;

public interface b {
    /** rst 0 means connected. */
    void onConnect(int rst);
}
