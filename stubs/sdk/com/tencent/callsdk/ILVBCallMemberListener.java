// Stand-in for the call SDK's ILVBCallMemberListener (no other member's devices change here, so it is never called).
package com.tencent.callsdk;

public interface ILVBCallMemberListener {
    void onCameraEvent(String id, boolean on);

    void onMicEvent(String id, boolean on);
}
