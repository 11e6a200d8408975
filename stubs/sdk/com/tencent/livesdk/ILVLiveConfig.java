// Stand-in for the live SDK's ILVLiveConfig: registers the listener that ILVLiveManager.receiveCustomCmd feeds.
package com.tencent.livesdk;

public class ILVLiveConfig {
    ILVLiveMsgListener listener;

    public interface ILVLiveMsgListener {
        void onNewCustomMsg(ILVCustomCmd cmd, String senderId);
    }

    public ILVLiveConfig setLiveMsgListener(ILVLiveMsgListener listener) {
        this.listener = listener;
        return this;
    }
}
