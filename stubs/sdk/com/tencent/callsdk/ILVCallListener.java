// Stand-in for the call SDK's ILVCallListener.
package com.tencent.callsdk;

public interface ILVCallListener {
    void onCallEstablish(int callId);

    void onCallEnd(int callId, int endResult, String endInfo);

    void onException(int errType, int errCode, String errMsg);
}
