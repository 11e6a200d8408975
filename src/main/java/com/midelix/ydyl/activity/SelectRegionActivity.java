/*
 * Shows a list of regions passed in the launching Intent, lets the user select entries through
 * SelectRegionAdapter and returns the selection as an activity result. initView reads the list
 * under ADDRESS and gives it to a vertical RecyclerView adapter, with this activity as its
 * SelectListener. The confirm button's colour shows whether anything is selected: initView sets
 * it, and each onSelect callback sets it again. Confirm returns the adapter's selection under
 * RESULT_ADDRESS with result code RESULT, and cancel closes the screen without setting a result.
 */
package com.midelix.ydyl.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.midelix.ydyl.BaseActivity;
import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.adapter.SelectRegionAdapter;
import com.midelix.ydyl.tools.AppUtils;

import java.util.ArrayList;

public class SelectRegionActivity extends BaseActivity implements SelectRegionAdapter.SelectListener {

    @BindView(R.id.region_recyclerview)
    RecyclerView regionRecyclerview;
    @BindView(R.id.cencel_btn)
    TextView cencelBtn;
    @BindView(R.id.confim_btn)
    TextView confimBtn;
    /**
     * Extra key under which the caller passes the input list.
     */
    public static final String ADDRESS = "addresslist";
    public static final String RESULT_ADDRESS = "result_addresslist";
    /**
     * The caller compares the result code in onActivityResult against this value.
     */
    public static final int RESULT = 1701;  //结果码
    private SelectRegionAdapter mAdapter;
    @Override
    protected BasePresenter loadPresenter() {
        // This screen has no presenter.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_region;
    }

    @Override
    protected void initView() {
        AppUtils.fullScreen(this,getResources().getColor(R.color.white));
        // The cast is unchecked, and the value is null when the extra was not set; the adapter
        // receives it unchanged.
        ArrayList list= (ArrayList) getIntent().getSerializableExtra(ADDRESS);

        regionRecyclerview.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
         mAdapter=new SelectRegionAdapter(this,list,this);
        regionRecyclerview.setAdapter(mAdapter);

        // The adapter may start with items already selected, so the colour follows its current
        // selection: color_de3031 for one or more items, text_aa for none.
        if(mAdapter.getSelectData().size()>0){
            confimBtn.setTextColor(getResources().getColor(R.color.color_de3031));
        }else{
            confimBtn.setTextColor(getResources().getColor(R.color.text_aa));
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void otherViewClick(View view) {

    }
    @OnClick({R.id.cencel_btn, R.id.confim_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cencel_btn:
            // No setResult here, so the caller gets the default cancelled result.
            finish();
                break;
            case R.id.confim_btn:
                // With an empty selection the tap does nothing and the screen stays open.
                if(mAdapter.getSelectData().size()>0){
                    Intent intent = new Intent();
                    intent.putExtra(RESULT_ADDRESS, mAdapter.getSelectData());
                    setResult(RESULT, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onSelect() {
        if(mAdapter.getSelectData().size()>0){
            confimBtn.setTextColor(getResources().getColor(R.color.color_de3031));
        }else{
            confimBtn.setTextColor(getResources().getColor(R.color.text_aa));
        }
    }
}
