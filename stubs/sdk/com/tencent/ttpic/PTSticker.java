// Stand-in for the Pitu PTSticker: the frame passes through unchanged.
package com.tencent.ttpic;

public class PTSticker {
    public PTSticker(String path) {
    }

    public void init() {
    }

    public void destroy() {
    }

    public boolean needDetectGesture() {
        return false;
    }

    /** Returns the input texture. */
    public int processTexture(int textureId, int width, int height, PTFaceAttr face, int outTextureId, boolean flip) {
        return textureId;
    }
}
