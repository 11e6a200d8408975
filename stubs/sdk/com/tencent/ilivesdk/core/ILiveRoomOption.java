// Stand-in for the iLive SDK's ILiveRoomOption: the settings a room is created or joined with.
package com.tencent.ilivesdk.core;

public class ILiveRoomOption {
    boolean autoCamera;

    /** No connection can drop here, so the listener is never called. */
    public interface onRoomDisconnectListener {
        void onRoomDisconnect(int errCode, String errMsg);
    }

    public ILiveRoomOption(String hostId) {
    }

    public ILiveRoomOption roomDisconnectListener(onRoomDisconnectListener listener) {
        return this;
    }

    public ILiveRoomOption autoCamera(boolean on) {
        autoCamera = on;
        return this;
    }

    public ILiveRoomOption videoMode(int mode) {
        return this;
    }

    public ILiveRoomOption controlRole(String role) {
        return this;
    }

    public ILiveRoomOption videoRecvMode(int mode) {
        return this;
    }
}
