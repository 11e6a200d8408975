package com.midelix.ydyl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the list adapters over a list of T; subclasses only write getView and read mList,
 * mContext and mInflater.
 */
public abstract class BaseYDYLAdapter<T> extends BaseAdapter {
    protected List<T> mList = new ArrayList<>();
    protected Context mContext;
    protected LayoutInflater mInflater;

    public BaseYDYLAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    /** Replaces the items by reference and redraws. */
    public void setmList(ArrayList<T> list) {
        // A null list becomes an empty one, so getCount never throws.
        this.mList = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    public void clear() {
        // This empties the caller's list too, because setmList shares that list rather than
        // copying it.
        mList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not follow an item when the list changes.
        return position;
    }
}
