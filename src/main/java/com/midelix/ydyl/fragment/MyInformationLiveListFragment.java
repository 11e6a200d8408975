/*
 * Shows a paged list of live sessions for the user whose uid comes in the fragment arguments. The
 * list is fetched through the presenter, which answers via successMyLiveList or failMyLiveList.
 * Refresh and load-more listeners set page and isl_pull just before each request, and the success
 * callback reads isl_pull to either append to mlist or replace it, then refills the adapter from
 * mlist. The first load waits until the fragment is visible and has network. onResume reads the
 * shared static Constans.isLiveRefresh, applies it to the last clicked row or reloads, and resets
 * it to 0.
 */
package com.midelix.ydyl.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.view.View;

import butterknife.BindView;
import butterknife.Unbinder;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.midelix.ydyl.BaseFragment;
import com.midelix.ydyl.Entity.MyInformationLiveEntity;
import com.midelix.ydyl.Model.LiveDetailActivityModel;
import com.midelix.ydyl.Presener.MyInformationLiveListFragmentPresenter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.MyInformationLiveListFragmentView;
import com.midelix.ydyl.adapter.MyInformationLiveListAdapter;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.Constans;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的资料的相关直播
 */

public class MyInformationLiveListFragment extends BaseFragment<MyInformationLiveListFragmentPresenter> implements MyInformationLiveListFragmentView{

    @BindView(R.id.myinformationlivelist)
    LRecyclerView myinformationlivelist;
    @BindView(R.id.myinfo_livelist_nodata_layout)
    NestedScrollView myinfoLivelistNodataLayout;
    Unbinder unbinder;
    private String uid;
    /**
     * Stays 0 until a refresh sets it to 1. Load-more increments it before requesting and
     * failMyLiveList steps it back; for example, 2 becomes 3, and a failure returns it to 2.
     */
    private int page;
    private List<MyInformationLiveEntity.ContentBean.ListBean>mlist=new ArrayList<>();
    private MyInformationLiveListAdapter myInformationLiveListAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * Boxed Boolean that is null until the first refresh or load-more assigns it. failMyLiveList
     * compares with Boolean.TRUE.equals, so null there counts as a refresh.
     */
    private Boolean isl_pull;//是否是上拉加载，如果是 不用清除集合数据
    private Boolean isFirst=true;//是否了第一次加载
    /**
     * Set only when a click actually starts a room lookup. onResume uses it as an index into both
     * mlist and the adapter.
     */
    private int click_positon=-1;//当前点击的条目
    /**
     * Read from the arguments in initData, defaulting to true when the key is absent.
     */
    private boolean isLive = true;//为false时表示当前在直播间中，不能进入其他直播间
    private LiveDetailActivityModel liveDetailActivityModel;
    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_myinformationlive;
    }

    /**
     * Loads only once, on the first time the page becomes visible with network; without network
     * isFirst stays true so a later visit retries. A hint that arrives before the view exists is
     * replayed at the end of initListener.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isFirst && myinformationlivelist != null) {//可见且是第一次加载时刷新
            if (AppUtils.isAccessNetwork(mContext)) {
                isFirst=false;
                // forceToRefresh fires the OnRefreshListener set in initListener, which requests
                // page 1 after a 500 ms delay.
                myinformationlivelist.forceToRefresh();
            }
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (getArguments()!=null){
            uid=getArguments().getString("uid");
            isLive = getArguments().getBoolean("isLive", true);
        }
        // initListener uses the wrapper adapter created here to attach the click listener, so
        // initData must have run before it.
        myInformationLiveListAdapter=new MyInformationLiveListAdapter(mContext);
        lRecyclerViewAdapter=new LRecyclerViewAdapter(myInformationLiveListAdapter);
        myinformationlivelist.setAdapter(lRecyclerViewAdapter);
        AppUtils.setListView(myinformationlivelist,mContext);
        liveDetailActivityModel = new LiveDetailActivityModel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Codes: 1 removes the clicked row, 2 and 3 set its attention_status to "1" and "2", and 4
        // reloads page 1; any other nonzero value is only reset. For example, after tapping row 3
        // and returning with code 1, index 3 is dropped from mlist and from the adapter.
        if (Constans.isLiveRefresh!=0){
            switch (Constans.isLiveRefresh){
                case 1:
                    if (click_positon!=-1){
                        if (mlist.size()>click_positon){
                            // Removing the row from mlist as well as the adapter keeps them
                            // aligned, since a later load-more rebuilds the adapter from mlist.
                            mlist.remove(click_positon);
                            myInformationLiveListAdapter.remove(click_positon);
                            myInformationLiveListAdapter.notifyDataSetChanged();
                            //数据都删完之后显示无数据页面
                            if (myInformationLiveListAdapter.getDataList().isEmpty() || myInformationLiveListAdapter.getDataList()==null) {
                                myinfoLivelistNodataLayout.setVisibility(View.VISIBLE);
                                myinformationlivelist.setVisibility(View.GONE);
                            }
                        }
                    }
                    break;
                case 2:
                    if (click_positon!=-1&&mlist.size()>click_positon){
                        // Only runs when click_positon was set by a click and still lies inside
                        // the list.
                        mlist.get(click_positon).setAttention_status("1");
                        myInformationLiveListAdapter.notifyDataSetChanged();
                    }
                    break;
                case 3:
                    if (click_positon!=-1&&mlist.size()>click_positon){
                        mlist.get(click_positon).setAttention_status("2");
                        myInformationLiveListAdapter.notifyDataSetChanged();
                    }
                    break;
                case 4:
                    //刷新页面
                    isl_pull=false;
                    page=1;
                    // isl_pull is false, so successMyLiveList replaces the list instead of
                    // appending.
                    mFragmentPrensenter.getMyInformationLiveList(page,uid);
                    break;
            }
            // Resetting to 0 makes each code apply once, even if onResume runs again.
            Constans.isLiveRefresh=0;
        }
    }

    @Override
    protected void release() {

    }

    @Override
    protected MyInformationLiveListFragmentPresenter loadMPresenter() {
        return new MyInformationLiveListFragmentPresenter();
    }

    @Override
    protected void initListener() {
        myinformationlivelist.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // page and isl_pull are set inside the delayed runnable, right before the request,
                // not when the pull starts.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page=1;
                        isl_pull=false;
                        mFragmentPrensenter.getMyInformationLiveList(page,uid);
                    }
                },500);
            }
        });
        myinformationlivelist.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isl_pull=true;
                        page++;
                        mFragmentPrensenter.getMyInformationLiveList(page,uid);
                    }
                },500);
            }
        });
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // While isLive is false no lookup is made and click_positon is left unchanged.
                if(isLive){
                    if (liveDetailActivityModel!=null){
                        click_positon=position;
                        // The position from the wrapper's listener indexes the inner adapter's
                        // data list directly.
                        liveDetailActivityModel.getRoomInfo(myInformationLiveListAdapter.getDataList().get(position).getRoom_id(),getActivity(),false);
                    }
                }else {
                    toast("您正在直播间中，无法进行此操作");
                }
            }
        });
        if (getUserVisibleHint() && isFirst) {
            setUserVisibleHint(true);
        }
    }

    @Override
    protected void initUisize() {

    }

    @Override
    public void showLoading() {
        setShowLoading(true);
    }

    @Override
    public void hideLoading() {
        setShowLoading(false);
    }

    @Override
    public void successMyLiveList(MyInformationLiveEntity myInformationLiveEntity) {
        if (myInformationLiveEntity!=null){
            // Load-more: a non-empty page is appended to mlist, then the adapter is cleared and
            // refilled from the whole of mlist. An empty or missing page shows a toast and marks
            // the list as having no more items.
            if (isl_pull){
                if (myInformationLiveEntity.getContent()!=null&&myInformationLiveEntity.getContent().getList()!=null&&myInformationLiveEntity.getContent().getList().size()>0){
                    mlist.addAll(myInformationLiveEntity.getContent().getList());
                    myInformationLiveListAdapter.clear();
                    myInformationLiveListAdapter.addAll(mlist);
                }else {
                    toast("暂无更多数据");
                    myinformationlivelist.setNoMore(true);
                }
                // refreshComplete runs on both branches, so the loading footer is released either
                // way.
                myinformationlivelist.refreshComplete(15);
                myInformationLiveListAdapter.notifyDataSetChanged();
            }else {
                // Refresh path treats a response without content or list as an empty first page.
                mlist.clear();
                if (myInformationLiveEntity.getContent()!=null&&myInformationLiveEntity.getContent().getList()!=null){
                    mlist.addAll(myInformationLiveEntity.getContent().getList());
                }
                myInformationLiveListAdapter.clear();
                // An empty first page hides the list and shows the no-data layout, and still ends
                // the refresh state.
                if (mlist.size()>0){
                    myinfoLivelistNodataLayout.setVisibility(View.GONE);
                    myinformationlivelist.setVisibility(View.VISIBLE);
                    myInformationLiveListAdapter.addAll(mlist);
                    myinformationlivelist.refreshComplete(15);
                    myInformationLiveListAdapter.notifyDataSetChanged();
                }else {
                    myinfoLivelistNodataLayout.setVisibility(View.VISIBLE);
                    myinformationlivelist.setVisibility(View.GONE);
                    myinformationlivelist.refreshComplete(15);
                }
            }
        }
    }

    @Override
    public void failMyLiveList(String msg) {
        // Only a failed load-more rolls page back, and only while page is above 1, so a failed
        // second page leaves page at 1.
        if (Boolean.TRUE.equals(isl_pull)&&page>1){
            page--;
        }
        myinformationlivelist.refreshComplete(15);
        toast(""+msg);
    }

}
