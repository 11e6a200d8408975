/*
 * Binds newly added member entries into rows of newadditionadapter_item through ListBaseAdapter.
 * Each row shows an avatar, a name, and a second line chosen by the entry's auth type. A message
 * button passes the uid, name and avatar url to the NewFmSXCallBacl set through setCakkBacl. The
 * callback must be set before any button is tapped.
 */
package com.midelix.ydyl.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.midelix.ydyl.Entity.LatestAdditionEntity;
import com.midelix.ydyl.ListBaseAdapter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.SuperViewHolder;
import com.midelix.ydyl.tools.AppUtils;

public class LatestAdditionFragmentAdapter extends ListBaseAdapter<LatestAdditionEntity.ContentBean> {
    NewFmSXCallBacl newFmSXCallBacl;
    /**
     * These view fields hold the views of the most recently bound row and are overwritten on every
     * bind.
     */
    ImageView imageview;
    TextView name;
    TextView compeney;
    TextView newems;

    public LatestAdditionFragmentAdapter(Context context) {
        super(context);
    }
    @Override
    public int getLayoutId() {
        return R.layout.newadditionadapter_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {

        imageview = holder.getView(R.id.imageview);
        newems = holder.getView(R.id.newems);
        name = holder.getView(R.id.name);
        compeney = holder.getView(R.id.compeney);

        name.setText(mDataList.get(position).getName());
        // Auth type "4" shows the user's duty and every other type shows the organization name;
        // either falls back to a fixed placeholder when null or empty. Auth_type_id must be
        // non-null.
        if (mDataList.get(position).getAuth_type_id().equals("4")){
            if (mDataList.get(position).getUser_duty()!=null&&!mDataList.get(position).getUser_duty().equals("")){
                compeney.setText(mDataList.get(position).getUser_duty());
            }else {
                compeney.setText("暂无");
            }
        }else {
            if(mDataList.get(position).getOrg_name()!= null&&!mDataList.get(position).getOrg_name().equals("")){
                compeney.setText(mDataList.get(position).getOrg_name());
            }else {
                compeney.setText("暂无");
            }
        }
        AppUtils.loadCirclePic(mContext,R.mipmap.ic_launcher,mDataList.get(position).getHeaderurl(),imageview);

        // Set to visible on every bind, so a recycled row always shows the button.
        newems.setVisibility(View.VISIBLE);

        newems.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               //去环信
                newFmSXCallBacl.goEMS(mDataList.get(position).getUid()+"",mDataList.get(position).getName(),mDataList.get(position).getHeaderurl());
            }
        });
    }

    public interface NewFmSXCallBacl {
        public void goEMS(String uid, String name,String head);
    }

    public void setCakkBacl(NewFmSXCallBacl newFmSXCallBacl) {
        this.newFmSXCallBacl = newFmSXCallBacl;
    }


}
