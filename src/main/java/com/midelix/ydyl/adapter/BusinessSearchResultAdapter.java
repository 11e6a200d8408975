/*
 * Shows business project search results, optionally highlighting the search keyword in red inside
 * each title. setKeyword stores the keyword and redraws all rows. Tapping a row sets the static
 * Constans.PARA to 2001, then opens a web view with the project's title, URL and id. The view
 * fields hold the most recently bound row's views and are reassigned on every bind.
 */
package com.midelix.ydyl.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midelix.ydyl.Entity.BusinessSearchResultEntity;
import com.midelix.ydyl.ListBaseAdapter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.SuperViewHolder;
import com.midelix.ydyl.Widget.CustomImageView;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.Constans;
import com.midelix.ydyl.tools.DateUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;

public class BusinessSearchResultAdapter extends ListBaseAdapter<BusinessSearchResultEntity.ContentBean> {
    private Context context;
    TextView dianzan;
    TextView liulan;
    TextView time;
    TextView address;
    TextView money;
    TextView mode;
    TextView name;
    CustomImageView imageview;
    LinearLayout layout_total;
  String keyword;


    public BusinessSearchResultAdapter(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_buniss_new;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        imageview = (CustomImageView) holder.getView(R.id.project_icon);
        layout_total = (LinearLayout) holder.getView(R.id.lay);
        name = (TextView) holder.getView(R.id.name);
        address = (TextView) holder.getView(R.id.address);
        mode = (TextView) holder.getView(R.id.style_type);
        money = (TextView) holder.getView(R.id.money);
        time = (TextView) holder.getView(R.id.time);
        liulan = (TextView) holder.getView(R.id.tv_liulan);
        dianzan = (TextView) holder.getView(R.id.tv_dianzan);

        if(!TextUtils.isEmpty(keyword)){
            // String.replace is literal and case-sensitive, and it replaces every occurrence, so
            // the title "solar solar farm" with keyword "solar" gets both words wrapped in red
            // font tags before Html.fromHtml renders it.
            name.setText(Html.fromHtml(mDataList.get(position).getPro_title().replace(keyword,"<font color='red'>"+keyword+"</font>")));

        }else{
            // The plain title is set here, so a recycled row loses any earlier highlighting.
            name.setText(mDataList.get(position).getPro_title());
        }
        mode.setText(mDataList.get(position).getCootypename());
        // A null investment clears the recycled TextView's amount.
        if (mDataList.get(position).getPro_need_invest()!=null){
            money.setText("¥"+mDataList.get(position).getPro_need_invest()+"万");
        } else {
            money.setText("");
        }

        layout_total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Constans.PARA is static, so this value of 2001 is global state visible to any
                // other code that reads it.
                Constans.PARA=2001;
                // position is captured, so the entry is read from mDataList at tap time, meaning
                // it reflects the list's contents at that moment rather than at bind time.
                SwitchActivityManager.startBaseWebViewActivity(context, mDataList.get(position).getPro_title(), mDataList.get(position).getUrl(), true,
                        2, mDataList.get(position).getPro_id());
            }
        });

        address.setText(mDataList.get(position).getArea());
        time.setText(mDataList.get(position).getPro_postdate());
        AppUtils.loadBitmap(context, R.mipmap.ic_launcher, mDataList.get(position).getPro_preview(), imageview);
        // Counts are parsed with Integer.parseInt, so an empty or non-numeric click or like value
        // throws NumberFormatException and the row is left half bound.
        liulan.setText(DateUtils.getclickNumber(Integer.parseInt(mDataList.get(position).getClick())));
        dianzan.setText(DateUtils.getLikeNumber(Integer.parseInt(mDataList.get(position).getLike_num())));
    }


    /**
     * Rebinds all rows so the highlighting follows the new keyword; null or empty switches
     * highlighting off.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        notifyDataSetChanged();
    }


}
