/*
 * Lists business projects through ListBaseAdapter and keeps at least one row visible. With an
 * empty list it reports one item and draws it as a placeholder: the white spacer is visible and
 * all content views are invisible. With data, every row is filled from its project, and a white
 * spacer under the last row is shown only when there are five or fewer items. The view fields are
 * reassigned on each bind, so they always refer to the row bound most recently.
 */
package com.midelix.ydyl.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midelix.ydyl.Entity.BusinessSearchResultEntity;
import com.midelix.ydyl.ListBaseAdapter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.SuperViewHolder;
import com.midelix.ydyl.Widget.CustomImageView;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.DateUtils;

public class BusinessFragmentAdapter extends ListBaseAdapter<BusinessSearchResultEntity.ContentBean> {
    /**
     * Shared across binds instead of held per row; each onBindItemHolder reassigns all of them
     * before use.
     */
    View white_layout;
    CustomImageView project_icon;
    LinearLayout lay;
    TextView name;
    TextView address;
    TextView style_type;
    TextView money;
    TextView time;
    TextView tv_liulan;
    TextView tv_dianzan;

    public BusinessFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        // Uses the same row layout as BusinessSearchResultAdapter.
        return R.layout.activity_buniss_new;
    }

    @Override
    public int getItemCount() {
        // Returns 1 for an empty list so the placeholder row is drawn; 0 items gives 1, while 3
        // items gives 3.
        return mDataList.size()==0?1:mDataList.size();
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        white_layout = holder.getView(R.id.whitew_layout);
        project_icon = (CustomImageView) holder.getView(R.id.project_icon);
        lay = (LinearLayout) holder.getView(R.id.lay);
        name = (TextView) holder.getView(R.id.name);
        address = (TextView) holder.getView(R.id.address);
        style_type = (TextView) holder.getView(R.id.style_type);
        money = (TextView) holder.getView(R.id.money);
        time = (TextView) holder.getView(R.id.time);
        tv_liulan = (TextView) holder.getView(R.id.tv_liulan);
        tv_dianzan = (TextView) holder.getView(R.id.tv_dianzan);
        white_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        if(mDataList.size()>0)
        {
            // Restores visibility of every content view, because a recycled holder may come from
            // the placeholder branch that made them invisible.
            project_icon.setVisibility(View.VISIBLE);
            lay.setVisibility(View.VISIBLE);
            name.setVisibility(View.VISIBLE);
            address.setVisibility(View.VISIBLE);
            style_type.setVisibility(View.VISIBLE);
            money.setVisibility(View.VISIBLE);
            time.setVisibility(View.VISIBLE);
            tv_liulan.setVisibility(View.VISIBLE);
            tv_dianzan.setVisibility(View.VISIBLE);
            //白色留白  不超过5条数据时  最下面的一条留白
            if(mDataList.size()>5)
            {
                // For example, with 8 items no row shows the spacer, and with 3 items only
                // position 2 shows it while positions 0 and 1 hide it.
                white_layout.setVisibility(View.GONE);
            }else
            {
                if(mDataList.size()-1==position)
                {
                    white_layout.setVisibility(View.VISIBLE);
                }else {
                    white_layout.setVisibility(View.GONE);
                }
            }
            // Wraps the investment value in ¥ and 万 (ten thousand), so a value of 50 shows as
            // ¥50万.
            money.setText("¥"+mDataList.get(position).getPro_need_invest()+"万");
            address.setText(mDataList.get(position).getArea());
            time.setText(mDataList.get(position).getPro_postdate());
            name.setText(mDataList.get(position).getPro_title());
            style_type.setText(mDataList.get(position).getCootypename());
            AppUtils.loadBitmap(mContext, R.mipmap.ic_launcher, mDataList.get(position).getPro_preview(), project_icon);
            // Click and like counts arrive as strings and are parsed to int before DateUtils
            // formats them; an empty or non-numeric string throws NumberFormatException and aborts
            // the bind.
            tv_liulan.setText(DateUtils.getclickNumber(Integer.parseInt(mDataList.get(position).getClick())));
            tv_dianzan.setText(DateUtils.getLikeNumber(Integer.parseInt(mDataList.get(position).getLike_num())));
        }
        else {
            // Content views are made INVISIBLE rather than GONE, so the placeholder row keeps the
            // height of a normal row.
            white_layout.setVisibility(View.VISIBLE);
            project_icon.setVisibility(View.INVISIBLE);
            lay.setVisibility(View.INVISIBLE);
            name.setVisibility(View.INVISIBLE);
            address.setVisibility(View.INVISIBLE);
            style_type.setVisibility(View.INVISIBLE);
            money.setVisibility(View.INVISIBLE);
            time.setVisibility(View.INVISIBLE);
            tv_liulan.setVisibility(View.INVISIBLE);
            tv_dianzan.setVisibility(View.INVISIBLE);

        }

    }
}
