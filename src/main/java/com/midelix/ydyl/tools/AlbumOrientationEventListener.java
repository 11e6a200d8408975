/*
 * Rounds raw device angles to the nearest right angle (0, 90, 180 or 270) and calls the registered
 * callback only when that rounded value changes.
 */
package com.midelix.ydyl.tools;

import android.content.Context;
import android.view.OrientationEventListener;

public class AlbumOrientationEventListener extends OrientationEventListener {

    /**
     * Starts at 0, so a first reading that rounds to 0 sends no callback.
     */
    private int mOrientation = 0;

    public AlbumOrientationEventListener(Context context) {
        super(context);
    }

    public AlbumOrientationEventListener(Context context, int rate) {
        super(context, rate);
    }

    @Override
    public void onOrientationChanged(int i) {
        // -1 is OrientationEventListener's unknown-orientation value, reported for example when
        // the device lies flat.
        if (i == -1) {
            return;
        }
        // Adding 45 before the integer division rounds to the nearest 90: 44 becomes 0, 45 becomes
        // 90, and 350 becomes 360, which the modulo folds back to 0.
        int orientation = ((i + 45) / 90 * 90) % 360;
        if (orientation != mOrientation) {
            mOrientation = orientation;
            if (listener != null)
                listener.orientation(mOrientation);
        }
    }

    private OrientationListener listener;

    public void setListener(OrientationListener listener) {
        this.listener = listener;
    }

    public interface OrientationListener {
        void orientation(int orientation);
    }
}
