// Stand-in for the AV SDK's AVVideoCtrl: no camera runs, so no frame ever reaches the listeners.
package com.tencent.av.sdk;

public class AVVideoCtrl {
    public static class VideoFrame {
        public byte[] data;
        public int width;
        public int height;
        public int rotate;
        public int videoFormat;
    }

    public interface AfterPreviewListener {
        void onFrameReceive(VideoFrame frame);
    }

    public interface LocalVideoPreProcessCallback {
        void onFrameReceive(VideoFrame frame);
    }

    public void setAfterPreviewListener(AfterPreviewListener listener) {
    }

    public void setLocalVideoPreProcessCallback(LocalVideoPreProcessCallback callback) {
    }
}
