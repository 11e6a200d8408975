/*
 * Shows a paged list of articles under a slide banner header, plays the inline video of the first
 * fully visible row when scrolling stops, and opens a web view for a tapped slide or article.
 * initUisize inflates the banner header and builds the adapters, and initListener, which must run
 * after it, wires the scroll, refresh, load-more and click handlers. The first visible load calls
 * forceToRefresh, which triggers the refresh listener that asks EnterpriseFragmentPresener for
 * page current. sucessInfo then replaces or appends rows as isl_pull says, and failInfo undoes the
 * page step of a failed load-more.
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
import com.midelix.ydyl.Entity.EntroDataArtEntity;
import com.midelix.ydyl.Entity.EntroDataSlideEntity;
import com.midelix.ydyl.Entity.EntroEntity;
import com.midelix.ydyl.Presener.EnterpriseFragmentPresener;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.EnterpriseFragmentView;
import com.midelix.ydyl.Widget.MyBanner;
import com.midelix.ydyl.adapter.EnterpriseFragmentAdapter;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.Constans;
import com.midelix.ydyl.tools.GlideImageLoader;
import com.midelix.ydyl.tools.SwitchActivityManager;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives article results and failures from the presenter through sucessInfo and failInfo.
 */
public class EnterpriseFragment extends BaseFragment<EnterpriseFragmentPresener> implements EnterpriseFragmentView {
    @BindView(R.id.list_entro)
    LRecyclerView lRecyclerView;
    @BindView(R.id.image_nodata)
    ImageView image_nodata;
    @BindView(R.id.no_data)
    ImageView no_data;
    @BindView(R.id.no_text)
    TextView no_text;
    LRecyclerViewAdapter mLRecyclerViewAdapter;
    EnterpriseFragmentAdapter mDataAdapter;
    /**
     * Every article row loaded so far in order; the adapter is refilled from it and item clicks
     * index it.
     */
    List<EntroDataArtEntity> myDatas;
    /**
     * Page number starting at 1: reset to 1 on refresh, raised before each load-more request and
     * lowered again by failInfo when that request fails.
     */
    int current = 1;

    /**
     * True while a load-more is in flight: sucessInfo then appends instead of replacing and
     * failInfo rolls back current.
     */
    boolean isl_pull = false;
    /**
     * Keeps the first visible load to one run; it is cleared just before forceToRefresh and stays
     * true when the network was missing, so the next visibility tries again.
     */
    boolean initDataboo = true;
    int refresh_adapter = 1;

    /**
     * Lives in the header view inflated in initUisize rather than the bound layout, so it is null
     * until initUisize runs; startBanner, stopBanner and release check for that.
     */
    MyBanner banner;
    TextView textView;
    /**
     * Parallel lists handed to the banner: index i holds the picture url and the title of slide i.
     */
    List<String> imgstr, title_image;
    /**
     * Banner clicks index this by position, so it must keep the same order as imgstr.
     */
    ArrayList<EntroDataSlideEntity> slide_list;
    private View view;

    /**
     * Set by the scroll listener from findFirstVisibleItemPosition and used as a child index in
     * setUserVisibleHint.
     */
    int firstItemPosition;
    /**
     * Holds findLastVisibleItemPosition rather than a count; autoPlayVideo uses it as the loop
     * bound over child indices.
     */
    int visibleCount;
    /**
     * Player found most recently by setUserVisibleHint or autoPlayVideo.
     */
    JZVideoPlayerStandard cuplayer;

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
        return R.layout.enterprisefragment_layout;
    }

    /**
     * Loading waits for setUserVisibleHint, so nothing is requested here.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Becoming visible clicks the start button of the player in the child at index
        // firstItemPosition, if that child has a visible video_player; becoming hidden releases
        // every video.
        if (isVisibleToUser){
            if (lRecyclerView!=null&& lRecyclerView.getChildAt(firstItemPosition) != null && lRecyclerView.getChildAt(firstItemPosition).findViewById(R.id.video_player) != null &&lRecyclerView.getChildAt(firstItemPosition).findViewById(R.id.video_player).getVisibility() == View.VISIBLE){
                cuplayer = (JZVideoPlayerStandard)lRecyclerView.getChildAt(firstItemPosition).findViewById(R.id.video_player);
                cuplayer.startButton.performClick();
            }
        }else {
            //非用户可见时暂停视频播放。
            JZVideoPlayer.releaseAllVideos();
        }
        //用户可见时加载数据
        if (isVisibleToUser && initDataboo) {
            // With network, forceToRefresh starts the refresh listener; without it the no_data
            // image is shown as a retry target and the loading indicator is hidden.
            if (AppUtils.isAccessNetwork(mContext)) {

                    no_data.setVisibility(View.GONE);
                    if (initDataboo) {
                        initDataboo = false;
                        lRecyclerView.forceToRefresh();
                    }
                } else {
                    lRecyclerView.refreshComplete(10);
                    no_data.setVisibility(View.VISIBLE);
                    setShowLoading(false);
                }
            }

        }

        /**
         * Null-safe because banner exists only after initUisize.
         */
        public void startBanner() {
            if (banner != null) {
                banner.startAutoPlay();

            }
        }

        public void stopBanner() {
            if (banner != null) {
                banner.stopAutoPlay();
            }
        }

        /**
         * Stops banner auto play when the fragment releases its resources.
         */
        @Override
        protected void release() {
            if (banner != null) {
                banner.stopAutoPlay();
            }
        }

        @Override
        protected EnterpriseFragmentPresener loadMPresenter() {
            return new EnterpriseFragmentPresener();

        }

        @Override
        protected void initListener() {
            scrollChangeListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView view, int newState) {

                    super.onScrollStateChanged(view, newState);

                    // Every scroll state change releases all videos first, so playback stops as
                    // soon as a drag starts and only the idle state can start one again.
                    JZVideoPlayer.releaseAllVideos();
                    RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
                    // Positions are updated only for a LinearLayoutManager; otherwise the previous
                    // values stay.
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                        visibleCount = linearManager.findLastVisibleItemPosition();
                        firstItemPosition=linearManager .findFirstVisibleItemPosition();
                    }

                    switch (newState) {
                        // Only when scrolling stops is a video picked to play.
                        case RecyclerView.SCROLL_STATE_IDLE:
                            //停止滚动
                            autoPlayVideo(view);

                            break;
                        default:
                            break;
                    }

                }

                @Override
                public void onScrolled(RecyclerView view, int dx, int dy) {
                }
            };
            lRecyclerView.setOnScrollListener(scrollChangeListener);

            // Tapping the no_data image retries the load and marks the first load as done.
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

            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {

                    // Opens the tapped slide's redirect url with its title; the slide id goes
                    // through Integer.parseInt, which throws NumberFormatException for a
                    // non-numeric id.
                    SwitchActivityManager.startBaseWebViewActivity(mContext, slide_list.get(position).getTitle(), slide_list.get(position).getRedirecturl(), true, 3, Integer.parseInt(slide_list.get(position).getId()));

                }
            });

            /**
             * item点击事件
             */
            mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, final int position) {
                    // Sets the shared static Constans.PARA before opening the article's url with
                    // its title and aid.
                    Constans.PARA = 2001;
                    String title = myDatas.get(position).getTitle();
                    String url = myDatas.get(position).getUrl();
                    SwitchActivityManager.startBaseWebViewActivity(mContext, title, url, true, 1, myDatas.get(position).getAid());
                }


            });

            //下拉刷新
            lRecyclerView.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Banner swiping is turned off during a reload and turned back on at the end
                    // of sucessInfo for a non-null response.
                    if (banner!= null) {
                        banner.setScrollable(false);
                    }
                    if (AppUtils.isAccessNetwork(mContext)) {
                        /* 延迟刷新，方便看见动画效果 */
                        Handler handler = new Handler();
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                // Auto play stops before the reload; banner.start in sucessInfo
                                // restarts the banner when slides arrive.
                                banner.stopAutoPlay();
                                // A refresh returns to page 1 in replace mode.
                                current = 1;
                                isl_pull = false;
                                refresh_adapter = 100;
                                mFragmentPrensenter.getEntrolis(current, 2);
                            }
                        };
                        handler.postDelayed(runnable, 500);
                    } else {
                        // No response will come, so the refresh header and loading indicator are
                        // stopped here.
                        lRecyclerView.refreshComplete(10);
                        setShowLoading(false);
                        toast("网络错误");
                    }
                }
            });

            //加载更多
            lRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    if (banner!= null) {
                        banner.setScrollable(false);
                    }
                    /* 延迟加载，方便看见动画效果 */
                    Handler handler = new Handler();
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            // Unlike refresh, the network check happens inside the delayed
                            // runnable, 500 ms after the gesture.
                            if (AppUtils.isAccessNetwork(mContext)) {
                                // Makes sucessInfo append the page to myDatas.
                                isl_pull = true;
                                // The page number is increased before the request and is
                                // reduced again in failInfo when the request fails, so a retry
                                // asks for the same page.
                                current++;
                                mFragmentPrensenter.getEntrolis(current, 2);

                            } else {
                                // current is left unchanged because it is raised only on the
                                // network path.
                                lRecyclerView.refreshComplete(10);

                                toast("网络错误");
                            }
                        }
                    };
                    handler.postDelayed(runnable, 500);
                }

            });
        }

        //fragment停止时需要停止视频播放
        @Override
        public void onPause() {
            // Releasing all videos here stops playback when the fragment is paused.
            super.onPause();
            JZVideoPlayer.releaseAllVideos();

        }

        /**
         * Walks child indices 0 to visibleCount - 1 and takes the first child whose video_player
         * is visible and fully on screen, judged by its local visible rect spanning top 0 to its
         * full height: for a 400-pixel player, a rect from 0 to 400 qualifies and one from 120 to
         * 400 does not. That player is started only when its currentState is 0 or 7 and the
         * network is reachable.
         */
        public void autoPlayVideo(RecyclerView view) {

            for (int i = 0; i < visibleCount; i++) {
                if (view != null && view.getChildAt(i) != null && view.getChildAt(i).findViewById(R.id.video_player) != null && view.getChildAt(i).findViewById(R.id.video_player).getVisibility() == View.VISIBLE) {
                    cuplayer = (JZVideoPlayerStandard) view.getChildAt(i).findViewById(R.id.video_player);
                    Rect rect = new Rect();
                    cuplayer.getLocalVisibleRect(rect);
                    int height = cuplayer.getHeight();
                    if (rect.top == 0 && rect.bottom == height) {
                        if (cuplayer.currentState == 0 ||
                                cuplayer.currentState == 7) {
                            if (AppUtils.isAccessNetwork(mContext)) {
                                cuplayer.startButton.performClick();
                            } else {
                                toast("请检查网络");
                            }
                        }
                        // Returns after the first fully visible player whether or not it was
                        // started, so at most one player is started per idle state.
                        return;
                    }
                }
            }
            // No row had a fully visible player, so every video is released.
            JZVideoPlayer.releaseAllVideos();

        }

        private RecyclerView.OnScrollListener scrollChangeListener;


        @Override
        protected void initUisize() {
            // The lists exist before any response can arrive, since sucessInfo clears and fills
            // them.
            title_image = new ArrayList<>();
            imgstr = new ArrayList<>();
            slide_list = new ArrayList<>();
            myDatas = new ArrayList<>();

            // Inflated without a parent; the banner and text view are taken from this header.
            view = LayoutInflater.from(mContext).inflate(R.layout.homepage_headerview, null);
            banner = (MyBanner) view.findViewById(R.id.my_banner);
            textView = (TextView) view.findViewById(R.id.my_tev);

            //设置图片加载器
            banner.setImageLoader(new GlideImageLoader());
            //设置指示器位置（当banner模式中有指示器时）
            banner.setIndicatorGravity(7);
            //设置banner样式
            banner.setBannerStyle(5);
            // 自动轮播
            banner.isAutoPlay(true);
            //设置轮播时间
            banner.setDelayTime(4000);

            mDataAdapter = new EnterpriseFragmentAdapter(mContext);
            mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
            // The header is added to the wrapper, so the banner scrolls with the list as its first
            // row.
            mLRecyclerViewAdapter.addHeaderView(view);
            lRecyclerView.setAdapter(mLRecyclerViewAdapter);
            new DividerDecoration.Builder(mContext)
                    .setHeight(R.dimen.dp_6)
                    .setColorResource(R.color.f5).build();

            AppUtils.setListView(lRecyclerView, mContext);

        }


        @Override
        public void sucessInfo(EntroEntity entroEntity) {

            no_data.setVisibility(View.GONE);

            if (entroEntity != null) {

                // && binds tighter than ||, so the list shows when either slides or articles are
                // non-empty and image_nodata replaces it otherwise; getContent() must be non-null
                // here.
                if (entroEntity.getContent().getSlide_list() != null && entroEntity.getContent().getSlide_list().size() > 0 || entroEntity.getContent().getArt_list() != null && entroEntity.getContent().getArt_list().size() > 0) {
                    image_nodata.setVisibility(View.GONE);
                    lRecyclerView.setVisibility(View.VISIBLE);

                } else {
                    image_nodata.setVisibility(View.VISIBLE);
                    lRecyclerView.setVisibility(View.GONE);
                }

                if (entroEntity.getContent().getSlide_list() != null && entroEntity.getContent().getSlide_list().size() > 0) {
                    // slide_list is then replaced by the response's own list, and imgstr and
                    // title_image are rebuilt in the same order; 3 slides give 3 urls and 3
                    // titles, so banner position 2 opens slide_list.get(2).
                    imgstr.clear();
                    slide_list.clear();
                    slide_list = entroEntity.getContent().getSlide_list();
                    title_image.clear();
                    int is = entroEntity.getContent().getSlide_list().size();
                    for (int i = 0; i < is; i++) {
                        imgstr.add(entroEntity.getContent().getSlide_list().get(i).getPicurl());
                        title_image.add(entroEntity.getContent().getSlide_list().get(i).getTitle());

                    }

                    banner.update(imgstr, title_image);
                    //开始从依据所给的图片调用数据
                    banner.start();

                    banner.setVisibility(View.VISIBLE);
                } else if (current == 1) {
                    banner.setVisibility(View.GONE);
                }

                // Append mode: 10 rows plus a page of 10 gives 20; an empty or null page shows a
                // no-more-data toast and marks the list as ended.
                if (isl_pull) {
                    if (entroEntity.getContent().getArt_list() != null && entroEntity.getContent().getArt_list().size() > 0) {

                        myDatas.addAll(entroEntity.getContent().getArt_list());
                        mDataAdapter.clear();
                        mDataAdapter.addAll(myDatas);

                    } else {

                        toast("暂无更多数据");
                        lRecyclerView.refreshComplete(10);
                        lRecyclerView.setNoMore(true);
                    }

                    lRecyclerView.refreshComplete(10);


                    mDataAdapter.notifyDataSetChanged();

                } else {

                    // Replace mode: the list becomes exactly this page.
                    myDatas.clear();
                    // A null article list adds nothing and no_text is shown below.
                    if (entroEntity.getContent().getArt_list() != null) {
                        myDatas.addAll(entroEntity.getContent().getArt_list());
                    }
                    mDataAdapter.clear();
                    // no_text is shown when the page has no articles, even if slides were shown
                    // above.
                    if (entroEntity.getContent().getArt_list() == null || entroEntity.getContent().getArt_list().size() == 0) {
                        no_text.setVisibility(View.VISIBLE);
                    } else {

                        no_text.setVisibility(View.GONE);
                    }

                    mDataAdapter.addAll(myDatas);

                    lRecyclerView.refreshComplete(10);


                    mDataAdapter.notifyDataSetChanged();

                }

                // Re-enables the banner swiping that refresh and load-more turned off.
                if (banner != null) {
                    banner.setScrollable(true);
                }
            }
        }


        @Override
        public void failInfo(int code, String msg) {

            toast(msg);
            setShowLoading(false);
            // Only a failed load-more undoes the page step: current raised from 2 to 3 returns to
            // 2, so the next load-more asks for page 3 again.
            if (isl_pull) {
                current--;
            }

            // Ends the refresh or load-more animation for either kind of request.
            lRecyclerView.refreshComplete(10);

            // On code 408, the HTTP request-timeout status, the no_data image appears so the user
            // can retry by tapping it.
            if (code == 408) {

                no_data.setVisibility(View.VISIBLE);
            }


        }

    }
