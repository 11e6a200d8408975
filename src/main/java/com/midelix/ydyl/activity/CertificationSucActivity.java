/*
 * Confirmation page shown after a certification is submitted. The title's back arrow, the
 * bt_certifi_cus button and the hardware back key each set Constans.UP_FILE to 100 and then start
 * the personal centre. There is no presenter, so the loading hooks and initData do nothing.
 */
package com.midelix.ydyl.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.midelix.ydyl.BaseActivity;
import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.Widget.WhitePublicTitleView;
import com.midelix.ydyl.tools.Constans;
import com.midelix.ydyl.tools.SwitchActivityManager;

/*
* 认证提交
* */
public class CertificationSucActivity extends BaseActivity {
    @BindView(R.id.title_name_auto)
    WhitePublicTitleView title_name_auto;
    @BindView(R.id.bt_certifi_cus)
    Button bt_certifi_cus;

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
        return R.layout.activity_certification_suc;
    }

    @Override
    protected void initView() {
        title_name_auto.fullScreen(CertificationSucActivity.this);
        title_name_auto.setTitleNam("认证提交");
        title_name_auto.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // UP_FILE is shared static state; every exit path on this page sets it to 100
                // before opening the personal centre.
                Constans.UP_FILE = 100;
                SwitchActivityManager.startSuccessPersonalCenterActivity(mContext);
            }
        });
        // The activity itself is the listener, and otherViewClick holds the matching
        // bt_certifi_cus case.
        bt_certifi_cus.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void otherViewClick(View view) {
        switch (view.getId()) {
            case R.id.bt_certifi_cus:
                //打开个人中心
                Constans.UP_FILE = 100;
                SwitchActivityManager.startSuccessPersonalCenterActivity(mContext);
                break;


        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Other keys pass straight through. For back, the personal centre is started first and
        // super.onKeyDown then still runs its default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK://点击了back键
                Constans.UP_FILE = 100;
                SwitchActivityManager.startSuccessPersonalCenterActivity(mContext);

                break;

        }

        return super.onKeyDown(keyCode, event);
    }
}
