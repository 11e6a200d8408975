// Stand-in for PictureSelector 2.x's PictureMimeType (com.luck.picture.lib.config): the media type codes.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    /** The code for audio media. */
    public static int ofAudio() {
        return 3;
    }
}
