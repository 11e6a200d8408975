/*
 * Supplies a list widget with one text row per project type, showing each entry's typename. Row
 * views are recycled through a holder stored in the view's tag. setPro_type_list replaces the data
 * and triggers a redraw.
 */
package com.midelix.ydyl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.midelix.ydyl.Entity.ProReleaseDefaultInfoEntity;
import com.midelix.ydyl.R;

import java.util.List;

public class ReleaseProTypeListAdapter extends BaseAdapter {

    Context context;
    List<ProReleaseDefaultInfoEntity.ContentBean.ProTypeBean> pro_type_list;

    public ReleaseProTypeListAdapter(List<ProReleaseDefaultInfoEntity.ContentBean.ProTypeBean> pro_type_list, Context context) {
        this.pro_type_list = pro_type_list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the adapter can be built before the types arrive.
        return pro_type_list==null?0:pro_type_list.size();
    }

    @Override
    public Object getItem(int position) {
        // Items and ids are not exposed, so selection handlers must read pro_type_list by
        // position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder in the convertView tag lets a reused row skip the view lookup. Only freshly
        // inflated rows create one.
        MyHotHolder holder = null;
        if (convertView ==null){
            convertView=LayoutInflater.from(context).inflate(R.layout.pop_hot_item,null);
            holder = new MyHotHolder();
            holder.textView=(TextView) convertView.findViewById(R.id.hot_pop_tv);
            convertView.setTag(holder);
        }else {
            holder = (MyHotHolder) convertView.getTag();
        }


        // Concatenating with "" shows a null typename as the text "null".
        holder.textView
                .setText(""+pro_type_list.get(position).getTypename());
        return convertView;
    }

    class MyHotHolder {
        TextView textView;
    }

    /**
     * Stores the new list reference as is and notifies, so the rows redraw from it. A null list
     * gives an empty view through getCount.
     */
    public void setPro_type_list(List<ProReleaseDefaultInfoEntity.ContentBean.ProTypeBean> pro_type_list) {
        this.pro_type_list = pro_type_list;
        notifyDataSetChanged();
    }
}
