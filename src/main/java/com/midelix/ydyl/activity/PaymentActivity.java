package com.midelix.ydyl.activity;

import android.view.View;

import com.midelix.ydyl.BaseActivity;
import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.R;

/**
 * "支付" screen of the personal centre: a title and one line of text, no presenter.
 */
public class PaymentActivity extends BaseActivity {

    /**
     * Both loading hooks do nothing. This screen sends no request, so there is no loading to show.
     */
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
        return R.layout.activity_payment;
    }

    @Override
    protected void initView() {
        // Only the title is set here. The line of text comes from the layout.
        setBaseTitle("支付");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void otherViewClick(View view) {
    }
}
