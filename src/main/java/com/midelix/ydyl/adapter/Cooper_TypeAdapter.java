/*
 * Lists cooperation type names in sublist_item rows. The row at select_positon, 0 by default, gets
 * the de30 text color and every other row gets black. A nonzero bg_color color resource is applied
 * to both the row and its text background. Each setter stores its value and redraws through
 * notifyDataSetChanged.
 */
package com.midelix.ydyl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.midelix.ydyl.Entity.ContactsAllAddressEntity;
import com.midelix.ydyl.R;

import java.util.List;

//合作类型AdapterAdapter
public class Cooper_TypeAdapter extends BaseAdapter {
    private Context context;
    private List<ContactsAllAddressEntity.ContentBean.CooperateTypeBean> mlist;
    /**
     * A color resource id; 0 leaves the inflated layout's background as it is.
     */
    private int bg_color = 0;
    /**
     * Index of the highlighted row; e.g. 2 colors the third row and blacks out the rest.
     */
    private int select_positon = 0;//默认第一个

    public Cooper_TypeAdapter(List<ContactsAllAddressEntity.ContentBean.CooperateTypeBean> mlist, Context context) {
        this.mlist = mlist;
        this.context = context;
    }

    /**
     * A value outside the list's range highlights no row.
     */
    public void setSelect_positon(int select_positon) {
        this.select_positon = select_positon;
        notifyDataSetChanged();
    }


    public void setBg_color(int bg_color) {
        this.bg_color = bg_color;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so nothing is bound.
        return mlist == null ? 0 : mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        MyHolder holder;
        if (convertView == null) {
            holder = new MyHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.sublist_item, null);
            holder.textView = (TextView) convertView.findViewById(R.id.textview1);
            convertView.setTag(holder);
        } else {
            holder = (MyHolder) convertView.getTag();
        }
        // Only a nonzero resource is applied; 0 sets no background here.
        if (bg_color != 0) {
            convertView.setBackgroundColor(context.getResources().getColor(bg_color));
            holder.textView.setBackgroundColor(context.getResources().getColor(bg_color));
        }
        // Both branches set the text color, so recycled rows lose an earlier highlight.
        if (position == select_positon) {
            holder.textView.setTextColor(context.getResources().getColor(R.color.de30));
        } else {
            holder.textView.setTextColor(context.getResources().getColor(R.color.black));
        }
        holder.textView.setText(mlist.get(position).getCootypename());

        return convertView;
    }

    /**
     * Replaces the entries without changing select_positon, so the same index stays highlighted.
     */
    public void setList(List<ContactsAllAddressEntity.ContentBean.CooperateTypeBean> mlist) {
        this.mlist = mlist;
        notifyDataSetChanged();
    }

    class MyHolder {
        private TextView textView;
    }
}
