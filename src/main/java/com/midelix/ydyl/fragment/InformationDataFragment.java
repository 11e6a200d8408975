/*
 * Shows an organisation's details in up to four label and value rows, picking the labels, the
 * values and which rows stay visible from the auth_id of the bean given to setData. The bean is
 * kept in a field, so data that arrives before the views are bound is shown once initUisize runs.
 * Blank or missing values are replaced by a placeholder through getNameResult. The fragment loads
 * nothing itself and has no presenter.
 */
package com.midelix.ydyl.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.midelix.ydyl.BaseFragment;
import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.InformationEnterpriseEntity;
import com.midelix.ydyl.R;

public class InformationDataFragment extends BaseFragment {

    @BindView(R.id.enter_one_name)
    TextView enterOneName;
    @BindView(R.id.enter_tv_enterprise)
    TextView enterTvEnterprise;
    @BindView(R.id.enter_infor_one)
    LinearLayout enterInforOne;
    @BindView(R.id.enter_two_name)
    TextView enterTwoName;
    @BindView(R.id.enter_tv_job)
    TextView enterTvJob;
    @BindView(R.id.enter_infor_two)
    LinearLayout enterInforTwo;
    @BindView(R.id.enter_three_name)
    TextView enterThreeName;
    @BindView(R.id.enter_tv_industrye)
    TextView enterTvIndustrye;
    @BindView(R.id.enter_infor_three)
    LinearLayout enterInforThree;
    @BindView(R.id.enter_four_name)
    TextView enterFourName;
    @BindView(R.id.enter_tv_region)
    TextView enterTvRegion;
    @BindView(R.id.enter_infor_four)
    LinearLayout enterInforFour;
    /**
     * Latest bean from setData, kept so initUisize can replay it once the views exist.
     */
    private InformationEnterpriseEntity.ContentBean.OrgInfoBean orgInfoBean;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_informationdata;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void release() {

    }

    @Override
    protected BasePresenter loadMPresenter() {
        // No presenter: everything shown comes from the caller through setData.
        return null;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initUisize() {
        if (orgInfoBean != null) setData(orgInfoBean);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
    /**
     * auth_id is compared as text after string concatenation, so any value other than 1 to 4
     * leaves the rows as they were. Data that comes before the view is kept and shown from
     * initUisize.
     */
    public void setData(InformationEnterpriseEntity.ContentBean.OrgInfoBean orgInfoBean){
        this.orgInfoBean = orgInfoBean;
        // The bound views are null until binding, so an early call only stores the bean and
        // returns.
        if (enterOneName == null) return;
        String id =""+orgInfoBean.getAuth_id();
        // Type 1 uses three rows, organisation name, duty and area, and hides the fourth row.
        if (id.equals("1")){
            enterInforFour.setVisibility(View.GONE);
            enterOneName.setText("单位名称：");
            enterTwoName.setText("所任职务：");
            enterThreeName.setText("所在地区：");
            enterTvEnterprise.setText(getNameResult(orgInfoBean.getOrg_name()));
            enterTvJob.setText(getNameResult(orgInfoBean.getReg_org_duty()));
            enterTvIndustrye.setText(getNameResult(orgInfoBean.getArea()));

        }else if (id.equals("2")||id.equals("3")){
            enterOneName.setText("企业名称：");
            enterTwoName.setText("所任职务：");
            enterThreeName.setText("所属行业：");
            enterFourName.setText("所在地区：");
            enterTvEnterprise.setText(getNameResult(orgInfoBean.getOrg_name()));
            enterTvJob.setText(getNameResult(orgInfoBean.getReg_org_duty()));
            enterTvIndustrye.setText(getNameResult(orgInfoBean.getIndustry()));
            enterTvRegion.setText(getNameResult(orgInfoBean.getArea()));
        }else if (id.equals("4")){
            enterInforThree.setVisibility(View.GONE);
            enterInforFour.setVisibility(View.GONE);
            enterOneName.setText(R.string.information_job);
            enterTwoName.setText("所在地区：");
            enterTvEnterprise.setText(getNameResult(orgInfoBean.getReg_org_duty()));
            enterTvJob.setText(getNameResult(orgInfoBean.getArea()));
        }
    }
    private String getNameResult(String input) {
        // Values are trimmed before the check, so "  Beijing " shows as "Beijing", while null, ""
        // or "   " all show the placeholder.
        return (input != null && !input.trim().toString().equals("")) ? input.trim().toString(): "暂无" ;
    }
}
