/*
 * Scales UI sizes against a 720x1280 design. Call init once before any dimension or scale method,
 * because they read the static resources and scale factors it sets. Until then sScreenScale and
 * hScale are zero and sResources is null. The dp, px and sp converters do not need init.
 */
package com.midelix.ydyl.tools;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;

import com.midelix.ydyl.application.MyApplication;

public class UiSizeHelper {
    private static final String TAG = "UiSize";
    private static final int BASE_WIDTH = 720;
    private static final int BASE_HEIGHT = 1280;

    private static int sScreenWidth = 0;
    private static int sScreenHeight = 0;
    /**
     * The uniform scale, the smaller of the width and height ratios.
     */
    private static float sScreenScale = 0.0f;
    private static float hScale;

    private static Resources sResources = null;

    /**
     * Always left at 0.
     */
    private static int sOrientation = 0;

    public static void init(Context context) {
        sResources = context.getApplicationContext().getResources();

        DisplayMetrics metrics = sResources.getDisplayMetrics();
        sScreenWidth = metrics.widthPixels;
        sScreenHeight = metrics.heightPixels;
        sOrientation = 0;
        // Example: 1080x2160 gives a width ratio of 1.5 and a height ratio of 1.6875, so
        // sScreenScale becomes 1.5 while hScale stays 1.6875.
        sScreenScale = sScreenWidth / (float) BASE_WIDTH;
         hScale= sScreenHeight/ (float)BASE_HEIGHT;
        sScreenScale = sScreenScale > hScale?hScale:sScreenScale;


        // Logs width, height and the final uniform scale.
        Log.e("UiSize","hScale:"+sScreenWidth+";"+sScreenHeight+";"+sScreenScale);
    }

    public static float getDimension(int resid) {
        return sScreenScale * sResources.getDimension(resid);
    }

    public static int getIntDimension(int resid) {
        // Truncates toward zero; for example, 1.5 times 13.0 px is 19.5, which returns 19.
        return (int) (sScreenScale * sResources.getDimension(resid));
    }

    public static int getOrientation(){
        return sOrientation;
    }

    public static int getScreenWidth() {
        return sScreenWidth;
    }

    public static int getScreenHeight() {
        return sScreenHeight;
    }

    /**
     * The context argument is not used.
     */
    public static float scalePx(Context context, int px) {
        return sScreenScale * px;
    }

    public static float scaleHeightPx(Context context, int px) {
        return hScale * px;
    }

    public static int dip2px(Context context, float dpValue) {
        if (context != null) {
            final float scale = context.getResources().getDisplayMetrics().density;
            // Adding 0.5 before the cast rounds to nearest; 1.5 dp at density 2.625 is 3.94, plus
            // 0.5 gives 4.
            return (int) (dpValue * scale + 0.5f);
        }
        return 0;
    }

    /**
     * Uses the application's density, so no caller context is needed.
     */
    public static int dip2pxToast(float dpValue) {
            final float scale = MyApplication.getmApplication().getResources().getDisplayMetrics().density;
            return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        if (context != null) {
            final float scale = context.getResources().getDisplayMetrics().density;
            return (int) (pxValue / scale + 0.5f);
        }
        return 0;
    }

    public static int sp2px(Context context, float spValue) {
        if (context != null) {
            final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
            return (int) (spValue * fontScale + 0.5f);
        }
        return 0;
    }

}
