package com.midelix.ydyl.Widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Random;

/**
 * Layer for the live screen's "like" hearts: each addFavorBigView adds a heart at the bottom that
 * floats up with a little sideways drift, fades out and is removed.
 */
public class HeartLayout extends FrameLayout {
    private static final int[] COLORS = {0xFFFF4081, 0xFFFF5252, 0xFFFFAB40, 0xFF7C4DFF, 0xFF40C4FF, 0xFF69F0AE};
    private final Random random = new Random();

    public HeartLayout(Context context) {
        super(context);
    }

    public HeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param screenX on-screen x where the heart starts, e.g. the left edge of the like button
     */
    public void addFavorBigView(int screenX) {
        int[] location = new int[2];
        // location is this layer's position on screen; subtracting it turns the screen x into a
        // left margin inside the layer.
        getLocationOnScreen(location);
        final TextView heart = new TextView(getContext());
        heart.setText("\u2764");
        heart.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        heart.setTextColor(COLORS[random.nextInt(COLORS.length)]);
        heart.setShadowLayer(2, 0, 1, Color.parseColor("#33000000"));
        // Measured before it is added so its size is known for the clamp and the bottom placement
        // below.
        heart.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Clamped so a heart started near an edge stays inside the layer.
        int left = Math.max(0, Math.min(screenX - location[0], getWidth() - heart.getMeasuredWidth()));
        lp.leftMargin = left;
        // Starts on the bottom edge; the margin is 0 when the layer is shorter than the heart.
        lp.topMargin = Math.max(0, getHeight() - heart.getMeasuredHeight());
        addView(heart, lp);
        // Random drift between -1.5 and +1.5 heart widths, e.g. -90 to +90 px for a 60 px wide
        // heart.
        float drift = (random.nextFloat() - 0.5f) * heart.getMeasuredWidth() * 3;
        heart.animate()
                .translationY(-getHeight() * 0.8f)
                .translationX(drift)
                .alpha(0f)
                .scaleX(1.3f)
                .scaleY(1.3f)
                .setDuration(2000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The removal is posted so the heart leaves the layer after the animator's
                        // end callback has returned, not while it runs.
                        post(new Runnable() {
                            @Override
                            public void run() {
                                removeView(heart);
                            }
                        });
                    }
                })
                .start();
    }
}
