/*
 * Shows a drawable inline in text as an ImageSpan whose reported line metrics span the drawable's
 * height and whose drawing is centred vertically in the line.
 */
package com.midelix.ydyl.txim.emojicon;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class EmojiSpan extends ImageSpan {

    public EmojiSpan(Drawable d) {
        super(d);
    }

    /**
     * 重写像素计算
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Assumes the drawable's bounds are already set, because both the width returned
        // (rect.right) and drHeight come from them. Example: fontHeight 40 and drHeight 60 give
        // ascent = -(30+10) = -40 and descent = 30-10 = 20, so the line spans exactly 60.
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            // centre the drawable a quarter of the font height above the baseline
            int quarterFontHeight = fontHeight / 4;
            fm.ascent = -(drHeight / 2 + quarterFontHeight);
            fm.top = fm.ascent;
            fm.bottom = drHeight / 2 - quarterFontHeight;
            fm.descent = fm.bottom;
        }

        return rect.right;
    }

    /**
     * 重写绘图方法
     */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable d = getDrawable();
        canvas.save();
        // Centres the drawable between the line's top and bottom. With top 0, bottom 80 and
        // bounds.bottom 60, transY = 10.
        int transY = (bottom - top - d.getBounds().bottom) / 2 + top;
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }
}
