/*
 * Binds the user's own project entries into project_item rows, showing the title, preview image
 * and a status line that depends on the review status. onBindItemHolder chooses between the
 * pending, rejected and published layouts, and for published items formats the view and like
 * counts through showDate. showDate lays a CenterAlignImageSpan icon over the first character and
 * colours the text by the type given to the constructor.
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
import android.widget.TextView;

import com.midelix.ydyl.Entity.MyprojictDataEntity;
import com.midelix.ydyl.ListBaseAdapter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.SuperViewHolder;
import com.midelix.ydyl.Widget.CustomImageView;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.DateUtils;

/**
 * 描  述：我的项目适配器
 */

public class MyProjectActivityAdapter extends ListBaseAdapter<MyprojictDataEntity> {
    /**
     * Views of the row being bound; each bind reassigns them.
     */
    TextView tv_title, tv_dainzan, tv_liulan, tv_time;
    CustomImageView civ_pic;
     int  type; //1 时文字为灰色，否则为红色
    public MyProjectActivityAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.project_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        civ_pic = holder.getView(R.id.civ_pic);  //图片
        tv_title = holder.getView(R.id.tv_title); //标题
        tv_dainzan = holder.getView(R.id.tv_dainzan); //点赞数

        tv_dainzan = holder.getView(R.id.tv_dainzan); //点赞数
        tv_liulan = holder.getView(R.id.tv_liulan); //浏览数
        tv_time = holder.getView(R.id.tv_time); //时间

        // Status 0 and 2 show only the status line in tv_liulan with an icon; status 1 shows the
        // counts and date; any other status leaves visibility and text as the recycled row had
        // them.
        if (mDataList.get(position).getStatus()==0){
            tv_liulan.setVisibility(View.VISIBLE);
            tv_dainzan.setVisibility(View.GONE);
            tv_time.setVisibility(View.GONE);
            // The leading space is the character covered by the icon span, so the label appears
            // right after the icon.
            showDate(" 待审核", tv_liulan, R.mipmap.ic_my_published);

        }else if (mDataList.get(position).getStatus()==2){

            tv_liulan.setVisibility(View.VISIBLE);
            tv_dainzan.setVisibility(View.GONE);
            tv_time.setVisibility(View.GONE);
            showDate(" 审核未通过", tv_liulan, R.mipmap.ic_no_tongguo);

        }else if (mDataList.get(position).getStatus()==1){
            tv_liulan.setVisibility(View.VISIBLE);
            tv_dainzan.setVisibility(View.VISIBLE);
            tv_time.setVisibility(View.VISIBLE);

            // The "1" prefix is the placeholder the icon replaces; the click and like strings must
            // parse as ints, since no exception is caught here.
            showDate("1" + DateUtils.getclickNumber(Integer.parseInt(mDataList.get(position).getClick())), tv_liulan, R.mipmap.ic_liulan);
            showDate("1" + DateUtils.getLikeNumber(Integer.parseInt(mDataList.get(position).getLike_num())), tv_dainzan, R.mipmap.ic_dianzan);
          tv_time.setText(mDataList.get(position).getPostdate());
        }

        // The title and preview image are set for every status.
        tv_title.setText(mDataList.get(position).getTitle());

        AppUtils.loadBitmap(mContext, R.mipmap.ic_launcher, mDataList.get(position).getPreview(), civ_pic);
    }


    /**
     * The icon covers index 0 only, so status needs at least one character.
     */
    public void showDate(String status, TextView textView, int drawable) {
        CenterAlignImageSpan imageSpanSearch = new CenterAlignImageSpan(mContext, drawable);
        SpannableString spannableStringSearch = new SpannableString(status);
        spannableStringSearch.setSpan(imageSpanSearch, 0, 1, 0);
        textView.setText(spannableStringSearch);
       if (type==1){
           textView.setTextColor(Color.parseColor("#999999"));
       }else {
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
        public void draw(@NonNull Canvas canvas, CharSequence text,
                         int start, int end, float x,
                         int top, int y, int bottom, @NonNull Paint paint) {
            Drawable b = getDrawable();
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // The vertical offset puts the drawable's centre on the midpoint of ascent and
            // descent; y=50, ascent=-20, descent=6 and a 30 px icon give (56+30)/2 - 15 = 28.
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
