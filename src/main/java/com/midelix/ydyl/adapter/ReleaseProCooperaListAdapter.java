/*
 * Supplies a list widget with one text row per cooperation type, showing each entry's cootypename.
 * Row views are reused through a holder kept in the view's tag. setPro_type_list swaps the backing
 * list and asks the widget to redraw.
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

public class ReleaseProCooperaListAdapter extends BaseAdapter {

    Context context;
    private List<ProReleaseDefaultInfoEntity.ContentBean.ProCooperateTypeBean> pro_cooperate_type_list;

    public ReleaseProCooperaListAdapter(Context context,List<ProReleaseDefaultInfoEntity.ContentBean.ProCooperateTypeBean> pro_cooperate_type_list) {
        this.context = context;
        this.pro_cooperate_type_list=pro_cooperate_type_list;

    }

    @Override
    public int getCount() {
        // The empty check returns 0, the same value size() would give. The list itself must be
        // non-null.
        return pro_cooperate_type_list.isEmpty()?0:pro_cooperate_type_list.size();
    }

    @Override
    public Object getItem(int position) {
        // Every position gives a null item and id 0, so callers have to index the list themselves
        // to learn which type was picked.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when there is no view to reuse. A reused view brings back its
        // holder from the tag, which skips the findViewById lookup.
        MyCooperHolder holder = null;
        if (convertView ==null){
            convertView=LayoutInflater.from(context).inflate(R.layout.pop_hot_item,null);
            holder = new MyCooperHolder();
            holder.textView=(TextView) convertView.findViewById(R.id.hot_pop_tv);
            convertView.setTag(holder);
        }else {
            holder = (MyCooperHolder) convertView.getTag();
        }


        // The "" + concatenation turns a null name into the text "null" instead of throwing.
        holder.textView
                .setText(""+pro_cooperate_type_list.get(position).getCootypename());
        return convertView;
    }

    class MyCooperHolder {
        TextView textView;
    }

    /**
     * The adapter keeps the given list reference without copying it, then notifies, so every
     * visible row is rebuilt from the new list.
     */
    public void setPro_type_list(List<ProReleaseDefaultInfoEntity.ContentBean.ProCooperateTypeBean> pro_cooperate_type_list) {
        this.pro_cooperate_type_list = pro_cooperate_type_list;
        notifyDataSetChanged();
    }
}
