/*
 * Draws the view's drawable clipped to a circle, with a shadowed ring behind it. onMeasure sizes
 * the view from the measure specs, or from the drawable's intrinsic size plus a border on each
 * side, and stores the inner width in viewWidth. onDraw re-reads the current drawable on every
 * pass, scales it to the canvas and paints two concentric circles whose centre and radii come from
 * that stored width. The border starts at 4 dp; setBorderWidth only invalidates, so a new width
 * reaches viewWidth only at the next measure.
 */
package com.midelix.ydyl.Widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.midelix.ydyl.tools.UiSizeHelper;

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
        // Each constructor sets the border after setup(), which does not read it; the 4 dp value
        // is first used when the view is measured.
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
        // paintBorder already exists here, so setBorderColor's null check passes and the default
        // white is applied.
        setBorderColor(Color.WHITE);
        paintBorder.setAntiAlias(true);

        // Shadow layers set on a Paint used for shapes are not drawn by older hardware-accelerated
        // pipelines, so the view switches to a software layer to render the shadow around the
        // border circle.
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
        // A BitmapDrawable supplies its bitmap directly; other drawable types are rendered into a
        // bitmap at their intrinsic size. A null drawable keeps the previously loaded image.
        Drawable drawable = this.getDrawable();
        // The returned bitmap is shared with the drawable; the other branch allocates a fresh
        // ARGB_8888 bitmap each call.
        if (drawable instanceof BitmapDrawable) {
            image = ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            image = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            // The drawable's bounds are saved and restored so that rendering into the bitmap does
            // not change the bounds ImageView uses for layout.
            Rect bounds = drawable.copyBounds();
            drawable.setBounds(0, 0, image.getWidth(), image.getHeight());
            drawable.draw(new Canvas(image));
            drawable.setBounds(bounds);
        }
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        // Reloading on every draw picks up a new drawable without overriding the setters; if no
        // bitmap is available nothing is drawn, and super.onDraw is never called either way.
        loadBitmap();
        if (image != null) {
            // A new bitmap stretched to the full canvas size without filtering is created on every
            // frame; CLAMP repeats the edge pixels outside it.
            shader = new BitmapShader(Bitmap.createScaledBitmap(image, canvas.getWidth(), canvas.getHeight(), false), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            paint.setShader(shader);
            // Only the width is used, so a non-square view still gets a circle sized from its
            // width. Example: width 100 px and border 12 px give viewWidth 76 and circleCenter 38,
            // so both circles are centred at (50, 50), the ring has radius 46 and the image radius
            // 34.
            int circleCenter = viewWidth / 2;
            // The ring is drawn first with the shadow paint; the image circle drawn on top is
            // borderWidth smaller, leaving a band of border colour visible.
            canvas.drawCircle(circleCenter + borderWidth, circleCenter + borderWidth, circleCenter + borderWidth - 4.0f, paintBorder);
            canvas.drawCircle(circleCenter + borderWidth, circleCenter + borderWidth, circleCenter - 4.0f, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec, widthMeasureSpec);
        // viewWidth and viewHeight exclude the border on both sides.
        viewWidth = width - (2 * borderWidth);
        // viewHeight is stored alongside viewWidth, but onDraw reads only viewWidth.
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
            // Without an exact size this uses the drawable's intrinsic width plus the border,
            // limited by the available size.
            Drawable drawable = this.getDrawable();
            // Math.max turns the -1 returned by drawables with no intrinsic size into 0. Example:
            // intrinsic width 80 and border 12 give 104; under AT_MOST 90 this becomes 90, and
            // under UNSPECIFIED it stays 104.
            result = (drawable != null ? Math.max(drawable.getIntrinsicWidth(), 0) : 0) + 2 * borderWidth;
            if (specMode == View.MeasureSpec.AT_MOST)
                result = Math.min(result, specSize);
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
            Drawable drawable = this.getDrawable();
            result = (drawable != null ? Math.max(drawable.getIntrinsicHeight(), 0) : 0) + 2 * borderWidth;
            if (specMode == View.MeasureSpec.AT_MOST)
                result = Math.min(result, specSize);
        }
        // The extra 2 px is added in every mode, EXACTLY included, so an exact height of 100 is
        // measured as 102.
        return (result + 2);
    }
}
