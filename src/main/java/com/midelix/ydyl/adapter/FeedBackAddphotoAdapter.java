/*
 * Feeds a photo grid with one cell per picked image URL, plus a trailing cell showing an
 * add-picture icon while fewer than nine are held. setMurllist swaps in a new list and redraws the
 * grid.
 */
package com.midelix.ydyl.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.midelix.ydyl.R;
import com.midelix.ydyl.tools.AppUtils;

import java.util.List;

public class FeedBackAddphotoAdapter extends BaseAdapter {
    List<String> murllist ;
    Context context;
    public FeedBackAddphotoAdapter(List<String> murllist, Context context) {
        this.murllist = murllist;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The limit is nine: 3 URLs give 4 cells, with index 3 as the add cell, and 9 URLs give 9
        // cells and no add cell.
        return murllist.size()<9? murllist.size()+1:murllist.size();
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
        MyAddpicHolder holder;
        // Views are reused through the holder tag, so only the image is reset on each call.
        if (convertView ==null){
            holder = new MyAddpicHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.feed_grid_img_item,null);
            holder.imageView = convertView.findViewById(R.id.feedback_photo_img);
            convertView.setTag(holder);
        }else {
            holder = (MyAddpicHolder) convertView.getTag();
        }
        // This matches only the extra cell added by getCount; below it, an empty URL loads nothing
        // and the recycled ImageView keeps its previous picture.
        if (position == murllist.size() && murllist.size() <9){
            Glide.with(context).load(Integer.valueOf(R.mipmap.feedback_addpic)).into(holder.imageView);
        }else {
            if(!TextUtils.isEmpty(murllist.get(position).toString())){
                AppUtils.loadBitmap(context, R.mipmap.contactus_error_img,murllist.get(position).toString(),holder.imageView);
            }
        }
        return convertView;
    }

    class MyAddpicHolder{
        private   ImageView imageView;

    }
    public void setMurllist(List<String> murllist) {
        this.murllist = murllist;
        notifyDataSetChanged();
    }
}
