/*
 * Shows a paged list of recommended users under a search-box header, loaded the first time the
 * fragment becomes visible. Refresh and load-more both call getRecommendForYouList(page, 2) after
 * a 500 ms delay. isl_pull tells sucessData whether to append rows or replace them, and failmsg
 * steps page back after a failed load-more. Tapping a row opens that user's profile. Tapping the
 * header opens contact search. The adapter calls goEMS through SXCallBacl to start a chat.
 */
package com.midelix.ydyl.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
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
import com.midelix.ydyl.Entity.RecommendForYouEntity;
import com.midelix.ydyl.Presener.RecommendForYouFragmentPresenter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.RecommendForYouFragmentView;
import com.midelix.ydyl.adapter.RecommendForYouFragmentAdapter;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;
import com.midelix.ydyl.txim.model.TXChatHead;

import java.util.ArrayList;
import java.util.List;

public class RecommendForYouFragment
        extends BaseFragment<RecommendForYouFragmentPresenter>
        implements
        RecommendForYouFragmentView,
        RecommendForYouFragmentAdapter.SXCallBacl {
    @BindView(R.id.list_forme)
    LRecyclerView lRecyclerView;

    RecommendForYouFragmentAdapter mDataAdapter;
    LRecyclerViewAdapter mLRecyclerViewAdapter;
    List<RecommendForYouEntity.ContentBean> myDatas;
    @BindView(R.id.no_data)
    ImageView no_data;
    /**
     * Page number sent with each request, counted from 1; refresh resets it and load-more adds
     * one.
     */
    int page = 1;
    boolean isl_pull = false;
    View connectionSearch;
    int refresh_adapter = 1;
    /**
     * Keeps the first-visibility load to a single run. It is set only when a refresh actually
     * starts, so an offline first visit tries again on the next visible call.
     */
    boolean initActied = false;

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
        return R.layout.recommendforyou_layout;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Visibility can be reported before the views are bound, hence the null check. In that case
     * nothing loads until a later visible call finds the list bound, or until no_data is tapped.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (lRecyclerView == null)
            return;
        if (isVisibleToUser) {

            if (!initActied) {
                if (AppUtils.isAccessNetwork(mContext)) {
                    no_data.setVisibility(View.GONE);
                    initActied = true;
                    // forceToRefresh starts the same refresh path as a manual pull, so the request
                    // itself goes through the OnRefreshListener set in initListener.
                    lRecyclerView.forceToRefresh();
                } else {
                    if (lRecyclerView != null) {
                        lRecyclerView.refreshComplete(10);
                    }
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
    protected RecommendForYouFragmentPresenter loadMPresenter() {
        return new RecommendForYouFragmentPresenter();
    }

    @Override
    protected void initListener() {
        no_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isAccessNetwork(mContext)) {
                    initActied = true;
                    lRecyclerView.forceToRefresh();
                } else {
                    toast("请检查网络");
                }

            }
        });
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The row's uid is turned into a string and passed as the profile key.
                String sign = "" + myDatas.get(position).getUid();
                SwitchActivityManager.startPersonalInformationActivity(mContext, sign);
            }
        });

        lRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (AppUtils.isAccessNetwork(mContext)) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            page = 1;
                            isl_pull = false;
                            refresh_adapter = 100;
                            // Refresh and load-more both send 2 as the second argument; only the
                            // page changes between calls.
                            mFragmentPrensenter.getRecommendForYouList(page, 2);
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
                if (AppUtils.isAccessNetwork(mContext)) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isl_pull = true;
                            page = page + 1;
                            mFragmentPrensenter.getRecommendForYouList(page, 2);
                        }
                    }, 500);
                } else {
                    lRecyclerView.refreshComplete(10);
                    toast("网络错误");
                }

            }
        });
        connectionSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SwitchActivityManager.startContactsSearchActivity(mContext);
            }
        });

    }

    @Override
    protected void initUisize() {
        // The search box is inflated without a parent and added as a list header, so it scrolls
        // with the rows. initListener sets its click listener, so initUisize must run first.
        connectionSearch = LayoutInflater.from(mContext).inflate(R.layout.search_box_layout, null);
        myDatas = new ArrayList<>();
        mDataAdapter = new RecommendForYouFragmentAdapter(mContext);
        mDataAdapter.setCakkBacl(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mLRecyclerViewAdapter.addHeaderView(connectionSearch);
        lRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(mContext)
                .setHeight(R.dimen.dp_6)
                .setColorResource(R.color.f5)
                .build();
        AppUtils.setListView(lRecyclerView, mContext);
    }

    /**
     * In load-more mode, an empty page calls setNoMore(true); a page with rows is appended and the
     * adapter is rebuilt from myDatas. In refresh mode myDatas is cleared first, so 30 shown rows
     * followed by a 10-row refresh leaves 10. Null content then leaves the list empty.
     */
    @Override
    public void sucessData(RecommendForYouEntity recommendForYouEntity) {
        no_data.setVisibility(View.GONE);
        if (isl_pull) {
            if (recommendForYouEntity.getContent() == null
                    || recommendForYouEntity.getContent().size() <= 0) {
                lRecyclerView.refreshComplete(10);
                lRecyclerView.setNoMore(true);
            } else {
                myDatas.addAll(recommendForYouEntity.getContent());
                mDataAdapter.clear();
                mDataAdapter.addAll(myDatas);
            }
            lRecyclerView.refreshComplete(10);
            mDataAdapter.notifyDataSetChanged();
        } else {
            myDatas.clear();
            if (recommendForYouEntity.getContent() != null) {
                myDatas.addAll(recommendForYouEntity.getContent());
            }
            mDataAdapter.clear();
            mDataAdapter.addAll(myDatas);
            lRecyclerView.refreshComplete(10);
            mDataAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Steps page back after a failed load-more, so the same page is asked for again: a failed page
     * 3 returns page to 2. status is not checked.
     */
    @Override
    public void failmsg(int status, String msg) {
        if (isl_pull && page > 1) {
            page = page - 1;
        }
        lRecyclerView.refreshComplete(10);
        toast(msg);
    }

    /**
     * Stores the contact's icon, name and account in the shared TXChatHead instance, then opens
     * the chat screen for that name and account.
     */
    @Override
    public void goEMS(String name, String account, String icon) {
        TXChatHead.getInstance().addHead(icon, name, account);
        SwitchActivityManager.startEMessageActivity(getActivity(), name, account);
    }
}
