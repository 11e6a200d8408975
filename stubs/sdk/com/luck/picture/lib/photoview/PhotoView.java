// Stand-in for PictureSelector 2.x's PhotoView copy (com.luck.picture.lib.photoview): the same zoomable ImageView.
package com.luck.picture.lib.photoview;

import android.content.Context;
import android.util.AttributeSet;

public class PhotoView extends com.github.chrisbanes.photoview.PhotoView {
    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
