/*
 * Lists certification categories loaded by the presenter and opens a certification screen for the
 * tapped row. initData attaches an adapter over a shared list, then asks the presenter for data
 * when the network is reachable, or shows a no-network image otherwise. Tapping that image
 * retries. The presenter answers through successinfo, which replaces the list contents and
 * refreshes the adapter, or through failinfo, which shows the message and, on code 408, the
 * no-network image again.
 */
package com.midelix.ydyl.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.midelix.ydyl.BaseActivity;
import com.midelix.ydyl.Entity.AuthenticationEntity;
import com.midelix.ydyl.Presener.AuthenticationActivityPresener;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.AuthenticationActivityView;
import com.midelix.ydyl.Widget.WhitePublicTitleView;
import com.midelix.ydyl.adapter.AuthenticationAdapter;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;

import java.util.ArrayList;
import java.util.List;

public class AuthenticationActivity extends BaseActivity<AuthenticationActivityPresener> implements AuthenticationActivityView {
    @BindView(R.id.authentication_listview)
    ListView authenticationListview;
    @BindView(R.id.title_name_auto)
    WhitePublicTitleView title_name_auto;
    @BindView(R.id.authen_nonetwork)
    ImageView authenNonetwork;

    /**
     * Backing list shared with the adapter. It is changed in place, so the adapter sees new rows
     * after notifyDataSetChanged.
     */
    List<AuthenticationEntity.ContentBean> mlist;
    AuthenticationAdapter authenticationAdapter;

    @Override
    public void showLoading() {
        setShowLoading(true);
    }

    @Override
    public void hideLoading() {
        setShowLoading(false);
    }

    @Override
    protected AuthenticationActivityPresener loadPresenter() {
        return new AuthenticationActivityPresener();
    }

    @Override
    protected void initData() {
        mlist = new ArrayList<>();
        authenticationAdapter = new AuthenticationAdapter(mlist, this);
        authenticationListview.setAdapter(authenticationAdapter);
        if (AppUtils.isAccessNetwork(mContext)){
            mPresenter.getInfo();
        }else {
            toast("请检查网络");
            noNetWorkShow();
        }

    }

    @Override
    protected void initListener() {
        authenticationListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows are mapped by position, not by content. Rows 0 to 3 open government,
                // business, culture and finance certification, and any further row does nothing,
                // so the server's order must match this mapping.
                switch (position) {
                    case 0:
                        SwitchActivityManager.startGovernmentCertificationActivity(mContext);
                        break;
                    case 1:
                        SwitchActivityManager.startBusinessCertificationActivity(mContext);
                        break;
                    case 2:
                        SwitchActivityManager.startCultureCertificationActivity(mContext);
                        break;
                    case 3:
                        SwitchActivityManager.startFinanceCertificationActivityActivity(mContext);
                        break;
                }
            }
        });
        authenNonetwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries the same request. The image is hidden only when successinfo arrives, not
                // here.
                if (AppUtils.isAccessNetwork(mContext)){
                    mPresenter.getInfo();
                }else {
                    toast("请检查网络");
                }
            }
        });
    }

    @Override
    protected void initView() {
        WhitePublicTitleView.fullScreen(this);
        title_name_auto.setTitleNam("资质认证");
        title_name_auto.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwitchActivityManager.exitActivity(AuthenticationActivity.this);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authentication;
    }

    @Override
    protected void otherViewClick(View v) {

    }

    @Override
    public void successinfo(AuthenticationEntity authenticationEntity) {
        noNetWorkDissmiss();
        // Clears before adding so that a retry replaces rows instead of appending duplicates.
        mlist.clear();
        List<AuthenticationEntity.ContentBean> content = authenticationEntity.getContent();
        mlist.addAll(content);
        authenticationAdapter.notifyDataSetChanged();
    }

    @Override
    public void failinfo(int code, String mag) {
        toast(mag);
        // Code 408 is handled as a timeout and brings back the retry image, after the server
        // message has been shown. Other failures only show the message.
        if (code == 408){
            toast("求情超时");
            noNetWorkShow();
        }
    }

    private void noNetWorkShow(){
        authenNonetwork.setVisibility(View.VISIBLE);
    }
    private void noNetWorkDissmiss(){
        authenNonetwork.setVisibility(View.GONE);
    }
}
