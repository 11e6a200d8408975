/*
 * Shows contact-history names in reverse order, with the last list element in the first row, using
 * the same row layout as the search history. notifyDataSetChanged(List) swaps the backing list and
 * redraws the rows. Unlike HistoryAdapter, the list passed in must not be null, because getCount
 * calls isEmpty on it.
 */
package com.midelix.ydyl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.midelix.ydyl.Entity.ContactsHistoryEntity;
import com.midelix.ydyl.R;

import java.util.List;

public class HistoryContantsAdapter extends BaseAdapter {
    private Context context;
    private List<ContactsHistoryEntity> mlist;
    private View hearderview;
    private ListView listView;
    private View footview;

    public HistoryContantsAdapter(Context context, List<ContactsHistoryEntity> mlist) {
        this.context = context;
        this.mlist = mlist;
    }

    /**
     * The caller's list reference is stored as is, so changes the caller makes later show up on
     * the next redraw.
     */
    public void notifyDataSetChanged(List<ContactsHistoryEntity> mlist) {
        this.mlist=mlist;
        notifyDataSetChanged();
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


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.homepage_search_history_item, null);
            viewHolder.textView = (TextView) convertView.findViewById(R.id.homepage_search_item);
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.search_history_remove);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Reverse mapping: with 3 entries, position 0 reads index 2 and position 2 reads index 0.
        viewHolder.textView.setText(mlist.get(mlist.size() - 1 - position).getName());
        return convertView;
    }

    class ViewHolder {
        private TextView textView;
        private ImageView imageView;
    }
}
