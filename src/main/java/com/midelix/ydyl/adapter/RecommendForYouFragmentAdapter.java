/*
 * Binds contact rows that show a name, a circular avatar and a second line of text, and lets each
 * row's private-letter button hand the contact's uid, name and avatar URL to an SXCallBacl. The
 * second line depends on the account's auth type, with a fixed fallback text when the chosen field
 * is missing.
 */
package com.midelix.ydyl.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midelix.ydyl.Entity.RecommendForYouEntity;
import com.midelix.ydyl.ListBaseAdapter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.SuperViewHolder;
import com.midelix.ydyl.tools.AppUtils;

public class RecommendForYouFragmentAdapter extends ListBaseAdapter<RecommendForYouEntity.ContentBean> {
    LinearLayout mlayout;
    TextView privateletter;
    ImageView imageview;
    TextView name;
    TextView compeney;
    public RecommendForYouFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.contacs_recyview_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        mlayout =holder.getView(R.id.mylayout);
        privateletter=holder.getView(R.id.privateletter);
        imageview=holder.getView(R.id.imageview);
        name=holder.getView(R.id.name);
        compeney=holder.getView(R.id.compeney);

        name.setText(mDataList.get(position).getName());
        AppUtils.loadCirclePic(mContext,R.mipmap.ic_launcher, mDataList.get(position).getHeaderurl(),imageview);

        // Type "4" shows user_duty and any other type shows org_name; auth_type_id must be
        // non-null since equals is called on it, and both null and empty fields fall back to the
        // same placeholder text.
        if (mDataList.get(position).getAuth_type_id().equals("4")){
            if (mDataList.get(position).getUser_duty()!=null && !mDataList.get(position).getUser_duty().equals("")){
                compeney.setText(mDataList.get(position).getUser_duty());

            }else {
                compeney.setText("暂无");
            }
        }else {
            if (mDataList.get(position).getOrg_name()!=null && !mDataList.get(position).getOrg_name().equals("")){
                compeney.setText( mDataList.get(position).getOrg_name());
            }else {
                compeney.setText("暂无");
            }
        }
        // Set visible on every bind, so recycled rows always show the button.
        privateletter.setVisibility(View.VISIBLE);

        privateletter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // uid is turned into a String by concatenation; callBacl must have been set
                // through setCakkBacl before a tap, since it is not null-checked.
                callBacl.goEMS(mDataList.get(position).getUid() + "", mDataList.get(position).getName(), mDataList.get(position).getHeaderurl());
            }
        });
    }
    public interface SXCallBacl {
        void goEMS(String uid, String name, String headerurl);//私信
    }


    SXCallBacl callBacl;
    public void setCakkBacl(SXCallBacl callBacl) {
        this.callBacl = callBacl;

    }
}
