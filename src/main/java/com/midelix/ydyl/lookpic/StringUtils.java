package com.midelix.ydyl.lookpic;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.util.Locale;

public class StringUtils {

    public static boolean isEmptyString(String str) {
        // Null and whitespace-only text, such as "  ", both count as empty.
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotEmptyString(String str) {
        return !isEmptyString(str);
    }

    /**
     * Shows text with its leading name (e.g. the sender in "name: message") in a highlight color.
     */
    public static void setTextColor(TextView textView, String name, String text) {
        SpannableString span = new SpannableString(text);
        // Colors only when text begins with name. text itself must not be null.
        if (name != null && text.startsWith(name)) {
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFD86C")), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(span);
    }

    /**
     * A byte count as a short size, e.g. 1536 -> "1.50KB", 3145728 -> "3.00MB".
     */
    public static String getDataSize(long size) {
        // Units are steps of 1024: 1048575 gives "1024.00KB", since it is still below the MB
        // bound.
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            // Locale.US keeps the decimal separator a dot on every device.
            return String.format(Locale.US, "%.2fKB", size / 1024f);
        } else if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.2fMB", size / 1024f / 1024f);
        }
        return String.format(Locale.US, "%.2fGB", size / 1024f / 1024f / 1024f);
    }
}
