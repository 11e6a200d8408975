/*
 * First level of the industry picker. It loads all industries through
 * CertificationIndustryPresenter and lists the top-level ones. type_id arrives in the intent and
 * is passed on unchanged, together with the tapped industry's name and children, to
 * CertificationIndustry2Activity, which finishes this screen for types "1" and "4". For those two
 * types, sucessData also puts a "不限" entry first. Without a network, the no-network view is shown
 * and tapping it retries the load.
 */
package com.midelix.ydyl.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.midelix.ydyl.BaseActivity;
import com.midelix.ydyl.Entity.AllIndustryEntity;
import com.midelix.ydyl.Presener.CertificationIndustryPresenter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.CertificationIndustryView;
import com.midelix.ydyl.Widget.WhitePublicTitleView;
import com.midelix.ydyl.adapter.CertificationAdapter;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.LogUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 行业
 */
public class CertificationIndustryActivity extends BaseActivity<CertificationIndustryPresenter> implements CertificationIndustryView {
    @BindView(R.id.lv_certification)
    ListView lv_certification;
    /**
     * Backs the adapter. It is created empty in initData and refilled in place by sucessData, so
     * the adapter keeps the same list object.
     */
    List<AllIndustryEntity.ContentBean> mlist;
    CertificationAdapter certificationAdapter;
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected CertificationIndustryPresenter loadPresenter() {
        return new CertificationIndustryPresenter();
    }

    @Override
    protected void initData() {
        Intent intent=getIntent();
        // Read before the load starts, since both sucessData and the item click need it.
        type_id=intent.getStringExtra("type_id");
        LogUtils.d("suyan","=cer1"+type_id);
        mlist=new ArrayList<>();
        certificationAdapter=new CertificationAdapter(mlist,this);
        lv_certification.setAdapter(certificationAdapter);
        if (AppUtils.isAccessNetwork(mContext)){
            mPresenter.getAllIndustry();
        }else{
            showNoNetWork(true);
            toast("请检查网络");
        }
    }

    @Override
    protected void initListener() {
        lv_certification.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores taps that arrive before the data is loaded or at positions beyond the
                // list.
                if (mlist!=null&&mlist.size()>position) {
                    SwitchActivityManager.startCertificationIndustry2Activity(mContext, mlist.get(position).getName(), mlist.get(position).getChildren(), type_id);
                }
            }
        });
        setClickNoNetWork(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isAccessNetwork(mContext)){
                    mPresenter.getAllIndustry();
                }else{
                    toast("请检查网络");
                }
            }
        });
    }

    @Override
    protected void initView() {
        WhitePublicTitleView.fullScreen(this);
        title_name_auto.setTitleNam("选择所属行业");
        title_name_auto.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwitchActivityManager.exitActivity(CertificationIndustryActivity.this);
            }
        });
    }

    @BindView(R.id.title_name_auto)
    WhitePublicTitleView title_name_auto;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certification_industry;
    }
    /**
     * Replaced in initData by the intent extra.
     */
    String type_id="";
    @Override
    protected void otherViewClick(View v) {

    }

    @Override
    public void sucessData(AllIndustryEntity data) {
        showNoNetWork(false);
        // Cleared first so a retried load does not duplicate entries.
        mlist.clear();
        ArrayList<AllIndustryEntity.ContentBean> tempmlist = data.getContent();

        // For "1" and "4", an entry with id 0 and a single child, both named "不限", is inserted at
        // index 0, so the second level has one item to pick.
        if (type_id.equals("1")||type_id.equals("4")){
            AllIndustryEntity.ContentBean bigclss=new AllIndustryEntity.ContentBean();
            bigclss.setId(0);
            bigclss.setPid(0);
            bigclss.setName("不限");
            AllIndustryEntity.ContentBean.ChildrenBean cbbigclss=new AllIndustryEntity.ContentBean.ChildrenBean();
            cbbigclss.setName("不限");
            cbbigclss.setPid(0);
            cbbigclss.setPid(0);
            ArrayList<AllIndustryEntity.ContentBean.ChildrenBean> cbbigclsslist=new ArrayList<>();
            cbbigclsslist.add(cbbigclss);
            bigclss.setChildren(cbbigclsslist);
            mlist.add(bigclss);
        }
        mlist.addAll(tempmlist);
        certificationAdapter.notifyDataSetChanged();
    }

    @Override
    public void failmsg(int code, String msg) {
        toast(msg);
        // Code 408 shows the no-network view for a retry; other failures only show the message.
        if (code==408){
            showNoNetWork(true);
        }
    }
}
