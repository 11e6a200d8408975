/*
 * Binds live-room rows in the livelist_item layout from the MyInformationLiveEntity list beans
 * held in the inherited mDataList. For each position, onBindItemHolder looks up the row's views
 * and picks the status badge text, background and animated marker from room_status. It then fills
 * the title, name, type and attention text, resizes the cover, and loads the cover and round head
 * images through AppUtils. The view fields are shared by all rows and overwritten on every bind,
 * so they only describe the row being bound.
 */
package com.midelix.ydyl.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.midelix.ydyl.Entity.MyInformationLiveEntity;
import com.midelix.ydyl.ListBaseAdapter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.SuperViewHolder;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.DateUtils;
import com.midelix.ydyl.txim.ui.CircleImageView;

public class MyInformationLiveListAdapter extends ListBaseAdapter<MyInformationLiveEntity.ContentBean.ListBean> {

    /**
     * Set anew by each onBindItemHolder call; none of these fields keep a row's views between
     * binds.
     */
    private CircleImageView livelistItemHeadimg;
    private TextView livelistName;
    private TextView livelistItemTypename;
    private TextView livelistItemRoomStatus;
    private TextView livelistItemAttentionStatus;
    private ImageView livelistItemCoverimg;
    private TextView livelistItemTitle;
    private LinearLayout room_status_layout;
    private ImageView zhibozhong;

    public MyInformationLiveListAdapter(Context context) {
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
        zhibozhong = holder.getView(R.id.img_zhibozhong);
        zhibozhong.setVisibility(View.GONE);
        // room_status picks the badge: "1" is live, "2" shows the reservation date, and any other
        // value falls through to the replay label.
        if (mDataList.get(position).getRoom_status().equals("1")) {
            livelistItemRoomStatus.setText("直播中");
            room_status_layout.setBackground(mContext.getResources().getDrawable(R.drawable.bg_red_shape));
            zhibozhong.setVisibility(View.VISIBLE);
            // The live badge is loaded into zhibozhong only for live rooms. It is hidden before the
            // status check, so a recycled row does not keep a badge from an earlier binding.
            Glide.with(mContext).asGif()
                    .load(Integer.valueOf(R.mipmap.zhibozhong)).into(zhibozhong);
        } else if (mDataList.get(position).getRoom_status().equals("2")) {
            room_status_layout.setBackground(mContext.getResources().getDrawable(R.drawable.bg_translucent_black));
            // reserve_time is parsed as an int and scaled by 1000 before formatting; because l is
            // a long the product is computed in long, so 1500000000 becomes 1500000000000 without
            // int overflow.
            long l = Integer.parseInt(mDataList.get(position).getReserve_time());
            // For an attention status of "1" the date is followed by " | " and the reserved label;
            // otherwise only the date is shown.
            if (mDataList.get(position).getAttention_status().equals("1")) {
                livelistItemRoomStatus.setText(DateUtils.getLiveDate(l * 1000) + " | " + "已预约");
            } else {
                livelistItemRoomStatus.setText(DateUtils.getLiveDate(l * 1000));
            }
        } else {
            livelistItemRoomStatus.setText("回放");
            room_status_layout.setBackground(mContext.getResources().getDrawable(R.drawable.bg_translucent_black));
        }
        livelistItemTitle.setText(mDataList.get(position).getTitle().toString());
        // The raw attention status string is written as is, without the mapping used for the
        // badge.
        livelistItemAttentionStatus.setText(mDataList.get(position).getAttention_status().toString());
        livelistName.setText(mDataList.get(position).getUser_name().toString());
        livelistItemTypename.setText(mDataList.get(position).getType_name().toString());
        // A final local copy is captured because the field may already point at another row's view
        // when the posted Runnable runs.
        final ImageView coverImg = livelistItemCoverimg;
        coverImg.post(new Runnable() {
            @Override
            public void run() {
                // Posted so getWidth returns the laid-out width; the height is 10/21 of it, so a
                // 1050 px wide cover becomes 500 px high.
                RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(coverImg.getWidth(), (int) (coverImg.getWidth() * (10.0 / 21.0)));
                coverImg.setLayoutParams(para);
            }
        });
        AppUtils.loadBitmap(mDataList.get(position).getCover_url(), livelistItemCoverimg);
        AppUtils.loadCirclePic(mContext, R.mipmap.ic_launcher, mDataList.get(position).getUser_headerurl(), livelistItemHeadimg);


    }

}
