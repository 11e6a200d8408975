/*
 * Supplies the first-level list of industries from ContactsAllAddressEntity, one sublist_item text
 * row per entry. getView reuses rows through a ViewHolder stored in the view's tag. It sets each
 * row's background by comparing the row's position with selectedPosition, which
 * setSelectedPosition changes.
 */
package com.midelix.ydyl.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.midelix.ydyl.Entity.ContactsAllAddressEntity;
import com.midelix.ydyl.R;

import java.util.List;

/**
 * 描  述   一级适配器
 */
public class MyOneAdapter extends BaseAdapter {
    Context mcontext;
    List<ContactsAllAddressEntity.ContentBean.IndustryBean> mlist;
    /**
     * Starts at 0, so the first row gets the selected background until setSelectedPosition is
     * called.
     */
    int selectedPosition;

    public MyOneAdapter(List<ContactsAllAddressEntity.ContentBean.IndustryBean> mlist, Context mcontext) {
        this.mlist = mlist;
        this.mcontext = mcontext;
    }

    @Override
    public int getCount() {
        return mlist.isEmpty() == true ? 0 : mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // All items share id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new row is inflated and has its TextView looked up; a recycled row takes its
        // holder back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mcontext).inflate(
                    R.layout.sublist_item, null);
            holder.mtv = (TextView) convertView.findViewById(R.id.textview1);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (selectedPosition == position) {
            holder.mtv.setTextColor(Color.BLACK);
            convertView.setBackgroundResource(R.color.f2);
        } else {
            holder.mtv.setTextColor(Color.WHITE);
            convertView.setBackgroundResource(R.color.white);
        }
        holder.mtv.setText(mlist.get(position).getName().toString());
        holder.mtv.setTextColor(Color.BLACK);
        return convertView;
    }

    /**
     * Only stores the index; rows pick it up the next time getView runs for them.
     */
    public void setSelectedPosition(int slectedPosition) {
        this.selectedPosition = slectedPosition;
    }

    class ViewHolder {
        TextView mtv;
    }
}
