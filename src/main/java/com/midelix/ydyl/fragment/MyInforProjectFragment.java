/*
 * Shows a paged, pull-to-refresh list of project entries of one type and lets the user delete an
 * entry by long-press. Every list request sends type, and the adapter also receives type when
 * initUisize creates it, so setType should come first. Listeners call the presenter, and the
 * presenter replies through sucessInfo, failInfo, sucessDelete and failDelete. current, isl_pull
 * and mPositon are set before a request and read in its reply, and list is copied into the adapter
 * after each change.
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
import com.midelix.ydyl.Entity.MyprojictDataEntity;
import com.midelix.ydyl.Entity.MyprojictEntity;
import com.midelix.ydyl.Presener.MyProjectActivityPresener;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.MyInforProjectView;
import com.midelix.ydyl.Widget.IosPopupWindow;
import com.midelix.ydyl.adapter.MyProjectActivityAdapter;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;

import java.util.ArrayList;
import java.util.List;

public class MyInforProjectFragment extends BaseFragment<MyProjectActivityPresener>
        implements MyInforProjectView {
    @BindView(R.id.pull_project_recyclerView)
    LRecyclerView pull_swipe_recyclerView;
    @BindView(R.id.no_data)
    ImageView no_data;
    @BindView(R.id.no_news)
    ImageView no_news;
    /**
     * Page number of the last list request: 1 at start and on refresh, raised by load-more, and
     * lowered by failInfo when an appended page fails.
     */
    int current = 1;
    MyProjectActivityAdapter activityAdapter;
    LRecyclerViewAdapter mLRecyclerViewAdapter;
    private List<MyprojictDataEntity> list;
    /**
     * True while the pending request is a load-more, so sucessInfo appends its page and failInfo
     * may roll back current.
     */
    boolean isl_pull = false;
    /**
     * With value 1, a tap on no_data reloads the list; any other value retries the delete of
     * mPositon.
     */
    int currentUrl = 1;
    IosPopupWindow iosPopupWindow;
    TextView tv_delete;
    TextView tv_cancle;
    View popContentView;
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
                    // The bound check skips the delete when mPositon lies past the end of list;
                    // the pro_id is sent as a string.
                    if (mPositon < list.size()) {
                        mFragmentPrensenter.deleteProject("" + list.get(mPositon).getPro_id());
                    }
                    if (iosPopupWindow != null && iosPopupWindow.isShowing()) {
                        iosPopupWindow.dismiss();
                    }
                    break;
            }
        }
    };

    /**
     * Only requests made after this call use the new value; the adapter keeps the type it was
     * given in initUisize.
     */
    public void setType(int mType) {
        this.type = mType;
    }

    int type;
    /**
     * Row picked by the last long-press; sucessDelete removes this index from list when the reply
     * arrives.
     */
    int mPositon;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_published;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        refreshDate();
    }

    /**
     * Requests page 1 for the set type and replaces the list, also after load-more.
     */
    public void refreshDate() {
        if (AppUtils.isAccessNetwork(mContext)) {
            // Resetting current and isl_pull before the request makes sucessInfo take the replace
            // path.
            current = 1;
            isl_pull = false;
            mFragmentPrensenter.getProjectsPresener(current, type);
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
    protected MyProjectActivityPresener loadMPresenter() {
        return new MyProjectActivityPresener();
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
                    // After 500 ms, asks again for page 1 of the same type as a replacing load.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isl_pull = false;
                            current = 1;
                            mFragmentPrensenter.getProjectsPresener(current, type);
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
                    // After 300 ms, asks for the next page of the same type; on failure, failInfo
                    // undoes the increment.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isl_pull = true;
                            current++;
                            mFragmentPrensenter.getProjectsPresener(current, type);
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
                    if (currentUrl == 1) {
                        mFragmentPrensenter.getProjectsPresener(current, type);
                    } else {
                        if (mPositon < list.size()) {
                            mFragmentPrensenter.deleteProject("" + String.valueOf(list.get(mPositon)));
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
                // Status 1 opens the detail with the last flag true, and any other status opens it
                // with that flag false; both pass the row's redirect url, its pro_id and mode 2.
                if (list.get(i).getStatus() == 1) {
                    SwitchActivityManager.startMyBaseWebViewActivity(mContext, "动态详情",
                            list.get(i).getRedirect_url(), true, 2, list.get(i).getPro_id(), true, true);
                } else {
                    SwitchActivityManager.startMyBaseWebViewActivity(mContext, "动态详情",
                            list.get(i).getRedirect_url(), true, 2, list.get(i).getPro_id(), true, false);
                }
            }
        });
        mLRecyclerViewAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int i) {
                // Stores the row so the popup's delete button and sucessDelete act on it.
                mPositon = i;
                iosPopupWindow.showPop(popContentView, view);
            }
        });
    }

    public void initIosPop() {
        iosPopupWindow = new IosPopupWindow(mContext, getActivity());
        popContentView = LayoutInflater.from(mContext).inflate(R.layout.pop_ios_delete_news, null);
        tv_delete = popContentView.findViewById(R.id.tv_delete);
        tv_delete.setOnClickListener(mOnClickListener);
        tv_cancle = popContentView.findViewById(R.id.tv_cancle);
        tv_cancle.setOnClickListener(mOnClickListener);
    }

    @Override
    protected void initUisize() {
        // The adapter takes type at construction, so a later setType does not reach it.
        list = new ArrayList<>();
        activityAdapter = new MyProjectActivityAdapter(mContext, type);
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
    public void sucessInfo(MyprojictEntity mList) {
        no_data.setVisibility(View.GONE);
        if (mList != null) {
            if (isl_pull) {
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
                // A refresh that returns nothing shows no_news and clears the old rows.
                if (mList.getContent() != null && mList.getContent().size() != 0) {
                    no_news.setVisibility(View.GONE);
                    list.clear();
                    list.addAll(mList.getContent());
                    activityAdapter.clear();
                    activityAdapter.addAll(list);
                    pull_swipe_recyclerView.refreshComplete(10);
                    activityAdapter.notifyDataSetChanged();
                } else {
                    no_news.setVisibility(View.VISIBLE);
                    list.clear();
                    activityAdapter.clear();
                    pull_swipe_recyclerView.refreshComplete(10);
                    activityAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void failInfo(String msg, int tag) {
        toast(msg);
        setShowLoading(false);
        // A failed load-more lowers current by one, for example from 2 to 1, so the next load-more
        // repeats that page. A 408 leaves current unchanged and shows no_data for a retry.
        if (isl_pull && current > 1 && tag != 408) {
            current--;
        }
        if (pull_swipe_recyclerView != null) {
            pull_swipe_recyclerView.refreshComplete(10);
        }
        if (tag == 408) {
            no_data.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void sucessDelete() {
        no_data.setVisibility(View.GONE);
        toast("删除成功");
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
