/*
 * Binds user comment entries to grid cells from item_gride_comment. Each cell shows a circular
 * avatar with the personal placeholder, the name, the duty, and a check or plus icon chosen by the
 * attention flag. The last cell hides its content layout with INVISIBLE, keeping its space, and
 * shows the iv_diandian image instead. The one-argument notifyDataSetChanged replaces the list and
 * then triggers the normal refresh.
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

import com.midelix.ydyl.Entity.UserCommentEntity;
import com.midelix.ydyl.R;
import com.midelix.ydyl.tools.AppUtils;

import java.util.ArrayList;

/**
 * 用于联系人的姓名、头像显示
 */
public class CommentGridAdapter extends BaseAdapter  {
    /**
     * Replaced wholesale by notifyDataSetChanged(list); getCount reads it directly.
     */
    private ArrayList<UserCommentEntity.ContentBean> mCommentList;
    private Context mContext;

    public CommentGridAdapter(Context mContext, ArrayList<UserCommentEntity.ContentBean> mCommentList) {
        this.mContext = mContext;
        this.mCommentList = mCommentList;
    }

    /**
     * Overload that swaps the list first, so the inherited refresh it calls rebuilds cells from
     * the new data.
     */
    public void notifyDataSetChanged(ArrayList<UserCommentEntity.ContentBean> mCommentList) {
        this.mCommentList  = mCommentList;
        notifyDataSetChanged();
    }

    public int getCount() {
        return this.mCommentList.size();
    }

    public Object getItem(int position) {
        return mCommentList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Inflates and tags a ViewHolder only for a new cell; recycled cells reuse the tagged one.
     */
    public View getView(final int position, View view, ViewGroup arg2) {
        ViewHolder viewHolder=null;
        UserCommentEntity.ContentBean bean = mCommentList.get(position);
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_gride_comment, null);
            viewHolder = new ViewHolder();
            viewHolder.iv_head = (ImageView) view.findViewById(R.id.iv_head);
            viewHolder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            viewHolder.tv_duty = (TextView) view.findViewById(R.id.tv_duty);
            viewHolder.iv_atttention = (ImageView) view.findViewById(R.id.iv_atttention);
            viewHolder.ll_gride=(LinearLayout) view.findViewById(R.id.ll_gride);
            viewHolder.iv_diandian=(ImageView) view.findViewById(R.id.iv_diandian);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        AppUtils.loadCirclePic(mContext, R.mipmap.personal, bean.getHeaderurl(), viewHolder.iv_head);
        viewHolder.tv_name.setText(bean.getName());
        viewHolder.tv_duty.setText(bean.getDuty());
        // True shows ic_duigou, false shows ic_jiahao; both branches are set because cells are
        // recycled.
        if(bean.getAttention()){
            viewHolder.iv_atttention.setImageResource(R.mipmap.ic_duigou);
        }else {
            viewHolder.iv_atttention.setImageResource(R.mipmap.ic_jiahao);
        }
        // Only the final index matches, e.g. with 5 entries position 4; the layout turns INVISIBLE
        // rather than GONE, so the cell keeps its grid size. Both branches reset visibility for
        // recycled cells.
        if (position == (mCommentList.size()-1)) {
            viewHolder.ll_gride.setVisibility(View.INVISIBLE);
            viewHolder.iv_diandian.setVisibility(View.VISIBLE);
        }else {
            viewHolder.ll_gride.setVisibility(View.VISIBLE);
            viewHolder.iv_diandian.setVisibility(View.GONE);
        }
        return view;
    }


    /**
     * Holds the cell's child views, including the trailing-cell image.
     */
    final static class ViewHolder {
        ImageView iv_head;
        ImageView iv_atttention;
        TextView tv_duty;
        TextView tv_name;
        LinearLayout ll_gride;
        ImageView iv_diandian;
    }
}
