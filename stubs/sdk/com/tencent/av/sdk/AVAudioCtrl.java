// Stand-in for the AV SDK's AVAudioCtrl: drives no audio device.
package com.tencent.av.sdk;

public class AVAudioCtrl {
    public int setAudioOutputMode(int mode) {
        return 0;
    }
}
