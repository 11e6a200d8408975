// Stand-in for the iLive SDK's ILivePushRes: the channel of a started push.
package com.tencent.ilivesdk.data;

public class ILivePushRes {
    private final long chnlId;

    public ILivePushRes(long chnlId) {
        this.chnlId = chnlId;
    }

    public long getChnlId() {
        return chnlId;
    }
}
