/*
 * Binds FinanceDataAirEntity feed entries into one row layout that holds four alternative
 * sections: a single-image item, a three-image item, a video player and a big cover image. On each
 * bind, onBindItemHolder first looks up every view through the holder. It then branches on the
 * entry's type string ("1", "2", "3" or "4"), shows that type's section and hides the rest.
 * Finally it fills the title, post date, publisher line, images, and view and like counts for that
 * section. Every branch uses the same publisher rule, keyed on auth type 4, and every branch
 * parses the counts from strings.
 */
package com.midelix.ydyl.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.midelix.ydyl.Entity.FinanceDataAirEntity;
import com.midelix.ydyl.ListBaseAdapter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.SuperViewHolder;
import com.midelix.ydyl.Widget.CustomImageView;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.Constans;
import com.midelix.ydyl.tools.DateUtils;

/**
 * The view fields below are overwritten at the start of every bind and refer to the row bound
 * last. They are read only inside onBindItemHolder after being reassigned there, so no values
 * carry from one row to the next through them.
 */
public class FinanceFragmentAdapter extends ListBaseAdapter<FinanceDataAirEntity> {
    TextView  video_title, video_compan, video_time, big_title, big_company,
            big_time, time_three, time_time, home_item2_text, tv_1_liulan,
            tv_1_dianzan, tv_three_liulan, tv_three_dianzan, tv_video_liulan,
            tv_video_dianzan, tv_big_liulan, tv_big_dianzan;
    CustomImageView big_imageview;
    CustomImageView home_item1_img;
    CustomImageView home_item2_img1;
    CustomImageView home_item2_img2;
    CustomImageView home_item2_img3;

    LinearLayout layout, video_layout, big_image,
            home_item1_layout, home_item2_layout;
    JZVideoPlayerStandard videoPlayer;
    View line;
    TextView home_item1_tv,zhiwu,zhiwu_three;
    public FinanceFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        // One layout serves all entry types, and the type branches in onBindItemHolder decide
        // which parts of it are visible.
        return R.layout.financefragmentadapter_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        // Views are fetched again on every bind rather than kept per holder. Each field must be
        // assigned here before the type branches below read it.
        line = holder.getView(R.id.line);

        video_title = holder.getView(R.id.video_title);
        video_compan = holder.getView(R.id.video_compan);
        video_time = holder.getView(R.id.video_time);

        big_title = holder.getView(R.id.big_title);
        big_company = holder.getView(R.id.big_company);
        big_time = holder.getView(R.id.big_time);
        big_imageview = holder.getView(R.id.big_imageview);
        layout = holder.getView(R.id.layout);
        videoPlayer =  holder.getView(R.id.video_player);
        big_image =  holder.getView(R.id.big_image);
        video_layout = holder.getView(R.id.video_layout);
        time_three =  holder.getView(R.id.time_three);
        zhiwu =  holder.getView(R.id.zhiwu);
        zhiwu_three =  holder.getView(R.id.zhiwu_three);
        time_time =  holder.getView(R.id.time_time);
        home_item1_tv =  holder.getView(R.id.home_item1_tv);
        home_item2_text =  holder.getView(R.id.home_item2_text);
        home_item1_layout = holder.getView(R.id.home_item1_layout);
        home_item2_layout =  holder.getView(R.id.home_item2_layout);
        home_item1_img = holder.getView(R.id.home_item1_img);
        home_item2_img1 = holder.getView(R.id.home_item2_img1);
        home_item2_img2 = holder.getView(R.id.home_item2_img2);
        home_item2_img3 =  holder.getView(R.id.home_item2_img3);

        tv_1_liulan = holder.getView(R.id.tv_1_liulan);
        tv_1_dianzan = holder.getView(R.id.tv_1_dianzan);

        tv_three_liulan = holder.getView(R.id.tv_three_liulan);
        tv_three_dianzan = holder.getView(R.id.tv_three_dianzan);

        tv_video_liulan = holder.getView(R.id.tv_video_liulan);
        tv_video_dianzan = holder.getView(R.id.tv_video_dianzan);

        tv_big_liulan = holder.getView(R.id.tv_big_liulan);
        tv_big_dianzan = holder.getView(R.id.tv_big_dianzan);


        // Type "1" shows the single-image section and the divider, together with the layout block
        // that every other branch hides. A type that matches none of the four strings changes no
        // visibility or text, so the row keeps whatever it showed before.
        if (mDataList.get(position).getType().equals("1")) {
            home_item1_layout.setVisibility(View.VISIBLE);
            home_item2_layout.setVisibility(View.GONE);
            big_image.setVisibility(View.GONE);
            video_layout.setVisibility(View.GONE);
            videoPlayer.setVisibility(View.GONE);
            layout.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            // For auth type 4 the line shows name and duty joined by "·", e.g. "Org·Manager". When
            // the duty is null or empty the else branch shows the name alone, or no text when the
            // org info is missing. All other auth types show the name
            // alone.
            if (mDataList.get(position).getAuth_type_id() == 4) {
                if (mDataList.get(position).getOrg_info()!=null&& mDataList.get(position).getOrg_info().getOrg_duty()!=null&&!TextUtils.isEmpty(mDataList.get(position).getOrg_info().getOrg_duty())) {
                    zhiwu.setText(mDataList.get(position).getOrg_info().getOrg_name()+"·"+mDataList.get(position).getOrg_info().getOrg_duty());
                } else {
                    // This branch is also reached when getOrg_info() is null, and the text is then
                    // cleared.
                    zhiwu.setText(mDataList.get(position).getOrg_info() != null ? mDataList.get(position).getOrg_info().getOrg_name() : "");
                }
            } else {
                zhiwu.setText(mDataList.get(position).getOrg_info().getOrg_name());
            }
            // The post date string is shown exactly as delivered, with no formatting applied here.
            time_time.setText(mDataList.get(position).getPostdate());
            // Requests an image resized to the screen width by appending a query to the first
            // preview URL. With Constans.screenWidth at 1080, "a.jpg" becomes
            // "a.jpg?x-oss-process=image/resize,w_1080". The preview list must hold at least one
            // entry, or get(0) throws.
            String string=mDataList.get(position).getPreview_list().get(0)+ "?x-oss-process=image/resize,w_"+ Constans.screenWidth;
            home_item1_tv.setText(mDataList.get(position).getTitle());
            AppUtils.loadBitmapAdapter(mContext, R.mipmap.ic_launcher,string, home_item1_img);
            // Click and like counts arrive as strings and are parsed with Integer.parseInt. A
            // value that is not a plain decimal integer, such as "" or "1.5", throws
            // NumberFormatException during binding.
            tv_1_liulan.setText(DateUtils.getclickNumber(Integer.parseInt(mDataList.get(position).getClick())));

            tv_1_dianzan.setText(DateUtils.getLikeNumber(Integer.parseInt(mDataList.get(position).getLike_num())));
        } else if (mDataList.get(position).getType().equals("4")) {
            // Type "4" shows only the big-cover section. The divider's visibility is set only by
            // the "1" and "3" branches, not here.
            home_item1_layout.setVisibility(View.GONE);
            home_item2_layout.setVisibility(View.GONE);
            big_image.setVisibility(View.VISIBLE);
            video_layout.setVisibility(View.GONE);
            videoPlayer.setVisibility(View.GONE);
            layout.setVisibility(View.GONE);
            // The big cover is loaded from its URL as given, without the width query added to
            // preview images.
            AppUtils.loadBitmapAdapter(mContext, R.mipmap.ic_launcher,mDataList.get(position).getBig_cover(), big_imageview);
            big_title.setText(mDataList.get(position).getTitle());
            big_time.setText(mDataList.get(position).getPostdate());
            // Applies the same publisher rule as the type "1" branch, writing the result to
            // big_company instead.
            if (mDataList.get(position).getAuth_type_id() == 4) {
                if (mDataList.get(position).getOrg_info()!=null&& mDataList.get(position).getOrg_info().getOrg_duty()!=null&&!TextUtils.isEmpty(mDataList.get(position).getOrg_info().getOrg_duty())) {
                    big_company.setText(mDataList.get(position).getOrg_info().getOrg_name()+"·"+mDataList.get(position).getOrg_info().getOrg_duty());
                } else {
                    big_company.setText(mDataList.get(position).getOrg_info() != null ? mDataList.get(position).getOrg_info().getOrg_name() : "");
                }
            } else {
                big_company.setText(mDataList.get(position).getOrg_info().getOrg_name());
            }

            tv_big_liulan.setText(DateUtils.getclickNumber(Integer.parseInt(mDataList.get(position).getClick())));

            tv_big_dianzan.setText(DateUtils.getLikeNumber(Integer.parseInt(mDataList.get(position).getLike_num())));
        } else if (mDataList.get(position).getType().equals("2")) {
            // Type "2" shows both the video section and the player inside it.
            home_item1_layout.setVisibility(View.GONE);
            home_item2_layout.setVisibility(View.GONE);
            big_image.setVisibility(View.GONE);
            video_layout.setVisibility(View.VISIBLE);
            videoPlayer.setVisibility(View.VISIBLE);
            layout.setVisibility(View.GONE);
            video_title.setText(mDataList.get(position).getTitle());
            video_time.setText(mDataList.get(position).getPostdate());
            if (mDataList.get(position).getAuth_type_id() == 4) {
                if (mDataList.get(position).getOrg_info()!=null&& mDataList.get(position).getOrg_info().getOrg_duty()!=null&&!TextUtils.isEmpty(mDataList.get(position).getOrg_info().getOrg_duty())) {
                    video_compan.setText(mDataList.get(position).getOrg_info().getOrg_name()+"·"+mDataList.get(position).getOrg_info().getOrg_duty());
                } else {
                    video_compan.setText(mDataList.get(position).getOrg_info() != null ? mDataList.get(position).getOrg_info().getOrg_name() : "");
                }
            } else {
                video_compan.setText(mDataList.get(position).getOrg_info().getOrg_name());
            }
            // Glide loads the video cover into the player's thumbnail view, so the row shows a
            // still image before anything plays.
            Glide.with(mContext).load(mDataList.get(position).getVideo_cover()).into(videoPlayer.thumbImageView);
            // Only configures the player with the video URL and an empty title; nothing in this
            // method starts playback.
            videoPlayer.setUp(mDataList.get(position).getVideo_url(), 0, "");

            tv_video_liulan.setText(DateUtils.getclickNumber(Integer.parseInt(mDataList.get(position).getClick())));

            tv_video_dianzan.setText(DateUtils.getLikeNumber(Integer.parseInt(mDataList.get(position).getLike_num())));
        } else if (mDataList.get(position).getType().equals("3")) {
            // Type "3" shows the three-image section and hides the divider.
            home_item1_layout.setVisibility(View.GONE);
            home_item2_layout.setVisibility(View.VISIBLE);
            big_image.setVisibility(View.GONE);
            video_layout.setVisibility(View.GONE);
            videoPlayer.setVisibility(View.GONE);
            layout.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            if (mDataList.get(position).getAuth_type_id() == 4) {
                if (mDataList.get(position).getOrg_info()!=null&& mDataList.get(position).getOrg_info().getOrg_duty()!=null&&!TextUtils.isEmpty(mDataList.get(position).getOrg_info().getOrg_duty())) {
                    zhiwu_three.setText(mDataList.get(position).getOrg_info().getOrg_name()+"·"+mDataList.get(position).getOrg_info().getOrg_duty());
                } else {
                    zhiwu_three.setText(mDataList.get(position).getOrg_info() != null ? mDataList.get(position).getOrg_info().getOrg_name() : "");
                }
            } else {
                zhiwu_three.setText(mDataList.get(position).getOrg_info().getOrg_name());
            }
            time_three.setText(mDataList.get(position).getPostdate());
            // Each of the three previews gets the same width query as in type "1". The preview
            // list must therefore hold at least three entries, or get(1) or get(2) throws
            // IndexOutOfBoundsException.
            String string1=mDataList.get(position).getPreview_list().get(0)+ "?x-oss-process=image/resize,w_"+ Constans.screenWidth;
            String string2=mDataList.get(position).getPreview_list().get(1)+ "?x-oss-process=image/resize,w_"+ Constans.screenWidth;
            String string3=mDataList.get(position).getPreview_list().get(2)+ "?x-oss-process=image/resize,w_"+ Constans.screenWidth;
            home_item2_text.setText(mDataList.get(position).getTitle());
            AppUtils.loadBitmapAdapter(mContext, R.mipmap.ic_launcher,string1, home_item2_img1);
            AppUtils.loadBitmapAdapter(mContext, R.mipmap.ic_launcher,string2, home_item2_img2);
            AppUtils.loadBitmapAdapter(mContext, R.mipmap.ic_launcher,string3, home_item2_img3);

            tv_three_liulan.setText(DateUtils.getclickNumber(Integer.parseInt(mDataList.get(position).getClick())));

            tv_three_dianzan.setText(DateUtils.getclickNumber(Integer.parseInt(mDataList.get(position).getLike_num())));
        }
    }



}
