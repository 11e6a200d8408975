/*
 * Shows a feed of articles in a pull-to-refresh list under a header banner of slides, and
 * auto-plays an inline video once one is fully on screen. Refresh sets the page to 1 and load-more
 * raises it before the presenter is asked for that page. The presenter answers through sucessInfo,
 * which replaces or appends the list depending on isl_pull, or through failInfo, which rolls back
 * a failed load-more page. initListener needs initUisize to have run first, because it uses banner
 * and mLRecyclerViewAdapter created there. The first network load starts when the fragment first
 * becomes visible.
 */
package com.midelix.ydyl.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.midelix.ydyl.BaseFragment;
import com.midelix.ydyl.Entity.CulterDataArtEntity;
import com.midelix.ydyl.Entity.CulterDataSlideEntity;
import com.midelix.ydyl.Entity.CulterEntity;
import com.midelix.ydyl.Presener.CultureFragmentPresener;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.CultureFragmentView;
import com.midelix.ydyl.Widget.MyBanner;
import com.midelix.ydyl.adapter.CultureFragmentAdapter;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.Constans;
import com.midelix.ydyl.tools.GlideImageLoader;
import com.midelix.ydyl.tools.SwitchActivityManager;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class CultureFragment extends BaseFragment<CultureFragmentPresener> implements CultureFragmentView {
    /**
     * Header view holding the banner; it is inflated in initUisize and added as the list's header.
     */
    private View view;
    TextView textView;
    /**
     * Last video player found in a visible row; it is reassigned each time a row is checked for
     * playback.
     */
    JZVideoPlayerStandard cuplayer;
    MyBanner banner;
    @BindView(R.id.list_cutur)
    LRecyclerView lRecyclerView;
    CultureFragmentAdapter mDataAdapter;
    List<CulterDataArtEntity> myDatas;
    //是否是上拉加载
    boolean isl_pull = false;
    /**
     * Page number sent to the presenter: reset to 1 on refresh, raised by one on load-more, and
     * lowered by one when a load-more fails.
     */
    int current = 1;
    int refresh_adapter = 1;
    @BindView(R.id.no_data)
    ImageView no_data;
    @BindView(R.id.no_text)
    TextView no_text;
    @BindView(R.id.image_nodata)
    ImageView image_nodata;
    /**
     * While true, each time the fragment becomes visible it tries the first load; it stays true
     * when offline, so a later visibility retries.
     */
    boolean initDataboo = true;
    //适配器
    LRecyclerViewAdapter mLRecyclerViewAdapter;
    private RecyclerView.OnScrollListener scrollChangeListener;
    //videoplay第一个可见的位置
    int firstItemPosition;
    //videoplay最后一个可见的位置
    int visibleCount;
    /**
     * Banner titles, rebuilt in parallel with imgstr from the slide list in sucessInfo.
     */
    List<String> title_image;
    List<String> imgstr;
    /**
     * Slides behind the banner; banner clicks index into it by position, so its order must match
     * imgstr.
     */
    ArrayList<CulterDataSlideEntity> slide_list;


    @Override
    public void showLoading() {
        setShowLoading(true);
    }

    @Override
    public void hideLoading() {
        setShowLoading(false);
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.culturefragment_layout;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    public CultureFragment() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (lRecyclerView != null) {
                // firstItemPosition comes from the last scroll-state change and is 0 before any
                // scroll.
                if (lRecyclerView.getChildAt(firstItemPosition) != null) {
                    if (lRecyclerView.getChildAt(firstItemPosition).findViewById(R.id.video_player) != null) {
                        if (lRecyclerView.getChildAt(firstItemPosition).findViewById(R.id.video_player).getVisibility() == View.VISIBLE) {
                            cuplayer = (JZVideoPlayerStandard) lRecyclerView.getChildAt(firstItemPosition).findViewById(R.id.video_player);
                            // Playback is started by clicking the player's own start button, so
                            // the player's own state handling applies.
                            cuplayer.startButton.performClick();
                        }
                    }
                }
            }
        } else {
            // 暂停播放
            JZVideoPlayer.releaseAllVideos();
        }
        if (isVisibleToUser && initDataboo) {
            if (AppUtils.isAccessNetwork(mContext)) {
                no_data.setVisibility(View.GONE);
                if (initDataboo) {
                    initDataboo = false;
                    // Starts the list's refresh, which runs the OnRefreshListener from
                    // initListener and requests page 1.
                    lRecyclerView.forceToRefresh();
                }
            } else {
                // Ends the refresh indicator, since no request is sent while offline.
                lRecyclerView.refreshComplete(10);
                no_data.setVisibility(View.VISIBLE);
                setShowLoading(false);
            }
        }
    }

    /**
     * banner开始轮播
     */
    public void startBanner() {
        // Both banner methods do nothing until initUisize has created the banner.
        if (banner != null) banner.startAutoPlay();
    }

    /**
     * banner停止轮播
     */
    public void stopBanner() {
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }

    /**
     * 释放资源
     */
    @Override
    protected void release() {
        // Only auto-play is stopped here; the list and the videos are not touched.
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }

    @Override
    protected CultureFragmentPresener loadMPresenter() {
        return new CultureFragmentPresener();
    }

    @Override
    protected void initListener() {
        /**
         * 滑动动作监听
         **/
        scrollChangeListener = new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView view, int scrollState) {
                super.onScrollStateChanged(view, scrollState);
                // Every change of scroll state releases all videos first, so a video plays again
                // only once scrolling settles.
                JZVideoPlayer.releaseAllVideos();
                RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
                // Visible positions are tracked only for a LinearLayoutManager; with another
                // manager the old values stay.
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    //最后一个可见的item位置
                    visibleCount = linearManager.findLastVisibleItemPosition();
                    //第一个item位置
                    firstItemPosition = linearManager.findFirstVisibleItemPosition();
                }
                switch (scrollState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // Only when scrolling is at rest does it look for a fully visible video to
                        // start.
                        autoPlayVideo(view);
                        break;
                    default:
                        break;
                }
            }
        };
        lRecyclerView.setOnScrollListener(scrollChangeListener);
        // Retry tap on the no_data image: with a network it starts the refresh and clears
        // initDataboo, so the next visibility does not start a second load.
        no_data.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (AppUtils.isAccessNetwork(mContext)) {
                    initDataboo = false;
                    lRecyclerView.forceToRefresh();
                } else {
                    toast("请检查网络");
                }
            }
        });
        //点击轮播图监听事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Opens the slide's redirect URL; the slide's id string must parse as an int or
                // parseInt throws. position indexes slide_list, which sucessInfo replaces together
                // with imgstr.
                SwitchActivityManager.startBaseWebViewActivity(mContext, slide_list.get(position).getTitle(), slide_list.get(position).getRedirecturl(), true, 3, Integer.parseInt(slide_list.get(position).getId()));
            }
        });
        //适配器监听事件
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Sets the shared Constans.PARA before opening the article page.
                Constans.PARA = 2001;
                // position indexes myDatas, which holds the same items in the same order as
                // mDataAdapter, because every response rebuilds the adapter from it.
                String title = myDatas.get(position).getTitle();
                String url = myDatas.get(position).getUrl();
                SwitchActivityManager.startBaseWebViewActivity(mContext, title, url, true, 1, myDatas.get(position).getAid());
            }
        });
        lRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Banner swiping is disabled while a load is in flight and re-enabled at the end
                // of sucessInfo.
                if (banner != null) {
                    banner.setScrollable(false);
                }
                if (AppUtils.isAccessNetwork(mContext)) {
                    // The request is posted 500 ms later on a Handler bound to the calling
                    // thread's looper.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            banner.stopAutoPlay();
                            // Refresh restarts at page 1 and clears isl_pull, so sucessInfo
                            // replaces the list instead of appending to it.
                            current = 1;
                            isl_pull = false;
                            refresh_adapter = 100;
                            mFragmentPrensenter.getCuturlis(current, 2);
                        }
                    }, 500);
                } else {
                    // Offline: the refresh ends without a request and current is unchanged.
                    lRecyclerView.refreshComplete(10);
                    setShowLoading(false);
                    toast("网络错误");
                }
            }
        });
        lRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (banner != null) {
                    banner.setScrollable(false);
                }
                if (AppUtils.isAccessNetwork(mContext)) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Marks the response as a next page, so sucessInfo appends it and
                            // failInfo rolls back current.
                            isl_pull = true;
                            // The page goes up before the request is sent. failInfo rolls it back
                            // if the request fails; it is not rolled back if it returns nothing.
                            current = current + 1;
                            mFragmentPrensenter.getCuturlis(current, 2);
                        }
                    }, 500);
                } else {
                    // Offline load-more: current is not raised, so nothing needs rolling back.
                    lRecyclerView.refreshComplete(10);
                    toast("网络错误");
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // 暂停播放
        JZVideoPlayer.releaseAllVideos();
    }

    /**
     * Scans children by child index from 0 up to, but not including, visibleCount. It starts the
     * first child whose video player is visible and entirely on screen, then stops; if none
     * qualifies it releases all videos.
     */
    public void autoPlayVideo(RecyclerView view) {
        for (int i = 0; i < visibleCount; i++) {
            if (view != null) {
                if (view.getChildAt(i) != null) {
                    if (view.getChildAt(i).findViewById(R.id.video_player) != null) {
                        if (view.getChildAt(i).findViewById(R.id.video_player).getVisibility() == View.VISIBLE) {
                            cuplayer = (JZVideoPlayerStandard) view.getChildAt(i).findViewById(R.id.video_player);
                            Rect rect = new Rect();
                            // getLocalVisibleRect gives the shown part in the player's own
                            // coordinates. For example, a 300 px player clipped by 40 px at the
                            // top gives top 40 and is skipped; full visibility needs top 0 and
                            // bottom 300.
                            cuplayer.getLocalVisibleRect(rect);
                            int videoheight = cuplayer.getHeight();
                            //必须要整个View都显示出来才能播放
                            if (rect.top == 0 && rect.bottom == videoheight) {
                                //开始自动播放
                                if (cuplayer.currentState == 0 || cuplayer.currentState == 7) {
                                    // Only a player whose currentState is 0 or 7 is clicked; in
                                    // any other state it is left as is.
                                    if (AppUtils.isAccessNetwork(mContext)) {
                                        cuplayer.startButton.performClick();
                                    } else {
                                        toast("请检查网络");
                                    }
                                }
                                // Returns even when nothing was started, so the release below
                                // never stops the first fully shown video.
                                return;
                            }
                        }
                    }
                }
            }
        }
        //停止播放
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void initUisize() {
        // Creates the lists, the banner header and the adapters. This must run before initListener
        // and before any response arrives, because the listeners and sucessInfo use these objects.
        title_image = new ArrayList<>();
        imgstr = new ArrayList<>();
        slide_list = new ArrayList<>();
        myDatas = new ArrayList<>();
        //增加HeadView 轮播
        view = LayoutInflater.from(mContext).inflate(R.layout.homepage_headerview, null);
        banner = (MyBanner) view.findViewById(R.id.my_banner);
        textView = (TextView) view.findViewById(R.id.my_tev);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置指示器的位置
        banner.setIndicatorGravity(7);
        //设置轮播动画样式
        banner.setBannerStyle(5);
        //设置轮播
        banner.isAutoPlay(true);
        //设置轮播时间  4 s
        banner.setDelayTime(4000);
        //创建适配器
        mDataAdapter = new CultureFragmentAdapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        // The banner sits in a header of the wrapping adapter, so it scrolls with the list and is
        // not one of mDataAdapter's items.
        mLRecyclerViewAdapter.addHeaderView(view);
        lRecyclerView.setAdapter(mLRecyclerViewAdapter);
        new DividerDecoration.Builder(mContext)
                .setHeight(R.dimen.dp_6)
                .setColorResource(R.color.f5)
                .build();
        AppUtils.setListView(lRecyclerView, mContext);
    }

    @Override
    public void sucessInfo(CulterEntity culterEntity) {
        no_data.setVisibility(View.GONE);
        if (culterEntity != null) {
            // When both slides and articles are null or empty, the whole list is hidden in favour
            // of image_nodata, even for a load-more page.
            if ((culterEntity.getContent().getSlide_list() == null || culterEntity.getContent().getSlide_list().size() == 0) && (culterEntity.getContent().getArt_list() == null || culterEntity.getContent().getArt_list().size() == 0)) {
                image_nodata.setVisibility(View.VISIBLE);
                lRecyclerView.setVisibility(View.GONE);
            } else {
                image_nodata.setVisibility(View.GONE);
                lRecyclerView.setVisibility(View.VISIBLE);
            }
            if (culterEntity.getContent().getSlide_list() != null && culterEntity.getContent().getSlide_list().size() > 0) {
                imgstr.clear();
                slide_list.clear();
                // The field now refers to the response's own list, which banner clicks index.
                slide_list = culterEntity.getContent().getSlide_list();
                title_image.clear();
                int num = culterEntity.getContent().getSlide_list().size();
                for (int i = 0; i < num; i++) {
                    imgstr.add(culterEntity.getContent().getSlide_list().get(i).getPicurl());
                    title_image.add(culterEntity.getContent().getSlide_list().get(i).getTitle());
                }
                //初始化banner数据
                banner.update(imgstr, title_image);
                banner.start();
                banner.setVisibility(View.VISIBLE);
            } else {
                // A response without slides hides the banner only on page 1, so a later page
                // leaves the current slides shown.
                if (current == 1) {
                    banner.setVisibility(View.GONE);
                }
            }
            // Load-more appends the page and rebuilds the adapter from myDatas; an empty or null
            // page shows a toast and sets no-more on the list.
            if (isl_pull) {
                if (culterEntity.getContent().getArt_list() != null && culterEntity.getContent().getArt_list().size() > 0) {
                    // myDatas keeps every loaded page; for example, after pages of 10 and 10 items
                    // the adapter is rebuilt with 20.
                    myDatas.addAll(culterEntity.getContent().getArt_list());
                    mDataAdapter.clear();
                    mDataAdapter.addAll(myDatas);
                } else {
                    toast("暂无更多数据");
                    //刷新状态
                    lRecyclerView.refreshComplete(10);
                    //屏蔽loadmore
                    lRecyclerView.setNoMore(true);
                }
                lRecyclerView.refreshComplete(10);
                mDataAdapter.notifyDataSetChanged();
            } else {
                // Refresh replaces myDatas with page 1's articles.
                myDatas.clear();
                // On refresh, a null getArt_list leaves the list empty. A later null check picks
                // the empty text.
                if (culterEntity.getContent().getArt_list() != null) {
                    myDatas.addAll(culterEntity.getContent().getArt_list());
                }
                mDataAdapter.clear();
                if (culterEntity.getContent().getArt_list() == null || culterEntity.getContent().getArt_list().size() == 0) {
                    no_text.setVisibility(View.VISIBLE);
                } else {
                    no_text.setVisibility(View.GONE);
                }
                //刷新状态
                mDataAdapter.addAll(myDatas);
                lRecyclerView.refreshComplete(10);
                mDataAdapter.notifyDataSetChanged();
            }
            if (banner != null) {
                // Re-enables the banner swiping that the refresh and load-more listeners disabled.
                banner.setScrollable(true);
            }
        }
    }

    @Override
    public void failInfo(int code, String info) {
        toast(info);
        setShowLoading(false);
        lRecyclerView.refreshComplete(10);
        if (isl_pull) {
            current = current - 1;
        }
        // Only code 408 shows the no_data retry image.
        if (code == 408) {
            no_data.setVisibility(View.VISIBLE);
        }
    }

}
