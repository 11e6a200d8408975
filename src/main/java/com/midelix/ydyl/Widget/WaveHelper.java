package com.midelix.ydyl.Widget;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

/**
 * Runs a WaveView's endless sideways wave motion between start() and cancel().
 */
public class WaveHelper {
    private final ValueAnimator shiftAnimator;

    public WaveHelper(final WaveView waveView) {
        // One wavelength per second, repeated until cancel.
        shiftAnimator = ValueAnimator.ofFloat(0f, 1f);
        shiftAnimator.setDuration(1000);
        shiftAnimator.setRepeatCount(ValueAnimator.INFINITE);
        shiftAnimator.setInterpolator(new LinearInterpolator());
        shiftAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                waveView.setWaveShiftRatio((Float) animation.getAnimatedValue());
            }
        });
    }

    public void start() {
        shiftAnimator.start();
    }

    public void cancel() {
        shiftAnimator.cancel();
    }
}
