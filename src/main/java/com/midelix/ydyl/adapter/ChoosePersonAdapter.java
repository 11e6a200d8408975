/*
 * Binds a list of followed contacts to rows of item_choose_person. Each row gets a letter header
 * at the first entry of each sort-letter group, a divider, the name and duty text, a circular
 * avatar, a follow-state label and a selection icon. Section lookups treat the first char of
 * getSortLetters as the section number. getView asks getSectionForPosition for a row's section,
 * then getPositionForSection for that section's first row, to decide whether to show the header.
 * updateListView replaces the list and search key together; a non-empty key switches rows to red
 * keyword highlighting and hides every letter header.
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

import com.midelix.ydyl.Entity.MyFouseEntity;
import com.midelix.ydyl.R;
import com.midelix.ydyl.tools.AppUtils;

import java.util.List;

/**
 * 用于联系人的姓名、头像显示
 */
public class ChoosePersonAdapter extends BaseAdapter implements SectionIndexer {
    /**
     * Read by every count and bind; updateListView replaces it, so callers holding this reference
     * see the swap.
     */
    public List<MyFouseEntity.ContentBean> list = null;
    private Context mContext;
    /**
     * Empty means no search; any other value turns on highlighting in name and duty and hides
     * letter headers.
     */
    private String key = "";
    /**
     * Decides whether tv_state is shown; the label text is set either way.
     */
    private boolean isShwoState;
    /**
     * Decides whether the selection icon is visible; its checked image is set either way.
     */
    private boolean isShowCheckBox;

    public ChoosePersonAdapter(Context mContext, List<MyFouseEntity.ContentBean> list, boolean isShwoState, boolean isShowCheckBox) {
        this.mContext = mContext;
        this.list = list;
        this.isShwoState = isShwoState;
        this.isShowCheckBox = isShowCheckBox;
    }

    /**
     * Sets list and key before notifyDataSetChanged so the redraw uses the new data and
     * highlighting together.
     */
    public void updateListView(List<MyFouseEntity.ContentBean> list, String words) {
        this.list = list;
        key = words;
        notifyDataSetChanged();
    }

    public int getCount() {
        return this.list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Reuses the ViewHolder stored in the recycled view's tag, so every visibility and image below
     * is set in both branches to clear state left by an earlier row.
     */
    public View getView(final int position, View view, ViewGroup arg2) {
        ViewHolder viewHolder = null;
        final MyFouseEntity.ContentBean data = list.get(position);
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_choose_person, null);
            viewHolder.tv_duty = (TextView) view.findViewById(R.id.tv_duty);
            viewHolder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            viewHolder.tv_state = (TextView) view.findViewById(R.id.tv_state);
            viewHolder.iv_head = (ImageView) view.findViewById(R.id.iv_head);
            viewHolder.view_line = view.findViewById(R.id.view_line);
            viewHolder.tv_letter = (TextView) view.findViewById(R.id.tv_letter);
            viewHolder.iv_select = (ImageView) view.findViewById(R.id.iv_select);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        //根据position获取分类的首字母的Char ascii值
        int section = getSectionForPosition(position);
        //如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
        if (position == getPositionForSection(section)) {
            // Example with sort letters A, A, B: rows 0 and 2 are section starts and show "A" and
            // "B", row 1 hides its header; during a search all three hide it.
            if (!TextUtils.isEmpty(key)) {
                viewHolder.tv_letter.setVisibility(View.GONE);
            } else {
                viewHolder.tv_letter.setVisibility(View.VISIBLE);
                viewHolder.tv_letter.setText(data.getSortLetters());
            }
        } else {
            viewHolder.tv_letter.setVisibility(View.GONE);
        }

        // The divider is hidden only before a letter change, so with A, A, B row 1 loses it, while
        // row 0 and the last row always keep it.
        if (position + 1 < list.size() && !data.getSortLetters().equals(list.get(position + 1).getSortLetters())) {
            viewHolder.view_line.setVisibility(View.GONE);
        } else {
            viewHolder.view_line.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(key)) {
            // Wraps every literal occurrence of key in a red font tag and renders it through
            // Html.fromHtml; e.g. key "Li" in "Li Ming" becomes red "Li" followed by " Ming".
            String search = list.get(position).getName().replace(key, "<font color='red'>" + key + "</font>");
            viewHolder.tv_name.setText(Html.fromHtml(search));
        } else {
            viewHolder.tv_name.setText(list.get(position).getName());
        }
        // A null auth type or "4" shows the user's own duty; any other type shows org name
        // directly followed by duty, and the highlight applies to the joined text.
        if (list.get(position).getAuth_type_id() == null || list.get(position).getAuth_type_id().equals("4")) {
            if (!TextUtils.isEmpty(key)) {
                String search = list.get(position).getUser_duty().replace(key, "<font color='red'>" + key + "</font>");
                viewHolder.tv_duty.setText(Html.fromHtml(search));
            } else {
                viewHolder.tv_duty.setText(list.get(position).getUser_duty());
            }

        } else {
            if (!TextUtils.isEmpty(key)) {
                String search = (list.get(position).getOrg_name() + list.get(position).getDuty()).replace(key, "<font color='red'>" + key + "</font>");
                viewHolder.tv_duty.setText(Html.fromHtml(search));
            } else {
                viewHolder.tv_duty.setText(list.get(position).getOrg_name() + list.get(position).getDuty());
            }
        }
        AppUtils.loadCirclePic(mContext, R.mipmap.ic_launcher, list.get(position).getHeaderurl(), viewHolder.iv_head);
        // Maps is_attention "0", "1" and "2" to not followed, followed and mutual follow; any
        // other value clears the label.
        if (list.get(position).getIs_attention().equals("0")) {
            viewHolder.tv_state.setText("未关注");
        } else if (list.get(position).getIs_attention().equals("1")) {
            viewHolder.tv_state.setText("已关注");
        } else if (list.get(position).getIs_attention().equals("2")) {
            viewHolder.tv_state.setText("相互关注");
        } else {
            viewHolder.tv_state.setText("");
        }
        if (isShwoState) {
            viewHolder.tv_state.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_state.setVisibility(View.GONE);
        }
        if (list.get(position).getIsSelect()) {
            viewHolder.iv_select.setImageResource(R.mipmap.ic_choose);
        } else {
            viewHolder.iv_select.setImageResource(R.mipmap.ic_un_choose);
        }
        if (isShowCheckBox) {
            viewHolder.iv_select.setVisibility(View.VISIBLE);
        }else {
            viewHolder.iv_select.setVisibility(View.GONE);
        }
        return view;
    }


    /**
     * Caches the row's child views so findViewById runs only when a row is first inflated.
     */
    final static class ViewHolder {
        TextView tv_letter;
        ImageView iv_head;
        ImageView iv_select;
        TextView tv_duty;
        TextView tv_name;
        TextView tv_state;
        View view_line;
    }


    @Override
    public int getSectionForPosition(int position) {
        // Returns the raw first char's code without upper-casing, e.g. "B" gives 66.
        return list.get(position).getSortLetters().charAt(0);
    }


    @Override
    public Object[] getSections() {
        // No section labels are supplied.
        return null;
    }

    @Override
    public int getPositionForSection(int section) {
        // Linear scan returning the first row whose upper-cased first sort char equals section,
        // e.g. "b" becomes 'B' (66); getView calls this for every row it binds.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        // No row starts with that char.
        return -1;
    }


    /**
     * Returns the upper-cased first char of the trimmed text if it is A–Z, else "#": " wang" gives
     * "W", "3a" gives "#"; empty or blank text makes substring throw.
     */
    private String getAlpha(String str) {
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        // 正则表达式，判断首字母是否是英文字母
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }
}
