/*
 * Shows a paged list of finance articles below a banner header, loads pages through a presenter,
 * and auto-plays inline videos. Pull-to-refresh and load-more both wait 500 ms and then request
 * page current. The presenter answers through sucessInfo or failInfo, and isl_pull tells them
 * whether to replace the list or append to it. Banner slides and list rows are kept in slide_list
 * and myDatas so the click handlers can index them by position. The first data load is forced on
 * the first visible call with network. Hiding or pausing the fragment releases all videos, and a
 * settled scroll starts the first fully visible one.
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
import com.midelix.ydyl.Entity.FinanceDataAirEntity;
import com.midelix.ydyl.Entity.FinanceDataSlideEntity;
import com.midelix.ydyl.Entity.FinanceEntity;
import com.midelix.ydyl.Presener.FinanceFragmentPresener;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.FinanceFragmentView;
import com.midelix.ydyl.Widget.MyBanner;
import com.midelix.ydyl.adapter.FinanceFragmentAdapter;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.Constans;
import com.midelix.ydyl.tools.GlideImageLoader;
import com.midelix.ydyl.tools.SwitchActivityManager;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class FinanceFragment extends BaseFragment<FinanceFragmentPresener> implements FinanceFragmentView {
    /**
     * Page sent to the presenter: set to 1 on refresh, raised before each load-more request, and
     * lowered again in failInfo.
     */
    int current = 1;
    @BindView(R.id.list_money)
    LRecyclerView lRecyclerView;
    FinanceFragmentAdapter mDataAdapter;
    LRecyclerViewAdapter mLRecyclerViewAdapter;
    List<FinanceDataAirEntity> myDatas;
    ArrayList<FinanceDataSlideEntity> slide_list;
    @BindView(R.id.no_data)
    ImageView no_data;
    @BindView(R.id.no_text)
    TextView no_text;
    @BindView(R.id.image_nodata)
    ImageView image_nodata;
    /**
     * True while the pending request is a load-more, so sucessInfo appends rows and failInfo rolls
     * back current.
     */
    boolean isl_pull = false;
    /**
     * Cleared by the first forced refresh, either from becoming visible or from tapping no_data,
     * so later visibility changes do not reload.
     */
    boolean initDataboo = true;    // 判断是否需要初始化数据
    private View view;
    MyBanner banner;
    TextView textView;
    int refresh_adapter = 1;
    /**
     * Image URLs and titles of the slides, rebuilt from slide_list in the same order before each
     * banner.update.
     */
    List<String> imgstr, title_image;
    private RecyclerView.OnScrollListener scrollChangeListener;
    JZVideoPlayerStandard cuplayer;
    //可见的最后一个条目位置
    int visibleCount;
    /**
     * Both are recorded on each scroll state change; setUserVisibleHint reuses firstItemPosition
     * as a child index to find the video to resume.
     */
    int firstItemPosition;

    @Override
    public void showLoading() {
        setShowLoading(true);
    }

    @Override
    public void hideLoading() {
        setShowLoading(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops every video player so nothing keeps playing while the fragment is paused.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.financefragment_layout;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // When the fragment is shown, playback resumes only if the child at firstItemPosition
            // exists and holds a visible video_player, whose start button is then clicked.
            if (lRecyclerView!=null&&lRecyclerView.getChildAt(firstItemPosition)!=null&&
                    lRecyclerView.getChildAt(firstItemPosition).findViewById(R.id.video_player)!=null&&
                    lRecyclerView.getChildAt(firstItemPosition).findViewById(R.id.video_player).getVisibility() == View.VISIBLE) {
                cuplayer = (JZVideoPlayerStandard) lRecyclerView.getChildAt(firstItemPosition).findViewById(R.id.video_player);
                cuplayer.startButton.performClick();
            }
        } else {
            //相当于Fragment的onPause 暂停播放
            JZVideoPlayer.releaseAllVideos();
        }
        // On the first visible call with network, initDataboo is cleared and forceToRefresh runs
        // onRefresh, which loads page 1. Without network the spinner ends and the no_data retry
        // image is shown, while initDataboo stays set so the next visible call tries again.
        if (isVisibleToUser && initDataboo) {
            if (AppUtils.isAccessNetwork(mContext)) {
                no_data.setVisibility(View.GONE);
                if (initDataboo) {
                    initDataboo = false;
                    lRecyclerView.forceToRefresh();
                }
            }else{
                lRecyclerView.refreshComplete(10);
                no_data.setVisibility(View.VISIBLE);
                setShowLoading(false);
            }
        }
    }

    /**
     * The null checks let these run before initUisize has created the banner.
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

    @Override
    protected void release() {
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }

    @Override
    protected FinanceFragmentPresener loadMPresenter() {
        return new FinanceFragmentPresener();
    }

    @Override
    protected void initListener() {
        // Each scroll state change releases all videos and records the first and last visible
        // positions. Only when scrolling settles to idle does autoPlayVideo pick a video to start.
        scrollChangeListener = new RecyclerView.OnScrollListener() {      // recyclerview 滑动事件
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                JZVideoPlayer.releaseAllVideos();
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    //可见的最后的条目
                    visibleCount = linearLayoutManager.findLastVisibleItemPosition();
                    firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                }
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        autoPlayVideo(recyclerView);
                        break;
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }
        };
        lRecyclerView.setOnScrollListener(scrollChangeListener);
        // no_data acts as a retry button: with network it clears initDataboo and forces a refresh,
        // otherwise it only shows a toast.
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
        // Banner positions index slide_list, which sucessInfo replaces together with the banner
        // images, so the two stay aligned. The slide id string is parsed with Integer.parseInt,
        // which throws on a non-numeric id.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                SwitchActivityManager.startBaseWebViewActivity(mContext, slide_list.get(position).getTitle(), slide_list.get(position).getRedirecturl(), true,3,Integer.parseInt(slide_list.get(position).getId()));
            }
        });
        // The position LRecyclerViewAdapter reports is used directly as an index into myDatas, and
        // Constans.PARA is set before the article opens.
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Constans.PARA = 2001;
                String title = myDatas.get(position).getTitle();
                String url = myDatas.get(position).getUrl();
                SwitchActivityManager.startBaseWebViewActivity(mContext, title, url, true,1,myDatas.get(position).getAid());
            }
        });
        // Banner swiping is disabled until sucessInfo turns it back on. After 500 ms the refresh
        // resets current to 1 and clears isl_pull, so the response replaces the list. Without
        // network the spinner ends at once and no request is made.
        lRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (banner!=null){
                    banner.setScrollable(false);
                }
                if (AppUtils.isAccessNetwork(mContext)) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            banner.stopAutoPlay();
                            current = 1;
                            isl_pull = false;
                            refresh_adapter = 100;
                            mFragmentPrensenter.getFines(current, 2);
                        }
                    }, 500);
                } else {
                    lRecyclerView.refreshComplete(10);
                    setShowLoading(false);
                    toast("网络错误");
                }

            }
        });
        // Mirrors refresh but sets isl_pull and requests the next page. Without network only the
        // footer is reset, and current is not touched.
        lRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (banner!=null){
                    banner.setScrollable(false);
                }
                if (AppUtils.isAccessNetwork(mContext)) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isl_pull = true;
                            // current is increased before the request; failInfo steps it back
                            // when the load-more fails.
                            current++;
                            mFragmentPrensenter.getFines(current, 2);               // 加载更多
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
     * Walks child views 0 to visibleCount-1 and stops at the first video_player whose local
     * visible rect spans its full height. That player is started only when its currentState is 0
     * or 7 and the network is available, and the method returns either way. If no child qualifies,
     * all videos are released.
     */
    public void autoPlayVideo(RecyclerView view) {
        for (int i = 0; i < visibleCount; i++) {
            if (view != null &&
                view.getChildAt(i) != null &&
                view.getChildAt(i).findViewById(R.id.video_player) != null &&
                view.getChildAt(i).findViewById(R.id.video_player).getVisibility() == View.VISIBLE) {
                cuplayer = (JZVideoPlayerStandard) view.getChildAt(i).findViewById(R.id.video_player);
                Rect rect = new Rect();
                cuplayer.getLocalVisibleRect(rect);
                int videoheight = cuplayer.getHeight();
                // A player clipped by 40 px at the top gives rect.top 40, so it is passed over and
                // the next child is tried.
                if (rect.top == 0 && rect.bottom == videoheight) {
                    if (cuplayer.currentState == 0 || cuplayer.currentState == 7) {
                        if (AppUtils.isAccessNetwork(mContext)) {
                            cuplayer.startButton.performClick();
                        } else {
                            toast("请检查网络");
                        }
                    }
                    return;
                }
            }
        }
        JZVideoPlayer.releaseAllVideos();
    }

    /**
     * Creates the data lists, inflates the header holding the banner, and wraps
     * FinanceFragmentAdapter in an LRecyclerViewAdapter carrying that header. This must run before
     * initListener, which dereferences banner and mLRecyclerViewAdapter.
     */
    @Override
    protected void initUisize() {
        myDatas = new ArrayList<>();
        slide_list = new ArrayList<>();
        imgstr = new ArrayList<>();
        title_image = new ArrayList<>();
        view = LayoutInflater.from(mContext).inflate(R.layout.homepage_headerview, null);
        banner = (MyBanner) view.findViewById(R.id.my_banner);
        textView = (TextView) view.findViewById(R.id.my_tev);
        banner.setImageLoader(new GlideImageLoader());
        banner.setIndicatorGravity(7);
        banner.setBannerStyle(5);      //设置banner样式,小园点带标题
        banner.isAutoPlay(true);
        // Slides advance every 4000 ms while auto-play is on.
        banner.setDelayTime(4000);
        mDataAdapter = new FinanceFragmentAdapter(mContext);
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
    public void sucessInfo(FinanceEntity financeEntity) {
        // 请求成功隐藏
        no_data.setVisibility(View.GONE);
        if (financeEntity != null) {
            if ((financeEntity.getContent().getSlide_list() == null || financeEntity.getContent().getSlide_list().size() == 0) && (financeEntity.getContent().getArt_list() == null || financeEntity.getContent().getArt_list().size() == 0)) {
                image_nodata.setVisibility(View.VISIBLE);
                lRecyclerView.setVisibility(View.GONE);
            } else {
                image_nodata.setVisibility(View.GONE);
                lRecyclerView.setVisibility(View.VISIBLE);
            }
            if (financeEntity.getContent().getSlide_list() != null && financeEntity.getContent().getSlide_list().size() > 0) {
                imgstr.clear();
                title_image.clear();
                slide_list.clear();
                slide_list = financeEntity.getContent().getSlide_list();
                int size = financeEntity.getContent().getSlide_list().size();
                for (int i = 0; i < size; i++) {
                    imgstr.add(financeEntity.getContent().getSlide_list().get(i).getPicurl());
                    title_image.add(financeEntity.getContent().getSlide_list().get(i).getTitle());
                }
                banner.update(imgstr, title_image);
                banner.start();
                banner.setVisibility(View.VISIBLE);
            } else if (current == 1) {
                banner.setVisibility(View.GONE);
            }
            // Load-more appends the new articles to myDatas and refills the adapter from the whole
            // list; for example, 10 shown rows plus a page of 10 leave 20 in both. An empty page
            // shows a toast and marks the list as having no more data.
            if (isl_pull) {
                if (financeEntity.getContent().getArt_list() != null && financeEntity.getContent().getArt_list().size() > 0) {
                    myDatas.addAll(financeEntity.getContent().getArt_list());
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
                // Refresh replaces myDatas with this page alone, and no_text is shown when the
                // page has no articles.
                myDatas.clear();
                if (financeEntity.getContent().getArt_list() != null) {
                    myDatas.addAll(financeEntity.getContent().getArt_list());
                }
                mDataAdapter.clear();
                if (financeEntity.getContent().getArt_list() == null || financeEntity.getContent().getArt_list().size() == 0) {
                    no_text.setVisibility(View.VISIBLE);
                } else {
                    no_text.setVisibility(View.GONE);
                }
                mDataAdapter.addAll(myDatas);
                lRecyclerView.refreshComplete(10);
                mDataAdapter.notifyDataSetChanged();
            }
            // Turns back on the banner swiping that was disabled when the refresh or load-more
            // started.
            if (banner!=null){
                banner.setScrollable(true);
            }
        }
    }

    @Override
    public void failInfo(int code, String msg) {
        toast(msg);
        setShowLoading(false);
        if (isl_pull && current > 1) {
            current--;
        }
        lRecyclerView.refreshComplete(10);
        if (code == 408) {
            no_data.setVisibility(View.VISIBLE);
        }
    }
}
