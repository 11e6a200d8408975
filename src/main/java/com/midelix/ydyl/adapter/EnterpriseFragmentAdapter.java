/*
 * Binds each entry of a feed list into one shared row layout that holds four alternative blocks,
 * and the entry's type string ("1", "4", "2" or "3") picks which block shows. onBindItemHolder
 * first looks up every child view from the holder into adapter fields. The matching branch then
 * hides the other blocks and fills the visible one with title, post date, organisation text,
 * images or video, and view and like counts. Each branch runs in the same order: visibility,
 * organisation text, date, media, counts. The view fields are reassigned on every bind, so between
 * binds they point at the views of the last row bound.
 */
package com.midelix.ydyl.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.midelix.ydyl.Entity.EntroDataArtEntity;
import com.midelix.ydyl.ListBaseAdapter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.SuperViewHolder;
import com.midelix.ydyl.Widget.CustomImageView;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.Constans;
import com.midelix.ydyl.tools.DateUtils;

/**
 * Rows come from mDataList, inherited from ListBaseAdapter, and every position inflates the same
 * layout, so all four blocks exist in each row and only visibility decides which one appears.
 */
public class EnterpriseFragmentAdapter extends ListBaseAdapter<EntroDataArtEntity> {
    /**
     * Child views of the row currently being bound; each onBindItemHolder call overwrites all of
     * them before use, so nothing from an earlier row is read through them.
     */
    TextView big_title , big_company , big_time;
    TextView video_title,video_compan,video_time;
    CustomImageView big_imageview ;
    LinearLayout layout,video_layout,big_image;
    JZVideoPlayerStandard videoPlayer;
    TextView time_three,zhiwu,zhiwu_three,time_time,home_item1_tv,home_item2_text;
    LinearLayout home_item1_layout ,home_item2_layout;
    CustomImageView home_item1_img,home_item2_img1,home_item2_img2,home_item2_img3;
    View line;
    TextView tv_1_liulan,tv_1_dianzan,tv_three_liulan,tv_three_dianzan;
    TextView tv_video_liulan,tv_video_dianzan,tv_big_liulan,tv_big_dianzan;
    public EnterpriseFragmentAdapter(Context context) {
        // The superclass keeps the context as mContext, which the image loaders and Glide below
        // use.
        super(context);
    }

    @Override
    public int getLayoutId() {
        // One layout for every position, with no view-type split, so a recycled row can arrive
        // showing any block and each branch has to set the visibility of the others itself.
        return R.layout.enterprientadapter_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // All lookups run before the type test so that whichever branch runs can hide the blocks
        // it does not use.
        line = holder.getView(R.id.line);
        video_title = holder.getView(R.id.video_title);
        video_compan = holder.getView(R.id.video_compan);
        video_time = holder.getView(R.id.video_time);

        big_title = holder.getView(R.id.big_title);
        big_company = holder.getView(R.id.big_company);
        big_time = holder.getView(R.id.big_time);
        big_imageview = holder.getView(R.id.big_imageview);

        layout = holder.getView(R.id.layout);
        videoPlayer = holder.getView(R.id.video_player);
        big_image = holder.getView(R.id.big_image);
        video_layout = holder.getView(R.id.video_layout);
        time_three = holder.getView(R.id.time_three);
        zhiwu = holder.getView(R.id.zhiwu);
        zhiwu_three = holder.getView(R.id.zhiwu_three);
        time_time = holder.getView(R.id.time_time);
        home_item1_tv = holder.getView(R.id.home_item1_tv);
        home_item2_text = holder.getView(R.id.home_item2_text);
        home_item1_layout = holder.getView(R.id.home_item1_layout);
        home_item2_layout = holder.getView(R.id.home_item2_layout);
        home_item1_img = holder.getView(R.id.home_item1_img);
        home_item2_img1 = holder.getView(R.id.home_item2_img1);
        home_item2_img2 = holder.getView(R.id.home_item2_img2);
        home_item2_img3 =  holder.getView(R.id.home_item2_img3);


        tv_1_liulan = holder.getView(R.id.tv_1_liulan);
        tv_1_dianzan = holder.getView(R.id.tv_1_dianzan);
        tv_three_liulan = holder.getView(R.id.tv_three_liulan);
        tv_three_dianzan =  holder.getView(R.id.tv_three_dianzan);
        tv_video_liulan = holder.getView(R.id.tv_video_liulan);
        tv_video_dianzan = holder.getView(R.id.tv_video_dianzan);
        tv_big_liulan = holder.getView(R.id.tv_big_liulan);
        tv_big_dianzan =  holder.getView(R.id.tv_big_dianzan);


        // getType() must be non-null or equals throws; a type other than "1", "2", "3" or "4"
        // matches no branch, and the row keeps whatever blocks and text its recycled views last
        // showed.
        if (mDataList.get(position).getType().equals("1")){      //1：一张图文
            home_item1_layout.setVisibility(View.VISIBLE);
            home_item2_layout.setVisibility(View.GONE);
            big_image.setVisibility(View.GONE);
            video_layout.setVisibility(View.GONE);
            videoPlayer.setVisibility(View.GONE);
            layout.setVisibility(View.VISIBLE);
            // The divider is made visible here and hidden for type 3; the type 4 and type 2
            // branches leave it as the recycled row had it.
            line.setVisibility(View.VISIBLE);

            // For auth type 4 with a non-empty duty the text reads "name·duty". Otherwise the name
            // is shown alone, or no text when getOrg_info() is null.
            if (mDataList.get(position).getAuth_type_id() == 4){
                if (mDataList.get(position).getOrg_info()!= null && mDataList.get(position).getOrg_info().getOrg_duty()!=null && !TextUtils.isEmpty(mDataList.get(position).getOrg_info().getOrg_duty())){
                    zhiwu.setText(mDataList.get(position).getOrg_info().getOrg_name()+"·"+mDataList.get(position).getOrg_info().getOrg_duty());
                }else {
                    zhiwu.setText(mDataList.get(position).getOrg_info() == null ? "" : mDataList.get(position).getOrg_info().getOrg_name());
                }
            }else {
                // For every auth type other than 4, the organisation name is shown without the
                // duty and getOrg_info() is dereferenced directly, so it must be non-null or a
                // NullPointerException is thrown.
                zhiwu.setText(mDataList.get(position).getOrg_info().getOrg_name());
            }
            time_time.setText(mDataList.get(position).getPostdate());
            // Needs at least one preview URL. It appends a resize query that asks the image host
            // for a copy as wide as the screen, e.g. ".../a.jpg" with screenWidth 1080 becomes
            // ".../a.jpg?x-oss-process=image/resize,w_1080".
            String big_url=mDataList.get(position).getPreview_list().get(0)+"?x-oss-process=image/resize,w_"+ Constans.screenWidth;
            home_item1_tv.setText(mDataList.get(position).getTitle());
            AppUtils.loadBitmapAdapter(mContext, R.mipmap.ic_launcher, big_url,home_item1_img);
            // Click and like counts arrive as strings; Integer.parseInt throws
            // NumberFormatException for null, empty or non-numeric values, and the DateUtils
            // helpers turn the int into the displayed text.
            tv_1_liulan.setText(DateUtils.getclickNumber(Integer.parseInt(mDataList.get(position).getClick())));
            tv_1_dianzan.setText(DateUtils.getLikeNumber(Integer.parseInt(mDataList.get(position).getLike_num())));
        }else if (mDataList.get(position).getType().equals("4")){       //4：图文大图
            home_item1_layout.setVisibility(View.GONE);
            home_item2_layout.setVisibility(View.GONE);
            big_image.setVisibility(View.VISIBLE);
            video_layout.setVisibility(View.GONE);
            videoPlayer.setVisibility(View.GONE);
            layout.setVisibility(View.GONE);

            // The large cover URL is used as given, with no resize query, unlike the preview URLs
            // of types 1 and 3.
            AppUtils.loadBitmapAdapter(mContext, R.mipmap.ic_launcher, mDataList.get(position).getBig_cover(),big_imageview);
            big_title.setText(mDataList.get(position).getTitle());
            big_time.setText(mDataList.get(position).getPostdate());
            // Same organisation-text rule as type 1, written to big_company instead of zhiwu.
            if (mDataList.get(position).getAuth_type_id() == 4){
                if (mDataList.get(position).getOrg_info()!= null && mDataList.get(position).getOrg_info().getOrg_duty()!=null && !TextUtils.isEmpty(mDataList.get(position).getOrg_info().getOrg_duty())){
                    big_company.setText(mDataList.get(position).getOrg_info().getOrg_name()+"·"+mDataList.get(position).getOrg_info().getOrg_duty());
                }else {
                    big_company.setText(mDataList.get(position).getOrg_info() == null ? "" : mDataList.get(position).getOrg_info().getOrg_name());
                }
            }else {
                big_company.setText(mDataList.get(position).getOrg_info().getOrg_name());
            }
            // Counts are parsed the same way as in type 1, so the same string precondition holds.
            tv_big_liulan.setText(DateUtils.getclickNumber(Integer.parseInt(mDataList.get(position).getClick())));
            tv_big_dianzan.setText(DateUtils.getLikeNumber(Integer.parseInt(mDataList.get(position).getLike_num())));

        }else if (mDataList.get(position).getType().equals("2")){           //2：视频
            home_item1_layout.setVisibility(View.GONE);
            home_item2_layout.setVisibility(View.GONE);
            big_image.setVisibility(View.GONE);
            video_layout.setVisibility(View.VISIBLE);
            videoPlayer.setVisibility(View.VISIBLE);
            layout.setVisibility(View.GONE);

            // Video rows show their own title, date and company views inside video_layout, and
            // both video_layout and the player are made visible.
            video_title.setText(mDataList.get(position).getTitle());
            video_time.setText(mDataList.get(position).getPostdate());
            if (mDataList.get(position).getAuth_type_id() == 4){
                if (mDataList.get(position).getOrg_info()!= null && mDataList.get(position).getOrg_info().getOrg_duty()!=null && !TextUtils.isEmpty(mDataList.get(position).getOrg_info().getOrg_duty())){
                    video_compan.setText(mDataList.get(position).getOrg_info().getOrg_name()+"·"+mDataList.get(position).getOrg_info().getOrg_duty());
                }else {
                    video_compan.setText(mDataList.get(position).getOrg_info() == null ? "" : mDataList.get(position).getOrg_info().getOrg_name());
                }
            }else {
                video_compan.setText(mDataList.get(position).getOrg_info().getOrg_name());
            }
            // Glide fills the player's thumbnail view with the cover image, and setUp then hands
            // the player the video URL with an empty title string.
            Glide.with(mContext).load(mDataList.get(position).getVideo_cover()).into(videoPlayer.thumbImageView);
            videoPlayer.setUp(mDataList.get(position).getVideo_url(), 0, "");
            tv_video_liulan.setText(DateUtils.getclickNumber(Integer.parseInt(mDataList.get(position).getClick())));
            tv_video_dianzan.setText(DateUtils.getLikeNumber(Integer.parseInt(mDataList.get(position).getLike_num())));
        }else if (mDataList.get(position).getType().equals("3")){      //三张图
            home_item1_layout.setVisibility(View.GONE);
            home_item2_layout.setVisibility(View.VISIBLE);
            big_image.setVisibility(View.GONE);
            video_layout.setVisibility(View.GONE);
            videoPlayer.setVisibility(View.GONE);
            layout.setVisibility(View.GONE);
            // Three-image rows hide the divider that type 1 shows.
            line.setVisibility(View.GONE);

            if (mDataList.get(position).getAuth_type_id() == 4){
                if (mDataList.get(position).getOrg_info()!= null && mDataList.get(position).getOrg_info().getOrg_duty()!=null && !TextUtils.isEmpty(mDataList.get(position).getOrg_info().getOrg_duty())){
                    zhiwu_three.setText(mDataList.get(position).getOrg_info().getOrg_name()+"·"+mDataList.get(position).getOrg_info().getOrg_duty());
                }else {
                    zhiwu_three.setText(mDataList.get(position).getOrg_info() == null ? "" : mDataList.get(position).getOrg_info().getOrg_name());
                }
            }else {
                zhiwu_three.setText(mDataList.get(position).getOrg_info().getOrg_name());
            }
            time_three.setText(mDataList.get(position).getPostdate());
            // Needs at least three preview URLs or get throws IndexOutOfBoundsException; each gets
            // the same screen-width resize query as type 1, so all three thumbnails request the
            // full screen width.
            String big_url=mDataList.get(position).getPreview_list().get(0)+"?x-oss-process=image/resize,w_"+ Constans.screenWidth;
            String big_url1=mDataList.get(position).getPreview_list().get(1)+"?x-oss-process=image/resize,w_"+ Constans.screenWidth;
            String big_url2=mDataList.get(position).getPreview_list().get(2)+"?x-oss-process=image/resize,w_"+ Constans.screenWidth;
            home_item2_text.setText(mDataList.get(position).getTitle());
            // Each image loads independently into its own cell, in preview order.
            AppUtils.loadBitmapAdapter(mContext, R.mipmap.ic_launcher, big_url,home_item2_img1);
            AppUtils.loadBitmapAdapter(mContext, R.mipmap.ic_launcher, big_url1,home_item2_img2);
            AppUtils.loadBitmapAdapter(mContext, R.mipmap.ic_launcher, big_url2,home_item2_img3);
            tv_three_liulan.setText(DateUtils.getclickNumber(Integer.parseInt(mDataList.get(position).getClick())));
            tv_three_dianzan.setText(DateUtils.getLikeNumber(Integer.parseInt(mDataList.get(position).getLike_num())));

        }
    }
}
