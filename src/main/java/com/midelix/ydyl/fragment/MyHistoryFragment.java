/*
 * Shows the user's history entries as a paged pull-to-refresh list and lets the user delete one
 * entry or all of them. Loads go to the presenter through getHistoryList and come back through
 * sucessInfo or failInfo. Deletes go through delHistory and come back through sucessDeleteInfo or
 * failDelete. Shared fields tie these steps together: current is the page number, isl_pull says
 * whether the pending load appends or replaces, and mPositon names the row being deleted. The list
 * field mirrors the adapter, and the adapter is rebuilt from it after each change. no_data works
 * as a retry image for network failures; no_news marks an empty history.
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
import com.midelix.ydyl.Entity.MyHistoryEntity;
import com.midelix.ydyl.Entity.UserEntityParcel;
import com.midelix.ydyl.Presener.MyHistoryFragmentPresenter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.MyHistoryfragmentView;
import com.midelix.ydyl.Widget.IosPopupWindow;
import com.midelix.ydyl.adapter.MyHistoryAdapter;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;

import java.util.ArrayList;
import java.util.List;

/**
 * description : 历史记录
 */
public class MyHistoryFragment extends BaseFragment<MyHistoryFragmentPresenter>implements MyHistoryfragmentView {
    /**
     * Filled in by MyHistoryFragment_ViewBinding, together with no_data and no_news.
     */
    @BindView(R.id.pull_project_recyclerView)
    LRecyclerView pull_swipe_recyclerView;

    @BindView(R.id.no_data)
    ImageView no_data;

    @BindView(R.id.no_news)
    ImageView no_news;
    LRecyclerViewAdapter mLRecyclerViewAdapter;

    /**
     * Page number of the most recent page request; it starts at 1 and a refresh resets it to 1.
     */
    int current = 1;
    int currentUrl = 1;
    MyHistoryAdapter activityAdapter;
    public List<MyHistoryEntity.MyContent> list;
    /**
     * True when the pending request is a load-more, so sucessInfo appends and failInfo rolls
     * current back; false when it is a first page or refresh, so results replace the list.
     */
    boolean isl_pull = false;    //设置是不是 倒拉
    IosPopupWindow iosPopupWindow;
    View popContentView;
    TextView tv_cancle;
    TextView tv_delete;
    /**
     * Adapter position of the row picked by long press, or -1 after deleteAll; sucessDeleteInfo
     * and the no_data retry read it to decide between single and full delete.
     */
    int mPositon;
    /**
     * Item click and long press only act while this is null.
     */
    UserEntityParcel mUserEntityParcel;

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_my_news_history;
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        // With a network the first page is requested; without one no_data is shown so the user can
        // tap it to retry.
        if (AppUtils.isAccessNetwork(mContext)) {
            mFragmentPrensenter.getHistoryList(current);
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
    protected MyHistoryFragmentPresenter loadMPresenter() {
        return new MyHistoryFragmentPresenter();
    }

    @Override
    protected void initListener() {
        //下拉刷新
        pull_swipe_recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (AppUtils.isAccessNetwork(mContext)) {
                    // isl_pull is cleared and the page reset to 1 inside the delayed task, so
                    // sucessInfo replaces the list instead of appending to it.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            isl_pull = false;
                            current = 1;
                            mFragmentPrensenter.getHistoryList(current);
                        }
                    }, 500);
                } else {
                    // refreshComplete stops the pull indicator, since no request will finish it.
                    pull_swipe_recyclerView.refreshComplete(10);
                    setShowLoading(false);
                    toast("网络错误");

                }


            }
        });

        //上拉加载
        pull_swipe_recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (AppUtils.isAccessNetwork(mContext)) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            isl_pull = true;
                            // current is incremented before the request and is rolled back in
                            // failInfo if the request fails.
                            current++;
                            mFragmentPrensenter.getHistoryList(current);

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
                    // currentUrl is only ever 1 here, so the retry branch always reloads the
                    // page that failed.
                    if (currentUrl == 1) {
                        // After a failed load-more, failInfo has already lowered current, so
                        // ++current asks for the same page again: for example page 3 fails,
                        // current drops back to 2, and the retry sends 3.
                        mFragmentPrensenter.getHistoryList(isl_pull ? ++current : current);

                    } else {
                        // Guards list.get against a stale position left after rows were removed.
                        if (mPositon < list.size()) {
                            if (mPositon == -1) {
                                mFragmentPrensenter.delHistory(0, 2);

                            } else {
                                mFragmentPrensenter.delHistory(list.get(mPositon).getAid(), 1);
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
                if (mUserEntityParcel == null) {
                    // Opens the entry's detail page using its url and aid.
                    SwitchActivityManager.startMyBaseWebViewActivity(mContext, "动态详情", list.get(i).getUrl(), true, 1, list.get(i).getAid(), true, true);

                }
            }
        });


        mLRecyclerViewAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View v, int position) {
                if (mUserEntityParcel == null) {
                    // Remembers the row so the tv_delete handler deletes the one that was
                    // long-pressed.
                    mPositon = position;
                    iosPopupWindow.showPop(popContentView, v);
                }
            }
        });
    }

    /*
   * 初始化 删除选择 pop
   * */
    public void initIosPop() {

        iosPopupWindow = new IosPopupWindow(mContext, getActivity());
        // Inflated with no parent because the view becomes the popup's content rather than part of
        // the fragment layout.
        popContentView = LayoutInflater.from(mContext).inflate(R.layout.pop_ios_delete_news, null);
        tv_delete = (TextView) popContentView.findViewById(R.id.tv_delete);
        tv_delete.setOnClickListener(mOnClickListener);
        tv_cancle = (TextView) popContentView.findViewById(R.id.tv_cancle);
        tv_cancle.setOnClickListener(mOnClickListener);
    }
/*
* 设置监听
* */

    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_cancle:
                    //取消
                    if (iosPopupWindow != null && iosPopupWindow.isShowing()) {
                        iosPopupWindow.dismiss();
                    }
                    break;
                case R.id.tv_delete:
                    //删除
                    if (AppUtils.isAccessNetwork(mContext)) {
                        // Mode 1 deletes the single entry with this aid; deleteAll uses mode 2
                        // with aid 0.
                        mFragmentPrensenter.delHistory(list.get(mPositon).getAid(), 1);
                        no_data.setVisibility(View.GONE);
                    } else {
                        pull_swipe_recyclerView.refreshComplete(10);
                        setShowLoading(false);
                        no_data.setVisibility(View.VISIBLE);

                    }
                    // The popup closes whether or not a request was sent.
                    if (iosPopupWindow != null && iosPopupWindow.isShowing()) {
                        iosPopupWindow.dismiss();
                    }

                    break;


            }
        }
    };

    /*
    * 删除所有
    * */
    public void deleteAll() {
        if (AppUtils.isAccessNetwork(mContext)) {
            // With nothing to delete no request is made.
            if (list == null || list.size() == 0) {
                toast("暂无任何历史记录");
            } else {
                mFragmentPrensenter.delHistory(0, 2);
                // Marks the pending delete as delete-all so sucessDeleteInfo clears every row.
                mPositon = -1;
                no_data.setVisibility(View.GONE);
            }


        } else {
            pull_swipe_recyclerView.refreshComplete(10);
            setShowLoading(false);
            no_data.setVisibility(View.VISIBLE);

        }
    }

    @Override
    protected void initUisize() {
        // Creates the list, adapters and popup; initListener dereferences mLRecyclerViewAdapter
        // and the popup fields, so those must exist before listeners are attached.
        list = new ArrayList<>();
        activityAdapter = new MyHistoryAdapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(activityAdapter);
        pull_swipe_recyclerView.setAdapter(mLRecyclerViewAdapter);
        AppUtils.setListView(pull_swipe_recyclerView, mContext);
        initIosPop();

    }


    @Override
    public void sucessInfo(MyHistoryEntity myContent) {
        no_data.setVisibility(View.GONE);
        if (myContent != null) {

            // Load-more path: a non-empty page is appended; an empty one turns on the list's
            // no-more state.
            if (isl_pull) {
                if (myContent.getContent() != null && myContent.getContent().size() > 0) {

                    // The adapter is refilled from the whole list, so with 10 rows shown and a
                    // 10-item page, 20 rows end up displayed.
                    list.addAll(myContent.getContent());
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
                // An empty first page clears the old rows from list and the adapter and shows
                // the empty marker.
                if (myContent.getContent() != null && myContent.getContent().size() != 0) {
                    no_news.setVisibility(View.GONE);
                    list.clear();
                    list.addAll(myContent.getContent());
                    activityAdapter.clear();
                    activityAdapter.addAll(list);
                    pull_swipe_recyclerView.refreshComplete(10);
                    activityAdapter.notifyDataSetChanged();

                } else {
                    list.clear();
                    activityAdapter.clear();
                    activityAdapter.notifyDataSetChanged();
                    pull_swipe_recyclerView.refreshComplete(10);
                    no_news.setVisibility(View.VISIBLE);
                }

            }

        }

    }

    @Override
    public void failInfo(String des, int code) {
        toast(des);
        //设置是否显示加载框
        setShowLoading(false);

        if (pull_swipe_recyclerView != null) {
            pull_swipe_recyclerView.refreshComplete(10);
        }
        if (isl_pull) {
            // Undoes the increment made in onLoadMore, so the next load-more asks for the same
            // page.
            current--;
        }
        // Only code 408 brings up the no_data retry image; other codes only show the toast.
        if (code == 408) {
            no_data.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void sucessDeleteInfo() {
        no_data.setVisibility(View.GONE);
        toast("删除成功");


        // -1 means the delete-all request succeeded, so every row is dropped.
        if (mPositon == -1) {
            list.clear();
            no_news.setVisibility(View.VISIBLE);
            activityAdapter.clear();
            activityAdapter.notifyDataSetChanged();
        } else {
            // Removes the deleted row, then refills the adapter from list so positions stay in
            // line for the next long press.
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

    }

    @Override
    public void failDelete(String des, int code) {
        toast(des);
        //设置是否显示加载框
        setShowLoading(false);
        pull_swipe_recyclerView.refreshComplete(10);

        // As in failInfo, code 408 shows no_data so the user can tap it to retry the delete.
        if (code == 408) {
            no_data.setVisibility(View.VISIBLE);
        }

    }
}
