package com.midelix.ydyl.lookpic;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Bitmap helpers for the chat bubbles.
 */
public class ImageUtil {

    /**
     * Returns a copy of the bitmap with rounded corners; the radius is 6% of the shorter side.
     */
    public static Bitmap GetRoundedCornerBitmap(Bitmap bitmap) {
        // ARGB_8888 keeps an alpha channel, so the cut-off corners stay transparent.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // A 200x100 bitmap, for example, gets a radius of 100 * 0.06 = 6 px.
        float roundPx = Math.min(bitmap.getWidth(), bitmap.getHeight()) * 0.06f;
        canvas.drawRoundRect(new RectF(rect), roundPx, roundPx, paint);
        // SRC_IN keeps the picture only where the rounded rectangle was drawn.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The same rect as source and destination draws the bitmap at its own size, unscaled.
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }
}
