/*
 * Shows a paged list of followed content whose rows may contain inline video players. The first
 * page is loaded lazily the first time the fragment becomes visible. Pull-to-refresh resets to
 * page 1, load-more asks for the next page, and the presenter answers through sucessInfo or
 * failInfo. The current page, the isl_pull mode flag and the first-load flag are shared between
 * these paths. When scrolling stops, the first fully visible video starts playing, and every
 * player is released on scroll, when the fragment is hidden, and on release.
 */
package com.midelix.ydyl.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.midelix.ydyl.Entity.NewFollowContentEntity;
import com.midelix.ydyl.Entity.NewFouseEntity;
import com.midelix.ydyl.Presener.FollowFragmentPresener;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.FollowFragmentView;
import com.midelix.ydyl.adapter.FollowFragmentAdapter;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.Constans;
import com.midelix.ydyl.tools.SwitchActivityManager;

import java.util.ArrayList;
import java.util.List;


public class FollowFragment extends BaseFragment<FollowFragmentPresener> implements FollowFragmentView {
    @BindView(R.id.list_fol)
    LRecyclerView lRecyclerView ;
    @BindView(R.id.image_nodata)
    ImageView image_nodata ;
    @BindView(R.id.no_text)
    RelativeLayout no_text ;
    @BindView(R.id.no_data)
    ImageView no_data ;
    FollowFragmentAdapter mDataAdapter ;
    LRecyclerViewAdapter mLRecyclerViewAdapter ;
    /**
     * Page number for the next request. Refresh sets it to 1, load-more raises it, and a failed
     * load-more lowers it again.
     */
    int current = 1 ;
    /**
     * True while the latest request came from load-more. sucessInfo uses it to choose between
     * appending a page and replacing the list.
     */
    boolean isl_pull = false ;
    List<NewFouseEntity> myDatas ;
    List<String> title_image ;
    /**
     * Stays true until the first forced refresh, so the lazy load in setUserVisibleHint runs at
     * most once.
     */
    boolean initDataboo = true ;
    List<String> imgstr ;
    TextView textView ;
    private RecyclerView.OnScrollListener scrollChangeListener;
    JZVideoPlayerStandard cuplayer ;
    /**
     * Last and first visible adapter positions, taken from the layout manager whenever the scroll
     * state changes; other methods use them as child indices.
     */
    int visibleCount ,firstItemPosition ;
    int refresh_adapter = 1 ;
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){//可见的时候自动播放第一个
            // When the fragment becomes visible, this starts the player in the child at
            // firstItemPosition, but only if that child exists and its player is shown.
            if(lRecyclerView!=null && lRecyclerView.getChildAt(firstItemPosition)!=null &&
                    lRecyclerView.getChildAt(firstItemPosition).findViewById(R.id.video_player) != null &&
                    lRecyclerView.getChildAt(firstItemPosition).findViewById(R.id.video_player).getVisibility() == View.VISIBLE){
                cuplayer = (JZVideoPlayerStandard) lRecyclerView.getChildAt(firstItemPosition).findViewById(R.id.video_player) ;
                cuplayer.startButton.performClick();
            }
        }else{//不可见
            JZVideoPlayer.releaseAllVideos();
        }
        /*
        * 可见请求数据
        * */
        if(isVisibleToUser && initDataboo && lRecyclerView != null){
            if(AppUtils.isAccessNetwork(mContext)){
                no_data.setVisibility(View.GONE);
                if(initDataboo){
                    initDataboo = false ;
                    lRecyclerView.forceToRefresh();
                }
            }else{
                // Without a network the refresh indicator is ended and the no_data image is shown;
                // tapping that image retries the load.
                lRecyclerView.refreshComplete(10);
                no_data.setVisibility(View.VISIBLE);
                setShowLoading(false);

            }

        }
    }
    /**
     * Only acts after the first load has been triggered, so the refresh FindFragment requests for
     * the red dot cannot overlap the lazy first load.
     */
    public void setRefresh(){
        if(!initDataboo){
            lRecyclerView.forceToRefresh();
        }
    }


    @Override
    protected int getFragmentLayoutId() {
        return R.layout.follow_fragment_layout ;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {


    }
    /*
   *
   * 释放的时候把播放器也停止
   * */
    @Override
    protected void release() {

        JZVideoPlayer.releaseAllVideos();

    }

    @Override
    protected FollowFragmentPresener loadMPresenter() {
        return new FollowFragmentPresener();
    }

    @Override
    protected void initListener() {
        scrollChangeListener = new RecyclerView.OnScrollListener() {
            //通过监听该方法来得知播放器滚动出界面 然后释放掉
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll state change stops all players; when the list becomes idle,
                // autoPlayVideo picks a new one.
                JZVideoPlayer.releaseAllVideos();
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager){
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    //获取最后一个可见view的位置
                    visibleCount = linearManager.findLastVisibleItemPosition();
                    firstItemPosition = linearManager.findFirstVisibleItemPosition();
                 }
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE: // The RecyclerView is not currently scrolling.
                        autoPlayVideo(recyclerView);
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING: // The RecyclerView is currently being dragged by outside input such as user touch input.
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING: // The RecyclerView is currently animating to a final position while not under outside control.
                        break;
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }
        };
       lRecyclerView.setOnScrollListener(scrollChangeListener);
        no_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(AppUtils.isAccessNetwork(mContext)){
                    initDataboo = false ;
                    lRecyclerView.forceToRefresh();
                }else{
                    toast("请检查网络");
                }
            }
        });
        // This listener is attached to the wrapper adapter created in initUisize, so initUisize
        // must run before this. The clicked row's title, url and aid are passed on to the web view
        // screen.
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Constans.PARA = 2001 ;
                String title = myDatas.get(position).getTitle() ;
                String url = myDatas.get(position).getUrl() ;
                SwitchActivityManager.startBaseWebViewActivity(mContext,title,url,true,1,myDatas.get(position).getAid());
            }
        });
        lRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                /*
                * 如果网络为开启状态
                * */
                if(AppUtils.isAccessNetwork(mContext)){
                    // After a 500 ms delay, page 1 is requested in replace mode.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            current =1  ;
                            isl_pull = false ;
                            refresh_adapter = 100 ;
                            mFragmentPrensenter.getFollowLists(current);
                        }
                    },500L);

                }else{
                    if(lRecyclerView !=null){
                        lRecyclerView.refreshComplete(10);
                    }
                    setShowLoading(false);
                    toast("网络错误");
                }

            }
        });
        lRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if(AppUtils.isAccessNetwork(mContext)){
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isl_pull = true ;
                            // current goes up before the response arrives; failInfo lowers it
                            // again so a retry asks for the same page.
                            current += 1 ;
                            mFragmentPrensenter.getFollowLists(current);
                        }
                    },500L);

                }else{
                    lRecyclerView.refreshComplete(10);
                    toast("网络错误");
                }
            }
        });
        // Replays the visibility logic in case the fragment was already visible before its views
        // and listeners existed, which would otherwise leave the first page unloaded.
        if(getUserVisibleHint() && initDataboo){
            setUserVisibleHint(true);
        }
    }

    @Override
    protected void initUisize() {
        title_image = new ArrayList<>() ;
        imgstr = new ArrayList<>();
        myDatas = new ArrayList<>() ;
        mDataAdapter = new FollowFragmentAdapter(mContext) ;
        // The wrapper adapter is created only when the list has none yet, which avoids wrapping
        // the data adapter twice.
        if(lRecyclerView.getAdapter() == null){
            mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter) ;
            lRecyclerView.setAdapter(mLRecyclerViewAdapter);
        }
        DividerDecoration divider = new DividerDecoration.Builder(mContext)
                .setHeight(R.dimen.dp_6)
                .setColorResource(R.color.f5)
                .build();
        AppUtils.setListView(lRecyclerView,mContext);
    }

    @Override
    public void sucessInfo(NewFollowContentEntity entity) {
        no_data.setVisibility(View.GONE);
        if(entity!=null){
            // Load-more path: the new page is appended to myDatas and the adapter is refilled from
            // the whole list. For example, a first page of 10 items plus a second page of 10 gives
            // 20 rows. An empty page instead shows a toast and marks the list as having no more
            // data.
            if(isl_pull){
                if(entity.getContent().getArt_list()!=null && entity.getContent().getArt_list().size()>0){
                    myDatas.addAll(entity.getContent().getArt_list()) ;
                    mDataAdapter.clear();
                    mDataAdapter.addAll(myDatas);
                    mDataAdapter.notifyDataSetChanged();
                }else{
                    toast("暂无更多数据");
                    lRecyclerView.refreshComplete(10);
                    lRecyclerView.setNoMore(true);
                }
                lRecyclerView.refreshComplete(10);
                mDataAdapter.notifyDataSetChanged();
            }else{
                // Refresh path: the list is replaced with page 1. no_text shows when that page is
                // null or empty. Afterwards FindFragment is told, so it can clear the red dot.
                myDatas.clear();
                if(entity.getContent().getArt_list() != null){
                    myDatas.addAll(entity.getContent().getArt_list()) ;
                }
                mDataAdapter.clear();
                if(entity.getContent().getArt_list() == null || entity.getContent().getArt_list().size() == 0){
                    no_text.setVisibility(View.VISIBLE);
                }
                else {
                    no_text.setVisibility(View.GONE);
                }
                mDataAdapter.addAll(myDatas);
                lRecyclerView.refreshComplete(10);
                mDataAdapter.notifyDataSetChanged();
                callBackFollow.currentBack();
            }
        }
    }

    @Override
    public void failInfo(String reson) {
        if(!AppUtils.isAccessNetwork(mContext) || TextUtils.isEmpty(reson)){
            toast("请检查网络");
        }else{
            toast(reson);
        }
        // The current > 1 check keeps the page at least 1. A failed refresh leaves current at 1,
        // because only load-more raises it.
        if(isl_pull && current > 1){
            current -= 1 ;
        }
        setShowLoading(false);
        lRecyclerView.refreshComplete(10);

    }
    /*
    * * 自动播放第一个满足条件的视频
    * */
    public void autoPlayVideo(RecyclerView recyclerView){

        for(int i = 0; i < visibleCount; i++){
            if(recyclerView != null && recyclerView.getChildAt(i) != null && recyclerView.getChildAt(i).findViewById(R.id.video_player) != null &&
                    recyclerView.getChildAt(i).findViewById(R.id.video_player).getVisibility() == View.VISIBLE){
                cuplayer = (JZVideoPlayerStandard) recyclerView.getChildAt(i).findViewById(R.id.video_player) ;
                Rect r = new Rect();
                cuplayer.getLocalVisibleRect(r);
                int height = cuplayer.getHeight();
                // Fully visible means the visible part runs from the player's top edge to its full
                // height. For example, with a height of 200, a rect of 0 to 200 passes, while 0 to
                // 150 means the player is partly scrolled off and is skipped.
                if(r.top == 0 && r.bottom == height) {
                    // Starts the player only when currentState is 0 or 7; in any other state the
                    // player is left alone, but the scan still ends here.
                    if(cuplayer.currentState == 0 || cuplayer.currentState == 7 ){
                        if(AppUtils.isAccessNetwork(mContext)){
                            cuplayer.startButton.performClick();
                        }else{
                            toast("请检查网络");
                        }
                    }
                    return;
                }
            }
        }
    JZVideoPlayer.releaseAllVideos();

    }
    /*
   * 设置回调
   * */
    FollowFragment.CallBackFollowFragment callBackFollow ;
    public  void setlFollowInterface(FollowFragment.CallBackFollowFragment callBack){
        this.callBackFollow=callBack;
    }
     public interface CallBackFollowFragment{
         public void  currentBack();
     }
}
