/*
 * Binds article search results into rows that show a title, post date, view and like counts,
 * publisher name and cover image, and opens the article in a web view when a row is tapped. The
 * current search keyword is held in the adapter. updataKeyWords replaces that keyword and rebinds
 * the visible rows, and every bind highlights the keyword inside the title.
 */
package com.midelix.ydyl.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midelix.ydyl.Entity.FindSearchResultEntity;
import com.midelix.ydyl.ListBaseAdapter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.SuperViewHolder;
import com.midelix.ydyl.Widget.CustomImageView;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.Constans;
import com.midelix.ydyl.tools.DateUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;

public class FindSearchResultAdapter extends ListBaseAdapter<FindSearchResultEntity.ContentBean> {
    private String mkeywords;
    private Context mcontext;
    TextView  title,time,liulan,like,release_name;
    CustomImageView imageview;

    RelativeLayout find_saerch_layout;
    public FindSearchResultAdapter(Context context) {
        super(context);
        mcontext=context;
    }



    @Override
    public int getLayoutId() {
        return R.layout.findresult_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        find_saerch_layout=holder.getView(R.id.find_saerch_layout);
        imageview = (CustomImageView)holder.getView(R.id.find_saerch_headimg);
        title =  holder.getView(R.id.find_saerch_title);
        time =  holder.getView(R.id.find_saerch_time);
        liulan =  holder.getView(R.id.find_saerch_liulan);
        like =  holder.getView(R.id.find_saerch_like);

        release_name=holder.getView(R.id.find_saerch_release_name);
        time.setText(mDataList.get(position).getPostdate()+"");
        // Every literal, case-sensitive occurrence of the keyword is wrapped in a red font tag
        // before Html.fromHtml parses the string. With keyword "fund", "Top fund news" becomes
        // "Top <font color='red'>fund</font> news". A null or empty keyword leaves the title
        // plain.
        if (!TextUtils.isEmpty(mkeywords)){
            title.setText(Html.fromHtml(mDataList.get(position).getTitle().replace(mkeywords, "<font color='red'>"+mkeywords+"</font>")));
        }else{
            title.setText(mDataList.get(position).getTitle());
        }

        // Counts are parsed from strings, so a value that is not a decimal integer throws
        // NumberFormatException while the row binds.
        liulan.setText(DateUtils.getclickNumber(Integer.parseInt(mDataList.get(position).getClick())));

        like.setText(DateUtils.getLikeNumber(Integer.parseInt(mDataList.get(position).getLike_num())));

        // Auth type 4 shows "name·duty" when a duty is present. Otherwise the name is shown
        // alone, and a null org info leaves the publisher line empty.
        if (mDataList.get(position).getAuth_type_id()==4){
            if (mDataList.get(position).getOrg_info()!=null&& mDataList.get(position).getOrg_info().getOrg_duty()!=null&&!TextUtils.isEmpty(mDataList.get(position).getOrg_info().getOrg_duty())) {
                release_name.setText(mDataList.get(position).getOrg_info().getOrg_name()+"·"+mDataList.get(position).getOrg_info().getOrg_duty());
            } else if (mDataList.get(position).getOrg_info()!=null) {
                release_name.setText(mDataList.get(position).getOrg_info().getOrg_name());
            } else {
                release_name.setText("");
            }
        }else{
            release_name.setText(mDataList.get(position).getOrg_info().getOrg_name());
        }


        find_saerch_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Constans.PARA is a static field, so this value is set app-wide before the web
                // view activity is started with the item's title, URL and aid.
                Constans.PARA=2001;
                SwitchActivityManager.startBaseWebViewActivity(mcontext,mDataList.get(position).getTitle(), mDataList.get(position).getUrl(),true,1,mDataList.get(position).getAid());
            }
        });
        // Video entries (type "2") use the video cover and type "4" uses the big cover. Every
        // other type falls back to the first preview URL, so its preview list must not be empty.
        if (mDataList.get(position).getType().equals("2")){
            AppUtils.loadBitmap(mcontext,R.mipmap.ic_launcher,mDataList.get(position).getVideo_cover(),imageview);
        }else if (mDataList.get(position).getType().equals("4")){
            AppUtils.loadBitmap(mcontext,R.mipmap.ic_launcher,mDataList.get(position).getBig_cover(),imageview);
        }else{
            AppUtils.loadBitmap(mcontext,R.mipmap.ic_launcher,mDataList.get(position).getPreview_list().get(0),imageview);
        }

    }
    /**
     * notifyDataSetChanged makes the visible rows bind again, so the new keyword highlighting
     * appears without reloading the data.
     */
    public void updataKeyWords(String keywords){
        mkeywords=keywords;
        notifyDataSetChanged();

    }
}
