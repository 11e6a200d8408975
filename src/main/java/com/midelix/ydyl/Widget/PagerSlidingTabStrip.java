package com.midelix.ydyl.Widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midelix.ydyl.tools.UiSizeHelper;

/**
 * Scrollable tab strip over a ViewPager. Tabs are the adapter's page titles; a tap switches the
 * page, and the indicator follows the pager while it scrolls. Page changes are passed on to the
 * listener given to setOnPageChangeListener.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    private final LinearLayout tabsContainer;
    private final Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final PageListener pageListener = new PageListener();
    private ViewPager pager;
    private ViewPager.OnPageChangeListener delegatePageListener;

    private int tabCount;
    /**
     * currentPosition is the left page of an ongoing scroll and drives the indicator.
     * selectedPosition is the selected page and drives the text colours. The two differ during a
     * swipe.
     */
    private int currentPosition;
    private int selectedPosition;
    /**
     * Fraction from 0 to 1 of the way from currentPosition toward the next page.
     */
    private float currentPositionOffset;
    /**
     * Last scroll x applied, so repeated onPageScrolled calls with the same value skip scrollTo.
     */
    private int lastScrollX;

    private int indicatorColor = 0xFF666666;
    private int underlineColor = 0x1A000000;
    private int indicatorHeight;
    private int underlineHeight;
    /**
     * Pixels of the previous tab left visible when a later tab is scrolled to.
     */
    private int scrollOffset;
    private int tabPadding;
    private int dotRadius;
    private int tabTextColor = 0xFF666666;
    private int selectedTabTextColor = 0xFF666666;
    /** True: the indicator spans the whole tab; false: only the tab's text. */
    private boolean underWidth = true;
    /** True: the tabs share the strip's width equally instead of wrapping their titles. */
    private boolean isSameWidth = false;
    /** Red dot drawn beside the first tab's title. */
    private boolean is_drag = false;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Lets the tab row stretch to the strip's width, so isSameWidth's weights can share it
        // when the tabs fit.
        setFillViewport(true);
        // Without this a view with no background skips onDraw, and no underline, indicator or dot
        // would be drawn.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);
        indicatorHeight = UiSizeHelper.dip2px(context, 2);
        underlineHeight = UiSizeHelper.dip2px(context, 1);
        scrollOffset = UiSizeHelper.dip2px(context, 52);
        tabPadding = UiSizeHelper.dip2px(context, 12);
        dotRadius = UiSizeHelper.dip2px(context, 3);
    }

    /**
     * The adapter must be set first, or this throws IllegalStateException. The tabs are rebuilt
     * from the adapter's count and titles each time this is called.
     */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        pager.addOnPageChangeListener(pageListener);
        tabsContainer.removeAllViews();
        tabCount = pager.getAdapter().getCount();
        for (int i = 0; i < tabCount; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = pager.getAdapter().getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setFocusable(true);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    PagerSlidingTabStrip.this.pager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab);
        }
        // Both start at the pager's current page, so the indicator and text colours agree before
        // any scroll.
        currentPosition = selectedPosition = pager.getCurrentItem();
        updateTabStyles();
        // Posted because a tab's left edge is only known after layout.
        post(new Runnable() {
            @Override
            public void run() {
                scrollToChild(currentPosition, 0);
            }
        });
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            // With isSameWidth, width 0 and weight 1 give each tab an equal share. Otherwise each
            // tab wraps its title plus padding.
            tab.setLayoutParams(isSameWidth
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            tab.setTextColor(i == selectedPosition ? selectedTabTextColor : tabTextColor);
        }
        invalidate();
    }

    private void scrollToChild(int position, int offset) {
        // Skips calls made while there are no tabs, or before the tabs for that position exist.
        if (tabCount == 0 || position >= tabsContainer.getChildCount()) return;
        // e.g. a tab whose left is 400 px, with a scrollOffset of 156 px, scrolls the strip to
        // 244. The first tab with offset 0 scrolls to its own left.
        int newScrollX = tabsContainer.getChildAt(position).getLeft() + offset;
        // Keeps a part of the previous tab in view, so the user sees there is more to the left.
        if (position > 0 || offset > 0) newScrollX -= scrollOffset;
        if (newScrollX != lastScrollX) {
            lastScrollX = newScrollX;
            scrollTo(newScrollX, 0);
        }
    }

    private float textWidth(View tab) {
        TextView tv = (TextView) tab;
        return tv.getPaint().measureText(tv.getText().toString());
    }

    private float indicatorLeft(View tab) {
        // For the text-only indicator the title is centred in the tab. e.g. a tab at 100 that is
        // 200 wide with an 80 px title gives 160 to 240.
        return underWidth ? tab.getLeft() : tab.getLeft() + (tab.getWidth() - textWidth(tab)) / 2f;
    }

    private float indicatorRight(View tab) {
        return underWidth ? tab.getRight() : tab.getRight() - (tab.getWidth() - textWidth(tab)) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn in the layout editor or without tabs; this also keeps getChildAt below
        // from returning null.
        if (isInEditMode() || tabCount == 0) return;
        int height = getHeight();
        rectPaint.setColor(underlineColor);
        // The thin underline spans the whole tab row and scrolls with it.
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, rectPaint);

        View currentTab = tabsContainer.getChildAt(currentPosition);
        float left = indicatorLeft(currentTab);
        float right = indicatorRight(currentTab);
        // While scrolling, the indicator is interpolated between the current and the next tab.
        if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            // Linear blend. e.g. offset 0.25 from a left of 0 toward a next left of 200 gives 50.
            left = currentPositionOffset * indicatorLeft(nextTab) + (1f - currentPositionOffset) * left;
            right = currentPositionOffset * indicatorRight(nextTab) + (1f - currentPositionOffset) * right;
        }
        rectPaint.setColor(indicatorColor);
        canvas.drawRect(left, height - indicatorHeight, right, height, rectPaint);

        if (is_drag) {
            TextView first = (TextView) tabsContainer.getChildAt(0);
            // Right end of the first title, assuming it is centred in its tab: left + (width +
            // text width) / 2.
            float textRight = first.getLeft() + (first.getWidth() + textWidth(first)) / 2f;
            rectPaint.setColor(Color.RED);
            // The dot sits just right of the title, with its centre level with the top of the
            // text.
            canvas.drawCircle(textRight + dotRadius, (height - first.getTextSize()) / 2f, dotRadius, rectPaint);
        }
    }

    private class PageListener implements ViewPager.OnPageChangeListener {

        /**
         * Updates the strip first, then passes each event on to the delegate listener, if one is
         * set.
         */
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPosition = position;
            currentPositionOffset = positionOffset;
            if (position < tabsContainer.getChildCount()) {
                // The scroll follows the swipe by a fraction of the current tab's width, e.g. 0.5
                // of a 200 px tab is 100 px past its left.
                scrollToChild(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
            }
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            selectedPosition = position;
            updateTabStyles();
            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // When scrolling stops, the strip settles on the current page with no offset.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                scrollToChild(pager.getCurrentItem(), 0);
            }
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }
    }

    public void setIndicatorColorResource(int resId) {
        // Takes a colour resource id, not a colour value.
        this.indicatorColor = getResources().getColor(resId);
        invalidate();
    }

    public void setUnderlineColorResource(int resId) {
        this.underlineColor = getResources().getColor(resId);
        invalidate();
    }

    /**
     * The height is in pixels, not dp.
     */
    public void setIndicatorHeight(int indicatorLineHeightPx) {
        this.indicatorHeight = indicatorLineHeightPx;
        invalidate();
    }

    /**
     * Colour of the tabs that are not selected.
     */
    public void setTextColor(int textColor) {
        this.tabTextColor = textColor;
        updateTabStyles();
    }

    public void setSelectedTextColor(int textColor) {
        this.selectedTabTextColor = textColor;
        updateTabStyles();
    }

    public void setUnderWidth(boolean underWidth) {
        this.underWidth = underWidth;
        invalidate();
    }

    public void setIsSameWidth(boolean isSameWidth) {
        this.isSameWidth = isSameWidth;
        updateTabStyles();
    }

    /**
     * Pixels applied to both the left and the right of every tab.
     */
    public void setTabPaddingLeftRight(int paddingPx) {
        this.tabPadding = paddingPx;
        updateTabStyles();
    }

    /**
     * Only turns the red dot on the first tab on or off.
     */
    public void setIs_drag(boolean is_drag) {
        this.is_drag = is_drag;
        invalidate();
    }

    public boolean is_drag() {
        return is_drag;
    }
}
