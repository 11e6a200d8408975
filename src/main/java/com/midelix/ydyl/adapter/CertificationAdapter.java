package com.midelix.ydyl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.midelix.ydyl.Entity.AllIndustryEntity;
import com.midelix.ydyl.R;

import java.util.List;

/**
 * First-level industry list of the certification forms; one name per row.
 */
public class CertificationAdapter extends BaseAdapter {
    /**
     * Held by reference, so the activity's clear and refill of its list show after
     * notifyDataSetChanged.
     */
    private List<AllIndustryEntity.ContentBean> mlist;
    private Context context;

    public CertificationAdapter(List<AllIndustryEntity.ContentBean> mlist, Context context) {
        this.mlist = mlist;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list shows no rows, so getItem and getView are never asked for a row.
        return mlist == null ? 0 : mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyHolder holder;
        if (convertView == null) {
            holder = new MyHolder();
            // Inflated with no parent, so the layout_* attributes on the root of sublist_item are
            // ignored.
            convertView = LayoutInflater.from(context).inflate(R.layout.sublist_item, null);
            holder.textView = (TextView) convertView.findViewById(R.id.textview1);
            // The holder rides on the row, so a recycled row skips findViewById.
            convertView.setTag(holder);
        } else {
            holder = (MyHolder) convertView.getTag();
        }
        // Set on every call, because a recycled row still shows the name from its earlier
        // position.
        holder.textView.setText(mlist.get(position).getName());
        return convertView;
    }

    class MyHolder {
        private TextView textView;
    }
}
