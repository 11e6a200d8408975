/*
 * An EditText that shows a clear icon as its right compound drawable while it holds text, and
 * empties the text when a touch is released over that icon. init takes the icon from the right
 * drawable set in XML or falls back to a mipmap, then registers this class as both focus listener
 * and text watcher. Text changes show or hide the icon by length, and losing focus hides it.
 */
package com.midelix.ydyl.Widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.midelix.ydyl.R;

/**
 * Describle: 带清除按钮的自定义输入框
 */

@SuppressLint("AppCompatCustomView")
public class ClearnEditText extends EditText implements TextWatcher, View.OnFocusChangeListener {
    private Drawable mClearDrawable;
    private boolean hasFoucs;


    public ClearnEditText(Context context) {
        this(context, null);
    }

    public ClearnEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearnEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        // Index 2 of getCompoundDrawables is the right-hand drawable (order: left, top, right,
        // bottom).
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(R.mipmap.ic_delete_choose);
        }
        // setCompoundDrawables uses a drawable's existing bounds, so they must be set to the
        // intrinsic size or the icon is drawn with empty bounds.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        // The icon starts hidden even when the XML supplied one; it appears once text is entered
        // or focus arrives with text present.
        setClearIconVisible(false);

        // A View has a single focus listener, so a later setOnFocusChangeListener call from
        // outside replaces this one and the icon no longer hides on focus loss.
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                // The hit area spans horizontally from the start of the right padding plus icon to
                // the inner edge of the plain padding, and vertically over the icon height centred
                // in the view. Example: width 400, total right padding 60 and right padding 10
                // accept x between 340 and 390.
                int drawableHeight = getCompoundDrawables()[2].getBounds().height();
                int top = (getHeight() - drawableHeight) / 2;
                boolean drawableArea = x > getWidth() - getTotalPaddingRight() && x < getWidth() - getPaddingRight();
                boolean heightArea = y > top && y < top + drawableHeight;
                if (drawableArea && heightArea) {
                    // Clearing the text fires onTextChanged, which hides the icon; the event still
                    // goes on to super so normal cursor and focus handling run.
                    setText("");
                }
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFoucs = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    protected void setClearIconVisible(boolean visible) {
        Drawable rightDrawable;
        if (visible) {
            rightDrawable = mClearDrawable;
        } else {
            rightDrawable = null;
        }
        // The left, top and bottom drawables are passed back unchanged, so only the right slot is
        // swapped.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], rightDrawable, getCompoundDrawables()[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Visibility follows the text length alone, so programmatic text set while unfocused also
        // shows the icon.
        setClearIconVisible(s.length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
