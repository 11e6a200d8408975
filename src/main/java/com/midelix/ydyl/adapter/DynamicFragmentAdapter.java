/*
 * Binds rows of the dynamic list: each row shows a formatted post date, a title, the first preview
 * image and the click and like counts. Tapping the row sets the shared Constans.PARA value and
 * then opens the item's redirect URL through SwitchActivityManager.startBaseWebViewActivity, with
 * the title and aid also passed. View fields are looked up again on every bind.
 */
package com.midelix.ydyl.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midelix.ydyl.Entity.DynamicFragmentEntity;
import com.midelix.ydyl.ListBaseAdapter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.SuperViewHolder;
import com.midelix.ydyl.Widget.CustomImageView;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.Constans;
import com.midelix.ydyl.tools.DateUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;

//动态Fragment
public class DynamicFragmentAdapter extends ListBaseAdapter<DynamicFragmentEntity.ContentBean>{
    /**
     * These fields hold the views of the most recently bound row only, because each bind reassigns
     * them.
     */
    CustomImageView imageview;
    TextView title, time,tv_liulan,tv_dianzan;
    LinearLayout dynamic_layout;
    public DynamicFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dynamic_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        imageview = (CustomImageView) holder.getView(R.id.dynamic_headimg);
        title = (TextView) holder.getView(R.id.dynamic_title);
        time = (TextView) holder.getView(R.id.dynamic_time);
        tv_liulan = (TextView) holder.getView(R.id.tv_liulan);
        tv_dianzan = (TextView) holder.getView(R.id.tv_dianzan);
        dynamic_layout = (LinearLayout) holder.getView(R.id.dynamic_layout);
        // The raw post date goes through AppUtils.formatTime before display, while the culture
        // adapter shows its post date unchanged.
        time.setText(AppUtils.formatTime( mDataList.get(position).getPostdate()));
        title.setText(mDataList.get(position).getTitle());

        // The listener captures the bind-time position and looks up the item in mDataList when the
        // tap happens.
        dynamic_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The static Constans.PARA is set to 2001 before the activity starts, so anything
                // reading it afterwards sees that value.
                Constans.PARA=2001;
                SwitchActivityManager.startBaseWebViewActivity(mContext,mDataList.get(position).getTitle(),
                     mDataList.get(position).getRedirect_url(),true,1,mDataList.get(position).getAid());
            }
        });

        // The first preview entry is cast to String and loaded without a resize query. The list
        // must be non-empty, or get(0) throws.
        AppUtils.loadBitmapAdapter(mContext, R.mipmap.ic_launcher, (String) mDataList.get(position).getPreview_list().get(0), imageview);
        // Integer.parseInt throws on a non-numeric click or like string, and that exception aborts
        // the bind.
        tv_liulan.setText(DateUtils.getclickNumber(Integer.parseInt(mDataList.get(position).getClick())));
        tv_dianzan.setText(DateUtils.getLikeNumber(Integer.parseInt(mDataList.get(position).getLike_num())));
    }
}
