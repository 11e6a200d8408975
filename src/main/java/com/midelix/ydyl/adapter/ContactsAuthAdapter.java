/*
 * Lists auth type names in sublist_item rows, one text per entry. The ViewHolder kept in each
 * row's tag avoids repeated view lookups. setList replaces the entries and redraws.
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

//联系人认证类型Adapter
public class ContactsAuthAdapter extends BaseAdapter {
    private Context context;
    private List<ContactsAllAddressEntity.ContentBean.Auth> mlist;

    public ContactsAuthAdapter(List<ContactsAllAddressEntity.ContentBean.Auth> mlist, Context context) {
        this.mlist = mlist;
        this.context = context;
    }

    @Override
    public int getCount() {
        // An empty list gives 0, the same as size().
        return mlist.isEmpty() ? 0 : mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0; positions are the only identity.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        MyHolder holder;
        // A new row is inflated and tagged with its holder; a recycled row reuses that holder.
        if (convertView == null) {
            holder = new MyHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.sublist_item, null);
            holder.textView = (TextView) convertView.findViewById(R.id.textview1);
            convertView.setTag(holder);
        } else {
            holder = (MyHolder) convertView.getTag();
        }

        holder.textView.setText(mlist.get(position).getName());

        return convertView;
    }

    /**
     * Replaces the reference and redraws from the new entries.
     */
    public void setList(List<ContactsAllAddressEntity.ContentBean.Auth> mlist) {
        this.mlist = mlist;
        notifyDataSetChanged();
    }

    class MyHolder {
        private TextView textView;
    }
}
