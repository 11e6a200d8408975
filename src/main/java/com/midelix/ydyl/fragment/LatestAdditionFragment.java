/*
 * Shows a paged list of newly joined users, driven by pull-to-refresh and load-more on an
 * LRecyclerView. The first refresh is forced once, when the fragment becomes visible with its
 * views bound and the network is available. Refresh resets the page to 1 and replaces the list,
 * load-more advances the page and appends, and sucessData tells the two apart by isl_pull, while
 * failmsg rolls a failed load-more page back. Tapping a row opens that user's profile, and the
 * adapter calls goEMS to cache the user's header and open a chat.
 */
package com.midelix.ydyl.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.midelix.ydyl.BaseFragment;
import com.midelix.ydyl.Entity.LatestAdditionEntity;
import com.midelix.ydyl.Presener.LatestAdditionFragmentPresenter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.LatestAdditionFragmentView;
import com.midelix.ydyl.adapter.LatestAdditionFragmentAdapter;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;
import com.midelix.ydyl.txim.model.TXChatHead;

import java.util.ArrayList;
import java.util.List;

/**
 * 最新加入
 * 下拉刷新和上拉加载更多的列表
 */
public class LatestAdditionFragment extends BaseFragment<LatestAdditionFragmentPresenter> implements LatestAdditionFragmentView, LatestAdditionFragmentAdapter.NewFmSXCallBacl {

    @BindView(R.id.list_last)
    LRecyclerView lRecyclerView;//recycleview
    /**
     * True while the newest request is a load-more; sucessData appends when true and replaces when
     * false.
     */
    boolean isl_pull =false;
    LRecyclerViewAdapter mLRecyclerViewAdapter;
    @BindView(R.id.no_data)
    ImageView no_data;
    /**
     * The full list shown so far; each response refills the adapter from it, so row positions
     * match indexes here.
     */
    List<LatestAdditionEntity.ContentBean> myDatas;
    LatestAdditionFragmentAdapter mDataAdapter;
    /**
     * Page number sent to the presenter; 1 is the first page.
     */
    int page = 1;
    /**
     * Stays true until the first automatic refresh has been started, so later visibility changes
     * don't reload the list.
     */
    boolean initDataboo = true;
    int refresh_adapter = 1;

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
        return R.layout.lastadditonfragment_layout;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before the views are bound, hence the null checks; initListener
        // calls it again once they exist.
        if (isVisibleToUser && initDataboo && no_data != null && lRecyclerView != null) {
            if (initDataboo) {
                if (AppUtils.isAccessNetwork(mContext)) {
                    no_data.setVisibility(View.GONE);
                    initDataboo = false;
                    lRecyclerView.forceToRefresh();

                } else {
                    // Offline: stops the refresh indicator and shows the no-data image, leaving
                    // initDataboo true so the next time the fragment becomes visible it tries
                    // again.
                    lRecyclerView.refreshComplete(10);
                    no_data.setVisibility(View.VISIBLE);
                    setShowLoading(false);
                }
            }

        }
    }

    @Override
    protected void release() {
    }

    @Override
    protected LatestAdditionFragmentPresenter loadMPresenter() {
        return new LatestAdditionFragmentPresenter();
    }

    @Override
    protected void initListener() {
        // The no-data image acts as a retry button that forces the same refresh as the first load.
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
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //点击跳转位置

                String use_id = myDatas.get(position).getUid()+"";
                String head_url =myDatas.get(position).getHeaderurl();
                String auth_id = myDatas.get(position).getAuth_id()+"";
                SwitchActivityManager.startPersonalInformationActivity(mContext,use_id);



            }
        });
        lRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (AppUtils.isAccessNetwork(mContext)) {
                    new Handler().postDelayed(new Runnable() { //模拟延迟
                        @Override
                        public void run() {
                            // A refresh always restarts from page 1 and clears the load-more flag
                            // so the response replaces the list.
                            page = 1;
                            isl_pull = false;
                            refresh_adapter = 100;
                            mFragmentPrensenter.getLatestAdditionList(page, 2);
                        }
                    }, 500);
                } else {
                    // Without a network the indicator is stopped at once so the pull gesture
                    // doesn't stay pending.
                    lRecyclerView.refreshComplete(10);
                    setShowLoading(false);
                    toast("网络错误");
                }
            }
        });
        lRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (AppUtils.isAccessNetwork(mContext)) {
                    new Handler().postDelayed(new Runnable() { //模拟延迟
                        @Override
                        public void run() {
                            isl_pull = true;
                            // The page advances before the request; failmsg steps it back when
                            // the load-more fails.
                            page++;
                            mFragmentPrensenter.getLatestAdditionList(page, 2);
                        }
                    }, 500);
                } else {
                    lRecyclerView.refreshComplete(10);
                    toast("网络错误");
                }
            }
        });
        // By now the views are bound, so if the fragment was already visible when the earlier hint
        // call skipped, this replay starts the first load.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
    }


    @Override
    protected void initUisize() {
        // initListener dereferences mLRecyclerViewAdapter, so this method must have run before it.
        myDatas = new ArrayList<>();
        mDataAdapter = new LatestAdditionFragmentAdapter(mContext);
        // Registers this fragment as the adapter's callback, which is how goEMS is reached from a
        // row.
        mDataAdapter.setCakkBacl(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        lRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration build = new DividerDecoration.Builder(mContext)
                .setHeight(R.dimen.dp_6)
                .setColorResource(R.color.f5)
                .build();

        AppUtils.setListView(lRecyclerView, mContext);
    }

    @Override
    public void sucessData(LatestAdditionEntity latestAdditionEntity) {
        no_data.setVisibility(View.GONE);
        if (isl_pull) {
            // Load-more with data: new items go onto myDatas and the adapter is rebuilt, e.g. 10
            // items shown plus a page of 10 gives 20 rows.
            if (latestAdditionEntity.getContent()!=null&&latestAdditionEntity.getContent().size()>0){
                myDatas.addAll(latestAdditionEntity.getContent());
                mDataAdapter.clear();
                mDataAdapter.addAll(myDatas);
            }else{

                lRecyclerView.refreshComplete(10);
                // An empty or missing page ends paging, so the list stops offering load-more.
                lRecyclerView.setNoMore(true);
            }
            lRecyclerView.refreshComplete(10);
            mDataAdapter.notifyDataSetChanged();
        } else {
            // Refresh branch: old rows are dropped before the new page is added.
            myDatas.clear();
            // On refresh, a null content list leaves the list empty.
            if (latestAdditionEntity.getContent() != null) {
                myDatas.addAll(latestAdditionEntity.getContent());
            }
            mDataAdapter.clear();
            mDataAdapter.addAll(myDatas);
            lRecyclerView.refreshComplete(10);
            mDataAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void failmsg(String msg) {
        // Only a failed load-more past page 1 steps back, e.g. a failed page 3 returns to 2 so the
        // next load-more asks for 3 again; a failed refresh stays on 1.
        if (isl_pull && page > 1) {
            page--;
        }
        lRecyclerView.refreshComplete(10);
    }

    @Override
    public void goEMS(String uid,String name,String head_url) {
        // Caches the avatar and name under the uid first, so the chat screen opened next can show
        // them.
        TXChatHead.getInstance().addHead(head_url,uid,name);
        SwitchActivityManager.startEMessageActivity(getActivity(),uid,name);
    }
}
