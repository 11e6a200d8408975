// Stand-in for the iLive SDK's ILiveSDK: holds the audio and video controls (which drive no devices).
package com.tencent.ilivesdk;

import android.content.Context;

import com.tencent.av.sdk.AVAudioCtrl;
import com.tencent.av.sdk.AVVideoCtrl;

public class ILiveSDK {
    private static final ILiveSDK instance = new ILiveSDK();
    private final AVAudioCtrl audioCtrl = new AVAudioCtrl();
    private final AVVideoCtrl videoCtrl = new AVVideoCtrl();

    public static ILiveSDK getInstance() {
        return instance;
    }

    /**
     * Does nothing, unlike the SDK, which starts itself here.
     */
    public void initSdk(Context context, int appId, int accountType) {
    }

    public AVAudioCtrl getAvAudioCtrl() {
        return audioCtrl;
    }

    public AVVideoCtrl getAvVideoCtrl() {
        return videoCtrl;
    }
}
