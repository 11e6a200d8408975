package com.midelix.ydyl.sortlistView;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.midelix.ydyl.tools.UiSizeHelper;

import java.util.List;

/**
 * Sorted industry list: a letter header above the first row of each letter, then the name. The
 * row chosen with setColorClick is shown in red.
 */
public class SortAdapter extends BaseAdapter implements SectionIndexer {
    private List<SortModel> list;
    private Context mContext;
    /** Row shown as chosen; -1 for none. */
    private int clickPosition = -1;

    public SortAdapter(Context mContext, List<SortModel> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * Replaces the list by reference. The chosen position is kept, as the activity keeps its own
     * chosen index, so the red row is the one that would be submitted.
     */
    public void updateListView(List<SortModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setColorClick(int position) {
        clickPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        if (view == null) {
            int pad = UiSizeHelper.dip2px(mContext, 15);
            LinearLayout row = new LinearLayout(mContext);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            viewHolder = new ViewHolder();
            viewHolder.tvLetter = new TextView(mContext);
            viewHolder.tvLetter.setBackgroundColor(Color.parseColor("#F2F2F2"));
            viewHolder.tvLetter.setTextColor(Color.parseColor("#999999"));
            viewHolder.tvLetter.setPadding(pad, pad / 3, pad, pad / 3);
            row.addView(viewHolder.tvLetter);
            viewHolder.tvTitle = new TextView(mContext);
            viewHolder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            viewHolder.tvTitle.setGravity(Gravity.CENTER_VERTICAL);
            viewHolder.tvTitle.setPadding(pad, pad, pad, pad);
            row.addView(viewHolder.tvTitle);
            view = row;
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // A recycled row may carry an earlier row's header and color, so every property is set on
        // each call.
        SortModel model = list.get(position);
        // The header shows only on the first row of its letter.
        if (position == getPositionForSection(getSectionForPosition(position))) {
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            viewHolder.tvLetter.setText(model.getSortLetters());
        } else {
            viewHolder.tvLetter.setVisibility(View.GONE);
        }
        viewHolder.tvTitle.setText(model.getName());
        viewHolder.tvTitle.setTextColor(position == clickPosition ? Color.parseColor("#FF3030") : Color.parseColor("#333333"));
        return view;
    }

    final static class ViewHolder {
        TextView tvLetter;
        TextView tvTitle;
    }

    /**
     * Returns a char code, not an index into getSections.
     */
    @Override
    public int getSectionForPosition(int position) {
        // The raw char code, e.g. "B" gives 66. sortLetters must be non-null and non-empty here.
        return list.get(position).getSortLetters().charAt(0);
    }

    /**
     * Returns -1 when no item starts with that char.
     */
    @Override
    public int getPositionForSection(int section) {
        // A linear scan: each row drawn costs one pass over the list.
        for (int i = 0; i < getCount(); i++) {
            if (list.get(i).getSortLetters().toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        // No section objects are supplied; lookups go through the char-code methods above.
        return null;
    }
}
