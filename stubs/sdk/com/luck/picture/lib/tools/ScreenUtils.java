// Stand-in for PictureSelector 2.x's ScreenUtils (com.luck.picture.lib.tools).
package com.luck.picture.lib.tools;

import android.content.Context;

public class ScreenUtils {
    /** The screen height in pixels. */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
