// Stand-in for PictureSelector 2.x's ScreenUtils (com.luck.picture.lib.tools), under the letters its caller uses.
package com.luck.picture.lib.h;

import android.content.Context;

public class f {
    /** getScreenHeight, in pixels */
    public static int b(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
