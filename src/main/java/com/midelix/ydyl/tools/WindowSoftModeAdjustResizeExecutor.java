package com.midelix.ydyl.tools;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Makes adjustResize work in a full-screen activity: the content view is resized to the part of the
 * window that the soft keyboard leaves visible.
 */
public class WindowSoftModeAdjustResizeExecutor {
    private final View childOfContent;
    private final FrameLayout.LayoutParams layoutParams;
    /**
     * Starts at 0, so the first layout pass always applies the measured height.
     */
    private int usableHeightPrevious;

    /**
     * Call after setContentView. The content frame must already have a child, or getChildAt(0)
     * gives null.
     */
    public static void assistActivity(Activity activity) {
        new WindowSoftModeAdjustResizeExecutor(activity);
    }

    private WindowSoftModeAdjustResizeExecutor(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        childOfContent = content.getChildAt(0);
        childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        layoutParams = (FrameLayout.LayoutParams) childOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        childOfContent.getWindowVisibleDisplayFrame(r);
        // This uses the bottom edge rather than the height, so the space above the visible frame's
        // top stays part of the child.
        int usableHeightNow = r.bottom;
        // requestLayout causes another global layout pass. Without this check each pass would
        // request the next.
        if (usableHeightNow != usableHeightPrevious) {
            layoutParams.height = usableHeightNow;
            childOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
