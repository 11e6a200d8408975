package com.midelix.ydyl.Widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.midelix.ydyl.R;
import com.midelix.ydyl.tools.ToastUtil;

public class CheckEditText extends EditText {

    private View mView;

    public CheckEditText(Context context) {
        super(context);

        addListener();
    }

    public CheckEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        addListener();
    }

    public CheckEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        addListener();
    }

    private void addListener() {
        mView = this;

        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The parent's background is reset to white before each edit. This needs the view
                // to have a parent.
                int color = getResources().getColor(R.color.white);
                ((View) mView.getParent()).setBackgroundColor(color);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This is the index of the last character typed. A character at index 0 is never
                // checked.
                int index = CheckEditText.this.getSelectionStart() - 1;
                if (index > 0 && isEmojiCharacter(s.charAt(index))) {
                    // The flagged char is removed at the cursor, together with its high surrogate
                    // when it is the low half of a surrogate pair.
                    int from = Character.isLowSurrogate(s.charAt(index)) ? index - 1 : index;
                    CheckEditText.this.getText().delete(from, index + 1);
                    ToastUtil.setToast("暂不支持输入表情");
                }
            }
        });
    }


    public boolean isEmojiCharacter(char codePoint) {
        // A char cannot exceed 0xFFFF, so the range from 0x10000 never matches. Surrogates in
        // 0xD800 to 0xDFFF and the private range from 0xE000 match, except the fullwidth forms
        // from 0xFF00 to 0xFFEF. Control chars other than tab,
        // LF and CR also match.
        return !((codePoint >= 0xFF00) && (codePoint <= 0xFFEF)) && ((codePoint != 0x0) && (codePoint != 0x9) && (codePoint != 0xA) &&
                (codePoint != 0xD) && ((codePoint < 0x20) || (codePoint > 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) || ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF)));
    }
}
