/*
 * Shows a list of entries fetched through EachOtherFouseFragmentPresenter, opens the personal
 * information screen for a tapped entry's uid, cancels a follow after a confirmation dialog, and
 * hands the list to a group-select screen. initUisize builds myDatas, the inner
 * MyFouseFragmentAdapter, its LRecyclerViewAdapter wrapper and the dialog, and initListener then
 * wires clicks and pull-to-refresh onto them, so initUisize must run first. The list is requested
 * on initData, on becoming visible, on resume, on refresh and after a cancel, and results return
 * through sucessData, successCancelFollow, failmsg and failCancelFollow. followUid carries the
 * chosen uid from the adapter callback to the dialog's confirm button.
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
import com.midelix.ydyl.Presener.EachOtherFouseFragmentPresenter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.MyFouseFragmentView;
import com.midelix.ydyl.Widget.IOSPromptDialog;
import com.midelix.ydyl.adapter.MyFouseFragmentAdapter;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.LogUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the presenter's view, receiving list and cancel-follow results, and as the
 * adapter's callback, receiving the uid to unfollow from a row.
 */
public class EachOtherFouseFragment extends BaseFragment<EachOtherFouseFragmentPresenter> implements MyFouseFragmentView ,MyFouseFragmentAdapter.MyFollowCallBacl {
    @BindView(R.id.list_myfouse)
    LRecyclerView lRecyclerView;
    @BindView(R.id.no_data)
    ImageView noData;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    /**
     * Wraps mDataAdapter and is the adapter set on lRecyclerView; item clicks are registered on it
     * in initListener.
     */
    LRecyclerViewAdapter mLRecyclerViewAdapter;
    @BindView(R.id.myfouse_nonetwork)
    ImageView myfouseNonetwork;
    Unbinder unbinder;
    int page = 1;
    /**
     * Chooses how sucessData merges a response: true appends to myDatas, false replaces it;
     * refresh and successCancelFollow reset it to false.
     */
    boolean isl_pull = false;
    int refresh_adapter = 1;
    boolean initDataboo = true;

    MyFouseFragmentAdapter mDataAdapter;
    /**
     * Ordered copy of the shown rows; the adapter is cleared and refilled from it after every
     * response, so click positions index it directly. It is created as an ArrayList, which the
     * cast in the search click relies on.
     */
    List<MyFouseEntity.ContentBean> myDatas;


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
        return R.layout.myfousefragment_layout;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Requests only when the network is reachable; otherwise the no-network image and a
        // network-check toast appear and the current list stays as it is.
        if (AppUtils.isAccessNetwork(mContext) ) {
            mFragmentPrensenter.getEachOtherFouseList(0,1);
        } else {

            noNetWorkShow();
            toast("请检查网络");

        }
    }

    @Override
    protected void release() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The presenter null check below skips the request when visibility changes while
        // mFragmentPrensenter is still null.
        super.setUserVisibleHint(isVisibleToUser);
        //用户可见时加载数据
        if (isVisibleToUser && mFragmentPrensenter != null ) {
            if (AppUtils.isAccessNetwork(mContext)) {
                mFragmentPrensenter.getEachOtherFouseList(0,1);
            } else {
                noNetWorkShow();
                toast("请检查网络");

            }


        }
    }

    @Override
    protected EachOtherFouseFragmentPresenter loadMPresenter() {
        return new EachOtherFouseFragmentPresenter();

    }

    @Override
    protected void initListener() {
        //RecyclerView item的监听事件
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Ignores a position at or past the end of myDatas, for example position 5 when
                // only 3 rows remain, instead of throwing from get().
                if(myDatas.size()>position){
                    // Whatever getUid returns is turned into its String form by concatenation, so
                    // a numeric 42 becomes "42".
                    String uid = myDatas.get(position).getUid()+"";
                    String headerurl = myDatas.get(position).getHeaderurl();
                    SwitchActivityManager.startPersonalInformationActivity(mContext,uid);

                }
            }
        });

        //下拉刷新
        lRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With network, the reload runs 500 ms later through a Handler; without it the
                // refresh header is stopped at once, since no response will arrive to call
                // refreshComplete.
                if (AppUtils.isAccessNetwork(mContext)) {
                    /* 延迟刷新，方便看见动画效果 */
                    Handler handler = new Handler();
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            page = 1;
                            // Replace mode, so the response rebuilds the whole list.
                            isl_pull = false;
                            refresh_adapter = 100;
                            mFragmentPrensenter.getEachOtherFouseList(0,2);
                        }
                    };
                    handler.postDelayed(runnable, 500);
                } else {
                    noNetWorkShow();
                    lRecyclerView.refreshComplete(10);
                    toast("请检查网络");
                }
            }
        });


        /**
         * 取消关注确认弹窗
         */
        cancelFollowDialog.setJurDialogCallBack(new IOSPromptDialog.IOSPromptDialogCallBack() {
            @Override
            public void clickokBtn() {
                /**
                 * 点击确认后取消关注
                 */
                if (followUid!=null){
                    // followUid is set only by cancelFollow, so confirming before any row asked to
                    // unfollow sends nothing.
                    mFragmentPrensenter.cancelFollow(followUid);
                }
            }
        });
        myfouseNonetwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retries without checking the network; a successful response hides this image
                // again through noNetWorkDissmiss in sucessData.
                mFragmentPrensenter.getEachOtherFouseList(0,2);
            }
        });
        ll_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d("suyan","=========="+myDatas.size());
                // Passes the same myDatas list object, cast to a raw ArrayList, together with
                // ll_search to the group-select screen.
                SwitchActivityManager.startGroupSelect2Activity(getActivity(), (ArrayList)myDatas,0,ll_search);
            }
        });
    }

    @Override
    protected void initUisize() {
        myDatas = new ArrayList<>();
        mDataAdapter = new MyFouseFragmentAdapter(mContext);
        // Registers this fragment so a row's unfollow request reaches cancelFollow below.
        mDataAdapter.setCakkBacl(this);
        // The wrapper is created and attached only when lRecyclerView has no adapter yet.
        if (lRecyclerView.getAdapter() == null) {
            mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
            lRecyclerView.setAdapter(mLRecyclerViewAdapter);
        }
        new DividerDecoration.Builder(mContext)
                .setHeight(R.dimen.dp_6)
                .setColorResource(R.color.f5).build();

        AppUtils.setListView(lRecyclerView, mContext);


        // The dialog is created here, after which initListener can attach its confirm callback.
        cancelFollowDialog = new IOSPromptDialog(mContext);
        // Starts with the no-network image hidden; only a failed network check shows it again.
        noNetWorkDissmiss();
    }

    @Override
    public void sucessData(MyFouseEntity myFouseEntity) {

        noNetWorkDissmiss();

        // Append mode: new rows go after the existing ones, e.g. 10 shown plus 10 received gives
        // 20 in the adapter; an empty or null page marks the list as having no more data.
        if (isl_pull) {

            if (myFouseEntity.getContent() != null && myFouseEntity.getContent().size() > 0) {
                myDatas.addAll(myFouseEntity.getContent());
                mDataAdapter.clear();
                mDataAdapter.addAll(myDatas);
            } else {

                lRecyclerView.refreshComplete(10);
                lRecyclerView.setNoMore(true);

            }

            lRecyclerView.refreshComplete(10);
            mDataAdapter.notifyDataSetChanged();

        } else {
            // Replace mode: a null content list leaves myDatas and the adapter empty.
            myDatas.clear();
            // Content is added only when the response carries a content list.
            if (myFouseEntity.getContent() != null) {
                myDatas.addAll(myFouseEntity.getContent());
            }
            mDataAdapter.clear();
            mDataAdapter.addAll(myDatas);

            lRecyclerView.refreshComplete(10);

            mDataAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void successCancelFollow(AttentionEntity attentionEntity) {
        toast("已取消关注");
        // Reloads in replace mode so the unfollowed entry drops out of the list.
        page = 1;
        isl_pull = false;
        mFragmentPrensenter.getEachOtherFouseList(0,2);

    }

    @Override
    public void failmsg(int code, String msg) {
        // Stops the refresh header so a failed refresh does not keep spinning; code 408, the HTTP
        // request-timeout status, adds a timeout toast after the server message.
        toast(msg);
        lRecyclerView.refreshComplete(10);
        if (code == 408) {
            toast("请求超时");
        }

    }

    @Override
    public void failCancelFollow(int code, String msg) {
        toast(msg);
        if (code == 408) {
            toast("请求超时");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Requests again on every resume with no network check, on top of the loads from initData
        // and setUserVisibleHint.
        mFragmentPrensenter.getEachOtherFouseList(0,2);

    }

    /**
     * 取消关注弹窗
     */
    private IOSPromptDialog cancelFollowDialog;
    /**
     * Uid from the most recent cancelFollow call; confirming the dialog unfollows this uid, and it
     * is not cleared afterwards.
     */
    private String followUid;


    @Override
    public void cancelFollow(String uid) {
        // Stored before the dialog shows, so the confirm button reads this row's uid.
        followUid = uid;
        if (cancelFollowDialog != null) {
            cancelFollowDialog.show();
        }

    }

    private void noNetWorkShow() {
        myfouseNonetwork.setVisibility(View.VISIBLE);

    }

    private void noNetWorkDissmiss() {
        myfouseNonetwork.setVisibility(View.GONE);
    }
}
