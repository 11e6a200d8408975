/*
 * Shows a room's members in a RecyclerView. setData replaces the adapter's own list and triggers a
 * full rebind. onBindViewHolder fills in the name, duty, circular avatar and unverified badge, and
 * sets a click handler that opens the member's profile only when is_auth is not 0. The list is
 * created empty in the constructor and only cleared and refilled after that, so the count comes
 * straight from its size.
 */
package com.midelix.ydyl.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.midelix.ydyl.Entity.RoomUserEntity;
import com.midelix.ydyl.R;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;
import com.midelix.ydyl.tools.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class WatchListAdapter extends RecyclerView.Adapter<WatchListAdapter.ViewHolder> {

    private Context mContext;
    private List<RoomUserEntity.ContentBean.MemberListBean> mData;

    public WatchListAdapter(Context context) {
        mContext = context;
        mData = new ArrayList<>();
    }

    /**
     * The list is cleared and then copied into, so later changes to the caller's list do not reach
     * the adapter. A null memberList makes addAll throw after the old rows are already cleared.
     */
    public void setData(List<RoomUserEntity.ContentBean.MemberListBean> memberList) {
        mData.clear();
        mData.addAll(memberList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_watch_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RoomUserEntity.ContentBean.MemberListBean data = mData.get(position);
        holder.nameTv.setText(data.getUser_name());
        holder.occTv.setText(data.getDuty());
        AppUtils.loadCirclePic(mContext, R.mipmap.personal, data.getFace_url(), holder.hearderImgIv );
        // A new listener is set on every bind, which replaces the one left on a recycled row. It
        // captures this position's item, so a tap always acts on the member shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (data.getIs_auth() == 0) {
                    ToastUtil.setToast("此用户为未认证用户，不支持查看");
                    return;
                } else {
                    SwitchActivityManager.startPersonalInformationActivity(mContext, data.getUid(), false);
                }
            }
        });
        // The badge uses the same is_auth == 0 test that blocks the click above, so a row showing
        // the badge never opens a profile.
        holder.authTv.setVisibility(data.getIs_auth() == 0 ? View.VISIBLE : View.GONE);
        // the last item shows a hint once the list reaches 100 members
        if (mData.size() >= 100 && position == mData.size() - 1) {
            // For example, with 100 members only position 99 shows the hint, and with 99 members
            // no row does. The else branch is needed because a recycled holder keeps the
            // visibility from its earlier bind.
            holder.xzTv.setVisibility(View.VISIBLE);
        } else {
            holder.xzTv.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView hearderImgIv;
        TextView nameTv;
        TextView occTv;
        TextView authTv;
        TextView xzTv;

        public ViewHolder(View itemView) {
            super(itemView);
            hearderImgIv = itemView.findViewById(R.id.header_img_iv);
            nameTv = itemView.findViewById(R.id.name_tv);
            occTv = itemView.findViewById(R.id.occ_tv);
            authTv = itemView.findViewById(R.id.auth_tv);
            xzTv = itemView.findViewById(R.id.tv_xz);
        }
    }
}
