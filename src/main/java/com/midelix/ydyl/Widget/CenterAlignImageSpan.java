/*
 * Image span that vertically centers its drawable on the middle of the text's ascent-to-descent
 * band rather than resting it on the baseline.
 */
package com.midelix.ydyl.Widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.style.ImageSpan;

public class CenterAlignImageSpan extends ImageSpan {


    public CenterAlignImageSpan(Drawable b) {
        super(b);
    }

    public CenterAlignImageSpan(Bitmap b){
        super(b);
    }



    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable  d = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Example: baseline y=100, ascent -40 and descent 10 give a text middle of (110+60)/2=85;
        // a drawable 30 tall is then drawn from 70 to 100, centered at 85.
        int transY = (y + fm.descent + y + fm.ascent) / 2 - d.getBounds().bottom/2;
        // Save and restore keep the translation from shifting text drawn after the span.
        canvas.save();
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }
}
