package com.midelix.ydyl.Widget;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.midelix.ydyl.tools.UiSizeHelper;

/**
 * Search box that shows the chosen people as a row of avatars before the text field. Tapping an
 * avatar removes it and reports its uid to the OnIconRemoveListener.
 */
public class IconSearchView extends LinearLayout {
    private final HorizontalScrollView iconScroll;
    private final LinearLayout iconContainer;
    private final EditText editText;
    private OnIconRemoveListener onIconRemoveListener;

    public IconSearchView(Context context) {
        this(context, null);
    }

    public IconSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The anonymous subclass caps the avatar row's width; the text field gets whatever the row
        // leaves.
        iconScroll = new HorizontalScrollView(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // The avatar row takes at most two thirds of the box; beyond that it scrolls.
                int max = MeasureSpec.getSize(widthMeasureSpec) * 2 / 3;
                super.onMeasure(MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST), heightMeasureSpec);
            }
        };
        iconScroll.setHorizontalScrollBarEnabled(false);
        iconContainer = new LinearLayout(context);
        iconContainer.setOrientation(HORIZONTAL);
        iconScroll.addView(iconContainer);
        addView(iconScroll, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        editText = new EditText(context);
        editText.setBackgroundDrawable(null);
        editText.setSingleLine();
        editText.setHint("搜索");
        // Width 0 with weight 1 lets the text field fill the space left after the avatar row.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    /**
     * The uid tag lets removeIconView find the avatar later. Adding the same uid twice gives two
     * avatars, and removeIconView removes only the first one it finds.
     */
    public void addIconView(ImageView icon, final String uid) {
        int size = UiSizeHelper.dip2px(getContext(), 40);
        icon.setTag(uid);
        icon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The avatar is removed before the listener runs, so the listener already sees the
                // row without it.
                iconContainer.removeView(v);
                if (onIconRemoveListener != null) {
                    onIconRemoveListener.onIconRemoved(v, uid);
                }
            }
        });
        iconContainer.addView(icon, new LayoutParams(size, size));
        // Scrolled to the end so the newest avatar is visible.
        iconScroll.post(new Runnable() {
            @Override
            public void run() {
                iconScroll.fullScroll(FOCUS_RIGHT);
            }
        });
    }

    /** Removes the avatar of uid without calling the listener. */
    public void removeIconView(String uid) {
        // Tags are compared with equals. No match, e.g. an avatar the user already tapped away,
        // leaves the row unchanged.
        View icon = iconContainer.findViewWithTag(uid);
        if (icon != null) {
            iconContainer.removeView(icon);
        }
    }

    public void addTextChangedListener(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    public void setOnIconRemoveListener(OnIconRemoveListener onIconRemoveListener) {
        this.onIconRemoveListener = onIconRemoveListener;
    }

    public interface OnIconRemoveListener {
        void onIconRemoved(View removedView, String uid);
    }
}
