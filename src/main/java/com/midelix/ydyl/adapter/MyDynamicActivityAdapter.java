/*
 * Drives a swipe-menu RecyclerView of the user's own posts, each showing a title, a view count, a
 * preview image and a status line. SwipeMenuAdapter asks onCreateContentView for the row layout
 * and then onCompatCreateViewHolder to wrap it in a ViewHolder that finds the row's views once.
 * onBindViewHolder fills those views from the list and sets a click handler that opens the post in
 * a web view. The list reference given to the constructor is stored as is, so clearAdapter empties
 * the caller's list too.
 */
package com.midelix.ydyl.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midelix.ydyl.Entity.MyDynamicDataEntity;
import com.midelix.ydyl.R;
import com.midelix.ydyl.pullRecyView.SwipeMenuAdapter;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;

import java.util.List;

/**
 * 我的动态
 */
public class MyDynamicActivityAdapter extends SwipeMenuAdapter<MyDynamicActivityAdapter.ViewHolder> {
    private List<MyDynamicDataEntity> list;
    Context mContext;

    /**
     * Clears the stored list in place and redraws, leaving an empty view with getItemCount 0.
     */
    public void clearAdapter() {
        list.clear();
        notifyDataSetChanged();
    }
    public MyDynamicActivityAdapter(List<MyDynamicDataEntity> list, Context context) {
        this.list = list;
        mContext = context;
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        // Inflates with the parent but attachToRoot false, so the parent's layout params apply
        // while attaching is left to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mydynamicac_item, parent, false);
        return view;
    }

    @Override
    public ViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new ViewHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        //状态0待审核，1已发表，2驳回
        if (list.get(position).getStatus()==0){
            holder.content_text.setText("待审核");
        }else if (list.get(position).getStatus()==1){
            holder.content_text.setText(AppUtils.formatTime(list.get(position).getPostdate()));
        }else {
            holder.content_text.setText("驳回原因:"+list.get(position).getStatus_info());
        }

        holder.title.setText(list.get(position).getTitle());
        // The click count is followed by the "people viewed" suffix, e.g. 12 becomes "12人浏览".
        holder.count.setText(list.get(position).getClick()+"人浏览");
        AppUtils.loadBitmap(mContext,R.mipmap.ic_launcher,list.get(position).getPreview_list(),holder.imageView);
        // The handler reads the list at click time using the position captured at bind time.
        holder.linerlayout_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches open the same page with the same arguments; only the last boolean
                // differs, true only for published posts (status 1).
                if (list.get(position).getStatus()==1){
                    SwitchActivityManager.startMyBaseWebViewActivity(mContext, "动态详情", list.get(position).getRedirect_url(), true, 1,list.get(position).getAid(),true,true);
                }else {
                    SwitchActivityManager.startMyBaseWebViewActivity(mContext, "动态详情", list.get(position).getRedirect_url(), true, 1,list.get(position).getAid(),true,false);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row's five views once when the holder is created, so binding only sets their
     * content.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView title;
        LinearLayout linerlayout_layout;

        public ViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.icon_project);
            title = (TextView) view.findViewById(R.id.title);
            count = (TextView) view.findViewById(R.id.count);
            linerlayout_layout = (LinearLayout) view.findViewById(R.id.linerlayout_layout);
            content_text = (TextView) view.findViewById(R.id.content_text);
        }

        TextView content_text;
        TextView count;
    }
}
