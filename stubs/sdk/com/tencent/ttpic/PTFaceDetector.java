// Stand-in for the Pitu PTFaceDetector: finds no face.
package com.tencent.ttpic;

public class PTFaceDetector {
    private static final PTFaceDetector instance = new PTFaceDetector();

    public static PTFaceDetector getInstance() {
        return instance;
    }

    public PTFaceAttr detectVideoTexture(int textureId, int width, int height, float scale, boolean detectGesture) {
        return new PTFaceAttr();
    }
}
