package com.midelix.ydyl.txim.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.midelix.ydyl.Widget.CircularImageView;

/**
 * Round avatar of the live lists; the drawing is CircularImageView's.
 */
public class CircleImageView extends CircularImageView {

    /**
     * Only pass-through constructors, so layouts can use this class with CircularImageView's
     * attributes.
     */
    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
