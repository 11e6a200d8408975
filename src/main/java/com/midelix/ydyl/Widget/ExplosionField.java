package com.midelix.ydyl.Widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Transparent overlay on an activity's content that breaks a view into flying particles. The
 * view itself is only faded out; the caller hides or removes it afterwards.
 */
public class ExplosionField extends View {
    /**
     * 15 by 15 cells, so 225 particles per explosion.
     */
    private static final int GRID = 15;
    private static final long DURATION = 400;
    private final List<Explosion> explosions = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();

    public ExplosionField(Context context) {
        super(context);
    }

    public static ExplosionField attach2Window(Activity activity) {
        // Added last to the content frame, so it draws above its views; each call adds another
        // overlay.
        ViewGroup rootView = (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
        ExplosionField explosionField = new ExplosionField(activity);
        rootView.addView(explosionField, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return explosionField;
    }

    public void explode(View view) {
        // createBitmap throws on zero width or height, so a view of zero size is skipped.
        if (view.getWidth() == 0 || view.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int[] viewLoc = new int[2], fieldLoc = new int[2];
        view.getLocationOnScreen(viewLoc);
        // Makes positions relative to the field, e.g. view at (100, 300), field at (0, 80): offset
        // (100, 220).
        getLocationOnScreen(fieldLoc);
        final Explosion explosion = new Explosion();
        // A 150 by 75 view gives cells of 10 by 5.
        float cellW = view.getWidth() / (float) GRID, cellH = view.getHeight() / (float) GRID;
        float spread = Math.max(view.getWidth(), view.getHeight());
        for (int i = 0; i < GRID; i++) {
            for (int j = 0; j < GRID; j++) {
                // Each particle takes the colour of its cell's centre and flies off at random.
                Particle p = new Particle();
                p.x = viewLoc[0] - fieldLoc[0] + (i + 0.5f) * cellW;
                p.y = viewLoc[1] - fieldLoc[1] + (j + 0.5f) * cellH;
                p.vx = (random.nextFloat() - 0.5f) * spread;
                // Factor -0.7 to 0.3 sends most particles upward; with spread 150, vy runs from
                // -105 to 45.
                p.vy = (random.nextFloat() - 0.7f) * spread;
                // Never below 2 px; 10 by 5 cells give 2.5.
                p.radius = Math.max(2f, Math.min(cellW, cellH) / 2f);
                p.color = bitmap.getPixel((int) ((i + 0.5f) * cellW), (int) ((j + 0.5f) * cellH));
                explosion.particles.add(p);
            }
        }
        bitmap.recycle();
        explosions.add(explosion);
        explosion.animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                explosions.remove(explosion);
                invalidate();
            }
        });
        explosion.animator.start();
        // The 150 ms fade ends well before the 400 ms burst.
        view.animate().alpha(0f).setDuration(150).start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Explosion explosion : explosions) {
            float t = (Float) explosion.animator.getAnimatedValue();
            for (Particle p : explosion.particles) {
                paint.setColor(p.color);
                paint.setAlpha((int) (Color.alpha(p.color) * (1f - t)));
                // A small downward pull makes the particles fall as they fade.
                canvas.drawCircle(p.x + p.vx * t, p.y + p.vy * t + p.radius * 40 * t * t, p.radius * (1f - t / 2f), paint);
            }
        }
    }

    private static class Particle {
        float x, y, vx, vy, radius;
        int color;
    }

    /**
     * Not static, so the update listener can invalidate the field each frame.
     */
    private class Explosion {
        final List<Particle> particles = new ArrayList<>();
        final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);

        Explosion() {
            animator.setDuration(DURATION);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    invalidate();
                }
            });
        }
    }
}
