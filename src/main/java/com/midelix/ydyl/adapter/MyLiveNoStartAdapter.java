/*
 * Binds not-yet-started live rooms from MyNoStartEntity list beans into the shared livelist_item
 * layout, showing title, user name, type name and the reservation date in the status text.
 * onBindItemHolder reads mDataList at the given position, resizes the cover to a fixed shape once
 * it has been laid out, and hands the cover and head image URLs to AppUtils for loading.
 */
package com.midelix.ydyl.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midelix.ydyl.Entity.MyNoStartEntity;
import com.midelix.ydyl.ListBaseAdapter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.SuperViewHolder;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.DateUtils;
import com.midelix.ydyl.txim.ui.CircleImageView;

public class MyLiveNoStartAdapter extends ListBaseAdapter<MyNoStartEntity.ContentBean.ListBean> {

    /**
     * Overwritten on every bind, so they hold the views of the row bound last.
     */
    private CircleImageView livelistItemHeadimg;
    private TextView livelistName;
    private TextView livelistItemTypename;
    private TextView livelistItemRoomStatus;
    private TextView livelistItemAttentionStatus;
    private ImageView livelistItemCoverimg;
    private TextView livelistItemTitle;

    public MyLiveNoStartAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.livelist_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        livelistItemTitle = holder.getView(R.id.livelist_item_title);
        livelistItemCoverimg = holder.getView(R.id.livelist_item_coverimg);
        livelistItemRoomStatus = holder.getView(R.id.livelist_item_room_status);
        livelistItemAttentionStatus = holder.getView(R.id.livelist_item_attention_status);
        livelistItemHeadimg = holder.getView(R.id.livelist_item_headimg);
        livelistName = holder.getView(R.id.livelist_item_name);
        livelistItemTypename = holder.getView(R.id.livelist_item_typename);
        livelistItemTitle.setText(mDataList.get(position).getTitle().toString());
        livelistName.setText(mDataList.get(position).getUser_name().toString());
        livelistItemTypename.setText(mDataList.get(position).getType_name().toString());
        // The int reserve_time is held in a long so l * 1000 cannot overflow; 1600000000 becomes
        // 1600000000000 before DateUtils.getLiveDate formats it.
        long l = Integer.parseInt(mDataList.get(position).getReserve_time());
        livelistItemRoomStatus.setText(DateUtils.getLiveDate(l * 1000));
        // Captured as a final local because the field can point at another row's view by the time
        // the Runnable runs.
        final ImageView coverimg = livelistItemCoverimg;
        coverimg.post(new Runnable() {
            @Override
            public void run() {
                // Run after layout so the width is known; height = width * 10 / 21, so an 840 px
                // wide cover gets 400 px of height.
                RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(coverimg.getWidth(), (int) (coverimg.getWidth() * (10.0 / 21.0)));
                coverimg.setLayoutParams(para);
            }
        });
        AppUtils.loadBitmap(mDataList.get(position).getCover_url(), livelistItemCoverimg);
        AppUtils.loadCirclePic(mContext, R.mipmap.ic_launcher, mDataList.get(position).getUser_headerurl(), livelistItemHeadimg);


    }

}
