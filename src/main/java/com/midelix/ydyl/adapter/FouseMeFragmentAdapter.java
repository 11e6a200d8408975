/*
 * Binds one row of a follower list: avatar, name, organisation or duty text, follow icon and an
 * uncertified label. Views are fetched into shared fields on each bind. Tapping the follow icon
 * passes the row's uid and its current attention flag to the MyFollowCallBacl set through
 * setCakkBacl. The follow or unfollow request and any list refresh are left to that caller.
 */
package com.midelix.ydyl.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.midelix.ydyl.Entity.MyFouseEntity;
import com.midelix.ydyl.ListBaseAdapter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.SuperViewHolder;
import com.midelix.ydyl.tools.AppUtils;

public class FouseMeFragmentAdapter extends ListBaseAdapter<MyFouseEntity.ContentBean> {
    ImageView imageview, fouseme;
    TextView name, compeney,uncertified;
    /**
     * Must be set with setCakkBacl before any follow icon is tapped, since onClick calls it
     * without a null check.
     */
    MyFollowCallBacl fmSXCallBacl;

    public FouseMeFragmentAdapter(Context context) {
        super(context);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fousene_adapter_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        imageview = (ImageView) holder.getView(R.id.imageview);
        fouseme = (ImageView) holder.getView(R.id.fouseme);
        name = (TextView) holder.getView(R.id.name);
        compeney = (TextView) holder.getView(R.id.compeney);
        uncertified = (TextView) holder.getView(R.id.uncertified);
        // An empty user name shows placeholder text. The name must not be null, since equals is
        // called on it.
        if (mDataList.get(position).getUser_name().equals("")) {
            name.setText("暂无");
        } else
            name.setText(mDataList.get(position).getUser_name());
        if ((mDataList.get(position).getOrg_name()).equals("")) {
            compeney.setText("暂无");
        } else {
            // Here the auth type is a String. For "4" the row shows the user's duty instead of the
            // organisation name.
            if(!mDataList.get(position).getAuth_type_id().equals("4")){
                compeney.setText(mDataList.get(position).getOrg_name()
                );
            }else compeney.setText(mDataList.get(position).getUser_duty()
            );

        }

        // "0" shows the follow icon, and any other value shows the cancel icon.
        if ((mDataList.get(position).getIs_attention()).equals("0")) {
            fouseme.setImageResource(R.mipmap.ic_follow);
        } else {
            fouseme.setImageResource(R.mipmap.ic_cancle_attention);
        }
        // Only org_status "1" shows the follow icon. Every other status shows the uncertified
        // label and hides the icon, so it cannot be tapped.
        if(mDataList.get(position).getOrg_status().equals("1")){
            uncertified.setVisibility(View.GONE);
            fouseme.setVisibility(View.VISIBLE);
        }else {
            uncertified.setVisibility(View.VISIBLE);
            fouseme.setVisibility(View.GONE);
        }

        AppUtils.loadCirclePic(mContext, R.mipmap.ic_launcher, mDataList.get(position).getHeaderurl(), imageview);
        // position is final so the listener can capture it. Each bind replaces the previous
        // listener, so a recycled view reports its current row.
        fouseme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The uid is turned into a String by concatenation, and is_attention is passed
               // unchanged so the callback can tell follow from unfollow.
               fmSXCallBacl.follow( mDataList.get(position).getUid()+"",mDataList.get(position).getIs_attention());
            }
        });
    }

    public void setCakkBacl(MyFollowCallBacl fmSXCallBacl) {
        this.fmSXCallBacl = fmSXCallBacl;
    }

    public interface MyFollowCallBacl {
        public void follow(String uid, String is_attention);
    }
}
