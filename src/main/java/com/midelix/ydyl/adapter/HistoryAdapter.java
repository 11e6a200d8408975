/*
 * Shows saved search-history entries newest first, and each row has a remove icon. Positions map
 * in reverse, so row 0 displays the last list element. Tapping remove deletes that entry, saves
 * the shortened list through SpUtils.setHistoryList and calls refreshList. refreshList adds the
 * header view when the list is non-empty and no header or footer is present, and removes it when
 * the list empties. refreshList must have been called once before a remove tap, because that call
 * stores the ListView and header used by the tap.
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

import com.midelix.ydyl.Entity.BusinessHistoryEntiity;
import com.midelix.ydyl.R;
import com.midelix.ydyl.tools.SpUtils;

import java.util.List;

public class HistoryAdapter extends BaseAdapter {
    private Context context ;
    private List<BusinessHistoryEntiity> mlist;
    /**
     * The header and the ListView fields are assigned only inside refreshList.
     */
    private View hearderview;
    private ListView listView;
    public HistoryAdapter(Context context,List<BusinessHistoryEntiity> mlist) {
        this.context = context;
        this.mlist = mlist;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return mlist==null ?0:mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so item ids cannot tell rows apart.
        return 0;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.homepage_search_history_item, null);
            viewHolder.textView=(TextView)convertView.findViewById(R.id.homepage_search_item);
            viewHolder.imageView=(ImageView)convertView.findViewById(R.id.search_history_remove);
            convertView.setTag(viewHolder);
        }
       else
        {
            viewHolder= (ViewHolder) convertView.getTag();
        }
        // Reverse mapping: with 5 entries, position 0 shows index 4 and position 4 shows index 0.
        viewHolder.textView.setText(mlist.get(mlist.size()-1-position).getName());
        // The listener is replaced on every bind so it captures this row's position rather than
        // that of the row the view was recycled from.
        viewHolder.imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The index is computed from the list size at tap time; with an empty list nothing
                // is removed.
                if (mlist.size()>0){
                    mlist.remove(mlist.size()-1-position);
                    SpUtils.setHistoryList(mlist);
                    refreshList(mlist,listView,hearderview);
                }
            }
        });
        return convertView;
    }

    class ViewHolder{
        private TextView textView;
        private ImageView imageView;
    }

    /**
     * Stores the list, ListView and header for later remove taps, then adjusts the header before
     * redrawing.
     */
    public void refreshList(List<BusinessHistoryEntiity> mlist, ListView listView, View hearderview) {
        this.listView=listView;
        this.hearderview=hearderview;
        this.mlist=mlist;
            if (mlist.isEmpty()) {
            // For an empty list, the header is removed only when some header or footer is
            // attached; otherwise the list is just redrawn.
            if (listView.getHeaderViewsCount()==0&&listView.getFooterViewsCount()==0){
                notifyDataSetChanged();
            }else {
                listView.removeHeaderView(hearderview);
                notifyDataSetChanged();
            }
        } else {
            // For a non-empty list with nothing attached, the header is added as a non-selectable
            // view.
            if (listView.getHeaderViewsCount()==0&&listView.getFooterViewsCount()==0){
                listView.addHeaderView(hearderview, null, false);
                notifyDataSetChanged();
            }else {
                notifyDataSetChanged();
            }

        }

    }
}
