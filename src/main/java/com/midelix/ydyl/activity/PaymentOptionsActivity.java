package com.midelix.ydyl.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.midelix.ydyl.BaseActivity;
import com.midelix.ydyl.Entity.PayAskEntity;
import com.midelix.ydyl.Entity.PayContentEntity;
import com.midelix.ydyl.Entity.PayStatusEntity;
import com.midelix.ydyl.Presener.PaymentOptionsActivityPresenter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.PaymentOptionsActivityView;
import com.midelix.ydyl.Widget.PayErroDialog;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.Constans;
import com.midelix.ydyl.tools.PayWeixinUtils;
import com.midelix.ydyl.tools.PayZhifubaoUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;

import java.util.Map;

/**
 * Membership purchase: shows the packages and pays by WeChat or Alipay. The order id goes to
 * Constans.order_id; the result screen (WXPayEntryActivity) asks the server for the order's status,
 * so a payment counts only when the server says so.
 */
public class PaymentOptionsActivity extends BaseActivity<PaymentOptionsActivityPresenter> implements PaymentOptionsActivityView {
    private static final String TYPE_WEIXIN = "1";
    private static final String TYPE_ZHIFUBAO = "2";
    /**
     * Constans.UP_WEIXIN while a WeChat payment is open; WXPayEntryActivity replaces it with 0, -1
     * (error) or -2 (cancelled).
     */
    private static final int WEIXIN_WAITING = 1;
    TextView tv_pay_content;
    String payType = "";

    /**
     * Receives the Alipay result map from PayZhifubaoUtils.
     */
    private final Handler zhifubaoHandler = new Handler() {
        // msg.obj is expected to be the result map. A null map counts as a failure.
        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            Map<String, String> result = (Map<String, String>) msg.obj;
            String status = result == null ? null : result.get("resultStatus");
            // Only "9000" opens the result screen. The server still confirms the order status
            // there before the payment counts.
            if ("9000".equals(status)) {
                SwitchActivityManager.startWXPayEntryActivity(PaymentOptionsActivity.this, Constans.order_id);
                finish();
            } else {
                // "6001" gets the same dialog kind (2) as a cancelled WeChat payment (-2) in
                // onResume. Every other status gets kind 1, as a WeChat error does.
                new PayErroDialog(PaymentOptionsActivity.this, "6001".equals(status) ? 2 : 1).show();
            }
        }
    };

    @Override
    public void showLoading() {
        setShowLoading(true);
    }

    @Override
    public void hideLoading() {
        setShowLoading(false);
    }

    @Override
    protected PaymentOptionsActivityPresenter loadPresenter() {
        return new PaymentOptionsActivityPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_options;
    }

    @Override
    protected void initView() {
        setBaseTitle("开通会员");
        tv_pay_content = (TextView) findViewById(R.id.tv_pay_content);
    }

    @Override
    protected void initData() {
        if (AppUtils.isAccessNetwork(mContext)) {
            mPresenter.getPayContent();
        } else {
            toast("请检查网络");
        }
    }

    @Override
    protected void initListener() {
        findViewById(R.id.bt_pay_weixin).setOnClickListener(this);
        findViewById(R.id.bt_pay_zhifubao).setOnClickListener(this);
    }

    @Override
    protected void otherViewClick(View view) {
        switch (view.getId()) {
            case R.id.bt_pay_weixin:
                payType = TYPE_WEIXIN;
                break;
            case R.id.bt_pay_zhifubao:
                payType = TYPE_ZHIFUBAO;
                break;
            default:
                return;
        }
        // payType is set before the request because sucessZhifuData reads it to choose the
        // channel. A later tap changes the channel used for a pending reply.
        if (AppUtils.isAccessNetwork(mContext)) {
            mPresenter.getPayAsk(payType);
        } else {
            toast("请检查网络");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on return from WeChat. The value is reset to 0 so the dialog shows only once per
        // result.
        if (Constans.UP_WEIXIN == -1 || Constans.UP_WEIXIN == -2) {
            new PayErroDialog(this, Constans.UP_WEIXIN == -2 ? 2 : 1).show();
            Constans.UP_WEIXIN = 0;
        }
    }

    @Override
    public void sucessPayContentData(PayContentEntity entity) {
        StringBuilder text = new StringBuilder();
        if (entity != null && entity.getContent() != null) {
            for (PayContentEntity.ContentBean bean : entity.getContent()) {
                text.append(bean.getName()).append("  ¥").append(bean.getPrice()).append("\n");
            }
        }
        // trim drops the last newline. With no packages the text is empty.
        tv_pay_content.setText(text.toString().trim());
    }

    @Override
    public void failPayContentsmsg(int status, String msg) {
        toast(msg);
    }

    @Override
    public void sucessZhifuData(PayAskEntity entity) {
        PayAskEntity.ContentBean order = entity.getContent();
        // The order id is stored before either payment app opens, because the result screen reads
        // it from Constans.order_id.
        Constans.order_id = order.getOrders_id();
        if (TYPE_WEIXIN.equals(payType)) {
            // Set before sending, so WXPayEntryActivity's result replaces it.
            Constans.UP_WEIXIN = WEIXIN_WAITING;
            PayWeixinUtils.getInstance().genPayReqAndSend(order.getAppid(), order.getPartnerid(), order.getPrepayid(),
                    order.getPackageX(), order.getNoncestr(), order.getTimestamp(), order.getSign());
        } else {
            // Any payType other than WeChat goes to Alipay.
            PayZhifubaoUtils.getInstance(this, zhifubaoHandler).payZhibaoMoney(order.getOrder_info());
        }
    }

    @Override
    public void failZhifumsg(int status, String msg) {
        toast(msg);
    }

    @Override
    public void sucessPayStatusData(PayStatusEntity entity) {
    }

    @Override
    public void failPayStatusmsg(int status, String msg) {
    }
}
