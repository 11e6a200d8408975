/*
 * Binds the user's own posts, with a layout chosen by the type given to the constructor: 1 for
 * published, 0 for pending and any other value for rejected. Published rows show view and like
 * counts next to icons, while the others show only a status label. showDate places the icon by
 * replacing the first character of its text with a CenterAlignImageSpan, which draws the icon
 * centred on the text line. The same type also picks the label colour in showDate.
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
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.midelix.ydyl.Entity.MyDynamicDataEntity;
import com.midelix.ydyl.ListBaseAdapter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.SuperViewHolder;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.DateUtils;

/**
 * 我的动态
 */
public class MyInfoDynamicAdapter extends ListBaseAdapter<MyDynamicDataEntity> {
    TextView tv_liulan;
    TextView tv_dainzan;
    TextView time_time;
    TextView home_item1_tv;
    ImageView home_item1_img;
    /**
     * Fixed for the adapter's lifetime; it selects both the row layout in onBindItemHolder and the
     * text colour in showDate.
     */
    int type;

    public MyInfoDynamicAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_dt_published;
    }
    @Override public void onBindItemHolder(SuperViewHolder holder, final int position) {
        tv_liulan = (TextView) holder.getView(R.id.tv_liulan);
        tv_dainzan = (TextView) holder.getView(R.id.tv_dainzan);
        time_time = (TextView) holder.getView(R.id.time_time);
        home_item1_tv = (TextView) holder.getView(R.id.home_item1_tv);
        home_item1_img = (ImageView) holder.getView(R.id.home_item1_img);
        MyDynamicDataEntity myDynamicDataEntity = mDataList.get(position);
        // The leading "1" and the leading space in the other branches are placeholder characters
        // that showDate replaces with the icon. click and like_num must be numeric strings, or
        // Integer.parseInt throws NumberFormatException.
        if (type == 1) {
            showDate("1" + DateUtils.getclickNumber(Integer.parseInt(mDataList.get(position).getClick())), tv_liulan, R.mipmap.ic_liulan);
            showDate("1" + DateUtils.getLikeNumber(Integer.parseInt(mDataList.get(position).getLike_num())), tv_dainzan, R.mipmap.ic_dianzan);
            time_time.setVisibility(View.VISIBLE);
            tv_dainzan.setVisibility(View.VISIBLE);
            tv_liulan.setVisibility(View.VISIBLE);
        } else if (type == 0) {
            showDate(" 待审核", tv_liulan, R.mipmap.ic_my_published);
            time_time.setVisibility(View.GONE);
            tv_dainzan.setVisibility(View.GONE);
            tv_liulan.setVisibility(View.VISIBLE);

        } else {
            showDate(" 审核未通过", tv_liulan, R.mipmap.ic_no_tongguo);
            time_time.setVisibility(View.GONE);
            tv_dainzan.setVisibility(View.GONE);
            tv_liulan.setVisibility(View.VISIBLE);
        }

        // The post time is set in every branch, even when its view is hidden.
        time_time.setText(AppUtils.formatTime(myDynamicDataEntity.getPostdate()));
        home_item1_tv.setText(myDynamicDataEntity.getTitle() + "");
        String preview_list = myDynamicDataEntity.getPreview_list();
        AppUtils.loadBitmapAdapter(mContext, R.mipmap.ic_launcher, preview_list, home_item1_img);

    }

    /**
     * content must be at least one character long, or setSpan over 0..1 fails.
     */
    public void showDate(String content, TextView textView, int resourceid) {
        CenterAlignImageSpan drawable = new CenterAlignImageSpan(mContext, resourceid);//用于指定图片
        SpannableString msp = new SpannableString(content);
        // the first character is replaced by the icon
        msp.setSpan(drawable, 0, 1, 0);
        textView.setText(msp);
        // Published rows (type 1) get grey text, and pending or rejected rows get red.
        if (type == 1) {
            textView.setTextColor(Color.parseColor("#999999"));
        } else {
            textView.setTextColor(Color.parseColor("#de3031"));
        }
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
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            Drawable b = getDrawable();
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // Midpoint of the line, (baseline+descent + baseline+ascent)/2, minus half the icon's
            // height. E.g. y=40, ascent=-30, descent=8 gives 29; a 20 px icon then starts at 19
            // and is centred at 29.
            int transY = (y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2;
            // save/restore undoes the translate so text and spans drawn later are not shifted.
            canvas.save();
            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();
        }
    }
}
