/*
 * Binds project rows for a fragment list: text fields come straight from each ContentBean, the
 * preview image goes through AppUtils.loadBitmapAdapter, and the view and like counts are
 * formatted by DateUtils. Tapping a row's container sets a global Constans value and opens the
 * project's redirect URL in the shared web-view activity.
 */
package com.midelix.ydyl.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midelix.ydyl.Entity.InformationEnterpriseEntity;
import com.midelix.ydyl.Entity.ProjectFragmentEntity;
import com.midelix.ydyl.ListBaseAdapter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.SuperViewHolder;
import com.midelix.ydyl.Widget.CustomImageView;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.Constans;
import com.midelix.ydyl.tools.DateUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;

import java.util.List;

public class ProjectFragmentAdapter extends ListBaseAdapter<ProjectFragmentEntity.ContentBean> {
    private List<InformationEnterpriseEntity.ContentBean.ProjectListBean> mlist;

    LinearLayout pro;
    CustomImageView imageview;
    TextView name;
    TextView mode;
    TextView money;
    TextView address;
    TextView time;
    TextView tv_dianzan;
    TextView tv_liulan;

    public ProjectFragmentAdapter(Context context) {

        super(context);

    }

    @Override
    public int getLayoutId() {
        return R.layout.buss_re;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {

        // These view fields are overwritten on each bind and so refer to the latest bound row
        // only.
        pro = holder.getView(R.id.pro);
        imageview = holder.getView(R.id.project_icon);
        name = holder.getView(R.id.name);
        mode = holder.getView(R.id.style_type);
        money = holder.getView(R.id.b_money);
        address = holder.getView(R.id.address);
        time = holder.getView(R.id.time);
        tv_dianzan = holder.getView(R.id.tv_dianzan);
        tv_liulan = holder.getView(R.id.tv_liulan);

        // Concatenating with "" makes a null field show as the text "null" instead of throwing.
        name.setText("" + mDataList.get(position).getPro_title());
        mode.setText("" + mDataList.get(position).getCootypename());
        money.setText("￥" + mDataList.get(position).getPro_need_invest() + "万");
        address.setText("" + mDataList.get(position).getArea());
        time.setText("" + mDataList.get(position).getPro_postdate());

        pro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The global value is set before the activity is started, so it is already in
                // place when the web view opens.
                Constans.PARA = 2001;
                // position is captured as final by the listener, so the tap opens whatever entry
                // sits at that index of mDataList at click time.
                SwitchActivityManager.startBaseWebViewActivity(mContext, mDataList.get(position).getPro_title(), mDataList.get(position).getRedirect_url(), true, 2, mDataList.get(position).getPro_id());

            }
        });

        AppUtils.loadBitmapAdapter(mContext, R.mipmap.ic_launcher, mDataList.get(position).getPro_preview(), imageview);
        // Both count strings are parsed here without a catch, so each must be a decimal integer or
        // binding this row throws NumberFormatException.
        tv_liulan.setText(DateUtils.getclickNumber(Integer.parseInt(mDataList.get(position).getClick())));
        tv_dianzan.setText(DateUtils.getLikeNumber(Integer.parseInt(mDataList.get(position).getLike_num())));

    }

}
