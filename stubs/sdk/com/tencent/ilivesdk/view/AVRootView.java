// Stand-in for the iLive SDK's AVRootView: a FrameLayout of 10 AVVideoViews (0 the large one) that renders nothing.
package com.tencent.ilivesdk.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AVRootView extends FrameLayout {
    private final AVVideoView[] views = new AVVideoView[10];

    public interface onSubViewCreatedListener {
        void onSubViewCreated();
    }

    public AVRootView(Context context) {
        this(context, null);
    }

    public AVRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < views.length; i++) {
            views[i] = new AVVideoView(context);
            addView(views[i]);
        }
    }

    /** The sub views exist from construction, so the listener is told at once (on the main looper). */
    public void setSubCreatedListener(final onSubViewCreatedListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onSubViewCreated();
            }
        });
    }

    public AVVideoView getViewByIndex(int index) {
        return views[index];
    }

    /** The window showing {@code id}: none, as nothing renders. */
    public AVVideoView getUserAvVideoView(String id, int srcType) {
        return null;
    }

    public void closeUserView(String id, int srcType, boolean close) {
    }

    public void swapVideoView(int a, int b) {
        AVVideoView v = views[a];
        views[a] = views[b];
        views[b] = v;
    }

    public void onDestory() {
    }

    public void setLocalFullScreen(boolean full) {
    }

    public void setGravity(int gravity) {
    }

    public void setSubMarginX(int px) {
    }

    public void setSubMarginY(int px) {
    }

    public void setSubPadding(int px) {
    }

    public void setSubWidth(int px) {
    }

    public void setSubHeight(int px) {
    }

    public void setLocalRotationFix(int rotation) {
    }

    public void setRemoteRotationFix(int rotation) {
    }

    public void setAutoOrientation(boolean auto) {
    }
}
