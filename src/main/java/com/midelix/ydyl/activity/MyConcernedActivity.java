/*
 * Shows three lists of follow relations, mutual, followed by me and following me, as tabs over a
 * pager. The title bar offers a back button and a group send action on the right. initView styles
 * the tabs, sets the title and creates the permission dialog. initData builds the adapter and
 * links the pager and the tabs, and initListener wires the title bar. For group send, two
 * ConfigUtils values are checked in turn to choose between a violation dialog, the group select
 * screen and the permission dialog.
 */
package com.midelix.ydyl.activity;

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
import com.midelix.ydyl.fragment.EachOtherFouseFragment;
import com.midelix.ydyl.fragment.FouseMeFragment;
import com.midelix.ydyl.fragment.MyFouseFragment;
import com.midelix.ydyl.tools.ConfigUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;
import com.midelix.ydyl.tools.UiSizeHelper;
import com.midelix.ydyl.tools.ViolationDialogUtils;

/**
 * 我的关注列表
 */

public class MyConcernedActivity extends BaseActivity {

    @BindView(R.id.wt_title)
    WhitePublicTitleView wt_title;
    @BindView(R.id.myconcerned_tabs)
    PagerSlidingTabStrip myconcernedTabs;
    @BindView(R.id.viewpager_contacs)
    ViewPager viewpagerContacs;
    private MyPagerTopAdapter myConcernedActivityPagerAdapter;
    /**
     * Each holds the latest fragment the adapter created for its page; getItem overwrites it.
     */
    EachOtherFouseFragment mtualFouseFragment;
    MyFouseFragment myFouseFragment;

    FouseMeFragment fouseMeFragment;

    /**
     * Created in initView; showDialog reuses this one instance.
     */
    JurisdictionDialog jurisdictionDialog;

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
    protected void initData() {
        myConcernedActivityPagerAdapter = new MyPagerTopAdapter(getSupportFragmentManager());
        viewpagerContacs.setAdapter(myConcernedActivityPagerAdapter);
        // A limit of 3 covers every other page when there are only three, so no fragment is
        // dropped while swiping.
        viewpagerContacs.setOffscreenPageLimit(3);
        // Linked after setAdapter so the strip can read the page titles.
        myconcernedTabs.setViewPager(viewpagerContacs);
    }

    @Override
    protected void initListener() {
        wt_title.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwitchActivityManager.exitActivity(MyConcernedActivity.this);
            }
        });
        wt_title.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //群发
                if (ConfigUtils.getAuthStatus().equals("8")) {
                    ViolationDialogUtils.showWGDialog(MyConcernedActivity.this);
                } else {
                    // Only state "1" opens group select; any other state falls through to the
                    // permission dialog.
                    if (ConfigUtils.getState().equals("1")) {//展示
                        SwitchActivityManager.startGroupSelectActivity(mContext);
                    } else {
                        showDialog();
                    }

                }

            }
        });
    }

    /**
     * Needs jurisdictionDialog from initView. The isShowing check means a second tap does not call
     * show on a dialog that is already open.
     */
    public void showDialog() {
        if (!jurisdictionDialog.isShowing()){
            jurisdictionDialog.show();
        }
    }


    @Override
    protected void initView() {

        myconcernedTabs.setIndicatorColorResource(R.color.de30);
        myconcernedTabs.setUnderlineColorResource(R.color.e8);
        myconcernedTabs.setTextColor(Color.parseColor("#555555"));
        myconcernedTabs.setIndicatorHeight(UiSizeHelper.dip2px(mContext, 3));
        myconcernedTabs.setSelectedTextColor(Color.RED);
        myconcernedTabs.setSelected(true);
        myconcernedTabs.setUnderWidth(false);
        myconcernedTabs.setIsSameWidth(true);
        WhitePublicTitleView.fullScreen(this);
        wt_title.setTitleNam("关注列表");
        wt_title.setRight("群发", 0);
        // The dialog is built once, here, and reused for every later group send tap.
        jurisdictionDialog = new JurisdictionDialog(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myconcerned;
    }

    @Override
    protected void otherViewClick(View v) {

    }


    /**
     * Three pages in the order of titles: 0 mutual, 1 followed by me, 2 following me.
     */
    class MyPagerTopAdapter extends FragmentPagerAdapter {


        String[] titles = {"互相关注", "我关注的", "关注我的"};


        public MyPagerTopAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            switch (position) {
                case 0:

                    //互相关注
                    mtualFouseFragment = new EachOtherFouseFragment();
                    return mtualFouseFragment;
                case 1:
                    //我关注的
                    myFouseFragment = new MyFouseFragment();
                    return myFouseFragment;
                case 2:
                    //关注我的
                    fouseMeFragment = new FouseMeFragment();
                    return fouseMeFragment;
            }

            // The pager does not reach this line, since getCount limits positions to 0 to 2.
            return null;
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
}
