/*
 * Shows a user's dynamic feed in a pull-to-refresh list, requesting pages for a uid through the
 * presenter. initData reads the uid argument, sends the page 1 request and attaches the adapter.
 * Refresh and load-more send the request again 500 ms later with a reset or raised page.
 * successInfo appends or replaces the list according to isl_pull, showing an empty-state layout
 * when page 1 is empty, and failInfo rolls back a failed load-more page.
 */
package com.midelix.ydyl.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.Unbinder;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.midelix.ydyl.BaseFragment;
import com.midelix.ydyl.Entity.DynamicFragmentEntity;
import com.midelix.ydyl.Presener.DynamicFragmentPresenter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.DynamicFragmentView;
import com.midelix.ydyl.adapter.DynamicFragmentAdapter;
import com.midelix.ydyl.tools.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class DynamicFragment extends BaseFragment<DynamicFragmentPresenter> implements DynamicFragmentView {
    @BindView(R.id.dynamic_pullToRefreshRecyclerview)
    LRecyclerView dynamicPullToRefreshRecyclerview;
    @BindView(R.id.dynamic_nodata_layout)
    NestedScrollView dynamicNodataLayout;
    Unbinder unbinder;
    /**
     * Set from the arguments in initData and reused by every later request.
     */
    private String uid;
    /**
     * Page to request next; it starts at 1.
     */
    private int page = 1;
    List<DynamicFragmentEntity.ContentBean> mDatalist = new ArrayList<>();
    DynamicFragmentAdapter dynamicFragmentAdapter;
    LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * True for a load-more response, so successInfo appends; refresh sets it back to false.
     */
    boolean isl_pull = false;
    Unbinder unbinderTwo;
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
        return R.layout.dynamic_fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Expects the arguments bundle to carry a "uid" string, which is logged and then kept for
        // every request.
        Bundle bundle = getArguments();
        String uid = bundle.getString("uid");
        Log.e("DynamicFragment", uid);
        this.uid = uid;
        // Requests page 1 directly, not through the refresh listener.
        mFragmentPrensenter.getDynamicList(uid, "" + page);
        dynamicFragmentAdapter = new DynamicFragmentAdapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(dynamicFragmentAdapter);
        dynamicPullToRefreshRecyclerview.setAdapter(mLRecyclerViewAdapter);
        AppUtils.setListView(dynamicPullToRefreshRecyclerview, mContext);
    }

    @Override
    protected void release() {

    }

    @Override
    protected DynamicFragmentPresenter loadMPresenter() {
        return new DynamicFragmentPresenter();
    }

    @Override
    protected void initListener() {
        dynamicPullToRefreshRecyclerview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Refresh restarts at page 1 and clears isl_pull, so the next response
                        // replaces the list.
                        page = 1;
                        isl_pull = false;
                        refresh_adapter = 100;
                        mFragmentPrensenter.getDynamicList(uid, "" + page);
                    }
                }, 500);
            }
        });
        dynamicPullToRefreshRecyclerview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Marks the response as a next page for successInfo and failInfo.
                        isl_pull = true;
                        // The page goes up before the request and is reverted if the request
                        // fails.
                        page = page + 1;
                        mFragmentPrensenter.getDynamicList(uid, "" + page);
                    }
                }, 500);
            }
        });
    }

    @Override
    protected void initUisize() {

    }

    @Override
    public void successInfo(DynamicFragmentEntity dynamicFragmentEntity) {
        if (isl_pull) {
            // A non-empty page is added to mDatalist and the adapter is rebuilt from the whole
            // list; an empty or null page sets no-more on the list.
            if (dynamicFragmentEntity.getContent() != null && dynamicFragmentEntity.getContent().size() > 0) {
                mDatalist.addAll(dynamicFragmentEntity.getContent());
                dynamicFragmentAdapter.clear();
                dynamicFragmentAdapter.addAll(mDatalist);
            } else {
                //刷新状态
                dynamicPullToRefreshRecyclerview.refreshComplete(10);
                //屏蔽loadmore
                dynamicPullToRefreshRecyclerview.setNoMore(true);
            }
            dynamicPullToRefreshRecyclerview.refreshComplete(10);
            dynamicFragmentAdapter.notifyDataSetChanged();
        } else {
            mDatalist.clear();
            // A null content list on refresh leaves mDatalist empty.
            if (dynamicFragmentEntity.getContent() != null) {
                mDatalist.addAll(dynamicFragmentEntity.getContent());
            }
            dynamicFragmentAdapter.clear();
            // Page 1 with items shows the list; an empty or null page hides the list and shows
            // dynamicNodataLayout instead.
            if (dynamicFragmentEntity.getContent() != null && dynamicFragmentEntity.getContent().size() > 0) {
                dynamicPullToRefreshRecyclerview.setVisibility(View.VISIBLE);
                dynamicNodataLayout.setVisibility(View.GONE);
                dynamicFragmentAdapter.addAll(mDatalist);
                dynamicPullToRefreshRecyclerview.refreshComplete(10);
                dynamicFragmentAdapter.notifyDataSetChanged();
            } else {
                dynamicFragmentAdapter.notifyDataSetChanged();
                dynamicPullToRefreshRecyclerview.setVisibility(View.GONE);
                dynamicNodataLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void failInfo(int code, String msg) {
        // Lowers page after a failed load-more. For example, a failed request for page 2 sets page
        // back to 1, so the next load-more asks for page 2 again.
        if (isl_pull) {
            page = page - 1;
        }
        dynamicPullToRefreshRecyclerview.refreshComplete(10);
        toast(msg);
        // Code 408 gets an extra timeout toast after the server's message.
        if (code == 408){
            toast("请求超时");
        }
    }
}
