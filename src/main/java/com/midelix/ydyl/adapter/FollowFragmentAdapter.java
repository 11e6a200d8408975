/*
 * Binds one row of a feed list whose single row layout holds four alternative sections.
 * onBindItemHolder first looks up every view from the holder. It then reads the item's type string
 * and shows the section for it, hiding the rest: "1" is one image, "4" is a big cover, "2" is a
 * video player and "3" is three images. Each branch fills the title, post date, organisation line
 * and the click and like counts from the mDataList entry inherited from ListBaseAdapter. The view
 * fields are shared and overwritten on every bind, so they only refer to the row most recently
 * bound.
 */
package com.midelix.ydyl.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.midelix.ydyl.Entity.NewFouseEntity;
import com.midelix.ydyl.ListBaseAdapter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.SuperViewHolder;
import com.midelix.ydyl.Widget.CustomImageView;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.Constans;
import com.midelix.ydyl.tools.DateUtils;

public class FollowFragmentAdapter extends ListBaseAdapter<NewFouseEntity> {
    /**
     * Set in onBindItemHolder on every bind; they describe the last bound row only, so other code
     * cannot rely on them to reach a particular row.
     */
    CustomImageView home_item1_img, big_imageview, home_item2_img1, home_item2_img2,
            home_item2_img3;
    TextView home_item1_tv, home_item2_text, big_title, big_company, big_time,
            video_title, video_compan, video_time, time_three, zhiwu, zhiwu_three, time_time,
            tv_1_liulan, tv_1_dianzan, tv_three_liulan, tv_three_dianzan, tv_video_liulan,
            tv_video_dianzan, tv_big_liulan, tv_big_dianzan;
    LinearLayout big_image, layout, video_layout, home_item1_layout, home_item2_layout;
    JZVideoPlayerStandard videoPlayer;
    View line;

    public FollowFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        // Every row inflates this one layout, which contains the views of all four sections, so
        // each bind must set visibility explicitly.
        return R.layout.follow_fragment_adapter;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // Views are looked up again on each bind because a holder can be recycled for a different
        // position and a different type.
        line = holder.getView(R.id.line);
        video_title = (TextView) holder.getView(R.id.video_title);
        video_compan = (TextView) holder.getView(R.id.video_compan);
        video_time = (TextView) holder.getView(R.id.video_time);

        //新大图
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

        // The type is matched as a string. A type other than "1", "2", "3" or "4" changes no
        // visibility and no text, so the row keeps whatever the holder last showed.
        if (mDataList.get(position).getType().equals("1")) {
            home_item1_layout.setVisibility(View.VISIBLE);
            home_item2_layout.setVisibility(View.GONE);
            big_image.setVisibility(View.GONE);
            video_layout.setVisibility(View.GONE);
            videoPlayer.setVisibility(View.GONE);
            // Only this branch shows layout and line. Type "3" hides line, so this resets it when
            // a holder moves from type "3" to type "1". Types "4" and "2" leave line as it was.
            layout.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            // Auth type 4 shows "org_name·org_duty" when a duty is present, otherwise the name
            // alone, or no text when getOrg_info() is null.
            if(mDataList.get(position).getAuth_type_id()==4){
                if(mDataList.get(position).getOrg_info()!=null&&mDataList.get(position)
                        .getOrg_info().getOrg_duty()!=null&&!TextUtils.isEmpty(mDataList.get(position)
                        .getOrg_info().getOrg_duty()))
                zhiwu.setText(mDataList.get(position).getOrg_info().getOrg_name()+"·"+mDataList.get(position).getOrg_info()
                        .getOrg_duty());
                else if(mDataList.get(position).getOrg_info()!=null) zhiwu.setText(mDataList.get(position).getOrg_info().getOrg_name());
                else zhiwu.setText("");
            }else  zhiwu.setText(mDataList.get(position).getOrg_info().getOrg_name());

            // The post date is shown exactly as the entity holds it, with no formatting here.
            time_time.setText(mDataList.get(position).getPostdate());
            // The first preview image is requested at screen width. For example, with
            // Constans.screenWidth 1080 the URL becomes "<first
            // preview>?x-oss-process=image/resize,w_1080". getPreview_list() must hold at least
            // one entry.
            String url = mDataList.get(position).getPreview_list().get(0) + "?x-oss-process=image/resize,w_" + Constans.screenWidth;
            home_item1_tv.setText(mDataList.get(position).getTitle());
            // ic_launcher is passed as the placeholder for AppUtils.loadBitmapAdapter while the
            // image loads.
            AppUtils.loadBitmapAdapter(mContext, R.mipmap.ic_launcher, url, home_item1_img);
            // Click and like counts arrive as strings, and Integer.parseInt throws
            // NumberFormatException on an empty or non-numeric value. The DateUtils helpers turn
            // the int into display text.
            tv_1_liulan.setText(DateUtils.getclickNumber((Integer.parseInt(mDataList.get(position).getClick()))));
            tv_1_dianzan.setText(DateUtils.getLikeNumber(Integer.parseInt(mDataList.get(position).getLike_num())));
        } else if (mDataList.get(position).getType().equals("4")) {
            home_item1_layout.setVisibility(View.GONE);
            home_item2_layout.setVisibility(View.GONE);
            big_image.setVisibility(View.VISIBLE);
            video_layout.setVisibility(View.GONE);
            videoPlayer.setVisibility(View.GONE);
            layout.setVisibility(View.GONE);
            // The big cover URL is loaded as given, without the resize suffix used for the preview
            // images.
            AppUtils.loadBitmapAdapter(mContext, R.mipmap.ic_launcher, mDataList.get(position).getBig_cover(), big_imageview);
            big_title.setText(mDataList.get(position).getTitle());
            big_time.setText(mDataList.get(position).getPostdate());
            // Same organisation-line rules as type "1", written to big_company instead of zhiwu.
            if(mDataList.get(position).getAuth_type_id()==4){
                if(mDataList.get(position).getOrg_info()!=null&&mDataList.get(position)
                        .getOrg_info().getOrg_duty()!=null&&!TextUtils.isEmpty(mDataList.get(position)
                        .getOrg_info().getOrg_duty()))
                    big_company.setText(mDataList.get(position).getOrg_info().getOrg_name()+"·"+mDataList.get(position).getOrg_info()
                        .getOrg_duty());
                else if(mDataList.get(position).getOrg_info()!=null) big_company.setText(mDataList.get(position).getOrg_info().getOrg_name());
                else big_company.setText("");
            }else  big_company.setText(mDataList.get(position).getOrg_info().getOrg_name());
            tv_big_liulan.setText(DateUtils.getclickNumber((Integer.parseInt(mDataList.get(position).getClick()))));
            tv_big_dianzan.setText(DateUtils.getLikeNumber(Integer.parseInt(mDataList.get(position).getLike_num())));
        } else if (mDataList.get(position).getType().equals("2")) {

            home_item1_layout.setVisibility(View.GONE);
            home_item2_layout.setVisibility(View.GONE);
            big_image.setVisibility(View.GONE);
            video_layout.setVisibility(View.VISIBLE);
            // Both the wrapper layout and the player itself are made visible, since the other
            // branches hide each of them separately.
            videoPlayer.setVisibility(View.VISIBLE);
            layout.setVisibility(View.GONE);
            video_title.setText(mDataList.get(position).getTitle());
            video_time.setText(mDataList.get(position).getPostdate());
            if(mDataList.get(position).getAuth_type_id()==4){
                if(mDataList.get(position).getOrg_info()!=null&&mDataList.get(position)
                        .getOrg_info().getOrg_duty()!=null&&!TextUtils.isEmpty(mDataList.get(position)
                        .getOrg_info().getOrg_duty()))
                    video_compan.setText(mDataList.get(position).getOrg_info().getOrg_name()+"·"+mDataList.get(position).getOrg_info()
                        .getOrg_duty());
                else if(mDataList.get(position).getOrg_info()!=null) video_compan.setText(mDataList.get(position).getOrg_info().getOrg_name());
                else video_compan.setText("");
            }

            else  video_compan.setText(mDataList.get(position).getOrg_info().getOrg_name());
            // Glide puts the cover into the player's thumbImageView, which gives the row a still
            // image to show.
            Glide.with(mContext).load(mDataList.get(position).getVideo_cover()).into(videoPlayer.thumbImageView);
            // setUp runs on every bind, so a recycled player is given this row's video URL with an
            // empty title string.
            videoPlayer.setUp(mDataList.get(position).getVideo_url(), 0, "");
            tv_video_liulan.setText(DateUtils.getclickNumber((Integer.parseInt(mDataList.get(position).getClick()))));
            tv_video_dianzan.setText(DateUtils.getLikeNumber(Integer.parseInt(mDataList.get(position).getLike_num())));
        } else if (mDataList.get(position).getType().equals("3")) {
            home_item1_layout.setVisibility(View.GONE);
            home_item2_layout.setVisibility(View.VISIBLE);
            big_image.setVisibility(View.GONE);
            video_layout.setVisibility(View.GONE);
            videoPlayer.setVisibility(View.GONE);
            layout.setVisibility(View.GONE);
            // The divider line is hidden only for the three-image type.
            line.setVisibility(View.GONE);
            if(mDataList.get(position).getAuth_type_id()==4){
                if(mDataList.get(position).getOrg_info()!=null&&mDataList.get(position)
                        .getOrg_info().getOrg_duty()!=null&&!TextUtils.isEmpty(mDataList.get(position)
                        .getOrg_info().getOrg_duty()))
                    zhiwu_three.setText(mDataList.get(position).getOrg_info().getOrg_name()+"·"+mDataList.get(position).getOrg_info()
                        .getOrg_duty());
                else if(mDataList.get(position).getOrg_info()!=null) zhiwu_three.setText(mDataList.get(position).getOrg_info().getOrg_name());
                else zhiwu_three.setText("");
            }
            else  zhiwu_three.setText(mDataList.get(position).getOrg_info().getOrg_name());
            time_three.setText(mDataList.get(position).getPostdate());
            // The three-image layout reads preview entries 0, 1 and 2. A list with fewer than
            // three entries makes get throw IndexOutOfBoundsException.
            String url = mDataList.get(position).getPreview_list().get(0) + "?x-oss-process=image/resize,w_" + Constans.screenWidth;
            String url1 = mDataList.get(position).getPreview_list().get(1) + "?x-oss-process=image/resize,w_" + Constans.screenWidth;
            String url2 = mDataList.get(position).getPreview_list().get(2) + "?x-oss-process=image/resize,w_" + Constans.screenWidth;
            // The title goes to home_item2_text, the three-image section's own text view, not
            // home_item1_tv.
            home_item2_text.setText(mDataList.get(position).getTitle());
            AppUtils.loadBitmapAdapter(mContext, R.mipmap.ic_launcher, url, home_item2_img1);
            AppUtils.loadBitmapAdapter(mContext, R.mipmap.ic_launcher, url1, home_item2_img2);
            AppUtils.loadBitmapAdapter(mContext, R.mipmap.ic_launcher, url2, home_item2_img3);
            // Counts for this section go to the tv_three_ views. Each section has its own pair of
            // count views.
            tv_three_liulan.setText(DateUtils.getclickNumber((Integer.parseInt(mDataList.get(position).getClick()))));
            tv_three_dianzan.setText(DateUtils.getLikeNumber(Integer.parseInt(mDataList.get(position).getLike_num())));
        }

    }
}
