/*
 * Hosts a top tab strip and a ViewPager with seven child pages, and keeps a field for each child
 * created by the pager adapter so it can reach them later. When a page is selected, it starts the
 * banner of the tab at that index and stops the banners of the other tabs. It also releases every
 * video player whenever the pager scrolls or this fragment is hidden. It acts as the follow page's
 * callback: when that page finishes a refresh, the red-dot flag on the tab strip is cleared and an
 * outer CallBackFind listener is notified.
 */
package com.midelix.ydyl.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayer;

import com.midelix.ydyl.BaseFragment;
import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.Widget.PagerSlidingTabStrip;
import com.midelix.ydyl.activity.LiveListActivity;
import com.midelix.ydyl.tools.SwitchActivityManager;
import com.midelix.ydyl.tools.UiSizeHelper;


/**
 * Implements CallBackFollowFragment so the follow page, created at index 0, can report a finished
 * refresh back to this fragment through currentBack.
 */
public class FindFragment extends BaseFragment implements FollowFragment.CallBackFollowFragment{

    @BindView(R.id.tabs_middle)
    PagerSlidingTabStrip tabs ;
    @BindView(R.id.viewpager_middle)
    ViewPager viewPager ;
    @BindView(R.id.find_servch)
    ImageView find_servch ;
    @BindView(R.id.ll_search)
    LinearLayout ll_search ;
    @BindView(R.id.user_setting) ImageView user_setting ;
    /**
     * These child fields are assigned only inside MyPagerTopAdapter.getItem, so each one stays
     * null until the pager has asked for that page; this is why most callers check for null first.
     */
    MyPagerTopAdapter topAdapter ;
    FollowFragment followFragment ;
    RecommendFragment recommendFragment ;
    GovernmentFragment governmentFragment ;
    EnterpriseFragment enterpriseFragment ;
    CultureFragment cultureFragment ;
    FinanceFragment financeFragment;
    OverseasFragment overseasFragment ;
    /**
     * Index 1 is the recommend page, the same page initUisize selects at startup.
     */
    public void setCurrentViewpager(){
        viewPager.setCurrentItem(1);
    }
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.findfragment_layout;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
    /*
    * 不可见时停止播放器
    * */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(!isVisibleToUser ){
            JZVideoPlayer.releaseAllVideos();
        }

    }

    @Override
    protected void release() {

    }

    @Override
    protected BasePresenter loadMPresenter() {
        return null;
    }

    @Override
    protected void initListener() {
        // Page changes are observed through the tab strip rather than the ViewPager itself.
        tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                Log.i("scroo","onPageScrolled");
                // Releasing on every scroll callback means a video playing in the follow list
                // stops as soon as the user starts swiping to another tab.
                JZVideoPlayer.releaseAllVideos();
            }

            @Override
            public void onPageSelected(int position) {
                // Index 0 is the follow page, which has no banner, so every banner is stopped; its
                // list is refreshed only when the red-dot flag on the tab strip is set.
                if(position == 0){
                   if(tabs.is_drag()){
                       followFragment.setRefresh();
                   }
                    stopAllBanner();
                }else if(position == 2){
                    if(recommendFragment!= null){
                        recommendFragment.stopBanner();
                    }
                    if(governmentFragment!=null){
                        governmentFragment.startBanner();
                    }
                    if(enterpriseFragment!=null){
                        enterpriseFragment.stopBanner();
                    }
                    if(cultureFragment != null){
                        cultureFragment.stopBanner();
                    }
                    if(financeFragment!=null){
                        financeFragment.stopBanner();
                    }

                }else if(position == 1){
                    if(recommendFragment == null){

                    }else {
                        recommendFragment.startBanner();
                    }
                    if(governmentFragment!=null){
                        governmentFragment.stopBanner();
                    }
                    if(enterpriseFragment!=null){
                        enterpriseFragment.stopBanner();
                    }
                    if(cultureFragment != null){
                        cultureFragment.stopBanner();
                    }
                    if(financeFragment!=null){
                        financeFragment.stopBanner();
                    }
                }else if(position == 3){
                    if(recommendFragment!= null){
                        recommendFragment.stopBanner();
                    }
                    if(governmentFragment!=null){
                        governmentFragment.stopBanner();
                    }
                    if(enterpriseFragment!=null){
                        enterpriseFragment.startBanner();
                    }
                    if(cultureFragment != null){
                        cultureFragment.stopBanner();
                    }
                    if(financeFragment!=null){
                        financeFragment.stopBanner();
                    }
                }else if(position == 4){
                    if(recommendFragment!= null){
                        recommendFragment.stopBanner();
                    }
                    if(governmentFragment!=null){
                        governmentFragment.stopBanner();
                    }
                    if(enterpriseFragment!=null){
                        enterpriseFragment.stopBanner();
                    }
                    if(cultureFragment != null){
                        cultureFragment.startBanner();
                    }
                    if(financeFragment!=null){
                        financeFragment.stopBanner();
                    }
                }else if(position == 5){
                    if(recommendFragment!= null){
                        recommendFragment.stopBanner();
                    }
                    if(governmentFragment!=null){
                        governmentFragment.stopBanner();
                    }
                    if(enterpriseFragment!=null){
                        enterpriseFragment.stopBanner();
                    }
                    if(cultureFragment != null){
                        cultureFragment.stopBanner();
                    }
                    if(financeFragment!=null){
                        financeFragment.startBanner();
                    }
                }else if(position == 6){
                    stopAllBanner();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.i("scroo","onPageScrollStateChanged");

            }
        });
        ll_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwitchActivityManager.startFindSearchActivity(mContext);

            }
        });
        find_servch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), LiveListActivity.class));
            }
        });
        user_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    @Override
    protected void initUisize() {
        // Styles the strip and wires the pager. An offscreen limit of 6 with seven pages keeps
        // every page alive from any position: from index 1 it covers 0 through 6. As a result,
        // getItem runs for all seven pages and each child field gets set.
        tabs.setIndicatorColorResource(R.color.de30);
        tabs.setUnderlineColorResource(R.color.white);
        tabs.setIndicatorHeight(UiSizeHelper.dip2px(mContext, 3f));
        tabs.setTextColor(Color.parseColor("#555555"));
        tabs.setSelectedTextColor(Color.RED);
        tabs.setUnderWidth(false);
        viewPager.setOffscreenPageLimit(6);
        topAdapter = new MyPagerTopAdapter(getFragmentManager());
        viewPager.setAdapter(topAdapter);
        tabs.setViewPager(viewPager);
        // Opens on the recommend page instead of the follow page.
        viewPager.setCurrentItem(1);
    }
   /*
   * 顶部标签页适配器
   * */
    class MyPagerTopAdapter extends FragmentPagerAdapter {
        /**
         * The array length sets the page count to 7, and its order must match the cases in getItem
         * so that each title sits over the right fragment.
         */
        String[] titles = {"关注", "推荐", "政府", "企业", "文化", "金融", "海外"} ;
        public MyPagerTopAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            switch (i){
                case 0:
                    followFragment = new FollowFragment() ;
                    followFragment.setlFollowInterface(FindFragment.this);
                    return followFragment ;
                case 1:
                    recommendFragment =  new RecommendFragment(); ;
                    return recommendFragment;
                case 2:
                    governmentFragment = new GovernmentFragment();
                    return governmentFragment ;
                case 3:
                    enterpriseFragment =  new EnterpriseFragment();;
                    return enterpriseFragment;
                case 4:
                    cultureFragment = new CultureFragment() ;
                    return cultureFragment ;
                case 5:
                    financeFragment = new FinanceFragment() ;
                    return financeFragment ;
                case 6:
                    overseasFragment  = new OverseasFragment() ;
                    return overseasFragment;
            }
            // getCount caps i at 0–6, so the pager never reaches this fallback.
            return null ;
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
    /*
    * 外界调用设置红点
    * */
    public void setRedCircle(final boolean is_show) {
      if(tabs != null){
          Handler handler = new Handler(Looper.getMainLooper());
          handler.post(new Runnable() {
              @Override
              public void run() {
              tabs.setIs_drag(is_show);
              }
          });
      }
    }

    @Override
    public void currentBack() {
       if(tabs.is_drag()){
           tabs.setIs_drag(false);
           backFind.callBack();
       }
    }
    /*
   * 关注内部接口回调
   * */
    CallBackFind backFind ;
    public  void setCallBackInterface(CallBackFind backFind){
          this.backFind = backFind;
          }
    public interface CallBackFind {
            public void callBack();}
    /**
     * The follow and overseas pages have no banner, so only the five banner-holding children are
     * stopped, each only if the pager has created it.
     */
    public void stopAllBanner(){
        if(recommendFragment!= null){
            recommendFragment.stopBanner();
        }
        if(governmentFragment!=null){
            governmentFragment.stopBanner();
        }
        if(enterpriseFragment!=null){
            enterpriseFragment.stopBanner();
        }
        if(cultureFragment != null){
            cultureFragment.stopBanner();
        }
        if(financeFragment!=null){
            financeFragment.stopBanner();
        }
    }

    /**
     * Restarts the banner of whichever page is selected. Indices 0 and 6 have no case, so nothing
     * starts on the follow or overseas page.
     */
    public void startCurrentBanner(){
        if(viewPager !=null){
            switch (viewPager.getCurrentItem()){
                case 1:
                    recommendFragment.startBanner();
                    break;
                case 2:
                    governmentFragment.startBanner();
                    break;
                case 3:
                    enterpriseFragment.startBanner();
                    break;
                case 4:
                    cultureFragment.startBanner();
                    break;
                case 5:
                   financeFragment.startBanner();
                    break;
            }
        }

    }

}
