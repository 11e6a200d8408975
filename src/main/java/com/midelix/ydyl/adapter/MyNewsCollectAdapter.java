/*
 * Binds collected news items into item_colllect_zixun rows: the organisation line, post date,
 * title, first preview image, and view and like counts each preceded by an icon. onBindItemHolder
 * reads one MyColectNewsDataEntity from mDataList and passes the formatted counts to showDate,
 * which lays an icon span over the first character. CenterAlignImageSpan draws that icon centred
 * on the text line rather than resting on the baseline.
 */
package com.midelix.ydyl.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.midelix.ydyl.Entity.MyCollectNewsEntity;
import com.midelix.ydyl.ListBaseAdapter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.SuperViewHolder;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.DateUtils;

/**
 * 描  述：我的收藏资讯适配器
 */

public class MyNewsCollectAdapter extends ListBaseAdapter<MyCollectNewsEntity.MyColectNewsDataEntity> {

    /**
     * Row views for the item currently being bound; each bind replaces them.
     */
    TextView zhiwu, time_time, home_item1_tv, tv_dianzan, tv_liulan;
    ImageView home_item1_img;

    public MyNewsCollectAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_colllect_zixun;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        zhiwu = holder.getView(R.id.zhiwu);
        time_time = holder.getView(R.id.time_time);
        home_item1_tv = holder.getView(R.id.home_item1_tv);
        home_item1_img = holder.getView(R.id.home_item1_img);
        tv_dianzan = holder.getView(R.id.tv_dianzan);
        tv_liulan = holder.getView(R.id.tv_liulan);
        MyCollectNewsEntity.MyColectNewsDataEntity myColectNewsDataEntity = mDataList.get(position);
        // For auth type 4, the duty is appended after the org name with "·" when it is present.
        // Otherwise the name is shown alone, or no text when the org info is null.
        if (myColectNewsDataEntity.getAuth_type_id() == 4) {
            if (myColectNewsDataEntity.getOrg_info() != null && !TextUtils.isEmpty(myColectNewsDataEntity.getOrg_info().getOrg_duty())) {
                zhiwu.setText(myColectNewsDataEntity.getOrg_info().getOrg_name() + "·" + myColectNewsDataEntity.getOrg_info().getOrg_duty());
            } else {
                zhiwu.setText(myColectNewsDataEntity.getOrg_info() == null ? "" : myColectNewsDataEntity.getOrg_info().getOrg_name());
            }
        } else {
            // Other auth types show the org name alone.
            zhiwu.setText(myColectNewsDataEntity.getOrg_info().getOrg_name());
        }
        time_time.setText(myColectNewsDataEntity.getPostdate());
        home_item1_tv.setText(myColectNewsDataEntity.getTitle() + "");

        // The first preview entry is the thumbnail; concatenation turns it into the String that
        // loadBitmapAdapter takes.
        String imgurl = "" + myColectNewsDataEntity.getPreview_list().get(0);
        AppUtils.loadBitmapAdapter(mContext, R.mipmap.ic_launcher, imgurl, home_item1_img);


        // A "1" is prepended as a placeholder character that showDate covers with the icon; a
        // non-numeric count is caught and logged, leaving the text view as it was.
        try {
            showDate("1" + DateUtils.getclickNumber(Integer.parseInt(mDataList.get(position).getClick())), tv_liulan, R.mipmap.ic_liulan);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Same as the view count, using the like icon and DateUtils.getLikeNumber.
        try {
            showDate("1" + DateUtils.getLikeNumber(Integer.parseInt(mDataList.get(position).getLike_num())), tv_dianzan, R.mipmap.ic_dianzan);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }


    }


    /**
     * Covers character 0 of status with the drawable through a span, so the visible text starts at
     * index 1, then sets grey text; status must be at least one character long.
     */
    public void showDate(String status, TextView textView, int drawable) {
        CenterAlignImageSpan imageSpanSearch = new CenterAlignImageSpan(mContext, drawable);
        SpannableString spannableStringSearch = new SpannableString(status);
        spannableStringSearch.setSpan(imageSpanSearch, 0, 1, 0);
        textView.setText(spannableStringSearch);
        textView.setTextColor(Color.parseColor("#999999"));
    }

    public class CenterAlignImageSpan extends ImageSpan {

        public CenterAlignImageSpan(Drawable drawable) {
            super(drawable);
        }

        public CenterAlignImageSpan(Bitmap b) {
            super(b);
        }

        public CenterAlignImageSpan(Context context, int resourceId) {
            super(context, resourceId);
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text,
                         int start, int end, float x,
                         int top, int y, int bottom, @NonNull Paint paint) {
            Drawable b = getDrawable();
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // The text centre is the midpoint of y+descent and y+ascent; subtracting half the
            // drawable height centres the icon on it. With y=100, ascent=-30, descent=8 and a 40
            // px drawable, (108+70)/2 - 20 = 69, so the icon spans 69 to 109.
            int transY = (((y + fm.descent) + y + fm.ascent) / 2 -
                    b.getBounds().bottom / 2);
//先保存画布状态，再在画布上画图像，最后回滚状态
            canvas.save();
            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();
        }
    }

}
