// Stand-in for the Pitu BeautyRealConfig: only its beauty kinds are used.
package com.tencent.ttpic.config;

public class BeautyRealConfig {
    public enum TYPE { FACE_V, FACE_THIN, FACE_SHORTEN, CHIN, EYE, NOSE }
}
