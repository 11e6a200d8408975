// Stand-in for the call SDK's ILVCallOption: the settings of one call.
package com.tencent.callsdk;

public class ILVCallOption {
    public ILVCallOption(String hostId) {
    }

    public ILVCallOption callTips(String tips) {
        return this;
    }

    public ILVCallOption setMemberListener(ILVBCallMemberListener listener) {
        return this;
    }

    public ILVCallOption setCallType(int callType) {
        return this;
    }

    public ILVCallOption customParam(String param) {
        return this;
    }
}
