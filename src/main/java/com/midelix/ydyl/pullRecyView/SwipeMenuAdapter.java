package com.midelix.ydyl.pullRecyView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midelix.ydyl.tools.UiSizeHelper;

/**
 * RecyclerView adapter whose rows carry a delete menu behind a left swipe. Subclasses make the
 * row's content view and wrap the whole row in their holder.
 */
public abstract class SwipeMenuAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract View onCreateContentView(ViewGroup parent, int viewType);

    /**
     * @param realContentView the row: the content view inside its swipe wrapper
     */
    public abstract VH onCompatCreateViewHolder(View realContentView, int viewType);

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = onCreateContentView(parent, viewType);
        // The holder receives the wrapper, not the content view, so holder.itemView is the
        // SwipeMenuLayout that onViewRecycled scrolls back to closed.
        return onCompatCreateViewHolder(new SwipeMenuLayout(parent.getContext(), contentView), viewType);
    }

    @Override
    public void onViewRecycled(VH holder) {
        // A reused row starts closed.
        holder.itemView.scrollTo(0, 0);
        super.onViewRecycled(holder);
    }

    /** Row wrapper: the content at full width, then the menu; released half open it snaps. */
    @SuppressLint("ViewConstructor")
    private static class SwipeMenuLayout extends HorizontalScrollView implements Openable {
        private final View contentView;
        private final TextView menuView;

        SwipeMenuLayout(Context context, View contentView) {
            super(context);
            this.contentView = contentView;
            setHorizontalScrollBarEnabled(false);
            setOverScrollMode(OVER_SCROLL_NEVER);
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayout row = new LinearLayout(context);
            // The content keeps the height its layout gave it; its width follows the row's.
            ViewGroup.LayoutParams lp = contentView.getLayoutParams();
            // Width 0 is a placeholder: onMeasure replaces it with the row's measured width, so
            // the content fills the screen and the menu starts just past its right edge.
            row.addView(contentView, new LinearLayout.LayoutParams(0, lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT));
            menuView = new TextView(context);
            menuView.setText("删除");
            menuView.setTextColor(Color.WHITE);
            menuView.setGravity(Gravity.CENTER);
            menuView.setBackgroundColor(Color.parseColor("#FF3030"));
            // The menu is 80 dp wide, and that width is the whole scroll range of the row.
            row.addView(menuView, new LinearLayout.LayoutParams(UiSizeHelper.dip2px(context, 80), ViewGroup.LayoutParams.MATCH_PARENT));
            addView(row);
            menuView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap is reported only while the row sits directly in a
                    // SwipeMenuRecyclerView. A row being removed has NO_POSITION and is skipped.
                    if (getParent() instanceof SwipeMenuRecyclerView) {
                        SwipeMenuRecyclerView recyclerView = (SwipeMenuRecyclerView) getParent();
                        int position = recyclerView.getChildAdapterPosition(SwipeMenuLayout.this);
                        if (recyclerView.getSwipeMenuItemClickListener() != null && position != RecyclerView.NO_POSITION) {
                            recyclerView.getSwipeMenuItemClickListener().onItemClick(SwipeMenuLayout.this, position,
                                    SwipeMenuRecyclerView.RIGHT_DIRECTION);
                        }
                    }
                }
            });
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Runs before super measures, so the content always matches the row width and only the
            // menu lies off screen.
            contentView.getLayoutParams().width = MeasureSpec.getSize(widthMeasureSpec);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        @Override
        public void fling(int velocityX) {
            // No fling: the row only rests closed or fully open, see onTouchEvent.
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            // The drag itself is left to HorizontalScrollView; the snap below only adjusts where
            // it comes to rest.
            boolean handled = super.onTouchEvent(ev);
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // On release the row snaps to the nearer end. With a 240 px menu, a scroll of 130
                // opens it to 240 and a scroll of 100 closes it to 0.
                smoothScrollTo(getScrollX() > menuView.getWidth() / 2 ? menuView.getWidth() : 0, 0);
            }
            return handled;
        }

        @Override
        public void smoothCloseMenu() {
            smoothScrollTo(0, 0);
        }
    }
}
