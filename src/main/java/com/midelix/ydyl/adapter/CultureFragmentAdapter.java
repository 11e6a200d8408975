/*
 * Binds one row of the culture list, picking one of four layouts inside the shared
 * cultureftadapter_item layout from the item's type string. onBindItemHolder first looks up every
 * child view of the holder into instance fields. It then shows the block for the type and hides
 * the others, and fills in the title, post date, org label, images or video, and the two counters.
 * The org label, image loading and counter formatting are repeated in each branch, each time
 * against that branch's own views.
 */
package com.midelix.ydyl.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.midelix.ydyl.Entity.CulterDataArtEntity;
import com.midelix.ydyl.ListBaseAdapter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.SuperViewHolder;
import com.midelix.ydyl.Widget.CustomImageView;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.Constans;
import com.midelix.ydyl.tools.DateUtils;

//文化fragment的
public class CultureFragmentAdapter extends ListBaseAdapter<CulterDataArtEntity> {
    //大图
    LinearLayout big_image;
    /**
     * These view fields are overwritten on every onBindItemHolder call, so between calls they
     * refer only to the views of the most recently bound row. They are not per-row state.
     */
    TextView big_title, big_company, big_time;
    CustomImageView big_imageview;
    TextView zhiwu, zhiwu_three;
    //1个图片的
    LinearLayout layout;
    View line;
    LinearLayout video_layout;
    JZVideoPlayerStandard videoPlayer;
    TextView video_title, video_compan, video_time;
    TextView time_three, time_time;
    TextView home_item1_tv, home_item2_text;
    LinearLayout home_item1_layout;
    LinearLayout home_item2_layout;
    CustomImageView home_item1_img;
    CustomImageView home_item2_img1, home_item2_img2,
            home_item2_img3;
    TextView tv_1_liulan, tv_1_dianzan, tv_three_liulan, tv_three_dianzan, tv_video_liulan, tv_video_dianzan, tv_big_liulan, tv_big_dianzan;

    /**
     * The context is passed to ListBaseAdapter and read back as mContext for image loading.
     */
    public CultureFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        // Every type uses this one layout; a row differs only in which child blocks are visible.
        return R.layout.cultureftadapter_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        // Each bind looks up all views again, whatever the type, so every branch below can set
        // visibility on blocks it does not fill.
        line = (View) holder.getView(R.id.line);
        video_title = (TextView) holder.getView(R.id.video_title);
        video_compan = (TextView) holder.getView(R.id.video_compan);
        video_time = (TextView) holder.getView(R.id.video_time);
        big_title = (TextView) holder.getView(R.id.big_title);

        big_company = (TextView) holder.getView(R.id.big_company);
        big_time = (TextView) holder.getView(R.id.big_time);
        big_imageview = (CustomImageView) holder.getView(R.id.big_imageview);

        layout = (LinearLayout) holder.getView(R.id.layout);
        videoPlayer = (JZVideoPlayerStandard) holder.getView(R.id.video_player);
        big_image = (LinearLayout) holder.getView(R.id.big_image);
        video_layout = (LinearLayout) holder.getView(R.id.video_layout);
        time_three = (TextView) holder.getView(R.id.time_three);
        zhiwu = (TextView) holder.getView(R.id.zhiwu);
        zhiwu_three = (TextView) holder.getView(R.id.zhiwu_three);
        time_time = (TextView) holder.getView(R.id.time_time);
        home_item1_tv = (TextView) holder.getView(R.id.home_item1_tv);
        home_item2_text = (TextView) holder.getView(R.id.home_item2_text);
        home_item1_layout = (LinearLayout) holder.getView(R.id.home_item1_layout);
        home_item2_layout = (LinearLayout) holder.getView(R.id.home_item2_layout);
        home_item1_img = (CustomImageView) holder.getView(R.id.home_item1_img);
        home_item2_img1 = (CustomImageView) holder.getView(R.id.home_item2_img1);
        home_item2_img2 = (CustomImageView) holder.getView(R.id.home_item2_img2);
        home_item2_img3 = (CustomImageView) holder.getView(R.id.home_item2_img3);
        tv_1_liulan = (TextView) holder.getView(R.id.tv_1_liulan);
        tv_1_dianzan = (TextView) holder.getView(R.id.tv_1_dianzan);
        tv_three_liulan = (TextView) holder.getView(R.id.tv_three_liulan);
        tv_three_dianzan = (TextView) holder.getView(R.id.tv_three_dianzan);
        tv_video_liulan = (TextView) holder.getView(R.id.tv_video_liulan);
        tv_video_dianzan = (TextView) holder.getView(R.id.tv_video_dianzan);
        tv_big_liulan = (TextView) holder.getView(R.id.tv_big_liulan);
        tv_big_dianzan = (TextView) holder.getView(R.id.tv_big_dianzan);

        // Type "1" is one preview image, "4" is a big cover, "2" is a video and "3" is three
        // preview images. Any other value matches no branch, so no visibility or text is changed
        // for that row.
        if (mDataList.get(position).getType().equals("1")) {//单张图片
            home_item1_layout.setVisibility(View.VISIBLE);
            home_item2_layout.setVisibility(View.GONE);
            big_image.setVisibility(View.GONE);
            video_layout.setVisibility(View.GONE);
            videoPlayer.setVisibility(View.GONE);
            layout.setVisibility(View.VISIBLE);
            // Only types "1" and "3" set the divider: "1" shows it and "3" hides it. Types "4" and
            // "2" leave it as the last bind set it.
            line.setVisibility(View.VISIBLE);
            // For auth type 4, a missing org_info gives an empty label, and a null or empty duty
            // gives the org name alone. Otherwise the label joins name and duty with a middle dot,
            // so name "A" with duty "B" shows "A·B". Other auth types show the org name and read
            // org_info without a null check.
            if (mDataList.get(position).getAuth_type_id() == 4) {
                if (mDataList.get(position).getOrg_info() == null || mDataList.get(position).getOrg_info().getOrg_duty() == null || TextUtils.isEmpty(mDataList.get(position).getOrg_info().getOrg_duty())) {
                    zhiwu.setText(mDataList.get(position).getOrg_info() == null ? "" : mDataList.get(position).getOrg_info().getOrg_name());
                } else {
                    zhiwu.setText(mDataList.get(position).getOrg_info().getOrg_name() + "·" + mDataList.get(position).getOrg_info().getOrg_duty());
                }
            } else {
                zhiwu.setText(mDataList.get(position).getOrg_info().getOrg_name());
            }
            time_time.setText(mDataList.get(position).getPostdate());
            // A resize query with the screen width is appended to the first preview URL. With
            // screenWidth 1080 the URL ends in "?x-oss-process=image/resize,w_1080".
            // R.mipmap.ic_launcher is passed as the placeholder resource.
            String img0 = mDataList.get(position).getPreview_list().get(0) + "?x-oss-process=image/resize,w_" + Constans.screenWidth;
            home_item1_tv.setText(mDataList.get(position).getTitle());
            AppUtils.loadBitmapAdapter(mContext, R.mipmap.ic_launcher, img0, home_item1_img);
            // The click and like counts arrive as strings. Integer.parseInt throws
            // NumberFormatException on a null, empty or non-numeric value, so the counts must be
            // plain integers before DateUtils formats them.
            tv_1_liulan.setText(DateUtils.getclickNumber(Integer.parseInt(mDataList.get(position).getClick())));
            tv_1_dianzan.setText(DateUtils.getLikeNumber(Integer.parseInt(mDataList.get(position).getLike_num())));

        } else if (mDataList.get(position).getType().equals("4")) {//大图活动
            home_item1_layout.setVisibility(View.GONE);
            home_item2_layout.setVisibility(View.GONE);
            big_image.setVisibility(View.VISIBLE);
            video_layout.setVisibility(View.GONE);
            videoPlayer.setVisibility(View.GONE);
            layout.setVisibility(View.GONE);
            // The big cover URL is loaded as given, with no resize query added, unlike the preview
            // images.
            AppUtils.loadBitmapAdapter(mContext, R.mipmap.ic_launcher, mDataList.get(position).getBig_cover(), big_imageview);
            big_title.setText(mDataList.get(position).getTitle());
            big_time.setText(mDataList.get(position).getPostdate());
            if (mDataList.get(position).getAuth_type_id() == 4) {
                if (mDataList.get(position).getOrg_info() == null || mDataList.get(position).getOrg_info().getOrg_duty() == null || TextUtils.isEmpty(mDataList.get(position).getOrg_info().getOrg_duty())) {
                    big_company.setText(mDataList.get(position).getOrg_info() == null ? "" : mDataList.get(position).getOrg_info().getOrg_name());
                } else {
                    big_company.setText(mDataList.get(position).getOrg_info().getOrg_name() + "·" + mDataList.get(position).getOrg_info().getOrg_duty());
                }
            } else {
                // This branch fills big_company with the same org label rule used for zhiwu.
                big_company.setText(mDataList.get(position).getOrg_info().getOrg_name());
            }
            tv_big_liulan.setText(DateUtils.getclickNumber(Integer.parseInt(mDataList.get(position).getClick())));
            tv_big_dianzan.setText(DateUtils.getLikeNumber(Integer.parseInt(mDataList.get(position).getLike_num())));


        } else if (mDataList.get(position).getType().equals("2")) {//视频
            home_item1_layout.setVisibility(View.GONE);
            home_item2_layout.setVisibility(View.GONE);
            big_image.setVisibility(View.GONE);
            video_layout.setVisibility(View.VISIBLE);
            videoPlayer.setVisibility(View.VISIBLE);
            layout.setVisibility(View.GONE);
            video_title.setText(mDataList.get(position).getTitle());//标题
            video_time.setText(mDataList.get(position).getPostdate());//时间

            if (mDataList.get(position).getAuth_type_id() == 4) {
                if (mDataList.get(position).getOrg_info() == null || mDataList.get(position).getOrg_info().getOrg_duty() == null || TextUtils.isEmpty(mDataList.get(position).getOrg_info().getOrg_duty())) {
                    video_compan.setText(mDataList.get(position).getOrg_info() == null ? "" : mDataList.get(position).getOrg_info().getOrg_name());
                } else {
                    video_compan.setText(mDataList.get(position).getOrg_info().getOrg_name() + "·" + mDataList.get(position).getOrg_info().getOrg_duty());
                }
            } else {
                video_compan.setText(mDataList.get(position).getOrg_info().getOrg_name());
            }

            // Glide loads the cover into the player's own thumbnail view, so the cover appears
            // before playback starts.
            Glide.with(mContext).load(mDataList.get(position).getVideo_cover()).into(videoPlayer.thumbImageView);
            // The player is set up with the video URL on every bind, replacing whatever that
            // player view was set up with before.
            videoPlayer.setUp(mDataList.get(position).getVideo_url(),
                    0, "");
            tv_video_liulan.setText(DateUtils.getclickNumber(Integer.parseInt(mDataList.get(position).getClick())));
            tv_video_dianzan.setText(DateUtils.getLikeNumber(Integer.parseInt(mDataList.get(position).getLike_num())));
        } else if (mDataList.get(position).getType().equals("3")) {//3张图片
            home_item1_layout.setVisibility(View.GONE);
            home_item2_layout.setVisibility(View.VISIBLE);
            big_image.setVisibility(View.GONE);
            video_layout.setVisibility(View.GONE);
            videoPlayer.setVisibility(View.GONE);
            layout.setVisibility(View.GONE);
            // The three-image block hides the divider, while the single-image block shows it.
            line.setVisibility(View.GONE);
            if (mDataList.get(position).getAuth_type_id() == 4) {
                if (mDataList.get(position).getOrg_info() == null || mDataList.get(position).getOrg_info().getOrg_duty() == null || TextUtils.isEmpty(mDataList.get(position).getOrg_info().getOrg_duty())) {
                    zhiwu_three.setText(mDataList.get(position).getOrg_info() == null ? "" : mDataList.get(position).getOrg_info().getOrg_name());
                } else {
                    zhiwu_three.setText(mDataList.get(position).getOrg_info().getOrg_name() + "·" + mDataList.get(position).getOrg_info().getOrg_duty());
                }
            } else {
                zhiwu_three.setText(mDataList.get(position).getOrg_info().getOrg_name());
            }
            time_three.setText(mDataList.get(position).getPostdate());
            // All three preview URLs get the same screen-width resize query. preview_list needs at
            // least three entries, because get(1) or get(2) throws IndexOutOfBoundsException if
            // there are fewer.
            String img0 = mDataList.get(position).getPreview_list().get(0) + "?x-oss-process=image/resize,w_" + Constans.screenWidth;
            String img1 = mDataList.get(position).getPreview_list().get(1) + "?x-oss-process=image/resize,w_" + Constans.screenWidth;
            String img2 = mDataList.get(position).getPreview_list().get(2) + "?x-oss-process=image/resize,w_" + Constans.screenWidth;
            home_item2_text.setText(mDataList.get(position).getTitle());
            AppUtils.loadBitmapAdapter(mContext, R.mipmap.ic_launcher, img0, home_item2_img1);
            AppUtils.loadBitmapAdapter(mContext, R.mipmap.ic_launcher, img1, home_item2_img2);
            AppUtils.loadBitmapAdapter(mContext, R.mipmap.ic_launcher, img2, home_item2_img3);
            // These counters follow the same parse-then-format path as the other types, shown in
            // the three-image block's own text views.
            tv_three_liulan.setText(DateUtils.getclickNumber(Integer.parseInt(mDataList.get(position).getClick())));
            tv_three_dianzan.setText(DateUtils.getLikeNumber(Integer.parseInt(mDataList.get(position).getLike_num())));


        }

    }
}
