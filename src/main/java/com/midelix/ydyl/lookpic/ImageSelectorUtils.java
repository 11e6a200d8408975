package com.midelix.ydyl.lookpic;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the photo picker. The chosen pictures come back to the caller's onActivityResult as
 * file paths in the string list extra "select_result", with RESULT_OK.
 */
public class ImageSelectorUtils {

    /**
     * @param isSingle       true allows only one picture
     * @param maxSelectCount at most this many paths are returned
     */
    public static void openPhoto(Activity activity, int requestCode, boolean isSingle, int maxSelectCount) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra(ImageSelectorActivity.EXTRA_SINGLE, isSingle);
        // Ignored when isSingle is true; at most one path then comes back.
        intent.putExtra(ImageSelectorActivity.EXTRA_MAX_COUNT, maxSelectCount);
        // The result goes to the caller's onActivityResult with this requestCode.
        activity.startActivityForResult(intent, requestCode);
    }
}
