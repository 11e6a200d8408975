/*
 * Shows why a submitted certification was rejected and lets the user either start authentication
 * over or reopen the matching certification form with the earlier answers filled in. initData asks
 * the presenter for the error record when the network is reachable; otherwise it shows the
 * no-network view, whose click handler retries the same request. The presenter answers through
 * sucessData or failmsg. sucessData keeps auth_type_id and copies the organisation info into the
 * shared businessEntiy field. The continue button reads both fields, so it leads to a form only
 * after a successful load.
 */
package com.midelix.ydyl.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.midelix.ydyl.BaseActivity;
import com.midelix.ydyl.Entity.BusinessEntiy;
import com.midelix.ydyl.Entity.CertificationErroEntry;
import com.midelix.ydyl.Presener.CertificationErroActivityPresenter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.CertificationErroActivityView;
import com.midelix.ydyl.Widget.WhitePublicTitleView;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.SpUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;

public class CertificationErroActivity extends BaseActivity<CertificationErroActivityPresenter> implements CertificationErroActivityView {


    @Override
    protected CertificationErroActivityPresenter loadPresenter() {
        return new CertificationErroActivityPresenter();
    }

    @Override
    protected void initData() {
        // Without a connection no request is made; the placeholder view set up in initListener is
        // the only way to retry.
        if (AppUtils.isAccessNetwork(mContext)){
            mPresenter.getErroCertification();
        }else{
            showNoNetWork(true);
            toast("请检查网络");
        }
    }

    @Override
    protected void initListener() {
        bt_erro_again.setOnClickListener(this);
        bt_erro_continue.setOnClickListener(this);
        // Retries the same request as initData; on success sucessData hides this view again.
        setClickNoNetWork(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isAccessNetwork(mContext)){
                    mPresenter.getErroCertification();
                }else{
                    toast("请检查网络");
                }
            }
        });
    }

    @Override
    protected void initView() {
        WhitePublicTitleView.fullScreen(this);
        title_name_auto.setTitleNam("认证信息有误");
        title_name_auto.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwitchActivityManager.exitActivity(CertificationErroActivity.this);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certification_erro;
    }

    @Override
    protected void otherViewClick(View v) {
        switch (v.getId()){
            case R.id.bt_erro_again:
                // Starting authentication over also finishes this screen, so it is removed from
                // the back stack.
                SwitchActivityManager.startAuthenticationActivity(mContext);
                finish();
                break;
            case R.id.bt_erro_continue:
                // auth_type_id picks the form: "1" government, "2" finance, "3" business, "4"
                // culture. Each branch stores businessEntiy through the matching SpUtils setter
                // before opening its form. An empty id, as before sucessData runs, falls through
                // to the toast.
                if (auth_type_id.equals("1")){
                    SpUtils.setGovencertification(businessEntiy);
                    SwitchActivityManager.startGovernmentCertificationActivity(mContext);
                    finish();
                }else if (auth_type_id.equals("2")){
                    SpUtils.setFinCertification(businessEntiy);
                    SwitchActivityManager.startFinanceCertificationActivityActivity(mContext);
                    finish();
                }else if (auth_type_id.equals("3")){
                    SpUtils.setBusinessCertification(businessEntiy);
                    SwitchActivityManager.startBusinessCertificationActivity(mContext);
                    finish();
                }else if (auth_type_id.equals("4")){
                    SpUtils.setCultureCertification(businessEntiy);
                    SwitchActivityManager.startCultureCertificationActivity(mContext);
                    finish();
                }else {
                    toast("数据为空");
                }
                break;
        }
    }

    @Override
    public void showLoading() {
        setShowLoading(true);
    }

    @Override
    public void hideLoading() {
        setShowLoading(false);
    }

    /**
     * Both fields are filled by sucessData and read by otherViewClick when the continue button is
     * tapped.
     */
    String auth_type_id="";
    BusinessEntiy businessEntiy=new BusinessEntiy();
    @Override
    public void sucessData(CertificationErroEntry data) {
        // Hides the no-network view in case this answer came from a retry.
        showNoNetWork(false);
        String erro_msg = data.getContent().getError_info();
        auth_type_id = data.getContent().getAuth_type_id();
        tv_erro_content.setText(data.getContent().getError_info());

        // The organisation details are copied into businessEntiy so the continue button can hand
        // them on.
        CertificationErroEntry.CertificationErroData.OrgInfo orgInfo = data.getContent().getOrg_info();
        setCertifiDate(orgInfo);

    }
    @Override
    public void failmsg(int code, String msg) {
        toast(msg);
        // Code 408 shows the no-network view so the user can tap to retry; other codes only show
        // the message.
        if (code==408){
            showNoNetWork(true);
        }
    }

    @BindView(R.id.title_name_auto)
    WhitePublicTitleView title_name_auto;
    @BindView(R.id.tv_erro_content)
    TextView tv_erro_content;

    @BindView(R.id.bt_erro_again)
    TextView bt_erro_again;

    @BindView(R.id.bt_erro_continue)
    TextView bt_erro_continue;

    /**
     * Copies each field of orgInfo into businessEntiy. area_data and industry_data are lists whose
     * entries are joined with no separator and appended to the current name; for example,
     * ["X","Y"] adds "XY". Both lists must be non-null, or the size() call throws.
     */
    public void setCertifiDate(CertificationErroEntry.CertificationErroData.OrgInfo orgInfo){

        businessEntiy.areaid=orgInfo.getArea_id();
        for (int i=0;i<orgInfo.getArea_data().size();i++){
            businessEntiy.area_name+=orgInfo.getArea_data().get(i);
        }

        // type_id and industry_id both receive the industry type id.
        businessEntiy.type_id=orgInfo.getIndustry_type_id();
        businessEntiy.industry_id=(orgInfo.getIndustry_type_id());
        for (int i=0;i<orgInfo.getIndustry_data().size();i++){
            businessEntiy.industry_name+=orgInfo.getIndustry_data().get(i);
        }
        businessEntiy.orgname=orgInfo.getOrgname();
        businessEntiy.legalman=orgInfo.getLegalman();
        businessEntiy.mobile=orgInfo.getMobile();
        businessEntiy.address=orgInfo.getAddress();
        businessEntiy.range=orgInfo.getRange();
        businessEntiy.scale=orgInfo.getScale();

        businessEntiy.person_name=orgInfo.getName();
        businessEntiy.card=orgInfo.getCard();
        businessEntiy.phone=orgInfo.getPhone();
        businessEntiy.duty=orgInfo.getDuty();

        businessEntiy.frontpic=orgInfo.getFrontpic();

        businessEntiy.behindpic=orgInfo.getBehindpic();
        businessEntiy.license=orgInfo.getLicense();
        businessEntiy.afsl=orgInfo.getAfsl();
        businessEntiy.prove=orgInfo.getProve();
        businessEntiy.bankname=orgInfo.getBankname();//开户银行
        businessEntiy.accountnumber=orgInfo.getAccountnumber();//银行账户
        businessEntiy.accountname=orgInfo.getAccountname();//户名
        businessEntiy.is_legal_person=orgInfo.getIs_legal_person();//是不是法人
        businessEntiy.user_comment=orgInfo.getUser_comment();
    }
}
