/*
 * Lists the user's live broadcasts in two tabs, not-started and playback, under a white title bar
 * whose right button leads to ReleaseLiveActivity. initView does all the setup: status bar colour,
 * title buttons, tab strip styling and a lazily created pager adapter that records each fragment
 * it builds. The right button first rejects auth status "8" with a violation dialog that can start
 * a call, then rejects any status other than "1" with a permission dialog. onResume and onPause
 * read and reset static flags in Constans that are shared outside this class.
 */
package com.midelix.ydyl.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.midelix.ydyl.BaseActivity;
import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.Widget.JurisdictionDialog;
import com.midelix.ydyl.Widget.PagerSlidingTabStrip;
import com.midelix.ydyl.Widget.WhitePublicTitleView;
import com.midelix.ydyl.fragment.MyLiveNoStartFragment;
import com.midelix.ydyl.fragment.MyLivePlayBackFragment;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.ConfigUtils;
import com.midelix.ydyl.tools.Constans;
import com.midelix.ydyl.tools.PhoneUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;
import com.midelix.ydyl.tools.UiSizeHelper;

import net.lemonsoft.lemonhello.interfaces.LemonHelloActionDelegate;
import net.lemonsoft.lemonhello.LemonHelloAction;
import net.lemonsoft.lemonhello.LemonHelloInfo;
import net.lemonsoft.lemonhello.LemonHelloView;

public class MyLiveListActivity extends BaseActivity {

    @BindView(R.id.mylive_title)
    WhitePublicTitleView myliveTitle;
    @BindView(R.id.mylive_tablayout)
    PagerSlidingTabStrip myliveTablayout;
    @BindView(R.id.mylive_viewpager)
    ViewPager myliveViewpager;

    private MyLiveNoStartFragment myLiveNoStartFragment;
    private MyLivePlayBackFragment myLivePlayBackFragment;

    /**
     * Created only when null in initView and kept for the activity's lifetime, so the pager is
     * always given the same adapter instance.
     */
    private MyLivePagerAdapter myLivePagerAdapter;
    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {

        AppUtils.fullScreen(MyLiveListActivity.this,getResources().getColor(R.color.white));
        myliveTitle.setTitleNam("我的直播");
        myliveTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SwitchActivityManager.exitActivity(MyLiveListActivity.this);
            }
        });
        myliveTitle.setRight("去直播",0);
        myliveTitle.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order. Status "8" shows the violation dialog; any other status
                // except "1" shows the permission dialog; only "1" opens ReleaseLiveActivity,
                // which is started without a result. This screen checks auth status, where the
                // project screens check state.
                if(ConfigUtils.getAuthStatus().equals(8+"")){
                    showWGDialog();
                    return;
                }
                if(!ConfigUtils.getAuthStatus().equals("1")){
                    showJurisdictionDialog();
                    return;
                }
                startActivity(new Intent(MyLiveListActivity.this,ReleaseLiveActivity.class));
            }
        });

        myliveTablayout.setIndicatorColorResource(R.color.de30);
        myliveTablayout.setUnderlineColorResource(R.color.f5);
        myliveTablayout.setTextColor(Color.BLACK);
        myliveTablayout.setIndicatorHeight(UiSizeHelper.dip2px(mContext,3f));
        myliveTablayout.setSelectedTextColor(Color.RED);
        myliveTablayout.setSelected(true);
        myliveTablayout.setUnderWidth(false);
        myliveTablayout.setIsSameWidth(true);
        // The adapter keeps no fragments of its own; getItem creates a new fragment each time and
        // stores it in the matching field.
        if(myLivePagerAdapter == null){
            myLivePagerAdapter = new MyLivePagerAdapter(getSupportFragmentManager());
        }
        myliveViewpager.setAdapter(myLivePagerAdapter);
        // The adapter is attached first, so the strip links to a pager that already has both
        // pages.
        myliveTablayout.setViewPager(myliveViewpager);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mylivelist;
    }

    @Override
    protected void otherViewClick(View v) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    class MyLivePagerAdapter extends FragmentPagerAdapter{

        /**
         * Two titles give getCount 2, so the pager asks only for positions 0 and 1.
         */
        String[] titles ={"未开始" ,"回放"};

        public MyLivePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            // Position 0 builds the not-started fragment and position 1 the playback fragment,
            // each also saved in its field; any other position returns null.
            switch (position){
                case 0:
                    myLiveNoStartFragment =  new MyLiveNoStartFragment();
                    fragment = myLiveNoStartFragment;
                    break;
                case 1:
                    myLivePlayBackFragment = new MyLivePlayBackFragment();
                    fragment = myLivePlayBackFragment;
                    break;
                default:
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isSuccessOrder is a static flag. Because it is reset before acting, each time it becomes
        // true causes exactly one jump to tab 0, on the next resume.
        if(Constans.isSuccessOrder){
            Constans.isSuccessOrder = false;
            myliveViewpager.setCurrentItem(0);
         }
    }

    private void showWGDialog(){
        // The two actions are each added as one-element arrays: the first only hides the dialog,
        // the second hides it and then calls PhoneUtils.goCall with this activity.
        new LemonHelloInfo().setTitle("提示").setTitleFontSize(18).setSpace(2).setPanelBackgroundColor(-1).setContent("很抱歉，您的账号涉嫌违规现已  被禁止使用，如有疑问请拨打客服。\n 400-000-0000").setContentFontSize(15).setContentColor(Color.parseColor("#333333"))
                .addAction(new LemonHelloAction[]{new LemonHelloAction("取消", Color.parseColor("#010101"), -1, new LemonHelloActionDelegate() {
                    @Override
                    public void onClick(LemonHelloView dialog, LemonHelloInfo info, LemonHelloAction item) {
                        dialog.hide();
                    }
                })}).addAction(new LemonHelloAction[]{new LemonHelloAction("拨打", Color.parseColor("#de3031"), -1, new LemonHelloActionDelegate() {
            @Override
            public void onClick(LemonHelloView dialog, LemonHelloInfo info, LemonHelloAction item) {
                dialog.hide();
                PhoneUtils.goCall(MyLiveListActivity.this);
            }
        })}).show(this);
    }

    /**
     * 未认证时弹出权限提示
     */
    private void showJurisdictionDialog(){
        // Creates the dialog on first use and reuses it afterwards; unlike the project and
        // information screens, show is called without an isShowing check.
        if (jurisdictionDialog != null) {
            jurisdictionDialog.show();
        } else {
            jurisdictionDialog = new JurisdictionDialog(mContext);
            jurisdictionDialog.show();
        }
    }
    /**
     * Null until showJurisdictionDialog first runs.
     */
    private JurisdictionDialog jurisdictionDialog;

    @Override
    protected void onPause() {
        super.onPause();
        // Resets the shared static Constans.isLiveRefresh to 0 every time this screen pauses,
        // including when ReleaseLiveActivity is opened over it.
        Constans.isLiveRefresh = 0;
    }
}
