/*
 * Shows the user's saved items as two swipeable tabs, news and projects, under a white title bar
 * with a back button. The activity reads a UserEntityParcel from its intent. The inner adapter
 * hands that same object to each page fragment as it creates it. No presenter is created, and the
 * loading hooks do nothing.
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
import com.midelix.ydyl.Entity.UserEntityParcel;
import com.midelix.ydyl.R;
import com.midelix.ydyl.Widget.PagerSlidingTabStrip;
import com.midelix.ydyl.Widget.WhitePublicTitleView;
import com.midelix.ydyl.fragment.MyNewsFragment;
import com.midelix.ydyl.fragment.MyProjectFragment;
import com.midelix.ydyl.tools.SwitchActivityManager;
import com.midelix.ydyl.tools.UiSizeHelper;

public class MyCollectActivity extends BaseActivity {
    @BindView(R.id.title_collect)
    WhitePublicTitleView title_collect;
    @BindView(R.id.st_collect)
    PagerSlidingTabStrip st_collect;
    @BindView(R.id.vp_collect)
    ViewPager vp_collect;
    /**
     * Read from the "u_parcel" extra. It stays null if the intent has no such extra, and the
     * fragments then receive null.
     */
    UserEntityParcel mUserEntityParcel;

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
        mUserEntityParcel = getIntent().getParcelableExtra("u_parcel");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        WhitePublicTitleView.fullScreen(this);
        title_collect.setTitleNam("我的收藏");
        title_collect.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwitchActivityManager.exitActivity(MyCollectActivity.this);
            }
        });
        initUisize();
    }

    /**
     * Styles the tab strip, then builds the adapter and links the strip and the pager.
     */
    protected void initUisize() {
        st_collect.setIndicatorColorResource(R.color.de30);
        st_collect.setIndicatorHeight(UiSizeHelper.dip2px(mContext, 3));
        st_collect.setUnderlineColorResource(R.color.white);
        st_collect.setTextColor(Color.parseColor("#555555"));
        st_collect.setSelectedTextColor(Color.RED);
        st_collect.setIsSameWidth(true);
        st_collect.setUnderWidth(false);
        // A limit of 2 with only two pages keeps both fragments alive while swiping.
        vp_collect.setOffscreenPageLimit(2);
        CollectAdapter adapter = new CollectAdapter(getSupportFragmentManager());
        vp_collect.setAdapter(adapter);
        // The strip is linked last, after the pager has its adapter, so it can take the page count
        // and titles from it.
        st_collect.setViewPager(vp_collect);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collect;
    }

    @Override
    protected void otherViewClick(View v) {
    }

    /**
     * Two pages in the order of titles: 0 is news and 1 is projects.
     */
    class CollectAdapter extends FragmentPagerAdapter {
        String[] titles = {"资讯", "项目"};

        public CollectAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // mUserEntityParcel is read when the pager asks for a page, so each fragment gets
            // whatever value the activity holds at that moment.
            switch (position) {
                case 0:
                    MyNewsFragment fragment = new MyNewsFragment();
                    fragment.setHanxinData(mUserEntityParcel);
                    return fragment;
                case 1:
                    MyProjectFragment fragment1 = new MyProjectFragment();
                    fragment1.setHanxinData(mUserEntityParcel);
                    return fragment1;
            }
            // The pager does not reach this line, since getCount keeps positions at 0 and 1.
            return null;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Gives the tab label, for example position 1 gives "项目".
            return titles[position];
        }
    }
}
