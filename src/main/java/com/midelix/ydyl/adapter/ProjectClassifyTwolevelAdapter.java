/*
 * Shows second-level industries as toggleable tags. The checked state lives on each
 * IndustryTwoBean rather than in the adapter: getView styles a tag from the bean's flag, a tap
 * flips the flag, restyles that view in place and tells SelectListener, and getSelectData later
 * collects every bean whose flag is set. Because the flag is on the bean, a selection survives
 * setMlist and redraws as long as the same bean objects are passed in.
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

import java.util.ArrayList;
import java.util.List;

/**
 * 二级行业，云标签adapter
 */
public class ProjectClassifyTwolevelAdapter extends BaseAdapter {
    private Context context;
    private List<ProReleaseDefaultInfoEntity.ContentBean.IndustryContentBean.IndustryTwoBean> mlist;
    /**
     * Called on every tap without a null check, so it must be supplied to the constructor.
     */
    private SelectListener mListener;
    /**
     * Set by changeState and reset to -1 by setMlist; the tag styling in getView is read from each
     * bean's check flag instead.
     */
    private int selectorPosition = -1;

    public ProjectClassifyTwolevelAdapter(Context context, List<ProReleaseDefaultInfoEntity.ContentBean.IndustryContentBean.IndustryTwoBean> mlist, SelectListener mListener) {

        this.context = context;
        this.mlist = mlist;
        this.mListener = mListener;
    }

    public void setMlist(List<ProReleaseDefaultInfoEntity.ContentBean.IndustryContentBean.IndustryTwoBean> mlist) {
        this.mlist = mlist;
        selectorPosition=-1;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mlist.isEmpty() ? 0 : mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyTwoLevelProHolder holder;
        if (convertView == null) {
            holder = new MyTwoLevelProHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.project_twolevel_cloudlabel, null);
            holder.textView = convertView.findViewById(R.id.twolevel_text_cloudlabel);
            convertView.setTag(holder);
        } else {
            holder = (MyTwoLevelProHolder) convertView.getTag();
        }
        ProReleaseDefaultInfoEntity.ContentBean.IndustryContentBean.IndustryTwoBean itemBean = mlist.get(position);

        holder.textView.setText(mlist.get(position).getIndustry_class_name().replaceAll(" ", ""));
        // Both styles are applied explicitly, so a recycled view always matches the bean it now
        // shows.
        if (itemBean.isCheck()) {
            holder.textView.setBackground(context.getResources().getDrawable(R.drawable.background_cloudlable_red_frame));
            holder.textView.setTextColor(context.getResources().getColor(R.color.de30));
        } else {
            holder.textView.setBackground(context.getResources().getDrawable(R.drawable.background_cloudlable_hui_frame));
            holder.textView.setTextColor(context.getResources().getColor(R.color.tv_55));
        }
        // The listener is reattached on every getView, so a tap on a recycled view always acts on
        // the bean it currently shows.
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped before the listener runs, so onSelect receives the new state
                // together with the bean and its industry id.
                itemBean.setCheck(!itemBean.isCheck());
                if (itemBean.isCheck()) {
                    mListener.onSelect(true, itemBean,itemBean.getIndustry_id());
                    // Only this view is restyled; notifyDataSetChanged is not called.
                    holder.textView.setBackground(context.getResources().getDrawable(R.drawable.background_cloudlable_red_frame));
                    holder.textView.setTextColor(context.getResources().getColor(R.color.de30));
                } else {
                    mListener.onSelect(false,itemBean,itemBean.getIndustry_id());
                    holder.textView.setBackground(context.getResources().getDrawable(R.drawable.background_cloudlable_hui_frame));
                    holder.textView.setTextColor(context.getResources().getColor(R.color.tv_55));
                }

            }
        });
        return convertView;
    }

    class MyTwoLevelProHolder {
        TextView textView;
    }

    /**
     * Returns a new list holding the checked beans in list order; it is empty when none is
     * checked.
     */
    public ArrayList<ProReleaseDefaultInfoEntity.ContentBean.IndustryContentBean.IndustryTwoBean> getSelectData() {
        ArrayList<ProReleaseDefaultInfoEntity.ContentBean.IndustryContentBean.IndustryTwoBean> rMlist = new ArrayList<>();
        for (int i = 0; i < mlist.size(); i++) {
            if (mlist.get(i).isCheck()) {
                rMlist.add((mlist.get(i)));
            }
        }
        return rMlist;
    }


    public void changeState(int pos) {
        selectorPosition = pos;
        notifyDataSetChanged();
    }
    public interface SelectListener {
        void onSelect(boolean isCheck, ProReleaseDefaultInfoEntity.ContentBean.IndustryContentBean.IndustryTwoBean industryTwoBean, int code);
    }
}
