/*
 * Shows a selectable contact list in which each row has a selection mark, an avatar, a name and a
 * duty or organisation line. A letter heading sits above the first row of each letter.
 * getSectionForPosition turns a row into the char code of its sort letter, and
 * getPositionForSection scans for the first row carrying that code; together they decide where
 * headings go. While a search key is set, headings are hidden and matches in the name and second
 * line are coloured red.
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
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.midelix.ydyl.Entity.MyFouseEntity;
import com.midelix.ydyl.R;
import com.midelix.ydyl.tools.AppUtils;

import java.util.List;

public class GroupSelectAdapter extends BaseAdapter implements SectionIndexer {

    private List<MyFouseEntity.ContentBean> mlist;
    private Context mcontext;
    private String key = "";

    public GroupSelectAdapter(List<MyFouseEntity.ContentBean> list, Context context) {

        this.mlist = list;
        this.mcontext = context;
    }

    public int getCount() {
        return mlist.isEmpty() ? 0 : mlist.size();
    }

    /**
     * A null list is ignored, so the previous list and key stay; otherwise both are replaced and a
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
            convertView = LayoutInflater.from(mcontext).inflate(R.layout.item_choose_person, null);
            holder.iv_select = (ImageView) convertView.findViewById(R.id.iv_select);
            holder.iv_head = (ImageView) convertView.findViewById(R.id.iv_head);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_duty = (TextView) convertView.findViewById(R.id.tv_duty);
            holder.view_line = convertView.findViewById(R.id.view_line);

            holder.tv_letter = (TextView) convertView.findViewById(R.id.tv_letter);
            convertView.setTag(holder);

        } else {
            holder = (Holder) convertView.getTag();//通过setTag将MyItem和每一个View关联

        }
        // 根据position获取分类的首字母的char ascii值ContentsBean
        int section = getSectionForPosition(position);

        // 如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
        if (position == getPositionForSection(section)) {
            // A non-empty key means the rows are search results, so the heading stays hidden even
            // on the first row of a letter.
            if (!TextUtils.isEmpty(key)) {
                holder.tv_letter.setVisibility(View.GONE);
            } else {
                holder.tv_letter.setVisibility(View.VISIBLE);
                holder.tv_letter.setText(contactBean.getSortLetters());
            }

        } else {
            holder.tv_letter.setVisibility(View.GONE);
        }
        // The selection icon follows the item's isSelect flag at bind time, so it changes only
        // when the row is bound again.
        if (contactBean.getIsSelect()) {
            holder.iv_select.setImageResource(R.mipmap.ic_choose);
        } else {
            holder.iv_select.setImageResource(R.mipmap.ic_un_choose);
        }
        AppUtils.loadCirclePic(mcontext, R.mipmap.ic_launcher, contactBean.getHeaderurl(),holder. iv_head);
        if (!TextUtils.isEmpty(key)) {
            holder. tv_name.setText(Html.fromHtml(contactBean.getName().replace(key, "<font color='red'>" + key + "</font>")));
        } else {
            holder. tv_name.setText(contactBean.getName());
        }

        // Auth type "4" shows the user's duty, and any other type shows the organisation name;
        // both get the same red key highlighting as the name.
        if (!contactBean.getAuth_type_id().equals("4")) {
            if (!TextUtils.isEmpty(key)) {
                holder. tv_duty.setText(Html.fromHtml(contactBean.getOrg_name().replace(key, "<font color='red'>" + key + "</font>")));
            } else {
                holder. tv_duty.setText(contactBean.getOrg_name());
            }
        } else {
            if (!TextUtils.isEmpty(key)) {
                holder. tv_duty.setText(Html.fromHtml(contactBean.getUser_duty().replace(key, "<font color='red'>" + key + "</font>")));
            } else {
                holder. tv_duty.setText(contactBean.getUser_duty());
            }
        }
        return convertView;
    }

    /**
     * 根据ListView的当前位置获取分类的首字母的Char ascii值
     */
    public int getSectionForPosition(int position) {
        // Returns the char code of the first sort letter, so "A" gives 65; an empty sort string
        // throws StringIndexOutOfBoundsException.
        return mlist.get(position).getSortLetters().charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        // Scans from the top for the first row whose upper-cased first sort letter equals the
        // given code, so code 66 finds the first row starting with "B"; returns -1 if none
        // matches. getView calls this for every row, so each bind costs time in proportion to the
        // list length.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = mlist.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    /**
     * 提取英文的首字母，非英文字母用#代替。
     *
     * @param str
     * @return
     */
    private String getAlpha(String str) {
        // Trims the text and upper-cases its first character: " bob" gives "B", while text
        // starting with a digit or a non-Latin character gives "#"; an empty or all-space string
        // throws.
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        // 正则表达式，判断首字母是否是英文字母
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }

    /**
     * No section array is offered; headings come from the two position methods above.
     */
    @Override
    public Object[] getSections() {
        return null;
    }

    class Holder {
        ImageView iv_select;
        ImageView iv_head;
        TextView tv_letter;
        TextView tv_duty;
        TextView tv_name;
        View view_line;

    }


}
