/*
 * Lists saved search-history entries in reverse list order, so the last list element appears in
 * the first row, and lets each row delete its own entry. A row's remove button deletes the
 * matching element from the shared list, writes the list back through SpUtils, and refreshes the
 * rows through setList.
 */
package com.midelix.ydyl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.midelix.ydyl.Entity.FindSearchHistoryEntity;
import com.midelix.ydyl.R;
import com.midelix.ydyl.tools.SpUtils;

import java.util.List;

public class FindSearchAdapter extends BaseAdapter{

    private Context context;
    private List<FindSearchHistoryEntity> mlist;

    public FindSearchAdapter(Context context, List<FindSearchHistoryEntity> mlist){
        this.context=context;
        this.mlist=mlist;
    }

    @Override
    public int getCount() {
        int count=mlist.isEmpty()? 0:mlist.size();
        return count;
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
        ViewHolder holder;
        // Rows are recycled through the ViewHolder stored as the view's tag, so findViewById runs
        // only when a new row is inflated.
        if (convertView==null){
            holder=new ViewHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.homepage_search_history_item,null);
            holder.textView= (TextView) convertView.findViewById(R.id.homepage_search_item);
            holder.imageView= (ImageView) convertView.findViewById(R.id.search_history_remove);
            convertView.setTag(holder);
        }else{
            holder= (ViewHolder) convertView.getTag();
        }

        // Display position maps onto the list index in reverse. With three entries, position 0
        // reads index 2 and position 2 reads index 0.
        holder.textView.setText(mlist.get(mlist.size()-1-position).getName());
        // A fresh listener is attached on every getView call, so the position it captures always
        // matches the row's current binding.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mlist.remove(mlist.size()-1-position);
                //存储到Sp
                SpUtils.setFindHistoryList(mlist);

                setList(mlist);
            }
        });
        return convertView;
    }

    class ViewHolder{
        private  TextView textView;
        private ImageView imageView;
    }

    public void setList(List<FindSearchHistoryEntity> mlist) {

        this.mlist = mlist;
        notifyDataSetChanged();
    }
}
