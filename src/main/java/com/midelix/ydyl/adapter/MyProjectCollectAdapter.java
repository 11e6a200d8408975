/*
 * Binds each collected-project row: title, area, post date, cooperation type and investment amount
 * are written straight from the entity, the preview image is loaded through AppUtils, and the view
 * and like counts are formatted by DateUtils and passed to showDate. showDate lays an icon span
 * over the first character of its string and greys the text. The view fields are reassigned on
 * every bind, so they only ever point at the views of the row bound most recently.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midelix.ydyl.Entity.MyColectProjictDataEntity;
import com.midelix.ydyl.ListBaseAdapter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.SuperViewHolder;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.DateUtils;

public class MyProjectCollectAdapter extends ListBaseAdapter<MyColectProjictDataEntity> {
    ImageView project_icon;
    LinearLayout lay;
    TextView name;
    TextView address;
    TextView style_type;
    TextView money;
    TextView time;
    TextView tv_liulan;
    TextView tv_dianzan;

    public MyProjectCollectAdapter(Context context) {

        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_colllect_new;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {

        project_icon = holder.getView(R.id.project_icon);
        lay = holder.getView(R.id.lay);
        name = holder.getView(R.id.name);
        address = holder.getView(R.id.address);
        style_type = holder.getView(R.id.style_type);
        money = holder.getView(R.id.money);
        time = holder.getView(R.id.time);
        tv_liulan = holder.getView(R.id.tv_liulan);
        tv_dianzan = holder.getView(R.id.tv_dianzan);

        MyColectProjictDataEntity entity = mDataList.get(position);

        // The amount gets a yuan sign in front and the 万 unit after it; the value is concatenated
        // as-is, so a null shows as the text "null".
        money.setText("¥" + entity.getPro_need_invest() + "万");
        address.setText(entity.getArea());
        time.setText(entity.getPro_postdate());
        name.setText(entity .getPro_title());
        style_type.setText(entity .getCootypename());
        AppUtils.loadBitmap(mContext, R.mipmap.ic_launcher, entity .getPro_preview(), project_icon);

        // the leading "1" is a placeholder character replaced by the icon span
        try {
            // The count string must parse as an int; if it does not, the exception is printed and
            // this text view is not set during this bind.
            showDate("1" + DateUtils.getclickNumber(Integer.parseInt(mDataList.get(position).getClick())), tv_liulan, R.mipmap.ic_liulan);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        try {
            showDate("1" + DateUtils.getclickNumber(Integer.parseInt(mDataList.get(position).getLike_num())), tv_dianzan, R.mipmap.ic_dianzan);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }


    }

    /**
     * date must be at least one character long, because the span covers index 0 to 1; the span
     * flags are 0, and the text colour is always set to #999999 whatever the content.
     */
    public void showDate(String date, TextView text, int resId) {
        //该类继承了ImageSpan，传入Context参数和资源Id参数即可。
        CenterAlignImageSpan span = new CenterAlignImageSpan(mContext, resId);
        SpannableString spannable = new SpannableString(date);
        spannable.setSpan(span, 0, 1, 0);
        text.setText(spannable);
        text.setTextColor(Color.parseColor("#999999"));
    }

    /**
     * Replaces the default baseline alignment of ImageSpan with drawing that centres the drawable
     * on the vertical middle of the text.
     */
    public class CenterAlignImageSpan extends ImageSpan {

        public CenterAlignImageSpan(Drawable drawable) {
            super(drawable);
        }

        public CenterAlignImageSpan(Bitmap bitmap) {
            super(bitmap);
        }

        public CenterAlignImageSpan(Context context, int resourceId) {
            super(context, resourceId);
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            Drawable b = getDrawable();
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // Baseline y plus half of (ascent + descent) gives the text's vertical centre, and
            // half the drawable height is then subtracted; e.g. y=40, ascent=-30, descent=8 gives
            // (80-22)/2=29, and a 20px-high drawable gives transY=19, so it spans 19 to 39 around
            // 29.
            int transY = ((y + y + fm.descent + fm.ascent) / 2 - b.getBounds().bottom / 2);
            // save and restore keep the translate from carrying over into the drawing of the rest
            // of the line.
            canvas.save();
            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();
        }
    }

}
