/*
 * Binds visitor records into rows showing avatar, name, duty or organisation, and a formatted
 * visit time. A "today" divider appears on the row where the visits move from today into earlier
 * days. Visit times arrive as second-count strings and are turned into milliseconds before they
 * are compared with DateUtils' day bounds. Row taps report the position through ItemClickCallBack.
 */
package com.midelix.ydyl.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midelix.ydyl.Entity.VisitorEntity;
import com.midelix.ydyl.ListBaseAdapter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.SuperViewHolder;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.DateUtils;
import com.midelix.ydyl.txim.ui.CircleImageView;

public class VisitorActivityAdapter extends ListBaseAdapter<VisitorEntity.ContentBean.ListsBean> {

    private CircleImageView circleImageView;
    private TextView name;
    private TextView job;
    private TextView time;
    private TextView tv_today;
    ItemClickCallBack itemClickCallBack;
    private RelativeLayout item_layout;

    public VisitorActivityAdapter(Context context) {
        super(context);
    }

    /**
     * The two fields remember whether the divider has been placed and at which position.
     * setHeadIsVisibility(false) lets the next qualifying row claim the divider and replace
     * headPosition.
     */
    private boolean headIsVisibility = false;
    private int headPosition = -1;

    public void setHeadIsVisibility(boolean headIsVisibility) {
        this.headIsVisibility = headIsVisibility;
    }

    @Override
    public int getLayoutId() {
        return R.layout.visitor_item;
    }



    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {

        circleImageView= (CircleImageView) holder.getView(R.id.visitor_item_img);
        name= (TextView) holder.getView(R.id.visitor_item_name);
        job= (TextView) holder.getView(R.id.visitor_item_job);
        time= (TextView) holder.getView(R.id.visitor_item_time);
        tv_today = holder.getView(R.id.tv_today);
        item_layout=holder.getView(R.id.visitor_item_layout);
        // last_visitor_time is parsed with Integer.parseInt, so it has to be a decimal count of
        // seconds that fits in an int. A non-numeric value throws out of the bind.
        long date2 =Integer.parseInt(mDataList.get(position).getLast_visitor_time());
        // The first row has no earlier neighbour to compare with, so it never shows the divider.
        if (position>0){

            // Multiplying by 1000L makes the product a long, so 1500000000 seconds becomes
            // 1500000000000 ms without int overflow. The check below needs the previous row to
            // fall strictly between today's morning and night bounds, and this row to fall before
            // morning.
            long date1 =Integer.parseInt(mDataList.get(position-1).getLast_visitor_time())*1000L;
            long date3 =Integer.parseInt(mDataList.get(position).getLast_visitor_time())*1000L;
            // show the "today" header above the first entry older than today
            if (date1>DateUtils.getTimesmorning()&&date1<DateUtils.getTimesnight()&&date3<DateUtils.getTimesmorning()){
                // The flag is never cleared here; the row that first showed the header shows it
                // again when rebound, and other rows keep it hidden.
                if (!headIsVisibility || headPosition == position){
                    tv_today.setVisibility(View.VISIBLE);
                    headIsVisibility = true;
                    headPosition = position;
                } else {
                    tv_today.setVisibility(View.GONE);
                }
            }else {
                tv_today.setVisibility(View.GONE);
            }

        }else {
            tv_today.setVisibility(View.GONE);

        }

        AppUtils.loadCirclePic(mContext, R.mipmap.ic_launcher,
                mDataList.get(position).getHeaderurl(), circleImageView);
        name.setText(mDataList.get(position).getName());
        // Auth id "4" shows the person's duty. Any other value shows the organisation name.
        if (mDataList.get(position).getAuth_id().equals("4")){
            job.setText(mDataList.get(position).getDuty());
        }else {
            job.setText(mDataList.get(position).getOrg_name());
        }

        // date2 is still in seconds at this point and is scaled to milliseconds only for
        // formatting.
        time.setText(DateUtils.getVisitorDate(date2*1000l));
        // A new listener is set on each bind and captures this row's position. itemClickCallBack
        // must be set before the first tap, since it is called without a null check.
        item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickCallBack.backpositon(position);
            }
        });
    }
    /**
     * Registers the receiver for row taps. The adapter keeps only one receiver, so each call
     * replaces the previous one.
     */
    public void setItemClickCallBack(ItemClickCallBack itemClickCallBack){
        this.itemClickCallBack=itemClickCallBack;

    }
    /**
     * backpositon receives the adapter position of the tapped row. The receiver looks the visitor
     * up in the data list itself.
     */
    public interface ItemClickCallBack{
        void backpositon(int position);
    }
}
