/*
 * Shows the user's own projects in a three-tab pager of MyInforProjectFragment instances, reusing
 * the information screen's layout. initView sets the title and the back and release buttons, then
 * calls initUisize, which styles the tab strip, attaches the adapter and creates the permission
 * dialog used by release clicks. The release click checks the account's auth status and state
 * before starting ReleaseProjectActivity for a result with request code 222. The adapter keeps the
 * tab-1 fragment in a field, so onActivityResult can show and refresh that tab after a release.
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
import com.midelix.ydyl.fragment.MyInforProjectFragment;
import com.midelix.ydyl.tools.ConfigUtils;
import com.midelix.ydyl.tools.SpUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;
import com.midelix.ydyl.tools.UiSizeHelper;
import com.midelix.ydyl.tools.ViolationDialogUtils;

public class MyInforProjectActivity extends BaseActivity {

    @BindView(R.id.st_dynamic)
    PagerSlidingTabStrip st_dynamic;
    @BindView(R.id.title_dynamic)
    WhitePublicTitleView title_dynamic;
    @BindView(R.id.vp_dynamic)
    ViewPager vp_dynamic;

    /**
     * Built lazily in initUisize and reused; the release click shows it only when state is not "1"
     * and it is not already showing.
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
        // The drawable needs explicit bounds because setCompoundDrawables skips any drawable whose
        // bounds are empty.
        Drawable nav_up = getResources().getDrawable(R.mipmap.releasenotes);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        title_name.setCompoundDrawables(null, null, nav_up, null);
        title_name.setCompoundDrawablePadding(10);
        title_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The notice link opens only when the stored URL is non-null and non-empty;
                // otherwise a toast is shown and nothing is launched.
                if (SpUtils.getNotice_Url() != null && !SpUtils.getNotice_Url().equals("")){
                    Intent intent = new Intent(MyInforProjectActivity.this, InvoiceActivity.class);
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
        title_dynamic.setTitleNam("我的项目");
        title_dynamic.setRight("发布",R.mipmap.ic_published);
        title_dynamic.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SwitchActivityManager.exitActivity(MyInforProjectActivity.this);
            }
        });
        title_dynamic.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 8+"" builds the string "8". That auth status shows the violation dialog and
                // returns before the state check, so such an account cannot reach the release
                // screen even when state is "1".
                if(ConfigUtils.getAuthStatus().equals(8+"")){
                    ViolationDialogUtils.showWGDialog(MyInforProjectActivity.this);
                    return;
                }
                if(ConfigUtils.getState().equals("1")){
                   // Started for a result so onActivityResult can react to a release; the 222 code
                   // is never compared there, so results from any request are handled the same
                   // way.
                   startActivityForResult(new Intent(MyInforProjectActivity.this,
                           ReleaseProjectActivity.class),222);
                }else if(!jurisdictionDialog.isShowing()){
                    jurisdictionDialog.show();
                }

            }
        });
        // Must run inside initView because it creates jurisdictionDialog, which the release
        // listener set just above reads on tap.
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
            // Three pages with a limit of 2 means no tab is ever more than two steps from the
            // current one, so all three fragments stay created while swiping.
            vp_dynamic.setOffscreenPageLimit(2);
            DynamicAdapter dynamicAdapter = new DynamicAdapter(getSupportFragmentManager());
            vp_dynamic.setAdapter(dynamicAdapter);
            st_dynamic.setViewPager(vp_dynamic);
            // The null check means a repeated initUisize call reuses the same dialog instead of
            // building a second one.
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
        // Below API 19 nothing changes. From API 23 the status bar is white with dark icons;
        // between 19 and 22 only the system-bar-backgrounds flag is added.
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
         * Three titles give getCount 3, matching the switch cases for positions 0, 1 and 2.
         */
        String[] titles = {"已发布", "待审核", "未通过"};

        public DynamicAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0, 1 and 2 create fragments with types 1, 0 and 2; an unexpected position
            // returns null.
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = new MyInforProjectFragment();
                    ((MyInforProjectFragment) fragment).setType(1);
                    break;
                case 1:
                    // The field is overwritten each time the adapter builds tab 1, so it always
                    // points at the latest instance.
                    watingAuditingFragment = new MyInforProjectFragment();
                    watingAuditingFragment.setType(0);
                    fragment = watingAuditingFragment;
                    break;
                case 2:
                    fragment = new MyInforProjectFragment();
                    ((MyInforProjectFragment) fragment).setType(2);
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
     * Null until tab 1 has been built; onActivityResult skips the refresh while it is null.
     */
    MyInforProjectFragment watingAuditingFragment;

    /**
     * 发布后刷新数据
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A non-null result with isrelease true selects tab 1 and reloads it; a result without
        // that extra, or with it false, changes nothing.
        if (null != data) {
            if (data.getExtras().getBoolean("isrelease")) {
                vp_dynamic.setCurrentItem(1);
                if (watingAuditingFragment != null) {
                    watingAuditingFragment.refreshDate();
                }
            }
        }
    }
}
