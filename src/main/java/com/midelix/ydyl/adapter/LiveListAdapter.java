/*
 * Binds one live-room row of a ListBaseAdapter list: title, host name, type name, cover image,
 * host avatar and a status badge chosen from the room status. onBindItemHolder first looks up
 * every view through the SuperViewHolder into shared fields and then fills them from mDataList at
 * the given position. The cover height is set only after the view has been laid out, through a
 * posted Runnable. Status "1" shows a red badge with an animated GIF, "2" shows the reserve time,
 * and any other value shows a replay badge.
 */
package com.midelix.ydyl.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.midelix.ydyl.Entity.LiveListEntity;
import com.midelix.ydyl.ListBaseAdapter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.SuperViewHolder;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.DateUtils;
import com.midelix.ydyl.txim.ui.CircleImageView;

/**
 * 直播列表
 */
public class LiveListAdapter extends ListBaseAdapter<LiveListEntity.ContentBean.ListBean> {
    /**
     * These fields hold the views of the row currently being bound; each bind fetches them again
     * from the holder before using them.
     */
    private ImageView livelistItemCoverimg;
    private TextView livelistItemRoomStatus;
    private TextView livelistItemAttentionStatus;
    private TextView livelistItemTitle;
    private CircleImageView livelistItemHeadimg;
    private TextView livelistName;
    private TextView livelistItemTypename;
    private ImageView zhibozhong;
    private LinearLayout room_status_layout;

    public LiveListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.livelist_item;
    }
    /**
     * Every view is fetched first, so the field writes below always target this holder's row.
     */
    @Override public void onBindItemHolder(SuperViewHolder holder, final int position) {
        livelistItemTitle = holder.getView(R.id.livelist_item_title);
        livelistItemCoverimg = holder.getView(R.id.livelist_item_coverimg);
        livelistItemRoomStatus = holder.getView(R.id.livelist_item_room_status);
        livelistItemAttentionStatus = holder.getView(R.id.livelist_item_attention_status);
        livelistItemHeadimg = holder.getView(R.id.livelist_item_headimg);
        livelistName= holder.getView(R.id.livelist_item_name);
        livelistItemTypename = holder.getView(R.id.livelist_item_typename);
        zhibozhong= holder.getView(R.id.img_zhibozhong);
        room_status_layout= holder.getView(R.id.room_status_layout);
        livelistItemTitle.setText(mDataList.get(position).getTitle().toString());
        // Room status is compared as a string: "1" is live, "2" is a reservation, and any other
        // value, including an empty string, falls to the replay branch.
        if (mDataList.get(position).getRoom_status().equals("1")){
            zhibozhong.setVisibility(View.VISIBLE);
            livelistItemRoomStatus.setText("直播中");
            room_status_layout.setBackground(mContext.getResources().getDrawable(R.drawable.bg_red_shape));
            zhibozhong.setVisibility(View.VISIBLE);
            Glide.with(mContext).asGif().load(R.mipmap.zhibozhong).into(zhibozhong);

        }else if (mDataList.get(position).getRoom_status().equals("2")){
            zhibozhong.setVisibility(View.GONE);
            room_status_layout.setBackground(mContext.getResources().getDrawable(R.drawable.bg_translucent_black));

            // reserve_time is a decimal string of seconds; a non-numeric value makes
            // Integer.parseInt throw NumberFormatException. Because time is a long, time*1000 is
            // computed in long, so "90" gives 90000 ms without int overflow.
            final long time = Integer.parseInt(mDataList.get(position).getReserve_time());
            // Attention status "1" appends the booked marker after the formatted time; any other
            // value shows the time alone.
            if(mDataList.get(position).getAttention_status().equals("1")){
                livelistItemRoomStatus.setText(DateUtils.getLiveDate(time*1000)+" | 已预约");
            }else {
                livelistItemRoomStatus.setText(DateUtils.getLiveDate(time*1000));
            }

        }else {
            zhibozhong.setVisibility(View.GONE);
            livelistItemRoomStatus.setText("回放");
            room_status_layout.setBackground(mContext.getResources().getDrawable(R.drawable.bg_translucent_black));
        }

        livelistName.setText(mDataList.get(position).getUser_name().toString());
        livelistItemTypename.setText(mDataList.get(position).getType_name().toString());
        livelistItemCoverimg.getWidth();
        // keep this item's cover view; the field is reassigned on every bind
        final ImageView coverImg = livelistItemCoverimg;
        // The Runnable runs after layout, when getWidth returns the measured width. It sets the
        // height to that width times the constant, with the int cast cutting off the fraction. Run
        // before layout, the width would still be 0.
        livelistItemCoverimg.post(new Runnable() {
            @Override
            public void run() {
                coverImg.setLayoutParams(new RelativeLayout.LayoutParams(coverImg.getWidth(), (int) (coverImg.getWidth()*0.47619047619047616)));
            }
        });
        AppUtils.loadBitmap( mDataList.get(position).getCover_url(),livelistItemCoverimg);
        // The launcher icon is passed as the fallback image for the round avatar.
        AppUtils.loadCirclePic(mContext, R.mipmap.ic_launcher, mDataList.get(position).getUser_headerurl(),livelistItemHeadimg);
    }
}
