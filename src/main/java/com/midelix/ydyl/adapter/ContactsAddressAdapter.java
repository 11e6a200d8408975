/*
 * Lists area names in sublist_item rows. setRed picks the area to emphasise: the row whose area
 * code, as a string, equals that id gets red text, and every other row gets grey. setTextBgColor
 * applies one color resource to both the row and its text background, and 0 restores white.
 * setList, setRed and setTextBgColor each redraw through notifyDataSetChanged.
 */
package com.midelix.ydyl.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.midelix.ydyl.Entity.ContactsAllAddressEntity;
import com.midelix.ydyl.R;

import java.util.List;

//联系人地址Adapter
public class ContactsAddressAdapter extends BaseAdapter {
    private Context context;
    private List<ContactsAllAddressEntity.ContentBean.AreaBean> mlist;
    /**
     * Empty highlights no row; otherwise compared with each area code turned to a string.
     */
    String area_id = "";

    public ContactsAddressAdapter(List<ContactsAllAddressEntity.ContentBean.AreaBean> mlist, Context context) {
        this.mlist = mlist;
        this.context = context;
    }

    @Override
    public int getCount() {
        return mlist.isEmpty() ? 0 : mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * A color resource id for row backgrounds, not a color value; 0 means white.
     */
    private int Tv_color = 0;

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

        // Both branches set the background, so a recycled row never keeps an earlier color.
        if (Tv_color != 0) {
            holder.textView.setBackgroundColor(context.getResources().getColor(Tv_color));
            convertView.setBackgroundColor(context.getResources().getColor(Tv_color));
        } else {
            holder.textView.setBackgroundColor(context.getResources().getColor(R.color.white));
            convertView.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        holder.textView.setText(mlist.get(position).getArea_name());
        // Concatenating "" turns the code into a string, so code 110000 matches area_id "110000";
        // matches get #de3031, all others #555555.
        if (!TextUtils.isEmpty(area_id) && area_id.equals(mlist.get(position).getArea_code() + "")) {
            holder.textView.setTextColor(Color.parseColor("#de3031"));
        } else {
            holder.textView.setTextColor(Color.parseColor("#555555"));
        }

        return convertView;
    }

    public void setList(List<ContactsAllAddressEntity.ContentBean.AreaBean> mlist) {
        this.mlist = mlist;
        notifyDataSetChanged();
    }

    /**
     * Stores the id before refreshing so visible rows recolor at once.
     */
    public void setRed(String area_id) {
        this.area_id = area_id;
        notifyDataSetChanged();
    }

    class MyHolder {
        private TextView textView;
    }

    /**
     * Pass a color resource id, or 0 to go back to white.
     */
    public void setTextBgColor(int i) {
        Tv_color = i;
        notifyDataSetChanged();
    }
}
