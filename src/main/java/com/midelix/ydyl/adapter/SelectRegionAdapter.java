/*
 * Shows regions in a RecyclerView with a check icon for each row. The checked state lives on each
 * RegionEntity, not in the holder, so it survives view recycling and can be collected later by
 * getSelectData. A row click flips that state, updates the icon at once and notifies the listener
 * given to the constructor.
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

import com.midelix.ydyl.Entity.RegionEntity;
import com.midelix.ydyl.R;

import java.util.ArrayList;

public class SelectRegionAdapter extends RecyclerView.Adapter<SelectRegionAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<RegionEntity> mData;
    private SelectListener mListener;

    public SelectRegionAdapter(Context context, ArrayList<RegionEntity> mData,SelectListener listener) {
        mContext = context;
        this.mData = mData;
        this.mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_region,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // The item is final so the click handler can toggle this exact entity even after the
        // holder has been rebound.
        final RegionEntity item = mData.get(position);
        holder.tvRegion.setText(item.getAreaName());
        // The icon is set from the model on every bind, because a recycled holder may still show
        // the previous row's state.
        if (item.isCheck()){
            holder.ivCheck.setImageResource(R.mipmap.ic_check_pressed);
        }else {
            holder.ivCheck.setImageResource(R.mipmap.ic_check_normal);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model is toggled first and the icon is redrawn directly, with no
                // notifyItemChanged call. The listener runs last, so getSelectData called from
                // onSelect already sees the new state.
                item.setCheck(!item.isCheck());
                if (item.isCheck()){
                    holder.ivCheck.setImageResource(R.mipmap.ic_check_pressed);
                }else {
                    holder.ivCheck.setImageResource(R.mipmap.ic_check_normal);
                }
                mListener.onSelect();
            }
        });
    }

    /**
     * Returns a new list of the checked entities themselves, in adapter order. An empty selection
     * gives an empty list rather than null.
     */
    public ArrayList<RegionEntity> getSelectData(){
        ArrayList<RegionEntity> selectData = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isCheck()){
                selectData.add(mData.get(i));
            }
        }
        return selectData;
    }

    @Override
    public int getItemCount() {
        // A null data list shows as zero rows.
        return mData ==null?0: mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        TextView tvRegion;
        ImageView ivCheck;
        public ViewHolder(View itemView) {
            super(itemView);
            tvRegion = itemView.findViewById(R.id.region_tv);
            ivCheck = itemView.findViewById(R.id.iv_check);
        }
    }
    /**
     * onSelect carries no arguments. A receiver that needs the current selection calls
     * getSelectData.
     */
    public interface SelectListener{
        void onSelect();
    }
}
