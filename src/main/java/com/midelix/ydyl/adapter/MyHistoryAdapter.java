/*
 * Binds a browsing-history row: a subtitle built from organisation info, the post date, the title
 * and a preview image. onBindItemHolder looks up the row's views into shared fields and reads the
 * entry at the given position once into projectContent. The subtitle depends on the numeric auth
 * type and on whether organisation info and a duty are present.
 */
package com.midelix.ydyl.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.midelix.ydyl.Entity.MyHistoryEntity;
import com.midelix.ydyl.ListBaseAdapter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.SuperViewHolder;
import com.midelix.ydyl.tools.AppUtils;

/**
 * 我的历史
 */
public class MyHistoryAdapter extends ListBaseAdapter<MyHistoryEntity.MyContent> {
    TextView zhiwu;
    TextView time_time;
    TextView home_item1_tv;
    ImageView home_item1_img;

    public MyHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_history;
    }
    @Override public void onBindItemHolder(SuperViewHolder holder, final int position) {
        zhiwu = (TextView) holder.getView(R.id.zhiwu);
        time_time = (TextView) holder.getView(R.id.time_time);
        home_item1_tv = (TextView) holder.getView(R.id.home_item1_tv);
        home_item1_img = (ImageView) holder.getView(R.id.home_item1_img);
        // The entry is read once and reused for every field below.
        MyHistoryEntity.MyContent projectContent =mDataList.get(position);
        // Auth type 4 shows "name·duty" when a duty is present. Without a duty it shows the name
        // alone, or no text when getOrg_info is null.
        if (projectContent.getAuth_type_id()==4){
            if (projectContent.getOrg_info()!=null&&!TextUtils.isEmpty(projectContent.getOrg_info().getOrg_duty())){
                zhiwu.setText(projectContent.getOrg_info().getOrg_name()+"·"+projectContent.getOrg_info().getOrg_duty());
            }else {
                zhiwu.setText(projectContent.getOrg_info()==null?"":projectContent.getOrg_info().getOrg_name());
            }

        }else {
            // For auth types other than 4, organisation info must be present, since getOrg_name is
            // called on it directly.
            zhiwu.setText(projectContent.getOrg_info().getOrg_name());
        }
        time_time.setText(projectContent.getPostdate());
        home_item1_tv.setText(projectContent.getTitle()+"");
        // The preview URL string goes to AppUtils.loadBitmapAdapter, with the launcher icon as the
        // fallback.
        String preview_list = projectContent.getPreview_list();
        AppUtils.loadBitmapAdapter(mContext,R.mipmap.ic_launcher,preview_list,home_item1_img);
    }
}
