/*
 * Binds contact search results from the base class's mDataList into contacs_recyview_item rows.
 * Each row shows the name, with a non-empty keyword highlighted in red, plus a company or duty
 * line and a circular avatar. Tapping a row's private-letter view passes that contact's uid as a
 * string, with its name and header URL, to listCallBack.goEmsActivity. setKeyWord only stores the
 * word, so the caller must refresh the list for the change to show.
 */
package com.midelix.ydyl.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.midelix.ydyl.Entity.ContactsSearchEntity;
import com.midelix.ydyl.ListBaseAdapter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.SuperViewHolder;
import com.midelix.ydyl.tools.AppUtils;

/**
 * 搜索联系人界面的adapter 继承我们自己的recyclerView的基类ListBaseAdapter
 */

public class ContactsSearchAdapter extends ListBaseAdapter<ContactsSearchEntity.ContentBean> {
    private Context mcontext;
    /**
     * These view fields are overwritten on each bind and hold only the last bound row's views.
     */
    private ImageView img_header;
    private TextView tv_name;
    private TextView tv_compeney;
    private TextView privateletter;
    /**
     * Empty means plain names; otherwise every literal occurrence is wrapped in a red font tag.
     */
    String keyWord = "";
    listCallBack callBack;

    /**
     * Receives the tapped contact's uid, name and header URL.
     */
    public interface listCallBack {
        void goEmsActivity(String uid, String name, String headerurl);
    }

    public void setCallBack(listCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Does not refresh; rows already bound keep their old highlighting until rebound.
     */
    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public ContactsSearchAdapter(Context mcontext) {
        super(mcontext);
        this.mcontext = mcontext;
    }

    @Override
    public int getLayoutId() {
        return R.layout.contacs_recyview_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        img_header = holder.getView(R.id.imageview);
        tv_name = holder.getView(R.id.name);
        tv_compeney = holder.getView(R.id.compeney);
        privateletter = (TextView) holder.getView(R.id.privateletter);

        if (!TextUtils.isEmpty(keyWord)) {
            String search = mDataList.get(position).getName().replace(keyWord, "<font color='red'>" + keyWord + "</font>");
            tv_name.setText(Html.fromHtml(search));
        } else {
            tv_name.setText(mDataList.get(position).getName());
        }
        // Auth id 4 shows duty, or "暂无" (none) when duty is empty; any other id shows the org
        // name.
        if (mDataList.get(position).getAuth_id() == 4) {
            if (!mDataList.get(position).getDuty().isEmpty()) {
                tv_compeney.setText(mDataList.get(position).getDuty());
            } else {
                tv_compeney.setText("暂无");
            }

        } else {
            tv_compeney.setText(mDataList.get(position).getOrg_name());
        }
        AppUtils.loadCirclePic(mcontext, R.mipmap.ic_launcher, mDataList.get(position).getHeaderurl(), img_header);
        // The listener captures the bound position and reads mDataList at tap time; the callback
        // must already be set.
        privateletter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Adding "" turns the numeric uid into a String for the callback.
                callBack.goEmsActivity(mDataList.get(position).getUid() + "", mDataList.get(position).getName(), mDataList.get(position).getHeaderurl());
            }
        });
    }
}
