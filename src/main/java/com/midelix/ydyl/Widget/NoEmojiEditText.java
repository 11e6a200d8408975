package com.midelix.ydyl.Widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.Arrays;

/**
 * EditText that refuses emoji. Callers that call setFilters must add EmojiExcludeFilter again,
 * because setFilters replaces the one set here.
 */
@SuppressLint("AppCompatCustomView")
public class NoEmojiEditText extends EditText {

    public NoEmojiEditText(Context context) {
        this(context, null);
    }

    public NoEmojiEditText(Context context, AttributeSet attrs) {
        // editTextStyle keeps the default EditText look, which a defStyleAttr of 0 would lose.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public NoEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Filters already set from XML, such as maxLength, are kept, and the emoji filter is
        // appended after them.
        InputFilter[] filters = getFilters();
        InputFilter[] all = Arrays.copyOf(filters, filters.length + 1);
        all[filters.length] = new EmojiExcludeFilter();
        setFilters(all);
    }

    /**
     * Drops emoji and other pictographs (surrogate pairs and symbol characters) from the input,
     * keeping the other characters.
     */
    public static class EmojiExcludeFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder kept = new StringBuilder();
            for (int i = start; i < end; i++) {
                // Each char is checked on its own. Both halves of a surrogate pair are SURROGATE,
                // so every character outside the basic plane is dropped, not only emoji.
                int type = Character.getType(source.charAt(i));
                if (type != Character.SURROGATE && type != Character.OTHER_SYMBOL) {
                    kept.append(source.charAt(i));
                }
            }
            // Returning null keeps the source as entered; otherwise the rest of a paste is kept.
            return kept.length() == end - start ? null : kept;
        }
    }
}
