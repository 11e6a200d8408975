/*
 * Fills a plain ListView/Spinner-style BaseAdapter with the funds-scope names from a list, one
 * TextView row per entry. The adapter keeps one selected position, drawn in the de30 colour while
 * every other row is black. It can also apply a colour resource to every row when one is set.
 * setBg_color and setList redraw at once through notifyDataSetChanged, but setSelect_positon only
 * stores the index.
 */
package com.midelix.ydyl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.midelix.ydyl.Entity.ContactsAllAddressEntity;
import com.midelix.ydyl.R;

import java.util.List;

public class Money_ListAdapter extends BaseAdapter {
    private Context context;

    //数据
    private List<ContactsAllAddressEntity.ContentBean.FundsScopeBean> mlist;
    /**
     * Colour resource id; 0 means no override, so rows keep the layout's own background.
     */
    private int bg_color = 0;
    /**
     * Index of the highlighted row; it starts at 0, so the first row is highlighted until this is
     * changed.
     */
    private  int select_positon = 0;

    public Money_ListAdapter(List<ContactsAllAddressEntity.ContentBean.FundsScopeBean> mlist, Context context) {
        this.mlist = mlist;
        this.context = context;
    }

    /**
     * No redraw happens here; the new highlight appears only on the next notifyDataSetChanged or
     * at the next getView.
     */
    public void setSelect_positon(int select_positon) {
        this.select_positon = select_positon;
    }

    public void setBg_color(int bg_color) {
        this.bg_color = bg_color;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // An empty list and size() both give 0; a null list is not handled here.
        return mlist.isEmpty() ? 0 : mlist.size();
    }

    @Override
    public Object getItem(int position) {

        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {

        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyHolder myHolder = null;
        // A new row is inflated only when no recycled view is given; recycled rows reuse the
        // MyHolder stored in the tag, so findViewById runs once per inflated view.
        if (convertView == null) {
            myHolder = new MyHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.sublist_item, null);

            /* 得到每个item中的控件，并把对应的控件保存到自己创建的实例当中去
             * 为什么将控件获取放到条件语句中来
             * 以后每个可以复用converView时，就不需要每次都都是findViewID了
             */
            myHolder.textView = (TextView) convertView
                    .findViewById(R.id.textview1);
            convertView.setTag(myHolder);
        } else {

            myHolder = (MyHolder) convertView.getTag();
        }
        // The same colour is applied to both the row and its TextView.
        if (bg_color!=0){
            convertView.setBackgroundColor(context.getResources().getColor(bg_color));
            myHolder.textView.setBackgroundColor(context.getResources().getColor(bg_color));
        }
        if (position == select_positon){
            myHolder.textView.setTextColor(context.getResources().getColor(R.color.de30));
        }else {
            myHolder.textView.setTextColor(context.getResources().getColor(R.color.black));
        }
        myHolder.textView.setText(mlist.get(position).getFunds_scope_name());

        return convertView;
    }


    /* 内部类用来保存控件，实现控件的复用 */
    class MyHolder {
        private TextView textView;
    }

    public void setList(List<ContactsAllAddressEntity.ContentBean.FundsScopeBean> mlist) {
        this.mlist = mlist;
        notifyDataSetChanged();
    }
}
