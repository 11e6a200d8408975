/*
 * Binds a project browsing-history row with the project's post date, title and preview image. It
 * uses the pro_ fields of each entry, and the subtitle view that other history rows use is always
 * hidden.
 */
package com.midelix.ydyl.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.midelix.ydyl.Entity.MyHistoryProjectEntity;
import com.midelix.ydyl.ListBaseAdapter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.SuperViewHolder;
import com.midelix.ydyl.tools.AppUtils;

/**
 * 我的历史
 */
public class MyHistoryProjectAdapter extends ListBaseAdapter<MyHistoryProjectEntity.MyContent> {
    TextView zhiwu;
    TextView time_time;
    TextView home_item1_tv;
    ImageView home_item1_img_left;

    public MyHistoryProjectAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_history_project;
    }
    /**
     * Views are looked up before they are used because the fields are shared by all rows.
     */
    @Override public void onBindItemHolder(SuperViewHolder holder, final int position) {
        zhiwu = (TextView) holder.getView(R.id.zhiwu);
        time_time = (TextView) holder.getView(R.id.time_time);
        home_item1_tv = (TextView) holder.getView(R.id.home_item1_tv);
        home_item1_img_left = (ImageView) holder.getView(R.id.home_item1_img_left);
        MyHistoryProjectEntity.MyContent projectContent =mDataList.get(position);
        // The subtitle view is hidden on every bind, and no text is set for it.
        zhiwu.setVisibility(View.GONE);
        time_time.setText(projectContent.getPro_postdate());
        home_item1_tv.setText(projectContent.getPro_title()+"");
        String preview_list = projectContent.getPro_preview();
        AppUtils.loadBitmapAdapter(mContext,R.mipmap.ic_launcher,preview_list,home_item1_img_left);

    }
}
