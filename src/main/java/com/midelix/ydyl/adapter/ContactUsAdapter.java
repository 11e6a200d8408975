/*
 * Shows a list of name strings in contactus_item rows, each with a fixed contactus_headimg avatar.
 * A tap on a row's button is forwarded to a ContactUSCallBack along with that row's position.
 * setContactUSCallBack must run before any button is tapped, because the click handler calls the
 * callback directly.
 */
package com.midelix.ydyl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.midelix.ydyl.R;
import com.midelix.ydyl.tools.AppUtils;

import java.util.List;

/**
 * 联系人界面的适配器
 */
public class ContactUsAdapter extends BaseAdapter {
    private List<String> mdatalist;
    private Context mcontext;
    /**
     * Set through setContactUSCallBack; invoked on every button tap.
     */
    private ContactUSCallBack contactUSCallBack;

    public ContactUsAdapter(List<String> mdatalist, Context context) {
        this.mdatalist = mdatalist;
        this.mcontext = context;
    }

    public void setContactUSCallBack(ContactUSCallBack contactUSCallBack) {
        this.contactUSCallBack = contactUSCallBack;
    }

    @Override
    public int getCount() {
        // Same as size(): empty gives 0 either way.
        return mdatalist.isEmpty() ? 0 : mdatalist.size();
    }

    @Override
    public Object getItem(int position) {
        return mdatalist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MyHolder myHolder = null;
        if (convertView == null) {
            myHolder = new MyHolder();
            convertView = LayoutInflater.from(mcontext).inflate(R.layout.contactus_item, null);
            myHolder.user_tv = (TextView)convertView.findViewById(R.id.contactus_item_tv);
            myHolder.user_btn = (TextView)convertView.findViewById(R.id.contactus_item_btn);
            myHolder.user_img = (ImageView)convertView.findViewById(R.id.contactus_item_img);
            convertView.setTag(myHolder);
        } else {
            myHolder = (MyHolder) convertView.getTag();
        }
        String username = mdatalist.get(position);
        myHolder.user_tv.setText(username);
        // The avatar uses the same fixed drawable for every row.
        AppUtils.loadContactusCicleIcon(mcontext,R.mipmap.contactus_headimg,R.mipmap.contactus_headimg,myHolder.user_img);
        // A new listener is attached on each bind, so a recycled row reports its current position
        // and not the one it was first created for.
        myHolder.user_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contactUSCallBack.clickBtn(position);
            }
        });
        return convertView;
    }

    class MyHolder {
       TextView user_tv;
       ImageView user_img;
       TextView user_btn;
    }

    /**
     * Receives the tapped row's position for the host to act on.
     */
    public interface ContactUSCallBack {
        void clickBtn(int position);
    }
}
