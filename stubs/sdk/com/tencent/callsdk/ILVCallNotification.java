// Stand-in for the call SDK's ILVCallNotification: a call event (id), its sender and extra info.
package com.tencent.callsdk;

public class ILVCallNotification {
    private int notifId;
    private String sender;
    private String userInfo;

    public ILVCallNotification setNotifId(int notifId) {
        this.notifId = notifId;
        return this;
    }

    public int getNotifId() {
        return notifId;
    }

    public String getSender() {
        return sender;
    }

    public ILVCallNotification setSender(String sender) {
        this.sender = sender;
        return this;
    }

    public String getUserInfo() {
        return userInfo;
    }

    public ILVCallNotification setUserInfo(String userInfo) {
        this.userInfo = userInfo;
        return this;
    }
}
