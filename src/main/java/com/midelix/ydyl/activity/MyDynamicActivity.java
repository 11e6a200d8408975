/*
 * Shows the user's own posts in a pull-to-refresh list with swipe-to-delete, loading pages through
 * the presenter and deleting one entry or all of them. initView builds the dialog, list and swipe
 * list, initData asks for page 1, and pulls ask for page 1 again or the next page. Results come
 * back through sucessInfo and failInfo, which read the shared fields current, isl_pull and
 * refresh_adapter to decide whether to replace or append to list, the list the adapter shows.
 * Single deletes go through deleteDT, and sucessDelete then removes the row whose index was saved
 * in positon.
 */
package com.midelix.ydyl.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.midelix.ydyl.BaseActivity;
import com.midelix.ydyl.Entity.MyDynamicDataEntity;
import com.midelix.ydyl.Entity.MyDynamicEntity;
import com.midelix.ydyl.Presener.MyDynamicEntitypresener;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.MyDynamicEntityView;
import com.midelix.ydyl.Widget.ClearContentDialog;
import com.midelix.ydyl.adapter.MyDynamicActivityAdapter;
import com.midelix.ydyl.pullRecyView.OnSwipeMenuItemClickListener;
import com.midelix.ydyl.pullRecyView.Openable;
import com.midelix.ydyl.pullRecyView.PullToRefreshBase;
import com.midelix.ydyl.pullRecyView.PullToRefreshSwipeRecyclerView;
import com.midelix.ydyl.pullRecyView.SwipeMenuRecyclerView;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;

import java.util.ArrayList;
import java.util.List;

/*
* 我的动态
* **/
public class MyDynamicActivity extends BaseActivity<MyDynamicEntitypresener> implements MyDynamicEntityView,
        ClearContentDialog.DialogCallBack {
    @BindView(R.id.pull_dyname_recyclerView)
    PullToRefreshSwipeRecyclerView pull_swipe_recyclerView;//下拉刷新控件
    SwipeMenuRecyclerView swipe_recyclerView;//刷新的列表
    @BindView(R.id.nodata)
    ImageView nodata;//数据为空显示的图片
    @BindView(R.id.title_dic)
    ImageView title_icon;//返回按钮
    @BindView(R.id.cleatall)
    TextView cleatall;//清空列表
    /**
     * Page number sent to getMydylists; starts at 1, goes back to 1 on pull-down and up by one on
     * pull-up.
     */
    int current = 1;//记录页数
    /**
     * True while the last request came from a pull-up: sucessInfo then appends instead of
     * replacing, and failInfo steps current back only in that case.
     */
    boolean isl_pull = false;//用户上拉
    /**
     * While still 1 (first load) sucessInfo builds and sets a new adapter; a pull-down sets 100 so
     * an existing adapter is only notified.
     */
    int refresh_adapter = 1;
    /**
     * Adapter position of the last swiped delete, read by sucessDelete to drop that row.
     */
    int positon;
    /**
     * Changed in place by clear, addAll and remove, each time followed by notifyDataSetChanged on
     * the adapter built from it.
     */
    List<MyDynamicDataEntity> list;
    MyDynamicActivityAdapter activityAdapter;
    ClearContentDialog dialog;
    View menuView;

    @Override
    public void showLoading() {
        setShowLoading(true);
    }

    @Override
    public void hideLoading() {
        setShowLoading(false);

    }

    @Override
    protected MyDynamicEntitypresener loadPresenter() {
        return new MyDynamicEntitypresener();
    }

    @Override
    protected void initData() {
        // The second argument is 0 in every call in this class.
        mPresenter.getMydylists(current, 0);

    }

    @Override
    protected void initListener() {
        //清空列表事件
        cleatall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm dialog opens only when there is something to delete; a null or empty
                // list gets a toast instead.
                if (list != null && list.size() > 0) {
                    dialog.show();
                } else {
                    toast("暂无删除内容");
                }
            }
        });
        title_icon.setOnClickListener(this);
        pull_swipe_recyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<SwipeMenuRecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<SwipeMenuRecyclerView> refreshView) {
                // Pull-down resets to page 1 and marks refresh_adapter so the result replaces the
                // list contents and reuses the adapter.
                isl_pull = false;
                current = 1;
                refresh_adapter = 100;
                mPresenter.getMydylists(current, 0);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<SwipeMenuRecyclerView> refreshView) {
                isl_pull = true;
                // The page is advanced before the request; it is rolled back when the request
                // fails, but not when the page comes back empty.
                current = current + 1;
                mPresenter.getMydylists(current, 0);
            }
        });
    }

    @Override
    protected void initView() {
        dialog = new ClearContentDialog(mContext, 0);
        // The dialog calls clickokBtn when the user confirms clearing.
        dialog.setDialogCallBack(this);//接收回调事件
        list = new ArrayList<>();
        // 测量列表项高度，用于侧滑菜单
        menuView = LayoutInflater.from(mContext).inflate(R.layout.mydynamicac_item, null);
        LinearLayout ln = (LinearLayout) menuView.findViewById(R.id.linerlayout_layout);
        AppUtils.measureView(ln);
        //获取控件的高
        int h = ln.getMeasuredHeight();
        swipe_recyclerView = pull_swipe_recyclerView.getRefreshableView();//刷新的列表
        // The measured row height h is passed on together with both list views.
        AppUtils.setRecyListView(h, mContext, swipe_recyclerView, pull_swipe_recyclerView);//可侧滑的recycleView
        swipe_recyclerView.setSwipeMenuItemClickListener(menuItemClickListener);//侧边删除点击事件
        // BOTH allows pull-down and pull-up; sucessInfo drops to PULL_FROM_START when a pull-up
        // brings no rows and goes back to BOTH on every pull-down result.
        pull_swipe_recyclerView.setMode(PullToRefreshBase.Mode.BOTH);
    }

    /**
     * 侧边删除按钮点击事件
     */
    private OnSwipeMenuItemClickListener menuItemClickListener = new OnSwipeMenuItemClickListener() {
        @Override
        public void onItemClick(Openable closeable, int adapterPosition, int direction) {
            closeable.smoothCloseMenu();// 关闭被点击的菜单。
            // Saved before the request so sucessDelete knows which row to remove; the aid is
            // turned into a String by appending "".
            positon = adapterPosition;
            mPresenter.deleteDT(list.get(adapterPosition).getAid() + "");
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.mydynamicactivity;
    }

    @Override
    protected void otherViewClick(View v) {
        switch (v.getId()) {
            //返回按钮
            case R.id.title_dic:
                SwitchActivityManager.exitActivity(this);
                break;

        }
    }

    @Override
    public void sucessInfo(MyDynamicEntity dynamicEntity) {
        if (dynamicEntity != null) {
            // Pull-up: append the new rows, building the adapter here only if none exists yet, for
            // example after an empty first load.
            if (isl_pull) {
                if (dynamicEntity.getContent() != null && dynamicEntity.getContent().size() > 0) {
                    list.addAll(dynamicEntity.getContent());
                    if (activityAdapter == null) {
                        activityAdapter = new MyDynamicActivityAdapter(list, mContext);
                        swipe_recyclerView.setAdapter(activityAdapter);
                    } else {
                        activityAdapter.notifyDataSetChanged();
                    }
                    nodata.setVisibility(View.GONE);
                } else {
                    toast("暂无更多数据");
                    // Load-more stays off until a pull-down result sets BOTH again.
                    pull_swipe_recyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
                pull_swipe_recyclerView.onRefreshComplete();
            } else {
                //下拉刷新
                pull_swipe_recyclerView.setMode(PullToRefreshBase.Mode.BOTH);
                pull_swipe_recyclerView.onRefreshComplete();
                if (dynamicEntity.getContent() != null && dynamicEntity.getContent().size() > 0) {
                    list.clear();
                    list.addAll(dynamicEntity.getContent());
                    // Example: on the first load refresh_adapter is 1, so a new adapter is set;
                    // after a pull-down it is 100 and, with an adapter present, only
                    // notifyDataSetChanged runs.
                    if (refresh_adapter == 100 && activityAdapter != null) {
                        activityAdapter.notifyDataSetChanged();
                    } else {
                        activityAdapter = new MyDynamicActivityAdapter(list, mContext);
                        swipe_recyclerView.setAdapter(activityAdapter);
                    }
                    nodata.setVisibility(View.GONE);
                } else {
                    // An empty refresh shows the empty image and leaves list and adapter as they
                    // were.
                    nodata.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void failInfo(String errorInfo, int type) {
        toast(errorInfo);
        // Ends the spinner for both pull directions.
        pull_swipe_recyclerView.onRefreshComplete();
        if (isl_pull) {
            // Example: page 3 is asked for and fails, so current goes back to 2 and the next
            // pull-up asks for 3 again.
            current = current - 1;
        }
    }

    @Override
    public void sucessDelete() {
        toast("删除成功");
        // The bound check skips removal when positon no longer fits the list, for example after
        // list has shrunk.
        if (positon < list.size()) {
            list.remove(positon);
        }
        if (list.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }
        // The empty image shows once the last row is gone.
        activityAdapter.notifyDataSetChanged();
    }

    @Override
    public void failDelete(String errorInfo, int type) {
        toast(errorInfo);
    }

    /**
     * 删除列表全部
     */
    @Override
    public void clickokBtn() {
        // One deleteDT request per row, each with that row's aid; the list is cleared locally
        // right after the requests are sent.
        for (int i = 0; i < list.size(); i++) {
            mPresenter.deleteDT(list.get(i).getAid() + "");
        }
        list.clear();
        nodata.setVisibility(View.VISIBLE);
        activityAdapter.notifyDataSetChanged();
        dialog.cancel();
    }
}
