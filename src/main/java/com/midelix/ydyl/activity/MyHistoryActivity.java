/*
 * Shows browsing history in two tabs, news and projects, each a fragment in a ViewPager under a
 * sliding tab strip. initView sets up the title bar, builds the pager through initUisize and
 * prepares the delete popup through initIosPop. The title's right button checks the current page's
 * fragment list and opens the popup only when it has entries; confirming in the popup calls
 * deleteAll on that page's fragment. The adapter keeps myNewsFragment and myProjectFragment
 * pointing at the page fragments these handlers use.
 */
package com.midelix.ydyl.activity;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.midelix.ydyl.BaseActivity;
import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.UserEntityParcel;
import com.midelix.ydyl.R;
import com.midelix.ydyl.Widget.IosPopupWindow;
import com.midelix.ydyl.Widget.PagerSlidingTabStrip;
import com.midelix.ydyl.Widget.WhitePublicTitleView;
import com.midelix.ydyl.fragment.MyHistoryFragment;
import com.midelix.ydyl.fragment.MyHistoryProjectFragment;
import com.midelix.ydyl.tools.SwitchActivityManager;
import com.midelix.ydyl.tools.UiSizeHelper;

/**
 * 浏览历史
 */
public class MyHistoryActivity extends BaseActivity {
    @BindView(R.id.st_collect)
    PagerSlidingTabStrip st_collect;
    @BindView(R.id.title_collect)
    WhitePublicTitleView title_collect;
    @BindView(R.id.vp_collect)
    ViewPager vp_collect;
    UserEntityParcel mUserEntityParcel;
    MyHistoryFragment myNewsFragment;
    MyHistoryProjectFragment myProjectFragment;
    IosPopupWindow iosPopupWindow;
    View popContentView;
    TextView tv_delete, tv_cancle;

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * No presenter is used, and the loading hooks do nothing.
     */
    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        mUserEntityParcel = getIntent().getParcelableExtra("u_parcel");
    }

    @Override
    protected void initListener() {
    }

    /**
     * The popup view is inflated once and shown again on each showPop; both buttons share
     * mOnClickListener, which tells them apart by view id.
     */
    public void initIosPop() {
        iosPopupWindow = new IosPopupWindow(mContext, this);
        popContentView = LayoutInflater.from(mContext).inflate(R.layout.pop_ios_delete_news, null);
        tv_delete = (TextView) popContentView.findViewById(R.id.tv_delete);
        tv_delete.setText("清空");
        TextView tv_title = (TextView) popContentView.findViewById(R.id.tv_title);
        tv_title.setText("确定清空全部历史记录吗");
        tv_delete.setOnClickListener(mOnClickListener);
        tv_cancle = (TextView) popContentView.findViewById(R.id.tv_cancle);
        tv_cancle.setOnClickListener(mOnClickListener);
    }

    @Override
    protected void initView() {
        //沉浸式状态栏
        MyInforDynamicActivity.fullScreen(this);
        title_collect.setTitleNam("浏览历史");
        title_collect.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwitchActivityManager.exitActivity(MyHistoryActivity.this);
            }
        });
        title_collect.setRight("一键删除", 0);
        title_collect.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vp_collect.getCurrentItem() == 0) {
                    // The fragment fields are set inside instantiateItem. This relies on both pages
                    // having been created before the title button is tapped.
                    if (myNewsFragment.list == null || myNewsFragment.list.size() == 0) {
                        toast("暂无任何历史记录");
                        return;
                    }
                } else if (vp_collect.getCurrentItem() == 1) {
                    if (myProjectFragment.list == null || myProjectFragment.list.size() == 0) {
                        toast("暂无任何历史记录");
                        return;
                    }
                }
                // Reached when the current page has entries, or when the current item is neither 0
                // nor 1.
                iosPopupWindow.showPop(popContentView, v);
            }
        });
        initUisize();
        initIosPop();
    }

    protected void initUisize() {
        //指示器颜色
        st_collect.setIndicatorColorResource(R.color.de30);
        //指示器高度
        st_collect.setIndicatorHeight(UiSizeHelper.dip2px(mContext, 3));
        //底部下划线颜色
        st_collect.setUnderlineColorResource(R.color.white);
        // 默认tab文本颜色
        st_collect.setTextColor(Color.parseColor("#555555"));
        // 被选中的tab文本颜色
        st_collect.setSelectedTextColor(Color.RED);
        st_collect.setIsSameWidth(true);
        st_collect.setUnderWidth(false);

        // With only two pages, a limit of 2 keeps both fragments attached once they have been
        // created.
        vp_collect.setOffscreenPageLimit(2);
        CollectAdapter collectAdapter = new CollectAdapter(getSupportFragmentManager());
        vp_collect.setAdapter(collectAdapter);
        st_collect.setViewPager(vp_collect);

    }

    /**
     * A page is built only when the pager first asks for it. The fragment fields are set in
     * instantiateItem, which also covers fragments restored by the fragment manager.
     */
    class CollectAdapter extends FragmentPagerAdapter {
        /**
         * The titles array also sets the page count through getCount.
         */
        String[] titles = {"资讯", "项目"};

        public CollectAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    myNewsFragment = new MyHistoryFragment();
                    return myNewsFragment;
                case 1:
                    myProjectFragment = new MyHistoryProjectFragment();
                    return myProjectFragment;

            }
            // Not reached by the pager, since getCount returns 2 and only positions 0 and 1 are
            // asked for.
            return null;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentPagerAdapter returns the fragment the manager already holds for this
            // position, or else calls getItem.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (position == 0) {
                myNewsFragment = (MyHistoryFragment) fragment;
            } else if (position == 1) {
                myProjectFragment = (MyHistoryProjectFragment) fragment;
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

    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_cancle:
                    if (iosPopupWindow != null) {
                        if (iosPopupWindow.isShowing()) {
                            iosPopupWindow.dismiss();
                        }
                    }
                    break;
                case R.id.tv_delete:
                    // Clears only the history of the page now on screen, then closes the popup.
                    if (vp_collect.getCurrentItem() == 0) {
                        myNewsFragment.deleteAll();
                    } else if (vp_collect.getCurrentItem() == 1) {
                        myProjectFragment.deleteAll();
                    }
                    // The null and isShowing checks keep dismiss from running when no popup is
                    // open.
                    if (iosPopupWindow != null) {
                        if (iosPopupWindow.isShowing()) {
                            iosPopupWindow.dismiss();
                        }
                    }
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_history;
    }

    @Override
    protected void otherViewClick(View v) {

    }

}
