/*
 * Receives the payment response that the WeChat SDK delivers to this activity and shows whether
 * the order was paid. initData creates the IWXAPI and passes it the launching intent, and
 * onNewIntent does the same for later intents, which leads to onResp. On a successful response it
 * closes the payment options screen and asks the presenter for the status of the order id held in
 * Constans.order_id. The presenter answers through sucessPayStatusData or failPayStatusmsg, which
 * switch between the success and error layouts and relabel the bottom button. That button then
 * either leaves for the personal center or retries the query, and outcomes are also recorded in
 * the static Constans.UP_WEIXIN and UP_ZHFU fields.
 */
package com.midelix.ydyl.wxapi;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.midelix.ydyl.BaseActivity;
import com.midelix.ydyl.Entity.PayAskEntity;
import com.midelix.ydyl.Entity.PayContentEntity;
import com.midelix.ydyl.Entity.PayStatusEntity;
import com.midelix.ydyl.Presener.PaymentWXpayActivityPresenter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.PaymentOptionsActivityView;
import com.midelix.ydyl.activity.PaymentOptionsActivity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.ConfigUtils;
import com.midelix.ydyl.tools.Constans;
import com.midelix.ydyl.tools.LogUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends BaseActivity<PaymentWXpayActivityPresenter> implements PaymentOptionsActivityView, IWXAPIEventHandler {

    @BindView(R.id.bt_back_app)
    Button bt_back_app;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_suc)
    TextView tv_suc;//支付成功
    @BindView(R.id.ll_err)
    LinearLayout ll_err;
    @BindView(R.id.iv_pay_zhifubao)
    ImageView iv_pay_zhifubao;//图片
    /**
     * Id of the order whose status is shown. It is filled from the intent or from
     * Constans.order_id, and the refresh button reuses it.
     */
    String order_id = "";
    private IWXAPI api;
    String urlNow = "";

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {

        LogUtils.d("suyan", "onPayFinish, errCode = " + resp.errCode + "=====" + resp.getType() + "=5");
        // Only responses of type 5 reach the errCode checks. Any other type is recorded as -1 and
        // the screen closes.
        if (resp.getType() == 5) {
            // errCode 0 closes the options screen and fetches the status. -2 and every other code
            // store that outcome in UP_WEIXIN and finish this screen.
            if (resp.errCode == 0) {
                MyApplication.getmApplication().finishActivity(PaymentOptionsActivity.class);
                if (!TextUtils.isEmpty(Constans.order_id)) {
                    if (AppUtils.isAccessNetwork(mContext)) {
                        mPresenter.getPayStatusMessage(Constans.order_id);
                        // The id is copied into the field before the shared one is cleared, so the
                        // refresh button can query it again. Clearing it makes a later response
                        // with no new id skip the query.
                        order_id = Constans.order_id;
                        Constans.order_id = "";
                    } else {
                        toast("请检查网络");
                    }
                }

                // Set to 0 even when the query was skipped for an empty id or no network.
                Constans.UP_WEIXIN = 0;
            } else if (resp.errCode == -2) {
                Constans.UP_WEIXIN = -2;
                finish();

            } else {
                Constans.UP_WEIXIN = -1;
                finish();

            }
        } else {
            Constans.UP_WEIXIN = -1;
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent instead of the launching one.
        // api must already exist from initData.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void showLoading() {
        setShowLoading(true);
    }

    @Override
    public void hideLoading() {
        setShowLoading(false);
    }

    @Override
    protected PaymentWXpayActivityPresenter loadPresenter() {
        return new PaymentWXpayActivityPresenter();
    }

    @Override
    protected void initData() {
        // onNewIntent relies on api created here.
        api = WXAPIFactory.createWXAPI(this, Constans.WEICHAT_APP_ID);
        api.handleIntent(getIntent(), this);


    }

    @Override
    protected void initListener() {
        bt_back_app.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }

    @Override
    protected void initView() {

        if (getIntent() != null) {
            // getStringExtra returns null when the extra is missing; TextUtils.isEmpty treats null
            // as empty, so no query is made.
            order_id = getIntent().getStringExtra("order_id");
            if (!TextUtils.isEmpty(order_id)) {
                if (AppUtils.isAccessNetwork(mContext)) {
                    mPresenter.getPayStatusMessage(order_id);
                    // The shared id is only cleared here, never read; the query uses the id from
                    // the intent.
                    Constans.order_id = "";
                } else {
                    toast("请检查网络");
                }
            }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_suc_zhifu_bao;
    }

    @Override
    protected void otherViewClick(View v) {
        switch (v.getId()) {
            case R.id.bt_back_app:
                // The visibility of the success text decides what the button does. After success
                // it sets UP_ZHFU and leaves for the personal center. Otherwise it retries the
                // status query with the kept order_id, and does nothing if that id is empty.
                if (tv_suc.getVisibility() == View.VISIBLE) {
                    Constans.UP_ZHFU = 100;
                    SwitchActivityManager.startSuccessPersonalCenterActivity(mContext);
                    finish();
                } else {
                    if (!TextUtils.isEmpty(order_id)) {
                        if (AppUtils.isAccessNetwork(mContext)) {
                            mPresenter.getPayStatusMessage(order_id);
                        } else {
                            toast("请检查网络");
                        }
                    }
                }

                break;
            // Unlike the button path, this navigates without calling finish, and it sets UP_ZHFU
            // whatever the payment outcome.
            case R.id.iv_back:
                Constans.UP_ZHFU = 100;
                SwitchActivityManager.startSuccessPersonalCenterActivity(mContext);

                break;
        }
    }

    @Override
    public void sucessZhifuData(PayAskEntity entity) {

    }

    @Override
    public void failZhifumsg(int code, String meg) {

    }


    @Override
    public void sucessPayStatusData(PayStatusEntity entity) {
        showSucLayout();
        // ConfigUtils.savestatus is skipped when the returned status is empty.
        if (!TextUtils.isEmpty(entity.getContent().getStatus())) {
            ConfigUtils.savestatus(entity.getContent().getStatus());
        }
        Constans.UP_ZHFU = 100;
        // The label matches the button's leave role, which otherViewClick picks because tv_suc is
        // now visible.
        bt_back_app.setText(getString(R.string.pay_wx_pay_return_center));
    }

    @Override
    public void failPayStatusmsg(int code, String meg) {
        showErroLayout();
        // With tv_suc hidden, the button now acts as a refresh that re-runs the status query.
        bt_back_app.setText(getString(R.string.pay_wx_pay_bt_refresh));
    }


    @Override
    public void sucessPayContentData(PayContentEntity entity) {


    }

    @Override
    public void failPayContentsmsg(int code, String meg) {

    }


    /**
     * The success and error layouts differ in the back arrow (hidden on success), the icon, and
     * which of tv_suc and ll_err is shown.
     */
    void showSucLayout() {
        iv_back.setVisibility(View.INVISIBLE);
        iv_pay_zhifubao.setImageResource(R.mipmap.ic_pay_cus);
        ll_err.setVisibility(View.GONE);
        tv_suc.setVisibility(View.VISIBLE);
        iv_pay_zhifubao.setVisibility(View.VISIBLE);
        bt_back_app.setVisibility(View.VISIBLE);

    }

    void showErroLayout() {
        iv_back.setVisibility(View.VISIBLE);
        iv_pay_zhifubao.setImageResource(R.mipmap.ic_pay_err);
        ll_err.setVisibility(View.VISIBLE);
        tv_suc.setVisibility(View.GONE);
        iv_pay_zhifubao.setVisibility(View.VISIBLE);
        bt_back_app.setVisibility(View.VISIBLE);
    }

}
