/*
 * Shows a paged list of not-yet-started lives, requested through the presenter as soon as initData
 * runs and returned via successNoStartList or failNoStartList. Refresh and load-more follow the
 * same page and isl_pull protocol: a refresh resets page to 1 and replaces mlist, and a load-more
 * increments page and appends. isThis tracks visibility so that onResume only consumes the shared
 * Constans.isLiveRefresh code while this page is shown. Codes 1 and 4 act; other codes are just
 * reset.
 */
package com.midelix.ydyl.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.midelix.ydyl.BaseFragment;
import com.midelix.ydyl.Entity.MyNoStartEntity;
import com.midelix.ydyl.Model.LiveDetailActivityModel;
import com.midelix.ydyl.Presener.MyLiveNoStartFragmentPresenter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.MyLiveNoStartFragmentView;
import com.midelix.ydyl.adapter.MyLiveNoStartAdapter;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.Constans;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的 -未开始
 */
public class MyLiveNoStartFragment extends BaseFragment<MyLiveNoStartFragmentPresenter> implements MyLiveNoStartFragmentView {

    @BindView(R.id.nostart_recyclerview)
    LRecyclerView nostartRecyclerview;
    @BindView(R.id.live_list_nodata_layout)
    RelativeLayout liveListNodataLayout;
    private List<MyNoStartEntity.ContentBean.ListBean> mlist = new ArrayList<>();
    private MyLiveNoStartAdapter myLiveNoStartAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * Starts at 1 and is reset to 1 by initData, refresh and code 4. A failed load-more steps it
     * back down, but never below 1.
     */
    private int page = 1;
    private boolean isl_pull = false;
    private LiveDetailActivityModel liveDetailActivityModel;
    private boolean isFirst = true;//是否初次加载
    private int click_positon = -1;//当前点击的条目
    //当前页面是否可见
    private boolean isThis = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isThis = true;
        } else {
            isThis = false;
        }
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_nostart;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        page = 1;
        // The request starts before visibility is known. successNoStartList uses the adapter built
        // in initUisize, so that adapter must exist when the response arrives.
        mFragmentPrensenter.getNoStartList(page);
        liveDetailActivityModel = new LiveDetailActivityModel();
    }

    @Override
    protected void release() {
    }

    @Override
    protected MyLiveNoStartFragmentPresenter loadMPresenter() {
        return new MyLiveNoStartFragmentPresenter();
    }

    @Override
    protected void initListener() {
        nostartRecyclerview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        isl_pull = false;
                        mFragmentPrensenter.getNoStartList(page);
                    }
                }, 500);
            }
        });
        nostartRecyclerview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isl_pull = true;
                        page++;
                        mFragmentPrensenter.getNoStartList(page);
                    }
                }, 500);
            }
        });
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (liveDetailActivityModel != null) {
                    click_positon = position;
                    // The position indexes the inner adapter's data list. click_positon is
                    // recorded only when the model exists.
                    liveDetailActivityModel.getRoomInfo(myLiveNoStartAdapter.getDataList().get(position).getRoom_id(), getActivity(), false);
                }
            }
        });
    }

    @Override
    protected void initUisize() {
        // initListener attaches the click listener to lRecyclerViewAdapter, so this must run
        // before it.
        myLiveNoStartAdapter = new MyLiveNoStartAdapter(mContext);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(myLiveNoStartAdapter);
        nostartRecyclerview.setAdapter(lRecyclerViewAdapter);
        AppUtils.setListView(nostartRecyclerview, mContext);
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
    public void onResume() {
        super.onResume();
        // Example: code 1 after opening row 2 removes index 2 from mlist and the adapter, and if
        // nothing remains, swaps in the no-data layout. Codes 2 and 3 are not handled here and are
        // cleared without effect.
        if (isThis&&Constans.isLiveRefresh != 0) {
            switch (Constans.isLiveRefresh) {
                case 1:
                    if (click_positon != -1) {
                        if (mlist.size() > click_positon) {
                            // Both mlist and the adapter drop the row, since load-more rebuilds
                            // the adapter from mlist.
                            mlist.remove(click_positon);
                            myLiveNoStartAdapter.remove(click_positon);
                            myLiveNoStartAdapter.notifyDataSetChanged();
                            //数据都删完之后显示无数据页面
                            if (myLiveNoStartAdapter.getDataList().isEmpty()
                                    || myLiveNoStartAdapter.getDataList() == null) {
                                liveListNodataLayout.setVisibility(View.VISIBLE);
                                nostartRecyclerview.setVisibility(View.GONE);
                            }
                        }
                    }
                    break;
                case 4:
                    isl_pull = false;
                    page = 1;
                    mFragmentPrensenter.getNoStartList(page);
                    break;
            }

            // Reset only inside the isThis check, so this page clears the code only while visible.
            Constans.isLiveRefresh = 0;
        }
    }

    @Override
    public void successNoStartList(MyNoStartEntity status) {
        // Any success, even an empty one, marks the first load as done.
        isFirst = false;
        if (status != null) {
            if (isl_pull) {
                // Load-more: a non-empty page is appended and the adapter is rebuilt from all of
                // mlist. Otherwise a toast shows and no further loads are offered.
                if (status.getContent() != null && status.getContent().getList().size() > 0) {
                    mlist.addAll(status.getContent().getList());
                    myLiveNoStartAdapter.clear();
                    myLiveNoStartAdapter.addAll(mlist);
                } else {
                    toast("暂无更多数据");
                    nostartRecyclerview.setNoMore(true);
                }
                nostartRecyclerview.refreshComplete(15);
                myLiveNoStartAdapter.notifyDataSetChanged();
            } else {
                mlist.clear();
                // Content may be null; only a present list is copied.
                if (status.getContent() != null) {
                    mlist.addAll(status.getContent().getList());
                }
                myLiveNoStartAdapter.clear();
                // Visibility is chosen from the response's own list size, not from mlist; an empty
                // page shows the no-data layout.
                if (status.getContent() != null && status.getContent().getList().size() > 0) {
                    liveListNodataLayout.setVisibility(View.GONE);
                    nostartRecyclerview.setVisibility(View.VISIBLE);
                    myLiveNoStartAdapter.addAll(mlist);
                    nostartRecyclerview.refreshComplete(15);
                    myLiveNoStartAdapter.notifyDataSetChanged();
                } else {
                    liveListNodataLayout.setVisibility(View.VISIBLE);
                    nostartRecyclerview.setVisibility(View.GONE);
                    nostartRecyclerview.refreshComplete(15);
                }
            }
        }
    }

    @Override
    public void failNoStartList(String msg) {
        toast(msg);
        // Only failed load-more requests roll page back, so a retry asks for the same page; for
        // example, page 3 failing returns it to 2.
        if (isl_pull && page > 1) {
            page--;
        }
        nostartRecyclerview.refreshComplete(15);
    }
}
