/*
 * Shows a recommendation feed made of a banner header of slides above a paged list of articles,
 * some of which hold video players. Requests go through the presenter's getRecommentsList(current,
 * mode), and the answer comes back in sucessInfo or failInfo, which update the banner, the list
 * and the empty-state views. The page number current and the flag isl_pull are shared state: they
 * decide whether a response replaces the list (refresh) or is appended to it (load more), and
 * whether a failure rolls the page back. initListener uses banner and mLRecyclerViewAdapter, which
 * are created in initUisize, so it needs initUisize to have run first.
 */
package com.midelix.ydyl.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.midelix.ydyl.Entity.RecommendDataArtEntity;
import com.midelix.ydyl.Entity.RecommendDataSlidEntity;
import com.midelix.ydyl.Entity.RecommendEntity;
import com.midelix.ydyl.Presener.RecommendFragmentPresener;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.RecommendFragmentView;
import com.midelix.ydyl.Widget.MyBanner;
import com.midelix.ydyl.adapter.RecommendFragmentAdapter;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.Constans;
import com.midelix.ydyl.tools.GlideImageLoader;
import com.midelix.ydyl.tools.SwitchActivityManager;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐模块
 */

public class RecommendFragment extends BaseFragment<RecommendFragmentPresener> implements RecommendFragmentView {
    /**
     * Filled in by RecommendFragment_ViewBinding, which looks each view up by its id.
     */
    @BindView(R.id.list_re)
    LRecyclerView lRecyclerView;
    @BindView(R.id.no_data)
    ImageView no_data;
    @BindView(R.id.no_text)
    TextView no_text;
    @BindView(R.id.image_nodata)
    ImageView image_nodata;


    /**
     * Parallel lists handed to banner.update together, where index i holds the title (title_image)
     * and picture URL (imgstr) of slide i.
     */
    List<String> title_image;
    List<String> imgstr;
    /**
     * Holds every article loaded so far across pages; the adapter is cleared and refilled from
     * this list after each response, so item positions index into it.
     */
    List<RecommendDataArtEntity> myDatas;
    /**
     * Slides currently shown in the banner, looked up by banner position when a slide is clicked.
     */
    ArrayList<RecommendDataSlidEntity> commend_slide_list;
    private View view;
    /**
     * Last video player examined by autoPlayVideo.
     */
    JZVideoPlayerStandard cuplayer;

    /**
     * Page to request, starting at 1. Refresh sets it back to 1, load more increments it before
     * the request, and failInfo decrements it when a load-more fails.
     */
    int current = 1;

    /**
     * True while the pending response belongs to a load-more. sucessInfo then appends instead of
     * replacing, and failInfo rolls back current.
     */
    boolean isl_pull = false;
    boolean initdataoo = true;
    private RecyclerView.OnScrollListener scrollChangeListener;//滑动变化监听
    RecommendFragmentAdapter mDataAdapter;
    LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Captured on every scroll state change. visibleCount holds the last visible position, not a
     * count, and bounds the loop in autoPlayVideo.
     */
    int firstItemPosition;
    int visibleCount;

    MyBanner banner;
    TextView textView;
    int refresh_adapter = 1;
    int net_flag = 0;
    boolean initDataboo = true;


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
        return R.layout.recommendfragment_layout;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // The second argument is 1 for the first load and the retry tap, and 2 for refresh and
        // load more.
        if (AppUtils.isAccessNetwork(mContext)) {
            mFragmentPrensenter.getRecommentsList(current, 1);
            no_data.setVisibility(View.GONE);
        } else {
            net_flag = 1;
            // Offline: ends any refresh indicator, hides loading and shows no_data, which the
            // click listener in initListener turns into a retry button.
            lRecyclerView.refreshComplete(10);
            setShowLoading(false);
            no_data.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any playing video when the fragment leaves the foreground.
        JZVideoPlayer.releaseAllVideos();


    }

    @Override
    protected void release() {
        // banner is created in initUisize, hence the null check.
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }

    @Override
    protected RecommendFragmentPresener loadMPresenter() {
        return new RecommendFragmentPresener();
    }

    @Override
    protected void initListener() {

        scrollChangeListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {


            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Every scroll state change first releases all videos, so at most the player
                // chosen when the list goes idle keeps playing.
                JZVideoPlayer.releaseAllVideos();

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager layoutManager_2 = (LinearLayoutManager) layoutManager;
                    int findl = layoutManager_2.findLastVisibleItemPosition();
                    int findl_fir = layoutManager_2.findFirstVisibleItemPosition();
                    visibleCount = findl;
                    firstItemPosition = findl_fir;
                }


                switch (newState) {
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        break;
                    // Only when scrolling has stopped does autoPlayVideo look for a fully visible
                    // player to start.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        autoPlayVideo(recyclerView);
                        break;
                }


            }


        };
        lRecyclerView.setOnScrollListener(scrollChangeListener);


        no_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Retries the same page as the first load; offline, it only shows a toast.
                if (AppUtils.isAccessNetwork(mContext)) {
                    mFragmentPrensenter.getRecommentsList(current, 1);
                } else {
                    toast("请检查网络");
                }

            }
        });


        /**
         * 点击banner
         */
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

                // position indexes commend_slide_list, which sucessInfo fills from the same slides
                // whose pictures it hands to the banner, so banner position i opens slide i.
                SwitchActivityManager.startBaseWebViewActivity(mContext, commend_slide_list.get(position).getTitle(), commend_slide_list.get(position).getRedirecturl(), true, 3, commend_slide_list.get(position).getId());
            }
        });


        /**
         * 点击事件
         */
        mLRecyclerViewAdapter.setOnItemClickListener(new com.github.jdsjlzx.interfaces.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Sets the shared Constans.PARA flag to 2001 before opening the article page.
                Constans.PARA = 2001;//值改变了
                String title = myDatas.get(position).getTitle();
                String url_ = myDatas.get(position).getUrl();
                SwitchActivityManager.startBaseWebViewActivity(mContext, title, url_, true, 1, myDatas.get(position).getAid());


            }
        });
        /**
         * 刷新
         */
        lRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Banner swiping is turned off while a request is pending; sucessInfo turns it
                // back on at its end.
                if (banner != null) {
                    banner.setScrollable(false);
                }
                if (AppUtils.isAccessNetwork(mContext)) {
                    // After 500 ms, resets the page to 1 and clears isl_pull so the response
                    // replaces the list instead of extending it.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //下拉刷新要进行的操作
                            banner.stopAutoPlay();
                            current = 1;
                            no_text.setVisibility(View.GONE);
                            isl_pull = false;
                            refresh_adapter = 100;
                            mFragmentPrensenter.getRecommentsList(current, 2);
                        }
                    }, 500);
                } else {
                    // Offline: ends the pull indicator at once rather than leaving it spinning.
                    lRecyclerView.refreshComplete(10);
                    setShowLoading(false);
                    toast("网络错误");
                }

            }
        });
        /**
         * 加载更多
         */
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
                            // Tells sucessInfo to append and tells failInfo to roll the page back.
                            isl_pull = true;
                            // The page is advanced before the request and is rolled back when
                            // the request fails.
                            current++;
                            mFragmentPrensenter.getRecommentsList(current, 2);
                        }
                    }, 300);
                } else {
                    lRecyclerView.refreshComplete(10);
                    setShowLoading(false);
                    toast("网络错误");
                }


            }
        });


    }

    /**
     * Walks child views 0 to visibleCount-1 and takes the first one whose video_player is visible
     * and shown in full. If that player's state is 0 or 7 and the network is up, it presses the
     * player's start button, then returns. If no such player is found, all videos are released.
     */
    public void autoPlayVideo(RecyclerView view) {

        for (int i = 0; i < visibleCount; i++) {
            if (view != null && view.getChildAt(i) != null && view.getChildAt(i).findViewById(R.id.video_player) != null
                    && view.getChildAt(i).findViewById(R.id.video_player).getVisibility() == View.VISIBLE) {
                cuplayer = ((JZVideoPlayerStandard) view.getChildAt(i).findViewById(R.id.video_player));
                Rect rectt = new Rect();
                cuplayer.getLocalVisibleRect(rectt);
                int height_1 = cuplayer.getHeight();
                // Fully shown means the local visible rect spans the whole view. For example, a
                // 200 px player on screen gives top 0 and bottom 200; with its upper half scrolled
                // off, top is 100, so it is skipped.
                if (rectt.top == 0 && rectt.bottom == height_1) {
                    if (cuplayer.currentState == 0 || cuplayer.currentState == 7) {

                        if (AppUtils.isAccessNetwork(mContext)) {
                            cuplayer.startButton.performClick();
                        } else {
                            toast("请检查网络");
                        }


                    }
                    // Stops at the first fully visible player even when it is already playing, so
                    // later players are not checked and nothing is released.
                    return;
                }
            }
        }
        JZVideoPlayer.releaseAllVideos();

    }


    @Override
    protected void initUisize() {

        // Created here because the listeners and callbacks read these lists without null checks.
        title_image = new ArrayList<>();
        imgstr = new ArrayList<>();
        myDatas = new ArrayList<>();
        commend_slide_list = new ArrayList<>();

        // The header is inflated without a parent and added as an adapter header, so the banner
        // scrolls with the list.
        view = LayoutInflater.from(mContext).inflate(R.layout.homepage_headerview, null);
        banner = (MyBanner) view.findViewById(R.id.my_banner);
        textView = (TextView) view.findViewById(R.id.my_tev);


        banner.setImageLoader(new GlideImageLoader());
        banner.setIndicatorGravity(7);
        banner.setBannerStyle(5);
        banner.isAutoPlay(true);
        // The banner advances every 4000 ms.
        banner.setDelayTime(4000);
        mDataAdapter = new RecommendFragmentAdapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mLRecyclerViewAdapter.addHeaderView(view);
        lRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider2 = new DividerDecoration.Builder(mContext)
                .setHeight(R.dimen.dp_6)
                .setColorResource(R.color.f5)
                .build();

        AppUtils.setListView(lRecyclerView, mContext);

    }


    /**
     * 成功回调
     *
     * @param recommendEntity
     */
    @Override
    public void sucessInfo(RecommendEntity recommendEntity) {

        no_data.setVisibility(View.GONE);


        if (recommendEntity != null) {
            // When the response has neither slides nor articles, image_nodata replaces the whole
            // list.
            if ((recommendEntity.getContent().getCommend_slide_list() == null
                    || recommendEntity.getContent().getCommend_slide_list().size() == 0)
                    && (recommendEntity.getContent().getCommend_art_list() == null || recommendEntity.getContent().getCommend_art_list().size() == 0)) {

                image_nodata.setVisibility(View.VISIBLE);
                lRecyclerView.setVisibility(View.GONE);
            } else {
                image_nodata.setVisibility(View.GONE);
                lRecyclerView.setVisibility(View.VISIBLE);
            }
            if (recommendEntity.getContent().getCommend_slide_list() != null
                    && recommendEntity.getContent().getCommend_slide_list().size() > 0) {
                // commend_slide_list is cleared and then replaced by the response's list, while
                // imgstr and title_image are rebuilt in the same slide order.
                imgstr.clear();
                title_image.clear();
                commend_slide_list.clear();
                commend_slide_list = recommendEntity.getContent().getCommend_slide_list();
                int sl = recommendEntity.getContent().getCommend_slide_list().size();
                for (int i = 0; i < sl; i++) {
                    imgstr.add(recommendEntity.getContent().getCommend_slide_list().get(i).getPicurl());
                    title_image.add(recommendEntity.getContent().getCommend_slide_list().get(i).getTitle());

                }
                banner.update(imgstr, title_image);

                banner.start();
                banner.setVisibility(View.VISIBLE);

            } else {
                // A first page without slides hides the banner. On later pages the previous banner
                // stays.
                if (current == 1) {
                    banner.setVisibility(View.GONE);
                }

            }


            if (isl_pull) {  //如果到了最底部 且是加载更多 刷新adaper


                if (recommendEntity.getContent().getCommend_art_list() != null
                        && recommendEntity.getContent().getCommend_art_list().size() > 0) { //那么有最新数据



                    // New articles are appended to myDatas, and the adapter is rebuilt from the
                    // full list.
                    myDatas.addAll(recommendEntity.getContent().getCommend_art_list());
                    mDataAdapter.clear();
                    mDataAdapter.addAll(myDatas);
                } else {
                    // An empty load-more page sets no-more on the list, which stops further
                    // load-more calls.
                    toast("暂无更多数据");
                    lRecyclerView.refreshComplete(10);
                    lRecyclerView.setNoMore(true);
                }

                lRecyclerView.refreshComplete(10);

                mDataAdapter.notifyDataSetChanged();

            } else {
                // Refresh or first load: the list is replaced. A null article list leaves it
                // empty, and no_text is shown.
                myDatas.clear();
                if (recommendEntity.getContent().getCommend_art_list() != null) {
                    myDatas.addAll(recommendEntity.getContent().getCommend_art_list());
                }
                mDataAdapter.clear();
                if (recommendEntity.getContent().getCommend_art_list() == null
                        || recommendEntity.getContent().getCommend_art_list().size() == 0) {
                    no_text.setVisibility(View.VISIBLE);
                } else {
                    no_text.setVisibility(View.GONE);
                }
                mDataAdapter.addAll(myDatas);
                lRecyclerView.refreshComplete(10);

                mDataAdapter.notifyDataSetChanged();

            }

            // Re-enables the swiping that refresh and load-more turned off.
            banner.setScrollable(true);

        }


    }

    /**
     * Public hooks to resume or pause banner autoplay; both do nothing when banner has not been
     * created.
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
     * 请求异常回调
     *
     * @param code
     * @param errorMsg
     */
    @Override
    public void failInfo(int code, String errorMsg) {

        // A generic network message is shown when offline or when the server message is empty.
        if (!AppUtils.isAccessNetwork(mContext) || TextUtils.isEmpty(errorMsg)) {
            toast("请检查网络");
        } else {
            toast(errorMsg);
        }

        setShowLoading(false);
        // A failed load-more rolls the page back, except for code 408. For example, a request for
        // page 3 failing with 500 sets current back to 2, and the next load-more asks for 3 again.
        // With 408 it stays at 3.
        if (isl_pull && code != 408) {
            current--;
        }
        if (lRecyclerView != null) {
            lRecyclerView.refreshComplete(10);
        }
        // Code 408 shows the no_data image, whose tap retries the request.
        if (code == 408) {
            no_data.setVisibility(View.VISIBLE);
        }
    }
}
