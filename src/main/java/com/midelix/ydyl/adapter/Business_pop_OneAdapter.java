/*
 * Lists first-level industry categories for a popup, highlighting the row at selectPositon with
 * the f2 background and de30 text. Rows with other positions get white backgrounds and tv_55 text.
 * Names of up to four characters after trimming are shown on one line, and longer ones wrap to at
 * most two lines. setMlist and setSelectPositon each change state and then redraw.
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

public class Business_pop_OneAdapter extends BaseAdapter {
    private List<ProReleaseDefaultInfoEntity.ContentBean.IndustryContentBean> mlist;
    private Context mContext;
    private int selectPositon=0;

    /**
     * Takes the initial selected position, but mContext is left unset by this constructor.
     */
    public Business_pop_OneAdapter(int pos,List<ProReleaseDefaultInfoEntity.ContentBean.IndustryContentBean> mlist) {
        this.selectPositon = pos;
        this.mlist = mlist;
    }

    public Business_pop_OneAdapter(List<ProReleaseDefaultInfoEntity.ContentBean.IndustryContentBean> mlist, Context mContext) {
        this.mlist = mlist;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {

        return mlist == null ? 0 : mlist.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, boxed as an Integer, not the category bean.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Keeps the caller's list reference instead of copying it. selectPositon is not reset, so
     * after a swap to a shorter list it can point past the end, and then no row is highlighted.
     */
    public void setMlist(List<ProReleaseDefaultInfoEntity.ContentBean.IndustryContentBean> mlist){
        this.mlist=mlist;
        notifyDataSetChanged();
    }
    /**
     * A single holder field is shared by all calls; getView reassigns it before every use.
     */
    Business_pop_One_Holder viewHolder;
    @Override
    public View getView(int i, View v, ViewGroup viewGroup) {


        if (v==null){
            viewHolder=new Business_pop_One_Holder();
            v= LayoutInflater.from(mContext).inflate(R.layout.pop_buss_industry_item,null);
            viewHolder.textView=v.findViewById(R.id.buss_industry_one_tv);
            v.setTag(viewHolder);

        }else{
            viewHolder= (Business_pop_One_Holder) v.getTag();
        }
        // Both colors are set on every bind, so a recycled row drops the highlight once its
        // position no longer matches.
        if (selectPositon==i){
            viewHolder.textView.setBackgroundColor(mContext.getResources().getColor(R.color.f2));
            viewHolder.textView.setTextColor(mContext.getResources().getColor(R.color.de30));
        }else{
            viewHolder.textView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            viewHolder.textView.setTextColor(mContext.getResources().getColor(R.color.tv_55));
        }


        //名称不超过4个字时单行显示，否则最多两行
        int length = 4;
        // Compares the trimmed length with 4: a 4-character name is single-line, while a
        // 5-character name may wrap to two lines.
        if(mlist.get(i).getIndustry_class_name().trim().length()<=length){
            viewHolder.textView.setSingleLine();
        }else{
            viewHolder.textView.setSingleLine(false);
            viewHolder.textView.setMaxLines(2);
        }
        viewHolder.textView.setText(""+mlist.get(i).getIndustry_class_name());
        return v;
    }

    public void setSelectPositon(int positon){
        this.selectPositon=positon;
        notifyDataSetChanged();
    }


    class Business_pop_One_Holder{
        TextView textView;

    }
}
