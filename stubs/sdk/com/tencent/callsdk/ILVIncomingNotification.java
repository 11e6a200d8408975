// Stand-in for the call SDK's ILVIncomingNotification: an incoming call's caller id; getUserInfo() is the caller's customParam.
package com.tencent.callsdk;

public class ILVIncomingNotification extends ILVCallNotification {
    private final String sponsorId;

    ILVIncomingNotification(int callId, String sponsorId, String customParam) {
        this.sponsorId = sponsorId;
        setNotifId(callId);
        setSender(sponsorId);
        setUserInfo(customParam);
    }

    public String getSponsorId() {
        return sponsorId;
    }
}
