/*
 * Shows feedback labels as rows of text plus a selection icon, and marks at most one row as
 * selected. changePosition stores the chosen index and redraws, and setMList swaps the data
 * without resetting that index, so it then refers to the new list.
 */
package com.midelix.ydyl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midelix.ydyl.Entity.FeedBackListEntity;
import com.midelix.ydyl.R;

import java.util.List;

public class FeedBackLableAdapter extends BaseAdapter {
    Context context;
    List<FeedBackListEntity.ContentBean> mlist;
    /**
     * 10000 means nothing is selected yet; changePosition replaces it with a real index.
     */
    int selectPosition = 10000;


    public FeedBackLableAdapter(Context context, List<FeedBackListEntity.ContentBean> mlist) {
        this.context = context;
        this.mlist = mlist;

    }

    @Override
    public int getCount() {
        // Same result as mlist.size(); a null list throws.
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
        FeedBackHolder holder;
        if (convertView == null) {
            holder = new FeedBackHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.feedbacklable_item, null);
            holder.feedback_linear = convertView.findViewById(R.id.feedback_linear);
            holder.feedback_img = convertView.findViewById(R.id.feedback_grid_img);
            holder.feedback_text = convertView.findViewById(R.id.feedback_grid_text);
            convertView.setTag(holder);
        } else {
            holder = (FeedBackHolder) convertView.getTag();
        }
        FeedBackListEntity.ContentBean entity = mlist.get(position);
        // getLabel_name() must be non-null, or the toString call throws.
        holder.feedback_text.setText(entity.getLabel_name().toString());

        // While nothing is selected no icon is set, so each row shows the layout's own image or
        // whatever its recycled view last showed.
        if (selectPosition != 10000){
            if (selectPosition == position){
                holder.feedback_img.setImageResource(R.mipmap.feedback_select_true);
            }else {
                holder.feedback_img.setImageResource(R.mipmap.feedback_select_false);
            }
        }
        return convertView;
    }

    class FeedBackHolder {
        private LinearLayout feedback_linear;
        private ImageView feedback_img;
        private TextView feedback_text;
    }

    public void setMList(List<FeedBackListEntity.ContentBean> mlist) {
        this.mlist = mlist;

        notifyDataSetChanged();
    }
    /**
     * The index is not range-checked; a value past the end of the list marks every row unselected.
     */
    public void changePosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

}
