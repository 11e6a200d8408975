/*
 * Shows a page of articles under a banner of slides, loading them page by page through the
 * presenter's getGoverments and getting results back in sucessInfo or failInfo. Pull-to-refresh
 * resets to page 1 and replaces the list, while load-more raises current and appends, and failInfo
 * steps current back when a load-more fails. Rows can hold video players: the scroll listener
 * records the first and last visible positions and releases all videos on each scroll-state
 * change. When the list goes idle, autoPlayVideo starts the first fully visible player. Visibility
 * hints and onPause release videos, the first visible hint with network forces the initial
 * refresh, and initUisize must build the banner header and adapters before initListener uses them.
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
import com.midelix.ydyl.Entity.GovermentDataArtEntity;
import com.midelix.ydyl.Entity.GovermentDataSlideEntity;
import com.midelix.ydyl.Entity.GovermentEntity;
import com.midelix.ydyl.Presener.GovernmentFragmentPresener;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.GovernmentFragmentView;
import com.midelix.ydyl.Widget.MyBanner;
import com.midelix.ydyl.adapter.GovernmentFragmentAdapter;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.Constans;
import com.midelix.ydyl.tools.GlideImageLoader;
import com.midelix.ydyl.tools.SwitchActivityManager;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class GovernmentFragment extends BaseFragment<GovernmentFragmentPresener> implements GovernmentFragmentView {


    @BindView(R.id.list_gover)
    LRecyclerView lRecyclerView;
    LRecyclerViewAdapter mLRecyclerViewAdapter;
    GovernmentFragmentAdapter mDataAdapter;
    /**
     * Accumulated article rows. Item clicks index into it, and the adapter is always refilled from
     * it whole.
     */
    List<GovermentDataArtEntity> myDatas;
    /**
     * Slides currently in the banner. Banner clicks index into it, matching imgstr and
     * title_image, which are built in the same order.
     */
    ArrayList<GovermentDataSlideEntity> commend_slide_list;
    /**
     * 1-based page number sent to the presenter. Refresh resets it to 1 and load-more raises it
     * before the request.
     */
    int current = 1;
    /**
     * True for a load-more request, which makes sucessInfo append and failInfo roll back current.
     */
    boolean isl_pull = false;
    int refresh_adapter = 1;
    MyBanner banner;
    private View view;
    List<String> imgstr;
    List<String> title_image;
    TextView textView;
    /**
     * Set from the layout manager on each scroll-state change. setUserVisibleHint uses
     * firstItemPosition as a child index, and autoPlayVideo loops over child indices below
     * visibleCount.
     */
    int firstItemPosition;
    int visibleCount;
    JZVideoPlayerStandard cuplayer;
    @BindView(R.id.no_data)
    ImageView no_data;
    @BindView(R.id.no_text)
    TextView no_text;
    @BindView(R.id.image_nodata)
    ImageView image_nodata;

    /**
     * Stays true until a refresh is forced, so a first view without network retries on the next
     * visible hint.
     */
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
        return R.layout.govfragment_layout;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            //判断是否有视频播放
            if (lRecyclerView != null &&
                    lRecyclerView.getChildAt(firstItemPosition) != null &&
                    lRecyclerView.getChildAt(firstItemPosition).findViewById(R.id.video_player) != null) {
                // On becoming visible, a shown player in the child at firstItemPosition is started
                // again by clicking its start button.
                if (lRecyclerView.getChildAt(firstItemPosition).findViewById(R.id.video_player).getVisibility() == View.VISIBLE) {
                    cuplayer = (JZVideoPlayerStandard) lRecyclerView.getChildAt(firstItemPosition).findViewById(R.id.video_player);
                    cuplayer.startButton.performClick();                                              //播放视频

                }
            }

        } else {
            /**设置前台不可见时不播放*/
            JZVideoPlayer.releaseAllVideos();
        }

        // Without network, the loading state is cleared and no_data is shown as a tap-to-retry
        // image, while initDataboo stays true.
        if (isVisibleToUser && initDataboo) {

            if (AppUtils.isAccessNetwork(mContext)) {
                no_data.setVisibility(View.GONE);
                if (initDataboo){
                    initDataboo =false;
                    lRecyclerView.forceToRefresh();
                }

            } else {
                lRecyclerView.refreshComplete(10);
                no_data.setVisibility(View.VISIBLE);
                setShowLoading(false);
            }
        }
    }


    @Override
    protected void release() {
        // Stops slide autoplay. The null check covers a release before initUisize has built the
        // banner.
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }

    @Override
    protected GovernmentFragmentPresener loadMPresenter() {
        return new GovernmentFragmentPresener();
    }

    private RecyclerView.OnScrollListener scrollChangeListener;

    @Override
    protected void initListener() {
        scrollChangeListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Every scroll-state change, including the start of a drag, releases all players,
                // so a playing video stops as soon as the list moves.
                JZVideoPlayer.releaseAllVideos();
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    visibleCount = linearLayoutManager.findLastVisibleItemPosition();
                    firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                }
                switch (newState) {
                    // A new video is only picked once the list settles.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        autoPlayVideo(recyclerView);
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }
        };
        lRecyclerView.setOnScrollListener(scrollChangeListener);                        //视频自动播放

        no_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isAccessNetwork(mContext)){
                    // Clearing the flag keeps a later first visible hint from forcing a second
                    // refresh.
                    initDataboo =false;
                    lRecyclerView.forceToRefresh();

                }else {
                    toast("请检查网络");
                }
            }
        });

        //banner事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Integer.parseInt on the slide id throws NumberFormatException for an id that is
                // not numeric.
                SwitchActivityManager.startBaseWebViewActivity(mContext, commend_slide_list.get(position).getTitle(),
                        commend_slide_list.get(position).getRedirecturl(),true,3,Integer.parseInt(commend_slide_list.get(position).getId()));
            }
        });
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Constans.PARA =2001;
                String aid = myDatas.get(position).getTitle();
                String aurl = myDatas.get(position).getUrl();
                SwitchActivityManager.startBaseWebViewActivity(mContext, aid,
                        aurl,true, 1,
                        myDatas.get(position).getAid());
            }
        });
        lRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Banner swiping is disabled while a request is pending, and sucessInfo turns it
                // back on.
                if (banner != null) {
                    banner.setScrollable(false);
                }
                if (AppUtils.isAccessNetwork(mContext)) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Autoplay stays stopped during the reload. sucessInfo calls
                            // banner.start() again only when slides arrive.
                            banner.stopAutoPlay();
                            current = 1;
                            isl_pull = false;
                            refresh_adapter=100;
                            mFragmentPrensenter.getGoverments(current, 2);
                        }
                    }, 500);
                } else {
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
                            isl_pull = true;
                            // The page number is incremented before the response arrives and is
                            // rolled back if the request fails.
                            current++;
                            // The page is requested only after the 500 ms delay, with isl_pull
                            // already set so the reply is appended.
                            mFragmentPrensenter.getGoverments(current, 2);
                        }
                    }, 500);
                } else {
                    lRecyclerView.refreshComplete(10);
                    toast("网络错误");
                }
            }
        });
    }

    /**
     * 自动播放视频
     **/
    public void autoPlayVideo(RecyclerView recyclerView) {
        // Walks child indices 0 to visibleCount - 1 and stops at the first player that is shown
        // and wholly on screen.
        for (int i = 0; i < visibleCount; i++) {
            if (recyclerView != null &&
                    recyclerView.getChildAt(i) != null &&
                    recyclerView.getChildAt(i).findViewById(R.id.video_player) != null) {
                if (recyclerView.getChildAt(i).findViewById(R.id.video_player).getVisibility() == View.VISIBLE) {
                    cuplayer = (JZVideoPlayerStandard) recyclerView.getChildAt(i).findViewById(R.id.video_player);
                    Rect r = new Rect();
                    cuplayer.getLocalVisibleRect(r);
                    int videoheight = cuplayer.getHeight();
                    // A player counts as fully shown only when its visible rectangle spans its
                    // whole height. For example, a 300 px player scrolled half off gives top 150
                    // and bottom 300, so it is skipped.
                    if (r.top == 0 && r.bottom == videoheight) {
                        // 只在播放器处于初始或出错状态时开始播放
                        if (cuplayer.currentState == 0 ||
                                cuplayer.currentState == 7) {
                            if (AppUtils.isAccessNetwork(mContext)){
                                cuplayer.startButton.performClick();
                            }else {
                                toast("请检查网络");
                            }

                        }
                        // Returning here leaves a fully shown player untouched even if it is
                        // already playing, so at most one player is started per idle.
                        return;
                    }
                } else {
                    continue;
                }
            }
        }
        // Reached only when no child qualified, so nothing keeps playing off screen.
        JZVideoPlayer.releaseAllVideos();//释放资源
    }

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

    @Override
    public void onPause() {
        super.onPause();
        // Stops playback when the fragment leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void initUisize() {
        title_image = new ArrayList<>();
        imgstr = new ArrayList<>();
        commend_slide_list = new ArrayList<>();
        myDatas = new ArrayList<>();
        // The header layout holds the banner and its text view. It is added as a header row before
        // the adapter is set on the list.
        view = LayoutInflater.from(mContext).inflate(R.layout.homepage_headerview, null);
        banner = (MyBanner) view.findViewById(R.id.my_banner);
        textView = (TextView) view.findViewById(R.id.my_tev);

        banner.setImageLoader(new GlideImageLoader());
        banner.setIndicatorGravity(7);
        banner.setBannerStyle(5);
        banner.isAutoPlay(true);//自动轮播
        // Slides advance every 4000 ms.
        banner.setDelayTime(4000);
        mDataAdapter = new GovernmentFragmentAdapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mLRecyclerViewAdapter.addHeaderView(view);
        lRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(mContext)
                .setHeight(R.dimen.dp_6)
                .setColorResource(R.color.f5)
                .build();
        AppUtils.setListView(lRecyclerView, mContext);

    }

    @Override
    public void sucessInfo(GovermentEntity entity) {
        no_data.setVisibility(View.GONE);
        if (entity != null) {
            // When both the slide and article lists are empty, the list is swapped for the
            // placeholder image. getContent() must be non-null here and in the steps below.
            if ((entity.getContent().getSlide_list() == null || entity.getContent().getSlide_list().size() == 0) &&
                    (entity.getContent().getArt_list() == null || entity.getContent().getArt_list().size() == 0)
                    ) {
                image_nodata.setVisibility(View.VISIBLE);
                lRecyclerView.setVisibility(View.GONE);
            }else {
                image_nodata.setVisibility(View.GONE);
                lRecyclerView.setVisibility(View.VISIBLE);
            }

            if (entity.getContent().getSlide_list() != null && entity.getContent().getSlide_list().size() > 0) {
                // imgstr and title_image are rebuilt in parallel, so index i gives slide i's image
                // and title.
                imgstr.clear();
                commend_slide_list.clear();
                commend_slide_list = entity.getContent().getSlide_list();
                title_image.clear();
                int icount = entity.getContent().getSlide_list().size();
                for (int i = 0; i < icount; i++) {
                    imgstr.add(entity.getContent().getSlide_list().get(i).getPicurl());
                    title_image.add(entity.getContent().getSlide_list().get(i).getTitle());
                }

                banner.update(imgstr, title_image);
                banner.start();
                banner.setVisibility(View.VISIBLE);
            } else {
                // An empty slide list only hides the banner on page 1. Later pages leave it as it
                // is.
                if (current == 1) {
                    banner.setVisibility(View.GONE);
                }
            }
            if (isl_pull) {
                // Load-more path: appends the page and refills the adapter with all rows. An empty
                // page shows a no-more toast and marks the list as ended.
                if (entity.getContent().getArt_list() != null && entity.getContent().getArt_list().size() > 0) {
                    myDatas.addAll(entity.getContent().getArt_list());
                    mDataAdapter.clear();
                    mDataAdapter.addAll(myDatas);
                    mDataAdapter.notifyDataSetChanged();
                } else {
                    toast("暂无更多数据");
                    lRecyclerView.refreshComplete(10);
                    lRecyclerView.setNoMore(true);
                }

                lRecyclerView.refreshComplete(10);
                mDataAdapter.notifyDataSetChanged();
            } else {
                // Refresh path replaces all rows, and no_text shows when the page has no articles.
                myDatas.clear();
                if (entity.getContent().getArt_list() != null) {
                    myDatas.addAll(entity.getContent().getArt_list());
                }
                mDataAdapter.clear();
                if (entity.getContent().getArt_list() == null || entity.getContent().getArt_list().size() == 0){
                    no_text.setVisibility(View.VISIBLE);
                }else {
                    no_text.setVisibility(View.GONE);
                }
                mDataAdapter.addAll(myDatas);
                lRecyclerView.refreshComplete(10);
                mDataAdapter.notifyDataSetChanged();
            }
            if (banner != null) {
                banner.setScrollable(true);
            }
        }

    }

    @Override
    public void failInfo(int code, String msg) {
        // Empty messages are not toasted.
        if (!TextUtils.isEmpty(msg)) {
            toast(msg);
        }
        setShowLoading(false);
        if (isl_pull) {
            // Example: current is 3, load-more raises it to 4, the request fails, and this returns
            // it to 3, so the next load-more asks for page 4 again.
            current--;
        }
        lRecyclerView.refreshComplete(10);


        // On 408 the no_data image is shown, so the user can tap it to retry.
        if (code == 408) {
            no_data.setVisibility(View.VISIBLE);
        }
    }
}
