/*
 * Shows the user's own information posts in a three-tab pager under a white title bar, with each
 * tab a PublishedFragment given a different type value. initView sets the title and wires the back
 * and release buttons. It then calls initUisize, which styles the tab strip, attaches the adapter
 * and creates the permission dialog that the release click later uses. initListener turns the
 * title text into a link that opens InvoiceActivity with a stored notice URL. The adapter keeps
 * the tab-1 fragment in a field, so onActivityResult can switch to that tab and refresh it after a
 * release.
 */
package com.midelix.ydyl.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.midelix.ydyl.BaseActivity;
import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.Widget.JurisdictionDialog;
import com.midelix.ydyl.Widget.PagerSlidingTabStrip;
import com.midelix.ydyl.Widget.WhitePublicTitleView;
import com.midelix.ydyl.fragment.PublishedFragment;
import com.midelix.ydyl.tools.ConfigUtils;
import com.midelix.ydyl.tools.LogUtils;
import com.midelix.ydyl.tools.SpUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;
import com.midelix.ydyl.tools.UiSizeHelper;

public class MyInforDynamicActivity extends BaseActivity {

    @BindView(R.id.st_dynamic)
    PagerSlidingTabStrip st_dynamic;
    @BindView(R.id.title_dynamic)
    WhitePublicTitleView title_dynamic;
    @BindView(R.id.vp_dynamic)
    ViewPager vp_dynamic;

    /**
     * Created once in initUisize and shown by the release click when the state check fails; it is
     * null until initView has run initUisize.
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

    }

    @Override
    protected void initListener() {
        TextView title_name = title_dynamic.getTitle_name();
        // setBounds with the drawable's minimum size is required because setCompoundDrawables,
        // unlike the WithIntrinsicBounds variant, draws nothing for a drawable without bounds; the
        // icon sits to the right of the title text.
        Drawable nav_up = getResources().getDrawable(R.mipmap.releasenotes);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        title_name.setCompoundDrawables(null, null, nav_up, null);
        title_name.setCompoundDrawablePadding(10);
        title_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null or empty stored URL shows a toast instead of launching, so
                // InvoiceActivity is only started with a non-empty url extra.
                if (SpUtils.getNotice_Url() != null && !SpUtils.getNotice_Url().equals("")){
                    Intent intent = new Intent(MyInforDynamicActivity.this, InvoiceActivity.class);
                    intent.putExtra("url",
                            SpUtils.getNotice_Url().toString());
                    startActivity(intent);
                }else {
                    toast("链接异常，请联系客服");
                }
            }
        });
    }

    @Override
    protected void initView() {
        title_dynamic.setTitleNam("我的资讯");
        title_dynamic.setRight("发布",R.mipmap.ic_published);
        title_dynamic.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SwitchActivityManager.exitActivity(MyInforDynamicActivity.this);
            }
        });
        title_dynamic.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only state "1" opens the release screen; any other value shows the permission
                // dialog. The isShowing check keeps a repeated tap from calling show on a dialog
                // that is already open.
                if(ConfigUtils.getState().equals("1")){
                    SwitchActivityManager.startReleaseActivity(MyInforDynamicActivity.this);
                }else if(!jurisdictionDialog.isShowing()){
                    jurisdictionDialog.show();
                }

            }
        });
        // Runs after the listeners are attached; it creates jurisdictionDialog, which the release
        // listener only dereferences when tapped, so the dialog exists before any tap can reach
        // it.
        initUisize();
        fullScreen(this);
    }


    protected void initUisize() {
            st_dynamic.setIndicatorColorResource(R.color.de30);
            st_dynamic.setIndicatorHeight(UiSizeHelper.dip2px(mContext, 3f));
            st_dynamic.setUnderlineColorResource(R.color.white);
            st_dynamic.setTextColor(Color.parseColor("#555555"));
            st_dynamic.setSelectedTextColor(Color.RED);
            st_dynamic.setTabPaddingLeftRight(0);
            st_dynamic.setIsSameWidth(true);
            st_dynamic.setUnderWidth(false);
            // With three pages, a limit of 2 keeps every page alive: from page 0, pages 1 and 2
            // are both within two steps, so swiping does not tear down any tab's fragment view.
            vp_dynamic.setOffscreenPageLimit(2);
            DynamicAdapter dynamicAdapter = new DynamicAdapter(getSupportFragmentManager());
            vp_dynamic.setAdapter(dynamicAdapter);
            // The adapter is set before the strip is linked, so the pager already has its three
            // pages and titles when the strip reads it.
            st_dynamic.setViewPager(vp_dynamic);
            if(jurisdictionDialog == null){
                jurisdictionDialog = new JurisdictionDialog(mContext);
            }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_infor_dynamic;
    }

    @Override
    protected void otherViewClick(View v) {

    }

    /**
     * 设置白色状态栏 深色状态栏图标
     * @param activity
     */
    public static void fullScreen(Activity activity) {
        // API 19 and up draw the system bar backgrounds. Only on API 23 and up, where the
        // light-status-bar flag exists, is the bar painted white with its icons switched to dark
        // so they stay visible.
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= 23) {
                window.setStatusBarColor(Color.parseColor("#ffffff"));
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    class DynamicAdapter extends FragmentPagerAdapter {

        /**
         * The array length (3) is also the page count, so positions run from 0 to 2 and match the
         * three switch cases in getItem.
         */
        String[] titles = {"已发布","待审核","未通过"};
        public DynamicAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Tabs 0, 1 and 2 map to types 1, 0 and 2; any position outside 0..2 falls to default
            // and returns null.
            Fragment fragment =null;
            switch (position) {
                case 0:
                fragment = new PublishedFragment();
                ((PublishedFragment)fragment).setType(1);
                    break;
                case 1:
                    // Only the tab-1 fragment is kept in a field because onActivityResult
                    // refreshes it; the field holds whichever instance the adapter created last.
                    watingAuditingFragment = new PublishedFragment();
                    watingAuditingFragment.setType(0);
                    fragment = watingAuditingFragment;
                    break;
                case 2:
                    fragment = new PublishedFragment();
                    ((PublishedFragment)fragment).setType(2);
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

    /**
     * Assigned only by getItem(1) and null until the adapter first builds tab 1, which is why
     * onActivityResult checks it before refreshing.
     */
    PublishedFragment watingAuditingFragment;
    /**
     * 发布后刷新数据
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        LogUtils.d("tester","============onActivityResult");
        // The request code is not checked. Any non-null result whose extras carry isrelease true
        // moves the pager to tab 1 and reloads that fragment; every other result leaves the screen
        // unchanged.
        if (null != data) {
            if (data.getExtras().getBoolean("isrelease") ) {
                vp_dynamic.setCurrentItem(1);
                if(watingAuditingFragment != null){
                    watingAuditingFragment.refreshDate();
                }
            }
        }
    }
}
