/*
 * Shows a paged, pull-to-refresh list of followed projects, loaded through the presenter and
 * filled in by the view callbacks sucessInfo and failInfo. current holds the page number, and
 * isl_pull tells the callbacks whether the page came from load-more (append) or from a first load
 * or refresh (replace). list is the fragment's own copy of the rows, and the adapter is rebuilt
 * from it. A long press records mPositon and opens a popup whose delete button asks the presenter
 * to remove that project; sucessDeleteInfo then removes the same index. When login parameters were
 * passed through setHanxinData, a tap instead opens a send dialog and returns the project as the
 * activity's result.
 */
package com.midelix.ydyl.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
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
import com.midelix.ydyl.Entity.MyColectProjictDataEntity;
import com.midelix.ydyl.Entity.MyCollectProjictEntity;
import com.midelix.ydyl.Entity.UserEntityParcel;
import com.midelix.ydyl.Presener.MyProjectCollectFragmentPresenter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.MyProjectfragmentView;
import com.midelix.ydyl.Widget.IosPopupWindow;
import com.midelix.ydyl.Widget.SendMessageDialog;
import com.midelix.ydyl.adapter.MyProjectCollectAdapter;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 我关注的项目
 */
public class MyProjectFragment extends BaseFragment<MyProjectCollectFragmentPresenter> implements MyProjectfragmentView {

    @BindView(R.id.pull_project_recyclerView)
    LRecyclerView pull_swipe_recyclerView;

    private List<MyColectProjictDataEntity> list;
    MyProjectCollectAdapter activityAdapter;
    /**
     * Page number sent to the presenter; it starts at 1, a refresh resets it to 1 and load-more
     * raises it by 1.
     */
    int current = 1;
    /**
     * True after load-more and false after refresh; sucessInfo reads it to choose append or
     * replace, and failInfo reads it to decide whether to roll back the page.
     */
    boolean isl_pull = false;
    @BindView(R.id.no_data)
    ImageView no_data;
    LRecyclerViewAdapter mLRecyclerViewAdapter;

    IosPopupWindow iosPopupWindow;
    View popContentView;
    TextView tv_delete, tv_cancle;
    /**
     * Index in list of the last long-pressed row; both the popup's delete button and
     * sucessDeleteInfo use it.
     */
    int mPositon;
    /**
     * Chooses what a tap on no_data retries: 1 reloads the current page, any other value retries
     * deleting the row at mPositon.
     */
    int currentUrl = 1;

    @BindView(R.id.no_news)
    ImageView no_news;
    //传递过来的环信登幼时的参数
    UserEntityParcel mUserEntityParcel;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_my_project;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (AppUtils.isAccessNetwork(mContext)) {
            mFragmentPrensenter.getMyProjectCollectList(current);
            no_data.setVisibility(View.GONE);
        } else {
            pull_swipe_recyclerView.refreshComplete(10);
            setShowLoading(false);
            no_data.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置传递过来的环信登录的参数
     */
    public void setHanxinData(UserEntityParcel userEntityParcel) {
        this.mUserEntityParcel = userEntityParcel;
    }

    @Override
    protected void release() {

    }

    @Override
    protected MyProjectCollectFragmentPresenter loadMPresenter() {
        return new MyProjectCollectFragmentPresenter();
    }

    @Override
    protected void initListener() {
        // Refresh sets isl_pull to false before the request so the result replaces the list, and
        // restarts at page 1 after a 500 ms delay.
        pull_swipe_recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (AppUtils.isAccessNetwork(mContext)) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            //刷新操作
                            isl_pull = false;
                            current = 1;
                            mFragmentPrensenter.getMyProjectCollectList(current);
                        }
                    }, 500);
                } else {
                    pull_swipe_recyclerView.refreshComplete(10);
                    setShowLoading(false);
                    toast("网络错误");
                }
            }
        });

        // current is raised before the request, and failInfo lowers it again on failure. For
        // example, with page 2 loaded, load-more asks for 3; if that fails with a code other than
        // 408, current returns to 2 and the next load-more asks for 3 again.
        pull_swipe_recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (AppUtils.isAccessNetwork(mContext)) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            //加载操作
                            isl_pull = true;
                            current += 1;
                            mFragmentPrensenter.getMyProjectCollectList(current);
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
                        mFragmentPrensenter.getMyProjectCollectList(current);
                    } else if (mPositon < list.size()) {
                        mFragmentPrensenter.deleteProject(list.get(mPositon).getPro_id() + "");
                    }
                } else {
                    toast("请检查网络");
                }
            }
        });
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // Without login parameters a tap opens the item's URL. The two calls differ only
                // in the last argument, which is true when the item's status is 1.
                if (mUserEntityParcel == null) {
                    if (list.get(position).getStatus() == 1) {
                        SwitchActivityManager.startMyBaseWebViewActivity(mContext, "动态详情", list.get(position).getUrl(), true, 2, list.get(position).getPro_id(), true, true);
                    } else {
                        SwitchActivityManager.startMyBaseWebViewActivity(mContext, "动态详情", list.get(position).getUrl(), true, 2, list.get(position).getPro_id(), true, false);
                    }
                } else {
                    // TextUtils.isEmpty also treats null as empty, so a missing name or head URL
                    // is passed to the dialog as "".
                    final SendMessageDialog sendMessageDialog = new SendMessageDialog(getActivity(),TextUtils.isEmpty(mUserEntityParcel.getName()) ? "" : mUserEntityParcel.getName(), TextUtils.isEmpty(mUserEntityParcel.getHeadUrl()) ? "" : mUserEntityParcel.getHeadUrl(),"[链接："+list.get(position).getPro_title()+"]");
                    sendMessageDialog.setSendButton(new SendMessageDialog.SendButtonCallBack() {
                        @Override
                        public void clickokBtn() {
                            if (sendMessageDialog != null) {
                                sendMessageDialog.dismiss();
                            }
                            // The project's url, title, content, image and the typed message go
                            // back to the calling activity with RESULT_OK, and the activity then
                            // finishes.
                            Intent intent = new Intent();
                            intent.putExtra("url", list.get(position).getUrl());
                            intent.putExtra("title", list.get(position).getPro_title());
                            intent.putExtra("content", list.get(position).getContent());
                            intent.putExtra("img", list.get(position).getImg_url());
                            intent.putExtra("type", "2");
                            intent.putExtra("leaveMessage", sendMessageDialog.et_content.getText().toString());
                            getActivity().setResult(getActivity().RESULT_OK, intent);
                            getActivity().finish();
                        }
                    });
                    sendMessageDialog.show();


                }
            }
        });

        // The delete popup is offered only in normal mode; in send mode a long press does nothing.
        mLRecyclerViewAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                if (mUserEntityParcel == null) {
                    mPositon = position;
                    iosPopupWindow.showPop(popContentView, view);
                }
            }
        });
    }

    /**
     * The popup view is inflated once and reused for every long press, and both of its buttons
     * share mOnClickListener.
     */
    public void initIosPop() {
        iosPopupWindow = new IosPopupWindow(mContext, getActivity());
        popContentView = LayoutInflater.from(mContext).inflate(R.layout.pop_ios_delete_news, null);
        tv_delete = (TextView) popContentView.findViewById(R.id.tv_delete);
        tv_delete.setOnClickListener(mOnClickListener);
        tv_cancle = (TextView) popContentView.findViewById(R.id.tv_cancle);
        tv_cancle.setOnClickListener(mOnClickListener);
    }

    /**
     * initListener dereferences mLRecyclerViewAdapter, so this must run first.
     */
    @Override
    protected void initUisize() {
        list = new ArrayList<>();
        activityAdapter = new MyProjectCollectAdapter(mContext);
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

    /**
     * In append mode each non-empty page is added to list and the adapter is rebuilt from the
     * whole list. An empty page marks the end with setNoMore. In replace mode an empty result
     * shows no_news and clears the old list.
     */
    @Override
    public void sucessInfo(MyCollectProjictEntity myCollectProjictEntity) {
        no_data.setVisibility(View.GONE);
        if (myCollectProjictEntity != null) {
            if (isl_pull) {
                if (myCollectProjictEntity.getContent() != null && myCollectProjictEntity.getContent().size() > 0) {
                    list.addAll(myCollectProjictEntity.getContent());
                    // The adapter is refilled from the whole list so that it matches list index
                    // for index; the click handlers look rows up in list by adapter position.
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
                if (myCollectProjictEntity.getContent() != null && myCollectProjictEntity.getContent().size() != 0) {
                    no_news.setVisibility(View.GONE);
                    list.clear();
                    list.addAll(myCollectProjictEntity.getContent());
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

    /**
     * Code 408 is treated like a lost connection: the page number is kept and no_data is shown, so
     * a tap on it reloads the same page.
     */
    @Override
    public void failInfo(String error_msg, int code) {
        toast(error_msg);
        setShowLoading(false);
        if (isl_pull && current > 1 && code != 408) {
            current--;
        }
        // The null check covers a callback that arrives after the view bindings were cleared.
        if (pull_swipe_recyclerView != null) {
            pull_swipe_recyclerView.refreshComplete(10);
        }
        if (code == 408) {
            no_data.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The row is removed by the index saved at the long press, so it relies on list not having
     * changed since then. no_news toggles on whether any rows remain.
     */
    @Override
    public void sucessDeleteInfo() {
        no_data.setVisibility(View.GONE);
        toast("删除成功");
        list.remove(mPositon);
        if (list.size()>0){
            no_news.setVisibility(View.GONE);
        }else{
            no_news.setVisibility(View.VISIBLE);
        }
        activityAdapter.clear();
        activityAdapter.addAll(list);
        activityAdapter.notifyDataSetChanged();
    }

    /**
     * A failed delete leaves list and adapter unchanged; with code 408, no_data becomes the retry
     * button.
     */
    @Override
    public void failDelete(String error_msg, int code) {
        toast(error_msg);
        setShowLoading(false);
        pull_swipe_recyclerView.refreshComplete(10);
        if (code == 408) {
            no_data.setVisibility(View.VISIBLE);
        }
    }

    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The delete request is sent and the popup closes at once; the row disappears only
            // when sucessDeleteInfo runs.
            switch (v.getId()) {
                case R.id.tv_delete:
                    //删除我的关注
                    mFragmentPrensenter.deleteProject(list.get(mPositon).getPro_id() + "");
                    if (iosPopupWindow != null && iosPopupWindow.isShowing()) {
                        iosPopupWindow.dismiss();
                    }
                    break;
                case R.id.tv_cancle:
                    if (iosPopupWindow != null && iosPopupWindow.isShowing()) {
                        iosPopupWindow.dismiss();
                    }
                    break;
            }
        }
    };
}
