/*
 * Fills the "my follows" list rows with each followed user's name, a subtitle, an avatar and a
 * follow toggle icon. onBindItemHolder looks up the row's views into shared fields and then fills
 * them from mDataList at the given position. A tap on the toggle calls back to a MyFollowCallBacl
 * that must be registered with setCakkBacl first, passing the user's uid as a string.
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

/**
 * 我的关注
 *
 */
public class MyFouseFragmentAdapter extends ListBaseAdapter<MyFouseEntity.ContentBean> {
    ImageView imageview;
    ImageView myfo;
    TextView name;
    TextView compeney;
    /**
     * Stays null until setCakkBacl is called; a tap before that throws NullPointerException in the
     * click handler.
     */
    MyFollowCallBacl mySXCallBacl;
    public MyFouseFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.myfousefragment_item;
    }
    @Override public void onBindItemHolder(SuperViewHolder holder, final int position) {
        imageview = (ImageView) holder.getView(R.id.imageview) ;
        myfo = (ImageView) holder.getView(R.id.myfo) ;
        name = (TextView) holder.getView(R.id.name) ;
        compeney = (TextView) holder.getView(R.id.compeney) ;
        name.setText(mDataList.get(position).getName());
        // Auth type "4" shows the user's duty as the subtitle, and every other type shows the
        // organisation name.
        if (mDataList.get(position).getAuth_type_id().equals("4")){
            compeney.setText(mDataList.get(position).getUser_duty());
        }else {
            compeney.setText(mDataList.get(position).getOrg_name());
        }

        AppUtils.loadCirclePic(mContext, R.mipmap.ic_launcher, mDataList.get(position).getHeaderurl(), imageview);
        // is_attention "0" shows the follow icon, and any other value shows the cancel-follow
        // icon.
        if (mDataList.get(position).getIs_attention().equals("0")){
            myfo.setImageResource(R.mipmap.ic_follow);
        }else {
            myfo.setImageResource(R.mipmap.ic_cancle_attention);
        }
        myfo.setVisibility(View.VISIBLE);
        myfo.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The uid is turned into a String by concatenating it with an empty string.
                mySXCallBacl.cancelFollow(mDataList.get(position).getUid()+"");
            }
        });


    }
    //自定义接口
    public interface MyFollowCallBacl {
        void cancelFollow(String id);
    }

    //回调方法
    public void setCakkBacl(MyFollowCallBacl followCallBacl) {
        mySXCallBacl = followCallBacl;
    }

}
