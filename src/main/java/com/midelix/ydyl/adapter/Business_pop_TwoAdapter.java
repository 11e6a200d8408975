/*
 * Lists second-level industry tags in a popup. The tag at selectPositon gets the red-frame
 * background and de30 text, and every other tag gets the grey frame and tv_55 text. setMlist swaps
 * the list and setSelectPositon moves the highlight, and both redraw. Rows reuse a holder kept in
 * the view's tag.
 */
package com.midelix.ydyl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.midelix.ydyl.Entity.ProReleaseDefaultInfoEntity;
import com.midelix.ydyl.R;

import java.util.List;

public class Business_pop_TwoAdapter extends BaseAdapter {
    List<ProReleaseDefaultInfoEntity.ContentBean.IndustryContentBean.IndustryTwoBean> mlist;
    private Context mContext;
    private int selectPositon = 0;

    public Business_pop_TwoAdapter(List<ProReleaseDefaultInfoEntity.ContentBean.IndustryContentBean.IndustryTwoBean> mlist, Context mContext) {
        this.mlist = mlist;
        this.mContext = mContext;
    }

    public void setMlist(List<ProReleaseDefaultInfoEntity.ContentBean.IndustryContentBean.IndustryTwoBean> mlist) {
        this.mlist = mlist;
        notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {
        // Two view types are declared, but getItemViewType is not overridden, so BaseAdapter
        // reports type 0 for every row.
        return 2;
    }

    @Override
    public int getCount() {
        // Returns mlist.size(); the list is dereferenced directly, so it must not be null.
        return mlist.isEmpty() ? 0 : mlist.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every row, and getItemId returns 0, so the bean has to be taken from
        // the list by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View v, ViewGroup parent) {
        Business_pop_TwoHolder viewHolder;
        // Inflates and caches the TextView only for a new row; a recycled row reads its holder
        // back from the tag.
        if (v == null) {
            viewHolder = new Business_pop_TwoHolder();
            v = LayoutInflater.from(mContext).inflate(R.layout.pop_business_industry_two_item, null);
            viewHolder.textView = v.findViewById(R.id.buss_intustry_two_tv);
            v.setTag(viewHolder);
        } else {
            viewHolder = (Business_pop_TwoHolder) v.getTag();
        }
        // Both background and text color are reset on every bind, so a recycled view cannot keep a
        // stale highlight.
        if (position == selectPositon) {

            viewHolder.textView.setBackground(mContext.getResources().getDrawable(R.drawable.background_cloudlable_red_frame));
            viewHolder.textView.setTextColor(mContext.getResources().getColor(R.color.de30));
        } else {
            viewHolder.textView.setBackground(mContext.getResources().getDrawable(R.drawable.background_cloudlable_hui_frame));
            viewHolder.textView.setTextColor(mContext.getResources().getColor(R.color.tv_55));
        }
        // Trims the name's surrounding whitespace before display; a null name throws here.
        String nameString = mlist.get(position).getIndustry_class_name().toString().trim();
        viewHolder.textView.setText(nameString);
        return v;
    }

    /**
     * selectPositon starts at 0, so the first tag is highlighted until this is called; -1 or any
     * index past the end highlights none.
     */
    public void setSelectPositon(int positon) {
        this.selectPositon = positon;
        notifyDataSetChanged();
    }

    class Business_pop_TwoHolder {
        TextView textView;

    }
}
