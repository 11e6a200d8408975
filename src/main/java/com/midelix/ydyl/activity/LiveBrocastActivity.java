/*
 * Shows a full-screen page that only has a title bar whose back action leaves the activity. It has
 * no presenter, no loading indicator, no data loading and no other listeners.
 */
package com.midelix.ydyl.activity;

import android.view.View;

import butterknife.BindView;

import com.midelix.ydyl.BaseActivity;
import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.Widget.WhitePublicTitleView;
import com.midelix.ydyl.tools.SwitchActivityManager;

public class LiveBrocastActivity extends BaseActivity {
    @BindView(R.id.title_collect)
    WhitePublicTitleView title_collect;

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_brocast;
    }

    @Override
    protected BasePresenter loadPresenter() {
        // Returning null attaches no presenter, so nothing in this activity may call one.
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void otherViewClick(View view) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        WhitePublicTitleView.fullScreen(this);
        title_collect.setTitleNam("直播");
        title_collect.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back goes through SwitchActivityManager, as the live list screen's back button
                // does, rather than calling finish() directly.
                SwitchActivityManager.exitActivity(LiveBrocastActivity.this);
            }
        });

    }
}
