/*
 * Binds each recommended article into one shared row layout and picks which block of that layout
 * is visible from the item's type string: "1" single image, "2" video player, "3" three images,
 * "4" big cover. onBindItemHolder first looks up every child view into the adapter's fields, then
 * one branch fills the block for the type and hides the other blocks. Each branch also fills the
 * same author line, post date, view count and like count, but into its own block's views. A type
 * other than these four leaves visibility and text as the recycled view last had them.
 */
package com.midelix.ydyl.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.midelix.ydyl.Entity.RecommendDataArtEntity;
import com.midelix.ydyl.ListBaseAdapter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.SuperViewHolder;
import com.midelix.ydyl.Widget.CustomImageView;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.Constans;
import com.midelix.ydyl.tools.DateUtils;

public class RecommendFragmentAdapter extends ListBaseAdapter<RecommendDataArtEntity> {
    /**
     * All view fields are overwritten at the start of each onBindItemHolder call, so they point at
     * the row currently being bound and carry no meaning between binds.
     */
    TextView big_company;
    TextView home_item1_tv;
    TextView home_item2_text;
    CustomImageView big_imageview;


    CustomImageView home_item1_img;

    CustomImageView home_item2_img1;
    CustomImageView home_item2_img2;
    CustomImageView home_item2_img3;
    LinearLayout home_item1_layout;
    LinearLayout home_item2_layout;
    LinearLayout layout;
    LinearLayout video_layout;
    LinearLayout big_image;
    TextView tv_1_liulan;
    TextView tv_1_dianzan;
    TextView tv_three_liulan;
    TextView tv_three_dianzan;
    JZVideoPlayerStandard videoPlayer;
    TextView zhiwu;
    TextView time_time;
    TextView zhiwu_three;
    TextView tv_video_liulan;
    TextView tv_video_dianzan;
    TextView tv_big_liulan;
    TextView tv_big_dianzan;
    TextView video_title;
    TextView video_time;
    TextView video_compan;
    TextView time_three;
    TextView big_title;
    TextView big_time;
    View line;

    /**
     * Only forwards the context to ListBaseAdapter; the data list is filled through that base
     * class.
     */
    public RecommendFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        // Every row inflates this same layout whatever its type; the types differ only in which
        // child containers are made visible during binding.
        return R.layout.recommedfirst;
    }
    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {


        // All children are looked up before branching, because each branch must set the visibility
        // of every block and a recycled view may still show a block from an earlier type.
        line =  holder.getView(R.id.line);
        video_compan =  holder.getView(R.id.video_compan);
        video_title =  holder.getView(R.id.video_title);
        video_time =  holder.getView(R.id.video_time);
        big_title =  holder.getView(R.id.big_title);
        big_company =  holder.getView(R.id.big_company);
        big_time =  holder.getView(R.id.big_time);
        big_imageview =  holder.getView(R.id.big_imageview);
        time_three =  holder.getView(R.id.time_three);
        zhiwu =  holder.getView(R.id.zhiwu);

        big_image =  holder.getView(R.id.big_image);
        zhiwu_three =  holder.getView(R.id.zhiwu_three);
        time_time =  holder.getView(R.id.time_time);
        video_layout =  holder.getView(R.id.video_layout);
        home_item1_tv =  holder.getView(R.id.home_item1_tv);
        layout =  holder.getView(R.id.layout);
        home_item2_text =  holder.getView(R.id.home_item2_text);
        home_item1_layout =  holder.getView(R.id.home_item1_layout);
        home_item2_layout =  holder.getView(R.id.home_item2_layout);
        home_item1_img =  holder.getView(R.id.home_item1_img);
        home_item2_img1 =  holder.getView(R.id.home_item2_img1);
        home_item2_img2 =  holder.getView(R.id.home_item2_img2);
        home_item2_img3 =  holder.getView(R.id.home_item2_img3);
        videoPlayer =  holder.getView(R.id.video_player);
        tv_1_liulan =  holder.getView(R.id.tv_1_liulan);
        tv_1_dianzan =  holder.getView(R.id.tv_1_dianzan);
        tv_three_liulan =  holder.getView(R.id.tv_three_liulan);
        tv_three_dianzan =  holder.getView(R.id.tv_three_dianzan);
        tv_video_liulan =  holder.getView(R.id.tv_video_liulan);
        tv_video_dianzan =  holder.getView(R.id.tv_video_dianzan);
        tv_big_liulan =  holder.getView(R.id.tv_big_liulan);
        tv_big_dianzan =  holder.getView(R.id.tv_big_dianzan);
        // Single-image article: its block, the shared container and the divider line are shown.
        // Every branch sets all seven containers, so a row reused from another type never keeps a
        // stale block.
        if (mDataList.get(position).getType().equals("1")) {
            home_item1_layout.setVisibility(View.VISIBLE);
            home_item2_layout.setVisibility(View.GONE);
            big_image.setVisibility(View.GONE);
            video_layout.setVisibility(View.GONE);
            videoPlayer.setVisibility(View.GONE);
            layout.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            // For auth type 4, a non-empty duty is shown as "name·duty"; otherwise the else branch
            // shows the name alone, and a null org_info leaves the text empty.
            if (mDataList.get(position).getAuth_type_id()==4){
                if (mDataList.get(position).getOrg_info()!=null &&mDataList.get(position).getOrg_info().getOrg_duty()!=null&&!TextUtils.isEmpty(mDataList.get(position).getOrg_info().getOrg_duty())){
                    zhiwu.setText(  mDataList.get(position).getOrg_info().getOrg_name()+"·"+mDataList.get(position).getOrg_info().getOrg_duty());
                }else {
                    zhiwu.setText(  mDataList.get(position).getOrg_info()==null ? "" : mDataList.get(position).getOrg_info().getOrg_name());
                }
            }else {
                // Any auth type other than 4 shows only the organisation name, and the duty is
                // never appended.
                zhiwu.setText(mDataList.get(position).getOrg_info().getOrg_name());
            }
            time_time.setText(mDataList.get(position).getPostdate());

            home_item1_tv.setText(mDataList.get(position).getTitle() + "");

            // The first preview URL gets a resize query sized to the screen width. With
            // Constans.screenWidth 1080 it ends in "?x-oss-process=image/resize,w_1080", so the
            // server returns an image scaled to the screen.
            String url = mDataList.get(position).getPreview_list().get(0) + "?x-oss-process=image/resize,w_" + Constans.screenWidth;

            AppUtils.loadBitmapAdapter(mContext, R.mipmap.ic_launcher,
                    url, home_item1_img);
            // If click does not parse as an integer, the stack trace is printed and the view count
            // keeps whatever text the recycled view had. The like count below is parsed without
            // this guard.
            try {
                tv_1_liulan.setText(DateUtils.getclickNumber(Integer.parseInt((mDataList.get(position).getClick()))));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            tv_1_dianzan.setText(DateUtils.getLikeNumber(Integer.parseInt((mDataList.get(position).getLike_num()))));
        } else if (mDataList.get(position).getType().equals("2")) {
            home_item1_layout.setVisibility(View.GONE);
            home_item2_layout.setVisibility(View.GONE);
            big_image.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            video_layout.setVisibility(View.VISIBLE);
            videoPlayer.setVisibility(View.VISIBLE);
            layout.setVisibility(View.GONE);
            video_title.setText(mDataList.get(position).getTitle());

            video_time.setText(mDataList.get(position).getPostdate());
            if (mDataList.get(position).getAuth_type_id()==4){
                if (mDataList.get(position).getOrg_info()!=null &&mDataList.get(position).getOrg_info().getOrg_duty()!=null&&!TextUtils.isEmpty(mDataList.get(position).getOrg_info().getOrg_duty())){
                    video_compan.setText(  mDataList.get(position).getOrg_info().getOrg_name()+"·"+mDataList.get(position).getOrg_info().getOrg_duty());
                }else {
                    video_compan.setText(  mDataList.get(position).getOrg_info()==null ? "" : mDataList.get(position).getOrg_info().getOrg_name());
                }
            }else {
                video_compan.setText(mDataList.get(position).getOrg_info().getOrg_name() );
            }

            // load the cover image into the player's thumbnail view
            Glide.with(mContext).load(mDataList.get(position).getVideo_cover()).into(videoPlayer.thumbImageView);
            // The video URL is handed to the player with screen argument 0 and an empty title
            // string, so playback can start from this row.
            videoPlayer.setUp(mDataList.get(position).getVideo_url(),
                    0, "");
            try {
                tv_video_liulan.setText(DateUtils.getclickNumber(Integer.parseInt((mDataList.get(position).getClick()))));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            tv_video_dianzan.setText(DateUtils.getLikeNumber(Integer.parseInt((mDataList.get(position).getLike_num()))));
        } else if (mDataList.get(position).getType().equals("4")) {
            home_item1_layout.setVisibility(View.GONE);
            home_item2_layout.setVisibility(View.GONE);
            big_image.setVisibility(View.VISIBLE);
            video_layout.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            videoPlayer.setVisibility(View.GONE);
            layout.setVisibility(View.GONE);
            // The big cover URL is loaded as given, with no resize query, unlike the preview
            // images of types 1 and 3.
            AppUtils.loadBitmapAdapter(mContext, R.mipmap.ic_launcher, mDataList.get(position).getBig_cover(), big_imageview);
            big_title.setText(mDataList.get(position).getTitle());
            big_time.setText(mDataList.get(position).getPostdate());
            if (mDataList.get(position).getAuth_type_id()==4){

                if (mDataList.get(position).getOrg_info()!=null &&mDataList.get(position).getOrg_info().getOrg_duty()!=null&&!TextUtils.isEmpty(mDataList.get(position).getOrg_info().getOrg_duty())){
                    big_company.setText(  mDataList.get(position).getOrg_info().getOrg_name()+"·"+mDataList.get(position).getOrg_info().getOrg_duty());
                }else {
                    big_company.setText(  mDataList.get(position).getOrg_info()==null ? "" : mDataList.get(position).getOrg_info().getOrg_name());
                }

            }else {
                big_company.setText(mDataList.get(position).getOrg_info().getOrg_name() );
            }

            // This is the same guarded parse of the click count as in types 1 and 2. A bad value
            // leaves the old text in place.
            try {
                tv_big_liulan.setText(DateUtils.getclickNumber(Integer.parseInt((mDataList.get(position).getClick()))));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            tv_big_dianzan.setText(DateUtils.getLikeNumber(Integer.parseInt((mDataList.get(position).getLike_num()))));
        } else if (mDataList.get(position).getType().equals("3")) {

            home_item1_layout.setVisibility(View.GONE);
            home_item2_layout.setVisibility(View.VISIBLE);
            big_image.setVisibility(View.GONE);
            video_layout.setVisibility(View.GONE);
            videoPlayer.setVisibility(View.GONE);
            layout.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            if (mDataList.get(position).getAuth_type_id()==4){
                if (mDataList.get(position).getOrg_info()!=null &&mDataList.get(position).getOrg_info().getOrg_duty()!=null&&!TextUtils.isEmpty(mDataList.get(position).getOrg_info().getOrg_duty())){
                    zhiwu_three.setText(  mDataList.get(position).getOrg_info().getOrg_name()+"·"+mDataList.get(position).getOrg_info().getOrg_duty());
                }else {
                    zhiwu_three.setText(  mDataList.get(position).getOrg_info()==null ? "" : mDataList.get(position).getOrg_info().getOrg_name());
                }
            }else {
                zhiwu_three.setText(mDataList.get(position).getOrg_info().getOrg_name() );
            }

            time_three.setText(mDataList.get(position).getPostdate());

            // The first three preview URLs each get the same screen-width resize query. The
            // preview list needs at least three entries, because get(2) throws on a shorter list.
            String url = mDataList.get(position).getPreview_list().get(0) + "?x-oss-process=image/resize,w_" + Constans.screenWidth;
            String url2 = mDataList.get(position).getPreview_list().get(1) + "?x-oss-process=image/resize,w_" + Constans.screenWidth;
            String url3 = mDataList.get(position).getPreview_list().get(2) + "?x-oss-process=image/resize,w_" + Constans.screenWidth;
            home_item2_text.setText(mDataList.get(position).getTitle());
            AppUtils.loadBitmapAdapter(mContext, R.mipmap.ic_launcher, url, home_item2_img1);
            AppUtils.loadBitmapAdapter(mContext, R.mipmap.ic_launcher, url2, home_item2_img2);
            AppUtils.loadBitmapAdapter(mContext, R.mipmap.ic_launcher, url3, home_item2_img3);
            // In this branch neither parse is wrapped in a try, so a click or like_num that is not
            // numeric throws NumberFormatException out of the bind.
            tv_three_liulan.setText(DateUtils.getclickNumber(Integer.parseInt((mDataList.get(position).getClick()))));
            tv_three_dianzan.setText(DateUtils.getLikeNumber(Integer.parseInt((mDataList.get(position).getLike_num()))));
        }

    }


}
