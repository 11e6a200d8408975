// Stand-in for the Tencent IM SDK's group member profile (no groups here).
package com.tencent;

public class TIMGroupMemberInfo {
    public String getNameCard() {
        return "";
    }
}
