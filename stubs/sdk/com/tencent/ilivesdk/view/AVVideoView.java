// Stand-in for the iLive SDK's AVVideoView: one video window of an AVRootView; it renders nothing.
package com.tencent.ilivesdk.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class AVVideoView extends View {
    private GestureDetector detector;

    public AVVideoView(Context context) {
        super(context);
    }

    /** The user shown here: nobody, as nothing renders. */
    public String getIdentifier() {
        return null;
    }

    public boolean isRendering() {
        return false;
    }

    public void setMirror(boolean mirror) {
    }

    public void setDragable(boolean dragable) {
    }

    public void setGestureListener(GestureDetector.SimpleOnGestureListener listener) {
        detector = new GestureDetector(getContext(), listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector != null ? detector.onTouchEvent(event) : super.onTouchEvent(event);
    }
}
