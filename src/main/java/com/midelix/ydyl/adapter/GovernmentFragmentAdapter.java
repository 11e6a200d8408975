/*
 * Renders a mixed feed of articles in a recycled list and picks one of four row styles per item
 * from its type string: single image with text, large cover image, inline video, or three images.
 * Each bind fetches every widget from the view holder into the adapter's fields. It then hides the
 * sections that do not apply and fills the visible one with title, post date, publisher label and
 * formatted view and like counts. Images load through AppUtils with the launcher icon as
 * placeholder, and the video cover loads through Glide. The fields carry no state between rows
 * beyond the last bind.
 */
package com.midelix.ydyl.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.midelix.ydyl.Entity.GovermentDataArtEntity;
import com.midelix.ydyl.ListBaseAdapter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.SuperViewHolder;
import com.midelix.ydyl.Widget.CustomImageView;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.Constans;
import com.midelix.ydyl.tools.DateUtils;

public class GovernmentFragmentAdapter extends ListBaseAdapter<GovermentDataArtEntity> {
    /**
     * These widget fields are overwritten at the start of every onBindItemHolder call, so at any
     * moment they point at the views of the row bound last; each bind must look them all up again
     * before touching them.
     */
    CustomImageView big_imageview;
    TextView big_title;
    TextView big_company;
    TextView big_time;
    LinearLayout layout;
    JZVideoPlayerStandard videoPlayer;
    LinearLayout big_image;
    LinearLayout video_layout;
    TextView video_title;
    TextView video_compan;
    TextView video_time;
    TextView time_three;
    TextView zhiwu;
    TextView zhiwu_three;
    TextView time_time;
    View line;
    TextView home_item1_tv;
    TextView home_item2_text;
    LinearLayout home_item1_layout;
    LinearLayout home_item2_layout;
    CustomImageView home_item1_img;
    CustomImageView home_item2_img1;
    CustomImageView home_item2_img2;
    CustomImageView home_item2_img3;
    TextView tv_1_liulan;
    TextView tv_1_dianzan;
    TextView tv_three_liulan;
    TextView tv_three_dianzan;
    TextView tv_video_liulan;
    TextView tv_video_dianzan;
    TextView tv_big_liulan;
    TextView tv_big_dianzan;


    /**
     * The context goes to the base adapter, and this class later uses it as mContext for image
     * loading.
     */
    public GovernmentFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        // Every row inflates this same layout, which holds the sections for all four styles; the
        // bind step decides which of them is visible.
        return R.layout.governgmentadapter_item;
    }

    /**
     * Looks up all widgets first, then branches on the item's type: "1" single image, "4" large
     * cover, "2" video, "3" three images. A type outside these four sets nothing, so a recycled
     * row keeps the content and visibility of whatever it showed before.
     */
    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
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
        home_item2_img3 = holder.getView(R.id.home_item2_img3);
        tv_1_liulan = holder.getView(R.id.tv_1_liulan);
        tv_1_dianzan = holder.getView(R.id.tv_1_dianzan);
        tv_three_liulan = holder.getView(R.id.tv_three_liulan);
        tv_three_dianzan = holder.getView(R.id.tv_three_dianzan);
        tv_video_liulan = holder.getView(R.id.tv_video_liulan);
        tv_video_dianzan = holder.getView(R.id.tv_video_dianzan);
        tv_big_liulan = holder.getView(R.id.tv_big_liulan);
        tv_big_dianzan = holder.getView(R.id.tv_big_dianzan);
        //类型：1单图文；2：视频；3：三图文； 4：大图文
        if (mDataList.get(position).getType().equals("1")) {
            /**文章有一张图的*/
            home_item1_layout.setVisibility(View.VISIBLE);
            // Single-image style shows only the single-image block, the shared bottom layout and
            // the divider line. Types "4" and "2" never touch the line, so there its visibility is
            // whatever the row's earlier bind left; type "3" hides it.
            home_item2_layout.setVisibility(View.GONE);
            big_image.setVisibility(View.GONE);
            video_layout.setVisibility(View.GONE);
            videoPlayer.setVisibility(View.GONE);
            layout.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            // For auth type 4 the publisher label is the org name, then "·", then the duty; name
            // "Bureau" and duty "Director" give "Bureau·Director". With a null or empty duty only
            // the name is shown, and with no org info at all the label is empty. Other auth types
            // show the org name alone.
            if (mDataList.get(position).getAuth_type_id()==4) {
                if (mDataList.get(position).getOrg_info()==null||mDataList.get(position).getOrg_info().getOrg_duty()==null||TextUtils.isEmpty(mDataList.get(position).getOrg_info().getOrg_duty())) {
                    zhiwu.setText(mDataList.get(position).getOrg_info()==null?"":(mDataList.get(position).getOrg_info()).getOrg_name());
                }else {
                    zhiwu.setText((mDataList.get(position).getOrg_info()).getOrg_name()+"·"+(mDataList.get(position).getOrg_info()).getOrg_duty());
                }
            }else {
                zhiwu.setText((mDataList.get(position).getOrg_info()).getOrg_name());
            }
            time_time.setText(mDataList.get(position).getPostdate());
            // The first preview URL gets a resize query that uses the screen width, so a width of
            // 1080 yields "...?x-oss-process=image/resize,w_1080"; the preview list must hold at
            // least one entry or get(0) throws.
            String imageurl=mDataList.get(position).getPreview_list().get(0)+ "?x-oss-process=image/resize,w_"+ Constans.screenWidth;
            home_item1_tv.setText(mDataList.get(position).getTitle());
            AppUtils.loadBitmapAdapter(mContext, R.mipmap.ic_launcher, imageurl, home_item1_img);
            // Click and like counts arrive as strings and are parsed with Integer.parseInt, so a
            // non-numeric or null value throws here; DateUtils then turns the number into the
            // display text.
            tv_1_liulan.setText(DateUtils.getclickNumber(Integer.parseInt(mDataList.get(position).getClick())));
            tv_1_dianzan.setText(DateUtils.getLikeNumber(Integer.parseInt(mDataList.get(position).getLike_num())));
        } else if (mDataList.get(position).getType().equals("4")) {
            /**大图文*/
            home_item1_layout.setVisibility(View.GONE);
            // Large-cover style shows only the big image block, and the cover URL is loaded as is,
            // without the resize query the other image styles add.
            home_item2_layout.setVisibility(View.GONE);
            big_image.setVisibility(View.VISIBLE);
            video_layout.setVisibility(View.GONE);
            videoPlayer.setVisibility(View.GONE);
            layout.setVisibility(View.GONE);
            AppUtils.loadBitmapAdapter(mContext, R.mipmap.ic_launcher, mDataList.get(position).getBig_cover(), big_imageview);
            big_title.setText(mDataList.get(position).getTitle());
            big_time.setText(mDataList.get(position).getPostdate());
            // Same publisher label rule as the single-image style, written into the large-cover
            // company field.
            if (mDataList.get(position).getAuth_type_id()==4) {
                if (mDataList.get(position).getOrg_info()==null||mDataList.get(position).getOrg_info().getOrg_duty()==null||TextUtils.isEmpty(mDataList.get(position).getOrg_info().getOrg_duty())) {
                    big_company.setText(mDataList.get(position).getOrg_info()==null?"":(mDataList.get(position).getOrg_info()).getOrg_name());
                }else {
                    big_company.setText((mDataList.get(position).getOrg_info()).getOrg_name()+"·"+(mDataList.get(position).getOrg_info()).getOrg_duty());
                }
            }else {
                big_company.setText((mDataList.get(position).getOrg_info()).getOrg_name());
            }

            tv_big_liulan.setText(DateUtils.getclickNumber(Integer.parseInt(mDataList.get(position).getClick())));
            tv_big_dianzan.setText(DateUtils.getLikeNumber(Integer.parseInt(mDataList.get(position).getLike_num())));
        } else if (mDataList.get(position).getType().equals("2")) {
            /**视频*/
            home_item1_layout.setVisibility(View.GONE);
            // Video style makes both the video block and the player itself visible; every other
            // style hides the player.
            home_item2_layout.setVisibility(View.GONE);
            big_image.setVisibility(View.GONE);
            video_layout.setVisibility(View.VISIBLE);
            videoPlayer.setVisibility(View.VISIBLE);
            layout.setVisibility(View.GONE);
            video_title.setText(mDataList.get(position).getTitle());
            video_time.setText(mDataList.get(position).getPostdate());
            if (mDataList.get(position).getAuth_type_id()==4) {
                if (mDataList.get(position).getOrg_info()==null||mDataList.get(position).getOrg_info().getOrg_duty()==null||TextUtils.isEmpty(mDataList.get(position).getOrg_info().getOrg_duty())) {
                    video_compan.setText(mDataList.get(position).getOrg_info()==null?"":(mDataList.get(position).getOrg_info()).getOrg_name());
                }else {
                    video_compan.setText((mDataList.get(position).getOrg_info()).getOrg_name()+"·"+(mDataList.get(position).getOrg_info()).getOrg_duty());
                }
            }else {
                video_compan.setText((mDataList.get(position).getOrg_info()).getOrg_name());
            }

            // The cover is loaded into the player's own thumbnail view, so a still image shows
            // before playback starts.
            Glide.with(mContext)
                    .load(mDataList.get(position).getVideo_cover())
                    .into(videoPlayer.thumbImageView);
            // The video URL is bound to the player on every bind of a video item, because a
            // recycled row may have held a different video before.
            videoPlayer.setUp(mDataList.get(position).getVideo_url(),
                    0, "");
            tv_video_liulan.setText(DateUtils.getclickNumber(Integer.parseInt(mDataList.get(position).getClick())));
            tv_video_dianzan.setText(DateUtils.getLikeNumber(Integer.parseInt(mDataList.get(position).getLike_num())));
        } else if (mDataList.get(position).getType().equals("3")) {
            /**文章有三张图的*/
            home_item1_layout.setVisibility(View.GONE);
            // Three-image style shows only its own block and hides the shared bottom layout and
            // the divider; the publisher and time go into this block's own fields, zhiwu_three and
            // time_three.
            home_item2_layout.setVisibility(View.VISIBLE);
            big_image.setVisibility(View.GONE);
            video_layout.setVisibility(View.GONE);
            videoPlayer.setVisibility(View.GONE);
            layout.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            if (mDataList.get(position).getAuth_type_id()==4) {
                if (mDataList.get(position).getOrg_info()==null||mDataList.get(position).getOrg_info().getOrg_duty()==null||TextUtils.isEmpty(mDataList.get(position).getOrg_info().getOrg_duty())) {
                    zhiwu_three.setText(mDataList.get(position).getOrg_info()==null?"":(mDataList.get(position).getOrg_info()).getOrg_name());
                }else {
                    zhiwu_three.setText((mDataList.get(position).getOrg_info()).getOrg_name()+"·"+(mDataList.get(position).getOrg_info()).getOrg_duty());
                }
            }else {
                zhiwu_three.setText((mDataList.get(position).getOrg_info()).getOrg_name());
            }
            time_three.setText(mDataList.get(position).getPostdate());
            // All three previews get the same width-based resize query; the list must hold at
            // least three entries or get(1) or get(2) throws.
            String imageurl=mDataList.get(position).getPreview_list().get(0)+ "?x-oss-process=image/resize,w_"+ Constans.screenWidth;
            String imageurl2=mDataList.get(position).getPreview_list().get(1)+"?x-oss-process=image/resize,w_"+ Constans.screenWidth;
            String imageurl3=mDataList.get(position).getPreview_list().get(2)+"?x-oss-process=image/resize,w_"+ Constans.screenWidth;
            home_item2_text.setText(mDataList.get(position).getTitle());
            AppUtils.loadBitmapAdapter(mContext, R.mipmap.ic_launcher,imageurl, home_item2_img1);
            AppUtils.loadBitmapAdapter(mContext, R.mipmap.ic_launcher, imageurl2, home_item2_img2);
            AppUtils.loadBitmapAdapter(mContext, R.mipmap.ic_launcher, imageurl3, home_item2_img3);
            tv_three_liulan.setText(DateUtils.getclickNumber(Integer.parseInt(mDataList.get(position).getClick())));
            tv_three_dianzan.setText(DateUtils.getLikeNumber(Integer.parseInt(mDataList.get(position).getLike_num())));
        }
    }

}
