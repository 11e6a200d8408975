/*
 * Backs the first-level industry list: each row shows an industry name with its spaces stripped,
 * and only the row whose index equals selectorPosition is drawn highlighted. Callers move the
 * highlight with changeState and swap the data with setMlist, and both redraw the whole list.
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

/**
 *
 * 一级行业列表的adapter
 *
 */
public class ProjectClassifyAdapter extends BaseAdapter {
    private Context context;
    private List<ProReleaseDefaultInfoEntity.ContentBean.IndustryContentBean>mlist;
    /**
     * Starts at 0, so the first row is highlighted before any selection; setMlist keeps this value
     * when the list changes.
     */
    private int selectorPosition = 0;

    public ProjectClassifyAdapter(Context context, List<ProReleaseDefaultInfoEntity.ContentBean.IndustryContentBean> mlist) {
        this.context = context;
        this.mlist = mlist;
    }
    public void setMlist(List<ProReleaseDefaultInfoEntity.ContentBean.IndustryContentBean>mlist){
        this.mlist=mlist;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        // Same as the list size; mlist must be non-null.
        return mlist.isEmpty() ? 0 : mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyProHolder holder;
        if (convertView==null){
            holder=new MyProHolder();
            // Inflated without a parent; reused rows get their holder back from the view tag.
            convertView= LayoutInflater.from(context).inflate(R.layout.releaseproject_twolevel_listitem,null);
            holder.textView=convertView.findViewById(R.id.two_level_tv);
            convertView.setTag(holder);
        }else {
            holder= (MyProHolder) convertView.getTag();
        }
        holder.textView.setText(mlist.get(position).getIndustry_class_name().toString().replaceAll(" ", ""));
        // Both branches set the background and the text colour, so a recycled view never keeps the
        // highlight of a previous row.
        if (selectorPosition==position){

            holder.textView.setBackgroundColor(context.getResources().getColor(R.color.f2));
            holder.textView.setTextColor(context.getResources().getColor(R.color.de30));
        }else {
            holder.textView.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.textView.setTextColor(context.getResources().getColor(R.color.tv_55));
        }
        return convertView;
    }


    class MyProHolder{
        TextView textView;
    }
    public void changeState(int pos){
        selectorPosition=pos;
        notifyDataSetChanged();
    }

}
