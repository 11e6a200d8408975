/*
 * Shows the user's followed list in a pull-to-refresh list and lets each row follow or unfollow
 * its entry. The presenter's getAllIndustry is asked for the list on resume, on each visible hint
 * when there is network, after pull-to-refresh and after a follow change, and results come back
 * through sucessData or failmsg. A row tap opens that entry's personal page, and the search bar
 * hands the current list to another screen. Follow toggles arrive through the adapter callback
 * follow, which either follows at once or confirms through a dialog before cancelling. initUisize
 * must run before initListener, which dereferences the adapter wrapper and the dialog that
 * initUisize creates.
 */
package com.midelix.ydyl.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.Unbinder;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.midelix.ydyl.BaseFragment;
import com.midelix.ydyl.Entity.AttentionEntity;
import com.midelix.ydyl.Entity.MyFouseEntity;
import com.midelix.ydyl.Presener.FouseMeFragmentPresenter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.FouseMeView;
import com.midelix.ydyl.Widget.IOSPromptDialog;
import com.midelix.ydyl.adapter.FouseMeFragmentAdapter;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注
 */

public class FouseMeFragment extends BaseFragment<FouseMeFragmentPresenter> implements FouseMeView, FouseMeFragmentAdapter.MyFollowCallBacl {


    @BindView(R.id.list_fouse)
    LRecyclerView lRecyclerView;
    /**
     * Row adapter filled from myDatas. Follow toggles on rows come back to this fragment through
     * setCakkBacl.
     */
    FouseMeFragmentAdapter mDataAdapter;
    Unbinder unbinder;
    LRecyclerViewAdapter mLRecyclerViewAdapter;
    @BindView(R.id.fouseme_noNetwork)
    ImageView fousemeNoNetwork;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;

    int page = 1;
    /**
     * When true, sucessData appends the response to myDatas. When false it replaces the whole
     * list.
     */
    boolean isl_pull = false;
    int refresh_adapter = 1;

    /**
     * Backing list for the rows. Item clicks index into it, which matches the adapter because the
     * adapter is always refilled from it in the same order.
     */
    List<MyFouseEntity.ContentBean> myDatas;
    private IOSPromptDialog iosPromptDialog;
    /**
     * Uid chosen by the last follow callback. The confirmation dialog reads it when OK is pressed,
     * so it has to be set before the dialog shows.
     */
    private String followUid;
    boolean initDataboo = true;           //是否第一次初始化数据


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
        return R.layout.fousemefragment_layout;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view is bound, so the null check on the list keeps this
        // from running too early.
        if (isVisibleToUser && lRecyclerView != null) {
            // Only the first visible time forces a refresh, which runs the refresh listener and
            // its delayed reload.
            if (initDataboo) {
                initDataboo = false;
                lRecyclerView.forceToRefresh();
            }
            if (AppUtils.isAccessNetwork(mContext)) {
                if (mFragmentPrensenter != null) {
                    mFragmentPrensenter.getAllIndustry(0, 1);
                }

            } else {
                noNetWorkShow();
                toast("请检查网络");
            }
        }
    }

    @Override
    protected void release() {

    }

    @Override
    protected FouseMeFragmentPresenter loadMPresenter() {
        return new FouseMeFragmentPresenter();
    }

    @Override
    protected void initListener() {
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position indexes myDatas directly, since the adapter holds the same items in the
                // same order.
                String uid = myDatas.get(position).getUid() + "";                           //公司uid
                String headerurl = myDatas.get(position).getHeaderurl();                    //头像
                String auth_id = myDatas.get(position).getAuth_id() + "";

                SwitchActivityManager.startPersonalInformationActivity(mContext,uid);

            }
        });
        lRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (AppUtils.isAccessNetwork(mContext)) {
                    // The reload is posted 500 ms later on the calling thread's looper and resets
                    // the paging state before asking for the full list.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            page = 1;
                            isl_pull = false;
                            refresh_adapter =100;
                            mFragmentPrensenter.getAllIndustry(0, 2);
                        }
                    }, 500);
                } else {
                    toast("请检查网络");
                    noNetWorkShow();
                    // Ends the refresh indicator, which would otherwise keep spinning with no
                    // request sent.
                    lRecyclerView.refreshComplete(10);
                }

            }
        });

        iosPromptDialog.setJurDialogCallBack(new IOSPromptDialog.IOSPromptDialogCallBack() {
            @Override
            public void clickokBtn() {
                // followUid is null until follow has run once, so pressing OK before any toggle
                // does nothing.
                if (followUid != null) {
                    mFragmentPrensenter.cancelFollow(followUid);
                }
            }
        });
        //无网络重新加载
        fousemeNoNetwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 mFragmentPrensenter.getAllIndustry(0, 2);
            }
        });

        //搜索
        ll_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast holds because initUisize creates myDatas as an ArrayList.
                SwitchActivityManager.startGroupSelect2Activity(getActivity(), (ArrayList) myDatas,2,ll_search);
            }
        });

    }

    @Override
    protected void initUisize() {
        myDatas = new ArrayList<>();
        mDataAdapter = new FouseMeFragmentAdapter(mContext);
        mDataAdapter.setCakkBacl(this);
        // A wrapper is only created and attached when the list has no adapter yet. Otherwise
        // mLRecyclerViewAdapter keeps its previous value.
        if (lRecyclerView.getAdapter() == null) {
            mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
            lRecyclerView.setAdapter(mLRecyclerViewAdapter);
        }
        DividerDecoration divider1 = new DividerDecoration.Builder(mContext)
                .setHeight(R.dimen.dp_6)
                .setColorResource(R.color.f5)
                .build();
        AppUtils.setListView(lRecyclerView, mContext);

        iosPromptDialog = new IOSPromptDialog(mContext);
    }

    @Override
    public void sucessData(MyFouseEntity entity) {
        noNetWorkDissmiss();
        // Appending path: the adapter is cleared and refilled with the whole accumulated list, not
        // just the new page. An empty or null page marks the list as having no more items.
        if (isl_pull) {
            if (entity.getContent() != null && entity.getContent().size() > 0) {
                myDatas.addAll(entity.getContent());
                mDataAdapter.clear();
                mDataAdapter.addAll(myDatas);
            } else {
                lRecyclerView.refreshComplete(10);
                lRecyclerView.setNoMore(true);
            }
                lRecyclerView.refreshComplete(10);
                mDataAdapter.notifyDataSetChanged();

        } else {
            // A full reload replaces the list; a null content leaves it empty.
            myDatas.clear();
            if (entity.getContent() != null) {
                myDatas.addAll(entity.getContent());
            }
            mDataAdapter.clear();
            mDataAdapter.addAll(myDatas);
            lRecyclerView.refreshComplete(10);
            mDataAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void failmsg(int code, String msg) {
        toast(msg);
        lRecyclerView.refreshComplete(10);
        // On 408 the no-network image is also shown, so the user can tap it to reload.
        if (code == 408) {
            noNetWorkShow();
            toast("请求超时");
        }

    }

    @Override
    public void sucessFollow(AttentionEntity entity) {
        toast("关注成功");
        // After a successful follow, the list is reloaded from the start so the row shows its new
        // state.
        page =1;
        isl_pull = false;
        mFragmentPrensenter.getAllIndustry(0, 2);
    }

    @Override
    public void failFollow(int code, String msg) {
        toast(msg);
        if (code == 408) {
            toast("请求超时");
        }
    }

    @Override
    public void sucessNotFollow(AttentionEntity entity) {
        toast("已取消关注");
        // Same full reload as after following, so the cancelled entry's row updates.
        page =1;
        isl_pull = false;
        mFragmentPrensenter.getAllIndustry(0, 2);
    }

    @Override
    public void failNotFollow(int code, String msg) {
        toast(msg);
        if (code == 408) {
            toast("请求超时");
        }
    }

    @Override
    public void follow(String followUid, String status) {
        this.followUid = followUid;
        // A status of "0" follows immediately. Any other value shows the confirmation dialog,
        // whose OK handler cancels the follow. A null status throws here.
        if (status.equals("0")) {
            mFragmentPrensenter.getFollow(this.followUid);

        } else {
            if (iosPromptDialog != null) {
                iosPromptDialog.show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume as well as on the visible hint, so returning from another screen
        // refreshes the list.
        mFragmentPrensenter.getAllIndustry(0, 2);
    }

    private void noNetWorkShow() {
        fousemeNoNetwork.setVisibility(View.VISIBLE);
    }

    private void noNetWorkDissmiss() {
        fousemeNoNetwork.setVisibility(View.GONE);
    }
}
