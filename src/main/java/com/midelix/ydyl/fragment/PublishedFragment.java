/*
 * Shows the user's own posts of one type as a paged list, with pull-to-refresh, load-more, tap to
 * open a post's detail page and long-press to delete it. Refresh and load-more both call the
 * presenter's getMydylists(current, type). The isl_pull flag records which of the two sent the
 * request, so sucessInfo knows whether to append or replace rows and failInfo knows whether to
 * step the page back. The local list holds every loaded row and is copied into the adapter again
 * after each change. mPositon, set by a long press, makes the popup's delete button and
 * sucessDelete act on the same row.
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
import com.midelix.ydyl.Entity.MyDynamicDataEntity;
import com.midelix.ydyl.Entity.MyDynamicEntity;
import com.midelix.ydyl.Presener.MyDynamicEntitypresener;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.MyDynamicEntityView;
import com.midelix.ydyl.Widget.IosPopupWindow;
import com.midelix.ydyl.adapter.MyInfoDynamicAdapter;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;

import java.util.ArrayList;
import java.util.List;

public class PublishedFragment
        extends BaseFragment<MyDynamicEntitypresener>
        implements
        MyDynamicEntityView {

    /**
     * Call this before initUisize runs: the adapter receives type as an int when it is built and
     * keeps that value, while list requests read the field each time.
     */
    public void setType(int type) {
        this.type = type;
    }

    int type;
    @BindView(R.id.pull_project_recyclerView)
    LRecyclerView pull_swipe_recyclerView;
    @BindView(R.id.no_data)
    ImageView no_data;
    @BindView(R.id.no_news)
    ImageView no_news;

    /**
     * Page number sent with each list request, counted from 1; refresh resets it to 1 and
     * load-more adds one.
     */
    int current = 1;
    MyInfoDynamicAdapter activityAdapter;
    /**
     * True when the last list request came from load-more; sucessInfo then appends rows instead of
     * replacing them.
     */
    boolean isl_pull = false;
    /**
     * Rows in display order; item click and long-press positions index into it.
     */
    private List<MyDynamicDataEntity> list;
    LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Chooses what a tap on no_data retries: 1 reloads the list, any other value resends the
     * delete request.
     */
    int currentUrl = 1;
    TextView tv_cancle;
    View popContentView;
    TextView tv_delete;
    IosPopupWindow iosPopupWindow;
    /**
     * Row index saved by the last long press and read later by the delete popup and by
     * sucessDelete.
     */
    int mPositon;

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_published;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        refreshDate();

    }

    /**
     * Reloads page 1 in replace mode when the network is reachable. Otherwise it stops any refresh
     * animation and shows no_data as a tap-to-retry target. initData calls it, and it is public so
     * other callers can use it.
     */
    public void refreshDate() {
        if (AppUtils.isAccessNetwork(mContext)) {
            current = 1;
            isl_pull = false;
            mFragmentPrensenter.getMydylists(current, type);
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
    protected MyDynamicEntitypresener loadMPresenter() {
        return new MyDynamicEntitypresener();
    }

    @Override
    protected void initListener() {
        pull_swipe_recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (AppUtils.isAccessNetwork(mContext)) {
                    // Page and mode are set inside the delayed runnable, just before the request,
                    // so they describe the request whose reply sucessInfo will handle.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isl_pull = false;
                            current = 1;
                            mFragmentPrensenter.getMydylists(current, type);

                        }
                    }, 500);
                } else {
                    // refreshComplete(10) ends the header's refreshing state; without it the
                    // spinner would stay on after the failed attempt.
                    pull_swipe_recyclerView.refreshComplete(10);
                    setShowLoading(false);
                    toast("网络错误");
                }
            }
        });
        pull_swipe_recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (AppUtils.isAccessNetwork(mContext)) {
                    // Load-more advances the page before the request; failInfo steps current
                    // back when that request fails.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isl_pull = true;
                            current = current + 1;
                            mFragmentPrensenter.getMydylists(current, type);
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
                        mFragmentPrensenter.getMydylists(current, type);
                    } else {
                        // Checks that the saved index still points at a row, since rows can be
                        // removed or replaced after the long press.
                        if (mPositon < list.size()) {
                            mFragmentPrensenter.deleteDT("" + list.get(mPositon));
                        }

                    }
                } else {
                    toast("请检查网络");
                }

            }
        });

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Both branches open the row's redirect URL with its aid. Status 1 passes true as
                // the last flag and every other status passes false.
                if (list.get(position).getStatus() == 1) {
                    SwitchActivityManager.startMyBaseWebViewActivity(mContext,
                            "动态详情", list.get(position).getRedirect_url(),
                            true, 1, list.get(position).getAid(), true, true);
                } else {
                    SwitchActivityManager.startMyBaseWebViewActivity(mContext,
                            "动态详情", list.get(position).getRedirect_url(),
                            true, 1, list.get(position).getAid(), true, false);
                }

            }
        });
        mLRecyclerViewAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                // Saves the row so that a later tap on the popup's delete button acts on it.
                mPositon = position;
                iosPopupWindow.showPop(popContentView, view);
            }
        });

    }

    /**
     * Builds the delete popup once. Its delete and cancel buttons share mOnClickListener, which
     * tells them apart by view id. initUisize calls this, so the popup exists before any long
     * press.
     */
    public void initIosPop() {
        iosPopupWindow = new IosPopupWindow(mContext, getActivity());
        popContentView = LayoutInflater.from(mContext).inflate(R.layout.pop_ios_delete_news, null);

        tv_delete = (TextView) popContentView.findViewById(R.id.tv_delete);
        tv_delete.setOnClickListener(mOnClickListener);
        tv_cancle = (TextView) popContentView.findViewById(R.id.tv_cancle);
        tv_cancle.setOnClickListener(mOnClickListener);
    }

    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_cancle:
                    if (iosPopupWindow != null && iosPopupWindow.isShowing())
                        iosPopupWindow.dismiss();
                    break;
                case R.id.tv_delete:
                    // Sends the delete with the row's aid and closes the popup at once. The row
                    // leaves the list only when sucessDelete reports success.
                    mFragmentPrensenter.deleteDT("" + list.get(mPositon).getAid());
                    if (iosPopupWindow != null && iosPopupWindow.isShowing())
                        iosPopupWindow.dismiss();
                    break;
            }
        }
    };

    @Override
    protected void initUisize() {

        // The list and adapters are created here because initListener registers callbacks on
        // mLRecyclerViewAdapter and those callbacks read list.
        list = new ArrayList<>();
        activityAdapter = new MyInfoDynamicAdapter(mContext, type);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(activityAdapter);
        pull_swipe_recyclerView.setAdapter(mLRecyclerViewAdapter);
        AppUtils.setListView(pull_swipe_recyclerView, mContext);
        initIosPop();
    }

    /**
     * In load-more mode, an empty page shows a toast and calls setNoMore(true) so the footer stops
     * asking for more pages. A page with rows is appended to list, and the adapter is rebuilt from
     * the whole list: 10 rows already shown plus 10 from page 2 gives 20. In refresh mode the rows
     * replace the list. A null entity changes nothing except hiding no_data.
     */
    @Override
    public void sucessInfo(MyDynamicEntity myDynamicEntity) {
        no_data.setVisibility(View.GONE);
        if (myDynamicEntity != null) {
            if (isl_pull) {
                if (myDynamicEntity.getContent() == null
                        || myDynamicEntity.getContent().size() <= 0) {
                    toast("暂无更多数据");
                    pull_swipe_recyclerView.refreshComplete(10);
                    pull_swipe_recyclerView.setNoMore(true);
                } else {
                    list.addAll(myDynamicEntity.getContent());
                    activityAdapter.clear();
                    activityAdapter.addAll(list);
                }
                pull_swipe_recyclerView.refreshComplete(10);
                activityAdapter.notifyDataSetChanged();

            } else {
                // An empty first page clears the old rows and shows no_news.
                if (myDynamicEntity.getContent() != null && myDynamicEntity.getContent().size() != 0) {
                    no_news.setVisibility(View.GONE);
                    list.clear();
                    list.addAll(myDynamicEntity.getContent());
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
    public void failInfo(String msg, int code) {
        toast(msg);
        // Undoes the increment made by load-more, so the next attempt asks for the same page: a
        // failed request for page 3 sets current back to 2. Code 408 skips this step and shows
        // no_data as a retry target instead.
        if (isl_pull && current > 1 && code != 408) {
            current = current - 1;
        }
        setShowLoading(false);
        if (pull_swipe_recyclerView != null) {
            pull_swipe_recyclerView.refreshComplete(10);
        }
        if (code == 408) {
            no_data.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void sucessDelete() {
        no_data.setVisibility(View.GONE);
        toast("删除成功");
        // Removes the row picked by the long press and rebuilds the adapter. no_news appears once
        // the last row is gone.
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

    /**
     * Does the same cleanup as failInfo but leaves current unchanged, because a delete does not
     * move the page.
     */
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
