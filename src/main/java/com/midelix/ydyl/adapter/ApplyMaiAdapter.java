/*
 * Shows a RecyclerView list of applying users, each row with a name, a round avatar and a fixed
 * waiting status. setData replaces the whole list and redraws. Binding reads the item at the row's
 * position, and tapping a row opens that user's personal information screen by uid. The ViewHolder
 * finds the row's views once so that binds can reuse them.
 */
package com.midelix.ydyl.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midelix.ydyl.Entity.ApplyListBean;
import com.midelix.ydyl.R;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;

import java.util.ArrayList;
import java.util.List;

public class ApplyMaiAdapter extends RecyclerView.Adapter<ApplyMaiAdapter.ViewHolder> {
    private Context mContext;
    private List<ApplyListBean.ContentBean.MemberUserListBean> mData;


    public ApplyMaiAdapter(Context ctx) {
        mContext = ctx;
        mData = new ArrayList<>();

    }

    /**
     * Copies the entries into the adapter's own list instead of keeping the caller's reference, so
     * later edits to the caller's list do not show until setData runs again; a null argument
     * throws at addAll.
     */
    public void setData(List<ApplyListBean.ContentBean.MemberUserListBean> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_interaction_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        final ApplyListBean.ContentBean.MemberUserListBean item = mData.get(i);
        // An empty name leaves the TextView unchanged, so it keeps whatever text it last held,
        // either from the layout or from an earlier bind of a recycled row.
        if (!TextUtils.isEmpty(item.getName()))
            viewHolder.nameTv.setText(item.getName());
        AppUtils.loadCirclePic(mContext, R.mipmap.personal, item.getHeaderurl(), viewHolder.hearderImgIv);

        // Every row is drawn in the same state whatever the item holds: noMaiLayout is hidden and
        // inMaiTv shows 等待中... (waiting).
        viewHolder.noMaiLayout.setVisibility(View.GONE);
        viewHolder.inMaiTv.setVisibility(View.VISIBLE);
        viewHolder.inMaiTv.setText("等待中...");
        // item is final, so the listener captures the bean for this bind and opens the profile of
        // that uid, converted to a String.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwitchActivityManager.startPersonalInformationActivity(mContext, String.valueOf(item.getUid()), false);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Looks up each view once by ID when the row is created, so onBindViewHolder only sets values.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView hearderImgIv;
        TextView nameTv;
        TextView inMaiTv;
        LinearLayout noMaiLayout;
        Button acceptBtn;
        Button refuseBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            hearderImgIv = itemView.findViewById(R.id.header_img_iv);
            nameTv = itemView.findViewById(R.id.name_tv);
            inMaiTv = itemView.findViewById(R.id.in_mai_tv);
            noMaiLayout = itemView.findViewById(R.id.no_mai_layout);
            acceptBtn = itemView.findViewById(R.id.acc_btn);
            refuseBtn = itemView.findViewById(R.id.cencel_btn);
        }
    }
}
