/*
 * Shows a paged, pull-to-refresh list of history entries and lets the user delete one entry or all
 * of them. List gestures and the popup buttons call the presenter, and the presenter replies
 * through sucessInfo, failInfo, sucessDeleteInfo and failDelete. The page counter current, the
 * flag isl_pull and the picked index mPositon are set just before a request and read again in its
 * reply. list holds the rows and is copied into the adapter after each change. no_data marks a
 * missing network or a 408 failure, and no_news marks an empty list.
 */
package com.midelix.ydyl.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnItemLongClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.midelix.ydyl.BaseFragment;
import com.midelix.ydyl.Entity.MyHistoryProjectEntity;
import com.midelix.ydyl.Entity.UserEntityParcel;
import com.midelix.ydyl.Presener.MyHistoryProjectFragmentPresenter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.MyHistoryProjectfragmentView;
import com.midelix.ydyl.Widget.IosPopupWindow;
import com.midelix.ydyl.adapter.MyHistoryProjectAdapter;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;

import java.util.ArrayList;
import java.util.List;

public class MyHistoryProjectFragment extends BaseFragment<MyHistoryProjectFragmentPresenter>
        implements MyHistoryProjectfragmentView {
    @BindView(R.id.pull_project_recyclerView)
    LRecyclerView pull_swipe_recyclerView;
    @BindView(R.id.no_data)
    ImageView no_data;
    @BindView(R.id.no_news)
    ImageView no_news;
    /**
     * Page number of the last list request: 1 at start and on refresh, raised by load-more, and
     * lowered again by failInfo when an appended page fails.
     */
    int current = 1;
    MyHistoryProjectAdapter activityAdapter;
    LRecyclerViewAdapter mLRecyclerViewAdapter;
    public List<MyHistoryProjectEntity.MyContent> list;
    /**
     * True while the pending list request is a load-more, so sucessInfo appends instead of
     * replacing and failInfo may roll back current.
     */
    boolean isl_pull = false;
    /**
     * Chooses what a tap on no_data retries: 1 reloads the list, and any other value repeats a
     * delete for mPositon.
     */
    int currentUrl = 1;
    UserEntityParcel mUserEntityParcel;
    IosPopupWindow iosPopupWindow;
    TextView tv_delete;
    TextView tv_cancle;
    View popContentView;
    /**
     * Sends the delete-all request with arguments (0, 2) and sets mPositon to -1 so
     * sucessDeleteInfo clears every row. Offline, it only ends the refresh and shows no_data.
     */
    public void deleteAll() {
        if (AppUtils.isAccessNetwork(mContext)) {
            mFragmentPrensenter.delHistory(0, 2);
            mPositon = -1;
            no_data.setVisibility(View.GONE);
        } else {
            pull_swipe_recyclerView.refreshComplete(10);
            setShowLoading(false);
            no_data.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Index into list of the long-pressed row, or -1 after deleteAll; the popup's delete button,
     * the no_data retry and sucessDeleteInfo all read it.
     */
    int mPositon;
    /**
     * Handles the two popup buttons, and both of them dismiss the popup if it is showing.
     */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_cancle:
                    if (iosPopupWindow != null && iosPopupWindow.isShowing()) {
                        iosPopupWindow.dismiss();
                    }
                    break;
                case R.id.tv_delete:
                    if (AppUtils.isAccessNetwork(mContext)) {
                        // Deletes the long-pressed row by its pro_id with mode 1; onItemLongClick
                        // set mPositon before it showed the popup.
                        mFragmentPrensenter.delHistory(list.get(mPositon).getPro_id(), 1);
                        no_data.setVisibility(View.GONE);
                    } else {
                        pull_swipe_recyclerView.refreshComplete(10);
                        setShowLoading(false);
                        no_data.setVisibility(View.VISIBLE);
                    }

                    if (iosPopupWindow != null && iosPopupWindow.isShowing()) {
                        iosPopupWindow.dismiss();
                    }
                    break;
            }
        }
    };

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_my_news_history;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Loads page 1 when the fragment starts; offline, no request is sent and no_data is shown
        // so a tap can retry.
        if (AppUtils.isAccessNetwork(mContext)) {
            mFragmentPrensenter.getProjectHistoryList(current);
            no_data.setVisibility(View.GONE);
        } else {
            pull_swipe_recyclerView.refreshComplete(10);
            setShowLoading(false);
            no_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void release() {

    }

    @Override
    protected MyHistoryProjectFragmentPresenter loadMPresenter() {
        return new MyHistoryProjectFragmentPresenter();
    }

    @Override
    protected void initListener() {
        /**
         * 下拉刷新
         */
        pull_swipe_recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (AppUtils.isAccessNetwork(mContext)) {
                    // After 500 ms, clears isl_pull and resets current to 1, so the reply replaces
                    // the list instead of appending.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isl_pull = false;
                            current = 1;
                            mFragmentPrensenter.getProjectHistoryList(current);
                        }
                    }, 500);
                } else {
                    pull_swipe_recyclerView.refreshComplete(10);
                    setShowLoading(false);
                    toast("网络错误");
                }
            }
        });
        /**
         * 上拉加载更多
         */
        pull_swipe_recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (AppUtils.isAccessNetwork(mContext)) {
                    // After 300 ms, marks the request as a load-more and asks for the next page;
                    // the first load-more moves current from 1 to 2.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isl_pull = true;
                            current++;
                            mFragmentPrensenter.getProjectHistoryList(current);
                        }
                    }, 300);
                } else {
                    pull_swipe_recyclerView.refreshComplete(10);
                    setShowLoading(false);
                    toast("网络错误");
                }
            }
        });
        no_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isAccessNetwork(mContext)) {
                    // Retries the list for the current page, or, when currentUrl is not 1, repeats
                    // the delete-all (mPositon -1) or the single delete.
                    if (currentUrl == 1) {
                        mFragmentPrensenter.getProjectHistoryList(current);
                    } else {
                        // The bound check stops a stale index from reaching list.get; -1 always
                        // passes it and leads to the delete-all call.
                        if (mPositon < list.size()) {
                            if (mPositon == -1) {
                                mFragmentPrensenter.delHistory(0, 2);
                            } else {
                                mFragmentPrensenter.delHistory(list.get(mPositon).getPro_id(), 1);
                            }
                        }
                    }
                } else {
                    toast("请检查网络");
                }
            }
        });
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                if (list != null && list.size() > 0) {
                    // Rows open only when list is not empty and mUserEntityParcel is null; the
                    // position i indexes list, whose contents are the same as the adapter's.
                    if (mUserEntityParcel == null) {
                        SwitchActivityManager.startMyBaseWebViewActivity(mContext, "动态详情", list.get(i).getUrl(), true, 1, list.get(i).getPro_id(), true, true);
                    }
                }
            }
        });
        mLRecyclerViewAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int i) {
                // Stores the row before showing the popup, because the popup's delete button reads
                // mPositon.
                if (mUserEntityParcel == null) {
                    mPositon = i;
                    iosPopupWindow.showPop(popContentView, view);
                }
            }
        });
    }

    /**
     * Builds the popup and its content view once and wires both buttons to mOnClickListener;
     * onItemLongClick calls showPop on this popup, so it must exist first.
     */
    public void initIosPop() {
        iosPopupWindow = new IosPopupWindow(mContext, getActivity());
        popContentView = LayoutInflater.from(mContext).inflate(R.layout.pop_ios_delete_news, null);
        tv_delete = popContentView.findViewById(R.id.tv_delete);
        tv_delete.setOnClickListener(mOnClickListener);
        tv_cancle = popContentView.findViewById(R.id.tv_cancle);
        tv_cancle.setOnClickListener(mOnClickListener);
    }

    /**
     * Creates list, the adapters and the popup; the listeners and replies dereference all of them,
     * so this must already have run.
     */
    @Override
    protected void initUisize() {
        list = new ArrayList<>();
        activityAdapter = new MyHistoryProjectAdapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(activityAdapter);
        pull_swipe_recyclerView.setAdapter(mLRecyclerViewAdapter);
        AppUtils.setListView(pull_swipe_recyclerView, mContext);
        initIosPop();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void sucessInfo(MyHistoryProjectEntity mList) {
        no_data.setVisibility(View.GONE);
        if (mList != null) {
            if (isl_pull) {
                // An empty appended page shows a toast and calls setNoMore(true) to end paging,
                // and current stays on that empty page number.
                if (mList.getContent() != null && mList.getContent().size() > 0) {
                    list.addAll(mList.getContent());
                    activityAdapter.clear();
                    activityAdapter.addAll(list);
                } else {
                    toast("暂无更多数据");
                    pull_swipe_recyclerView.refreshComplete(10);
                    pull_swipe_recyclerView.setNoMore(true);
                }
                pull_swipe_recyclerView.refreshComplete(10);
                activityAdapter.notifyDataSetChanged();
            } else {
                // A refresh that returns nothing clears the old rows, ends the refresh and shows
                // no_news.
                if (mList.getContent() != null && mList.getContent().size() != 0) {
                    no_news.setVisibility(View.GONE);
                    list.clear();
                    list.addAll(mList.getContent());
                    activityAdapter.clear();
                    activityAdapter.addAll(list);
                    pull_swipe_recyclerView.refreshComplete(10);
                    activityAdapter.notifyDataSetChanged();
                } else {
                    list.clear();
                    activityAdapter.clear();
                    pull_swipe_recyclerView.refreshComplete(10);
                    activityAdapter.notifyDataSetChanged();
                    no_news.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void failInfo(String msg, int tag) {
        toast(msg);
        setShowLoading(false);
        // A failed load-more moves current back one page, for example from 3 to 2, so the next
        // load-more asks for page 3 again. A 408 keeps current as it is and shows no_data so a tap
        // can retry.
        if (isl_pull && current > 1 && tag != 408) {
            current--;
        }
        pull_swipe_recyclerView.refreshComplete(10);
        if (tag == 408) {
            no_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void sucessDeleteInfo() {
        no_data.setVisibility(View.GONE);
        // A value of -1 means the request came from deleteAll, so all rows are dropped from both
        // the list and the adapter.
        if (mPositon == -1) {
            list.clear();
            activityAdapter.clear();
            activityAdapter.notifyDataSetChanged();
            no_news.setVisibility(View.VISIBLE);
        } else {
            // Removes the deleted row by index, shows no_news if it was the last one, and rebuilds
            // the adapter from list.
            list.remove(mPositon);
            if (list.size() > 0) {
                no_news.setVisibility(View.GONE);
            } else {
                no_news.setVisibility(View.VISIBLE);
            }
            activityAdapter.clear();
            activityAdapter.addAll(list);
            activityAdapter.notifyDataSetChanged();
        }
        toast("删除成功");
    }

    @Override
    public void failDelete(String msg, int code) {
        toast(msg);
        setShowLoading(false);
        pull_swipe_recyclerView.refreshComplete(10);
        if (code == 408) {
            no_data.setVisibility(View.VISIBLE);
        }
    }
}
