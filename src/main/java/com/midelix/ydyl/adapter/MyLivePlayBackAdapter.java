/*
 * Binds replay rows from MyPlayBackEntity list beans into the livelist_item layout with the status
 * badge hidden, so only the title, user name, type name, cover and head image show.
 * onBindItemHolder reads mDataList at the position and posts a resize of the cover to a 21:10
 * shape. It then hands the cover and head URLs to AppUtils for loading.
 */
package com.midelix.ydyl.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midelix.ydyl.Entity.MyPlayBackEntity;
import com.midelix.ydyl.ListBaseAdapter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.SuperViewHolder;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.txim.ui.CircleImageView;

public class MyLivePlayBackAdapter extends ListBaseAdapter<MyPlayBackEntity.ContentBean.ListBean> {

    /**
     * Reassigned on each bind and shared by all rows; they are not per-row state.
     */
    private CircleImageView livelistItemHeadimg;
    private TextView livelistName;
    private TextView livelistItemTypename;
    private TextView livelistItemRoomStatus;
    private TextView livelistItemAttentionStatus;
    private ImageView livelistItemCoverimg;
    private TextView livelistItemTitle;
    private LinearLayout room_status_layout;

    public MyLivePlayBackAdapter(Context context) {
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
        room_status_layout = holder.getView(R.id.room_status_layout);
        // Both the status container and its text are hidden on every bind, because replay rows
        // have no live or reservation state to show.
        room_status_layout.setVisibility(View.GONE);
        livelistItemTitle.setText(mDataList.get(position).getTitle().toString());
        livelistName.setText(mDataList.get(position).getUser_name().toString());
        livelistItemTypename.setText(mDataList.get(position).getType_name().toString());
        livelistItemRoomStatus.setVisibility(View.GONE);
        // A final local copy keeps the Runnable tied to this row's cover even after the next bind
        // reassigns the field.
        final ImageView coverimg = livelistItemCoverimg;
        coverimg.post(new Runnable() {
            @Override
            public void run() {
                // The width is read after layout; a 630 px cover gets 300 px of height (630 * 10 /
                // 21).
                RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(coverimg.getWidth(), (int) (coverimg.getWidth() * (10.0 / 21.0)));
                coverimg.setLayoutParams(para);
            }
        });
        AppUtils.loadBitmap(mDataList.get(position).getCover_url(), livelistItemCoverimg);
        AppUtils.loadCirclePic(mContext, R.mipmap.ic_launcher, mDataList.get(position).getUser_headerurl(), livelistItemHeadimg);


    }

}
