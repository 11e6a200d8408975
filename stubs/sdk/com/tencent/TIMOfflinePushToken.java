// Stand-in for the Tencent IM SDK's TIMOfflinePushToken (a plain holder; nothing is pushed).
package com.tencent;

public class TIMOfflinePushToken {
    private String token;
    private long bussid;

    public void setToken(String token) {
        this.token = token;
    }

    public void setBussid(long bussid) {
        this.bussid = bussid;
    }
}
