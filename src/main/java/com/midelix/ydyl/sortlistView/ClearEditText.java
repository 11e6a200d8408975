package com.midelix.ydyl.sortlistView;

import android.content.Context;
import android.util.AttributeSet;

import com.midelix.ydyl.Widget.ClearnEditText;

/**
 * Filter box of the sorted lists: an edit text with a clear icon, as ClearnEditText.
 */
public class ClearEditText extends ClearnEditText {

    /**
     * Each constructor passes straight to ClearnEditText, so the view inflates from XML with or
     * without a style.
     */
    public ClearEditText(Context context) {
        super(context);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
