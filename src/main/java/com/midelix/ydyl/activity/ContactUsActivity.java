package com.midelix.ydyl.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.midelix.ydyl.BaseActivity;
import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.adapter.ContactUsAdapter;
import com.midelix.ydyl.tools.SwitchActivityManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Customer-service list: each row's button opens a chat with the service account passed as "uid".
 */
public class ContactUsActivity extends BaseActivity implements ContactUsAdapter.ContactUSCallBack {
    private List<String> mList = new ArrayList<>();
    private String uid = "";

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_us;
    }

    @Override
    protected void initView() {
        setBaseTitle("联系我们");
    }

    @Override
    protected void initData() {
        if (getIntent() != null && getIntent().getStringExtra("uid") != null) {
            uid = getIntent().getStringExtra("uid");
        }
        mList.add("在线客服");
        ContactUsAdapter adapter = new ContactUsAdapter(mList, this);
        adapter.setContactUSCallBack(this);
        ((ListView) findViewById(R.id.lv_contactus)).setAdapter(adapter);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void otherViewClick(View view) {
    }

    @Override
    public void clickBtn(int position) {
        if (TextUtils.isEmpty(uid)) {
            toast("客服暂不可用");
            return;
        }
        SwitchActivityManager.startEMessageActivity(this, uid, mList.get(position));
    }
}
