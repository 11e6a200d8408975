/*
 * Shows the certification payment review explanation page, whose single button takes both its
 * label and its destination from the auth status string returned by ConfigUtils.getAuthStatus.
 * initView labels the button from that status and sets up the title bar. initListener makes the
 * button read the status again, start the matching screen and close this page, and makes the
 * title's back arrow exit. There is no presenter and no data load, so the loading hooks are empty.
 */
package com.midelix.ydyl.activity;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.midelix.ydyl.BaseActivity;
import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.Widget.WhitePublicTitleView;
import com.midelix.ydyl.tools.ConfigUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;

/**
 * 类描述：认证缴费审核说明界面
 */

public class CertificationProcessActivity extends BaseActivity {
    @BindView(R.id.btn_rz)
    Button btn_rz;
    @BindView(R.id.pub_title)
    WhitePublicTitleView pub_title;

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected BasePresenter loadPresenter() {
        // Returning null means this screen has no presenter; nothing here uses one.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.certificationprocessactivity;
    }

    @Override
    protected void initView() {
        // showAuthStatusText writes to btn_rz, so this relies on btn_rz already being bound.
        showAuthStatusText(ConfigUtils.getAuthStatus());
        pub_title.fullScreen(this);
        pub_title.setTitleNam("认证缴费审核说明");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

        btn_rz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is read again at click time, not reused from initView.
                showAuthStatusJump(ConfigUtils.getAuthStatus());
            }
        });
        pub_title.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwitchActivityManager.exitActivity(CertificationProcessActivity.this);
            }
        });
    }

    @Override
    protected void otherViewClick(View view) {

    }

    /* 三方：0未认证，1已认证，2认证中，3认证失败，4开通过期，需要支付，5过期且需要审核，
    6开通审核中,7凭证信息有误，8被屏蔽*/
    public void showAuthStatusJump(String result) {
        // Statuses 1, 2, 6 and 8, and any unlisted value, go to the personal centre; 4, 5 and 7 go
        // to payment options; 0 goes to authentication; 3 goes to the error page. For example, "7"
        // opens payment options. A null result throws on equals.
        if (result.equals("0")) {
            SwitchActivityManager.startAuthenticationActivity(mContext);
        } else if (result.equals("1")) {
            SwitchActivityManager.startSuccessPersonalCenterActivity(mContext);
        } else if (result.equals("2")) {
            SwitchActivityManager.startSuccessPersonalCenterActivity(mContext);
        } else if (result.equals("3")) {
            SwitchActivityManager.startCertificationErroActivity(mContext);
        } else if (result.equals("4")) {
            SwitchActivityManager.startPaymentOptionsActivity(mContext);
        } else if (result.equals("5")) {
            SwitchActivityManager.startPaymentOptionsActivity(mContext);
        } else if (result.equals("6")) {
            SwitchActivityManager.startSuccessPersonalCenterActivity(mContext);
        } else if (result.equals("7")) {
            SwitchActivityManager.startPaymentOptionsActivity(mContext);
        } else if (result.equals("8")) {
            SwitchActivityManager.startSuccessPersonalCenterActivity(mContext);
        } else {
            SwitchActivityManager.startSuccessPersonalCenterActivity(mContext);
        }

        // Runs after every branch, so this page closes whichever screen was started.
        finish();
    }

    /*
    * 0未认证，1已认证，2认证中，3认证失败，4开通过期，需要支付，5过期且需要审核
    * 6开通审核中，
    7凭证信息有误，需要重新支付，
    8被屏蔽
    *
    * */
    public void showAuthStatusText(String result) {
        // Only the button text changes. An unlisted status gets the same label as "0", and a null
        // result throws on equals.
        if (result.equals("0")) {
            btn_rz.setText("立即认证");
        } else if (result.equals("1")) {
            btn_rz.setText("已开通");
        } else if (result.equals("2")) {
            btn_rz.setText("认证审核中");
        } else if (result.equals("3")) {
            btn_rz.setText("认证信息有误");
        } else if (result.equals("4")) {
            btn_rz.setText("待开通");
        } else if (result.equals("5")) {
            btn_rz.setText("过期待开通");
        } else if (result.equals("6")) {
            btn_rz.setText("开通审核中");
        } else if (result.equals("7")) {
            btn_rz.setText("凭证信息有误");
        } else if (result.equals("8")) {
            btn_rz.setText("已禁用");
        } else {
            btn_rz.setText("立即认证");
        }

    }
}
