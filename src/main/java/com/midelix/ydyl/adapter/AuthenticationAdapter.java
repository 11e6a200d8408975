/*
 * Fills a ListView with authentication categories, one row per entry. The title comes from the
 * entry's name, but the description text and icon are picked by row position alone, for positions
 * 0 to 4. Rows are recycled through a Holder stored as the view's tag.
 */
package com.midelix.ydyl.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.midelix.ydyl.Entity.AuthenticationEntity;
import com.midelix.ydyl.R;

import java.util.List;

public class AuthenticationAdapter extends BaseAdapter {
    private List<AuthenticationEntity.ContentBean> mlist;
    private Context mcontext;

    public AuthenticationAdapter(List<AuthenticationEntity.ContentBean> list, Context context) {
        this.mlist = list;
        this.mcontext = context;
    }

    @Override
    public int getCount() {
        // Equivalent to mlist.size(); the list is dereferenced directly, so it must not be null.
        return mlist.isEmpty() ? 0 : mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports ID 0, so IDs cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        // Inflates and caches the three child views only for a new row; a recycled row reads its
        // Holder back from the tag.
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(mcontext).inflate(R.layout.authentication_item, null);
            holder.title = (TextView) convertView.findViewById(R.id.authentication_item_name);
            holder.content = (TextView) convertView.findViewById(R.id.authentication_item_content);
            holder.img = (ImageView) convertView.findViewById(R.id.authen_leftimg);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Loads each drawable and sets its bounds to its minimum width and height on every call;
        // only the one matching the position is put into the ImageView.
        final Drawable zFUimg = mcontext.getResources().getDrawable(R.mipmap.zhengfu);
        zFUimg.setBounds(0, 0, zFUimg.getMinimumWidth(), zFUimg.getMinimumHeight());
        final Drawable jinrongimg = mcontext.getResources().getDrawable(R.mipmap.jinrong);
        jinrongimg.setBounds(0, 0, jinrongimg.getMinimumWidth(), jinrongimg.getMinimumHeight());
        final Drawable qiyeimg = mcontext.getResources().getDrawable(R.mipmap.qiye);
        qiyeimg.setBounds(0, 0, qiyeimg.getMinimumWidth(), qiyeimg.getMinimumHeight());
        final Drawable wenhuaimg = mcontext.getResources().getDrawable(R.mipmap.wenhua);
        wenhuaimg.setBounds(0, 0, wenhuaimg.getMinimumWidth(), wenhuaimg.getMinimumHeight());
        Drawable right = mcontext.getResources().getDrawable(R.mipmap.right);
        final Drawable auth_haiwaiimg = mcontext.getResources().getDrawable(R.mipmap.haiwai);
        auth_haiwaiimg.setBounds(0, 0, auth_haiwaiimg.getMinimumWidth(), auth_haiwaiimg.getMinimumHeight());
        right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
        String name = mlist.get(position).getName();
        holder.title.setText(name);
        // Text and icon follow position, not data: 0 government, 1 enterprise, 2 individual, 3
        // financial institution, 4 overseas. The entries must arrive in that order for the
        // description to match the name above it.
        if (position == 0) {
            holder.content.setText("政府：如国家机关、事业单位");
            holder.img.setImageDrawable(zFUimg);
        } else if (position == 1) {
            holder.content.setText("企业：如企业、公司、工作室");
            holder.img.setImageDrawable(qiyeimg);
        } else if (position == 2) {
            // Passed through Html.fromHtml, which yields a Spanned rather than a String; since the
            // text has no tags, it displays as written.
            holder.content.setText(Html.fromHtml("个人：如画家、艺术家、书法家、作家"));
            holder.img.setImageDrawable(wenhuaimg);
        } else if (position == 3) {
            holder.content.setText("金融机构：如证券、银行、信托、基金");
            holder.img.setImageDrawable(jinrongimg);
        } else if (position == 4) {
            holder.content.setText("海外：如非中国国籍的企业、政府、个人、金融机构");
            holder.img.setImageDrawable(auth_haiwaiimg);
        }

        // A position of 5 or more matches no branch, so the row keeps the description and icon it
        // last showed when recycled, or the layout's defaults when new.
        return convertView;
    }

    class Holder {
        private ImageView img;
        private TextView title;
        private TextView content;
    }
}
