package com.midelix.ydyl.Widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Two translucent sine waves filling the lower half of the view, clipped to a circle or to the
 * view's rectangle. WaveHelper moves them sideways through setWaveShiftRatio.
 */
public class WaveView extends View {

    public enum ShapeType {
        CIRCLE,
        SQUARE
    }

    private static final float WATER_LEVEL_RATIO = 0.5f;
    private static final float AMPLITUDE_RATIO = 0.05f;
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wavePath = new Path();
    private final Path clipPath = new Path();
    private ShapeType shapeType = ShapeType.CIRCLE;
    private float waveShiftRatio = 0f;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(0);
        borderPaint.setColor(0x44FFFFFF);
    }

    public void setBorder(int width, int color) {
        borderPaint.setStrokeWidth(width);
        borderPaint.setColor(color);
        invalidate();
    }

    public void setShapeType(ShapeType shapeType) {
        this.shapeType = shapeType;
        invalidate();
    }

    /** Horizontal offset of the waves as a fraction of the view width, 0 to 1. */
    public void setWaveShiftRatio(float waveShiftRatio) {
        this.waveShiftRatio = waveShiftRatio;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        if (w == 0 || h == 0) return;
        float border = borderPaint.getStrokeWidth();
        canvas.save();
        clipPath.reset();
        if (shapeType == ShapeType.CIRCLE) {
            clipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f - border, Path.Direction.CW);
        } else {
            clipPath.addRect(border, border, w - border, h - border, Path.Direction.CW);
        }
        canvas.clipPath(clipPath);
        // The behind wave runs a quarter wavelength ahead of the front one.
        drawWave(canvas, w, h, waveShiftRatio + 0.25f, 0x28FFFFFF);
        drawWave(canvas, w, h, waveShiftRatio, 0x3CFFFFFF);
        canvas.restore();
        if (border > 0) {
            if (shapeType == ShapeType.CIRCLE) {
                canvas.drawCircle(w / 2f, h / 2f, (Math.min(w, h) - border) / 2f, borderPaint);
            } else {
                canvas.drawRect(border / 2f, border / 2f, w - border / 2f, h - border / 2f, borderPaint);
            }
        }
    }

    private void drawWave(Canvas canvas, int w, int h, float shift, int color) {
        float level = h * (1 - WATER_LEVEL_RATIO);
        float amplitude = h * AMPLITUDE_RATIO;
        wavePath.reset();
        wavePath.moveTo(0, h);
        for (int x = 0; x <= w; x += 4) {
            double angle = 2 * Math.PI * ((double) x / w + shift);
            wavePath.lineTo(x, (float) (level + amplitude * Math.sin(angle)));
        }
        wavePath.lineTo(w, h);
        wavePath.close();
        wavePaint.setColor(color);
        canvas.drawPath(wavePath, wavePaint);
    }
}
