// Stand-in for the LiteAV beauty preprocessor: levels are kept, frames pass through unchanged.
package com.tencent.liteav.beauty;

import android.content.Context;

public class TXCVideoPreprocessor {
    private int beautyStyle, beautyLevel, whitenessLevel, ruddyLevel;

    public TXCVideoPreprocessor(Context context, boolean useGpu) {
    }

    public void setBeautyStyle(int style) {
        beautyStyle = style;
    }

    public void setBeautyLevel(int level) {
        beautyLevel = level;
    }

    public void setWhitenessLevel(int level) {
        whitenessLevel = level;
    }

    public void setRuddyLevel(int level) {
        ruddyLevel = level;
    }

    /** The frame is left as it is. */
    public int processFrame(byte[] data, int width, int height, int rotate, int inFormat, int outFormat) {
        return 0;
    }

    public void release() {
    }
}
