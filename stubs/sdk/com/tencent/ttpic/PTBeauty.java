// Stand-in for the Pitu PTBeauty: the frame passes through unchanged.
package com.tencent.ttpic;

import com.tencent.ttpic.config.BeautyRealConfig;

public class PTBeauty {
    public void init() {
    }

    public void destroy() {
    }

    public void setBeautyParam(BeautyRealConfig.TYPE type, int value) {
    }

    /** Returns the input texture. */
    public int processTexture(int textureId, int width, int height, PTFaceAttr face, int outTextureId) {
        return textureId;
    }
}
