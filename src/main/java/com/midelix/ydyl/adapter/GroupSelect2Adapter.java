/*
 * Shows a list of followed users, each with an avatar, a name, a second line and a follow toggle
 * icon, and colours a search key red in the text fields. Callers replace the list and key through
 * the two-argument notifyDataSetChanged. They also register an OnFollowCallBack that receives taps
 * on the toggle icon.
 */
package com.midelix.ydyl.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.midelix.ydyl.Entity.MyFouseEntity;
import com.midelix.ydyl.R;
import com.midelix.ydyl.tools.AppUtils;

import java.util.List;

public class GroupSelect2Adapter extends BaseAdapter {

    private List<MyFouseEntity.ContentBean> mlist;

    private Context mcontext;
    private String key = "";
    OnFollowCallBack mySXCallBacl;

    public GroupSelect2Adapter(List<MyFouseEntity.ContentBean> list, Context context) {
        this.mlist = list;
        this.mcontext = context;
    }

    /**
     * An empty list yields 0; otherwise the list size.
     */
    public int getCount() {
        return mlist.isEmpty() ? 0 : mlist.size();
    }

    /**
     * A null list is ignored and the previous list and key stay; otherwise both are replaced and a
     * refresh is requested.
     */
    public void notifyDataSetChanged(List<MyFouseEntity.ContentBean> list, String key) {
        if (list != null) {
            this.mlist = list;
            this.notifyDataSetChanged();
            this.key = key;
        }
    }

    public Object getItem(int arg0) {
        return mlist.get(arg0);
    }
    /**
     * Every row reports id 0.
     */
    public long getItemId(int pos) {
        return 0;
    }

    @SuppressLint("InflateParams")
    public View getView(final int position, View convertView, ViewGroup parent) {
        final MyFouseEntity.ContentBean contactBean = mlist.get(position);
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(mcontext).inflate(R.layout.item_group_select, null);
            holder.iv_head = (ImageView) convertView.findViewById(R.id.iv_head);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_duty = (TextView) convertView.findViewById(R.id.tv_duty);
            holder.view_line = convertView.findViewById(R.id.view_line);
            holder.iv_attention = (ImageView) convertView.findViewById(R.id.iv_attention);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();//通过setTag将MyItem和每一个View关联
        }
        AppUtils.loadCirclePic(mcontext, R.mipmap.ic_launcher, contactBean.getHeaderurl(),holder. iv_head);
        if (!TextUtils.isEmpty(key)) {
            holder. tv_name.setText(Html.fromHtml(contactBean.getName().replace(key, "<font color='red'>" + key + "</font>")));
        } else {
            holder. tv_name.setText(contactBean.getName());
        }

        // Auth type "4" shows the user's duty on the second line, and any other type shows the
        // organisation name.
        if (contactBean.getAuth_type_id().equals("4")) {
            if (!TextUtils.isEmpty(key)) {
                holder. tv_duty.setText(Html.fromHtml(contactBean.getUser_duty().replace(key, "<font color='red'>" + key + "</font>")));
            } else {
               holder. tv_duty.setText(contactBean.getUser_duty());
            }
        } else {
            if (!TextUtils.isEmpty(key)) {
                holder. tv_duty.setText(Html.fromHtml(contactBean.getOrg_name().replace(key, "<font color='red'>" + key + "</font>")));
            } else {
                holder. tv_duty.setText(contactBean.getOrg_name());
            }
        }
        // An attention flag of "0" shows the follow icon; any other value shows the cancel icon.
        if (contactBean.getIs_attention().equals("0")) {
            holder. iv_attention.setImageResource(R.mipmap.ic_follow);
        } else {
            holder. iv_attention.setImageResource(R.mipmap.ic_cancle_attention);
        }
        // A fresh listener per bind captures this row's item and position, and it reports the uid
        // as a string plus the current attention flag. setFollowCallBack must be called before the
        // first tap, since the callback field starts null.
        holder. iv_attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySXCallBacl.cancelFollow(contactBean.getUid() + "",contactBean.getIs_attention(), position);
            }
        });
        return convertView;
    }

    public void setFollowCallBack(OnFollowCallBack callBack) {
        mySXCallBacl = callBack;
    }

    class Holder {
        ImageView iv_head;
        TextView tv_duty;
        TextView tv_name;
        View view_line;
        ImageView iv_attention;
    }

    /**
     * Receives a tap on a row's toggle icon, with the user's uid, the attention flag shown at bind
     * time and the row position.
     */
    public interface OnFollowCallBack {
        void cancelFollow(String uid,String is_attention,int postion);
    }

}
