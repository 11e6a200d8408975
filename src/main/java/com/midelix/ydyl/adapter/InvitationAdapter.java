/*
 * Lists phone contacts for inviting friends, grouped by the letter held in each contact's Field1,
 * and highlights search matches. notifyDataSetChanged(List, String) swaps in new data and a search
 * key. When the key is non-empty, matches in the name and phone are wrapped in red font HTML and
 * letter headers are hidden. Each row also shows an invited or not-invited icon from userSate and
 * copies that state into the entity's isShow. A row's divider is shown only when the next contact
 * has the same Field1, or when the row is the last one.
 */
package com.midelix.ydyl.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.midelix.ydyl.Entity.PhoneContactsEntity;
import com.midelix.ydyl.R;

import java.util.List;

/**
 * 邀请好友界面adapter
 */
public class InvitationAdapter extends BaseAdapter implements SectionIndexer {

    private List<PhoneContactsEntity> mlist;
    private Context mcontext;
    /**
     * Current search text; an empty key means no highlighting and letter headers are shown.
     */
    private String key="";

    public InvitationAdapter(List<PhoneContactsEntity> mlist, Context mcontext) {
        this.mlist = mlist;
        this.mcontext = mcontext;
    }

    @Override
    public int getCount() {
        // The list must not be null, since isEmpty is called on it directly.
        return mlist.isEmpty() ? 0 : mlist.size();
    }

    public void notifyDataSetChanged(List<PhoneContactsEntity> mList,String key) {
        // A null list is ignored, and the previous data and key are kept.
        if (mList!=null){
            this.mlist=mList;
            this.key=key;
            notifyDataSetChanged();
        }

    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final PhoneContactsEntity entity = (PhoneContactsEntity) mlist.get(position);
        Holder holder;
        if (convertView==null){
            holder = new Holder();
            convertView = LayoutInflater.from(mcontext).inflate(R.layout.item_invitation, null);
            holder.iv_state = (ImageView) convertView.findViewById(R.id.iv_state);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_phone = (TextView) convertView.findViewById(R.id.tv_phone);
            holder.view_line=convertView.findViewById(R.id.view_line);
            holder.tv_letter = (TextView) convertView.findViewById(R.id.tv_letter);
            convertView.setTag(holder);
        }else {
            holder= (Holder) convertView.getTag();
        }
        //生成字母
        int section = getSectionForPosition(position);
        if (position == getPositionForSection(section)&&TextUtils.isEmpty(key)) {
            holder.tv_letter.setVisibility(View.VISIBLE);
            holder.tv_letter.setText(entity.getField1());
        } else {
            holder.tv_letter.setVisibility(View.GONE);
        }
        //名字
        String name=entity.getName();
        // String.replace wraps every occurrence of the key, and Html.fromHtml turns the font tags
        // into red spans.
        if (name.contains(key)&&!TextUtils.isEmpty(key)){
            holder.tv_name.setText(Html.fromHtml(name.replace(key,"<font color='red'>"+key+"</font>")));
        }else {
            holder.tv_name.setText(entity.getName());
        }
        //电话号码
        String phone=entity.getPhone();
        if (phone.contains(key)&&!TextUtils.isEmpty(key)){
            holder.tv_phone.setText(Html.fromHtml(phone.replace(key,"<font color='red'>"+key+"</font>")));
        }else {
            holder.tv_phone.setText(entity.getPhone());
        }

        // Binding also writes the state back into the list entity through setIsShow, so the model
        // changes as a side effect of display. userSate must be non-null for equals to be called
        // on it.
        if (entity.getUserSate().equals("1")) {
            holder.iv_state.setImageResource(R.mipmap.ic_yiyaoqing);
            mlist.get(position).setIsShow("1");
        } else if (entity.getUserSate().equals("0")) {
            holder.iv_state.setImageResource(R.mipmap.ic_yaoqing);
            mlist.get(position).setIsShow("0");
        }
        //判断是否展示横条
            if (position + 1 < mlist.size()) {
                if (!entity.getField1().equals(mlist.get(position + 1).getField1())) {
                    holder.view_line.setVisibility(View.GONE);
                } else {
                    holder.view_line.setVisibility(View.VISIBLE);
                }
            } else {
                holder.view_line.setVisibility(View.VISIBLE);
            }

        return convertView;
    }

    @Override
    public int getSectionForPosition(int section) {
        int firstChar=TextUtils.isEmpty(mlist.get(section).getField1())?"a".charAt(0):mlist.get(section).getField1().charAt(0);
        return firstChar;
    }

    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            int sortChar = TextUtils.isEmpty(mlist.get(i).getField1())?"a".toUpperCase().charAt(0):mlist.get(i).getField1().toUpperCase().charAt(0);
            if (sortChar == section) {
                return i;
            }
        }
        return -1;
    }


    @Override
    public Object[] getSections() {
        // No section labels are provided.
        return null;
    }
    class Holder {
        ImageView iv_state;
        TextView tv_name, tv_phone, tv_letter;
        View view_line;
    }
    /**
     * Takes the first character of the trimmed string in upper case, keeps it if it is A–Z and
     * otherwise returns "#". For example, "zhang" gives "Z" and "3x" gives "#". An empty string
     * after trimming makes substring throw.
     */
    private String getAlpha(String str) {
        String sortKey = str.trim().substring(0, 1).toUpperCase();
        if (sortKey.matches("[A-Z]")) {
            return sortKey;
        } else {
            return "#";
        }
    }



}
