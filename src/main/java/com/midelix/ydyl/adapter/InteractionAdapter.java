/*
 * RecyclerView adapter listing the members of a media interaction area, each with an avatar, a
 * name, and either accept/refuse buttons or a status text. setData rebuilds the list and moves
 * members already on video chat to the front. Button taps go to the adapter's own onClick, which
 * reads the row index stored in the button's tag and passes that member to
 * SelectListener.acceptLink or refuseLink. Tapping the row body opens that member's profile
 * through SwitchActivityManager.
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

import com.midelix.ydyl.Entity.MemberInfoEntity;
import com.midelix.ydyl.R;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 媒体交互区列表adapter
 */
public class InteractionAdapter extends RecyclerView.Adapter<InteractionAdapter.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    private SelectListener mListener;
    /**
     * Created in the constructor and refilled in place by setData, so it is not null after
     * construction.
     */
    private List<MemberInfoEntity> mData;

    public InteractionAdapter(Context context, SelectListener listener) {
        mContext = context;
        mListener = listener;
        mData = new ArrayList<>();
    }

    /**
     * Each on-chat member is inserted at index 0, so several of them end up in reverse input order
     * ahead of the rest, which keep their order. For the input [A(on), B, C(on)], the steps are
     * [A], then [A, B], then [C, A, B].
     */
    public void setData(List<MemberInfoEntity> data) {
        mData.clear();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isOnVideoChat()) {//有自己人在麦上排在第一条
                mData.add(0,data.get(i));
            } else {
                mData.add(data.get(i));
            }
        }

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
        final MemberInfoEntity data = mData.get(i);
        // The name is written only when it is non-empty.
        if (!TextUtils.isEmpty(data.getUser().getName())) {
            viewHolder.nameTv.setText(data.getUser().getName());
        }

        AppUtils.loadCirclePic(mContext,R.mipmap.personal,data.getUser().getHeaderurl(), viewHolder.hearderImgIv);
        // The button tags hold the position at bind time; onClick uses them to look up the member
        // in mData.
        viewHolder.acceptBtn.setTag(i);
        viewHolder.refuseBtn.setTag(i);

        // There are three display states. A member on video chat gets one status text. A member
        // with an accepted invitation gets the other status text. Any other member gets the
        // accept/refuse layout.
        if (data.isOnVideoChat()) {
            viewHolder.noMaiLayout.setVisibility(View.GONE);
            viewHolder.inMaiTv.setVisibility(View.VISIBLE);
            viewHolder.inMaiTv.setText("连麦中...");
        } else {
            if (data.isAccpta()) {//自己在邀请的麦上
                viewHolder.noMaiLayout.setVisibility(View.GONE);
                viewHolder.inMaiTv.setVisibility(View.VISIBLE);
                viewHolder.inMaiTv.setText("邀请中...");
            } else {
                viewHolder.noMaiLayout.setVisibility(View.VISIBLE);
                viewHolder.inMaiTv.setVisibility(View.GONE);
            }
        }

        // A new listener is set on each bind so it captures this row's member.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwitchActivityManager.startPersonalInformationActivity(mContext,data.getUser().getUid(),false);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onClick(View v) {
        // Views without a position tag are ignored.
        if (v.getTag() == null) {
            return;
        }

        int position = (int) v.getTag();
        MemberInfoEntity entity = mData.get(position);
        if (entity != null || mListener != null) {
            switch (v.getId()) {
                // acceptLink's boolean result is not used here.
                case R.id.acc_btn:
                    if (entity == null) {
                        return;
                    }

                    mListener.acceptLink(entity);
                    break;

                case R.id.cencel_btn:
                    mListener.refuseLink(entity);
                    break;
            }
        }
    }

    /**
     * Finds the row views once and wires both buttons to the adapter's shared onClick.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView hearderImgIv;
        TextView nameTv;
        TextView inMaiTv;//连麦中
        LinearLayout noMaiLayout;
        Button acceptBtn,refuseBtn;
        public ViewHolder(View itemView) {
            super(itemView);
            hearderImgIv = itemView.findViewById(R.id.header_img_iv);
            nameTv = itemView.findViewById(R.id.name_tv);
            inMaiTv = itemView.findViewById(R.id.in_mai_tv);
            noMaiLayout = itemView.findViewById(R.id.no_mai_layout);
            acceptBtn = itemView.findViewById(R.id.acc_btn);
            refuseBtn = itemView.findViewById(R.id.cencel_btn);
            acceptBtn.setOnClickListener(InteractionAdapter.this);
            refuseBtn.setOnClickListener(InteractionAdapter.this);
        }
    }

    /**
     * Callbacks into the host screen; this adapter calls acceptLink and refuseLink only.
     */
    public interface SelectListener{
        boolean acceptLink(MemberInfoEntity data);
        void refuseLink(MemberInfoEntity data);
        void breakOffLink(String mLiveId);
    }
}
