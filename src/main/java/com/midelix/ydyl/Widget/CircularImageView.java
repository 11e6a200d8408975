package com.midelix.ydyl.Widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.midelix.ydyl.tools.UiSizeHelper;

/**
 * Draws the drawable's bitmap as a circle of diameter viewWidth inset by borderWidth on each side,
 * over a slightly larger border circle carrying a drop shadow.
 */
public class CircularImageView extends ImageView {

    //边框宽度
    private int borderWidth;

    //view宽度
    private int viewWidth;

    //view高度
    private int viewHeight;

    //加载的图片
    private Bitmap image;

    //绘制图片
    private Paint paint;

    //绘制边框
    private Paint paintBorder;

    //着色
    private BitmapShader shader;

    public CircularImageView(Context context) {
        super(context);
        setup();
        borderWidth = UiSizeHelper.dip2px(context, 4);
    }


    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
        borderWidth = UiSizeHelper.dip2px(context, 4);
    }

    public CircularImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
        borderWidth = UiSizeHelper.dip2px(context, 4);
    }

    private void setup() {
        paint = new Paint();
        paint.setAntiAlias(true);

        paintBorder = new Paint();
        setBorderColor(Color.WHITE);
        paintBorder.setAntiAlias(true);

        // Software layer is needed because setShadowLayer on a paint used for drawCircle only
        // renders without hardware acceleration.
        this.setLayerType(LAYER_TYPE_SOFTWARE, paintBorder);
        paintBorder.setShadowLayer(6.0f, 0.0f, 4.0f, Color.parseColor("#45000000"));
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        this.invalidate();
    }

    public void setBorderColor(int borderColor) {
        if (paintBorder != null)
            paintBorder.setColor(borderColor);
        this.invalidate();
    }

    private void loadBitmap() {
        // Cast assumes the drawable is a BitmapDrawable; any other drawable type throws
        // ClassCastException here. A null drawable keeps the previously loaded image.
        BitmapDrawable bitmapDrawable = (BitmapDrawable) this.getDrawable();
        if (bitmapDrawable != null)
            image = bitmapDrawable.getBitmap();
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        loadBitmap();
        if (image != null) {
            // A new scaled bitmap is created on every draw so the shader maps the image across the
            // whole canvas, not only the circle.
            shader = new BitmapShader(Bitmap.createScaledBitmap(image, canvas.getWidth(), canvas.getHeight(), false), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            paint.setShader(shader);
            // Center is derived from viewWidth only, so non-square views are drawn as a circle
            // sized by width. Example: width 100 with borderWidth 8 gives viewWidth 84, center 42,
            // drawn at 50.
            int circleCenter = viewWidth / 2;
            // Border circle radius is the inner radius plus borderWidth; both radii subtract 4 so
            // the shadow has room inside the bounds.
            canvas.drawCircle(circleCenter + borderWidth, circleCenter + borderWidth, circleCenter + borderWidth - 4.0f, paintBorder);
            canvas.drawCircle(circleCenter + borderWidth, circleCenter + borderWidth, circleCenter - 4.0f, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec, widthMeasureSpec);
        // viewWidth and viewHeight exclude the border on both sides; non-EXACTLY measure passes
        // reuse these stored values.
        viewWidth = width - (2 * borderWidth);
        viewHeight = height - (2 * borderWidth);
        setMeasuredDimension(width, height);
    }

    private int measureWidth(int measureSpec) {
        int result = 0;
        int specMode = View.MeasureSpec.getMode(measureSpec);
        int specSize = View.MeasureSpec.getSize(measureSpec);
        if (specMode == View.MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            // Without an exact size this returns the last inner width, which is 0 before the first
            // exact measure.
            result = viewWidth;
        }
        return result;

    }

    private int measureHeight(int measureSpecHeight, int measureSpecWidth) {
        int result = 0;
        int specMode = View.MeasureSpec.getMode(measureSpecHeight);
        int specSize = View.MeasureSpec.getSize(measureSpecHeight);
        if (specMode == View.MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            result = viewHeight;
        }
        // Adds 2 pixels to the height in every mode, including EXACTLY.
        return (result + 2);
    }
}
