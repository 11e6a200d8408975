/*
 * Drops input whose source equals the string " "; any other input is kept by returning null.
 */
package com.midelix.ydyl.Widget;

import android.text.InputFilter;
import android.text.Spanned;

public class SpaceFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (source.equals(" "))
            return "";
        return null;
    }
}
