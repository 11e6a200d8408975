/*
 * Shows the users the current account follows in a pull-to-refresh list and lets the user unfollow
 * them. Loads go through the presenter's getMyFouseList and return through sucessData or failmsg.
 * myDatas mirrors the adapter's contents, so click positions index into it. Unfollowing takes two
 * steps: the adapter callback cancelFollow stores a uid and opens a dialog, then the dialog's OK
 * sends that uid to the presenter, whose success triggers a reload. initUisize creates the adapter
 * wrapper and dialog that initListener uses, so it must run first.
 */
package com.midelix.ydyl.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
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
import com.midelix.ydyl.Presener.MyFouseFragmentPresenter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.MyFouseFragmentView;
import com.midelix.ydyl.Widget.IOSPromptDialog;
import com.midelix.ydyl.adapter.MyFouseFragmentAdapter;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.LogUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;

import java.util.ArrayList;
import java.util.List;

public class MyFouseFragment extends BaseFragment<MyFouseFragmentPresenter>
        implements MyFouseFragmentView, MyFouseFragmentAdapter.MyFollowCallBacl {
    @BindView(R.id.no_data)
    ImageView noData;
    @BindView(R.id.list_myfouse)
    LRecyclerView lRecyclerView;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;

    MyFouseFragmentAdapter mDataAdapter;
    LRecyclerViewAdapter mLRecyclerViewAdapter;

    /**
     * Shown only while offline, and it doubles as a retry button (see initListener).
     */
    @BindView(R.id.myfouse_nonetwork)
    ImageView myfouseNonetwork;
    /**
     * Holds the same entries the adapter shows, in the same order, so click positions and the
     * search screen both read from it. It is created only as an ArrayList, which the cast in the
     * search click relies on.
     */
    List<MyFouseEntity.ContentBean> myDatas;
    Unbinder unbinder;

    private IOSPromptDialog cancelFollowDialog;
    int page = 1;
    boolean initDataboo = true;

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
        // When offline no request is sent; the retry image and a toast appear instead. The second
        // argument is 1 here and on becoming visible, and 2 on refresh, resume, retry and after an
        // unfollow.
        if (AppUtils.isAccessNetwork(mContext)){
            mFragmentPrensenter.getMyFouseList(0, 1);
        }else {
            noNetWorkShow();
            toast("请检查网络");
        }
    }

    @Override
    protected void release() {

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        /**
         * 通过Fragment在ViewPager中的对用户是否可见，
         * 进行初始化数据和界面
         */
        LogUtils.d("suyan","===========刷新");
        if (isVisibleToUser){
            // The presenter null check skips loading when the visibility hint arrives before the
            // presenter has been created.
            if (this.mFragmentPrensenter != null && isVisibleToUser) {

                if (AppUtils.isAccessNetwork(mContext)){
                    mFragmentPrensenter.getMyFouseList(0, 1);
                }else {
                    noNetWorkShow();
                    toast("请检查网络");
                }


            }
        }


    }

    /**
     * 需要实例化Presenter
     */
    @Override
    protected MyFouseFragmentPresenter loadMPresenter() {
        return new MyFouseFragmentPresenter();
    }

    /**
     * Chooses the branch in sucessData: true appends the new content to myDatas, false replaces
     * it.
     */
    boolean isl_pull = false;
    int refresh_adapter = 1;

    @Override
    protected void initListener() {
        // The position is used directly as an index into myDatas. img and auth_id are read, but
        // only the uid is passed to the profile screen.
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String uid = myDatas.get(position).getUid() + "";//uid被关注者
                String img = myDatas.get(position).getHeaderurl();//头像
                Log.e("MyFouseFragment", myDatas.get(position).getAuth_id() + "");
                SwitchActivityManager.startPersonalInformationActivity(mContext, uid);
            }
        });
        lRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (AppUtils.isAccessNetwork(mContext)){
                    // Posts the reload 500 ms later on a Handler for the current thread, and
                    // resets paging state so sucessData replaces the list rather than appending to
                    // it.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            page = 1;
                            isl_pull = false;
                            refresh_adapter = 100;
                            mFragmentPrensenter.getMyFouseList(0, 2);
                        }
                    },500);

                }else {
                    noNetWorkShow();
                    // Ends the pull-to-refresh state even though no request was made.
                    lRecyclerView.refreshComplete(10);
                    toast("请检查网络");
                }

            }
        });
        cancelFollowDialog.setJurDialogCallBack(new IOSPromptDialog.IOSPromptDialogCallBack() {
            @Override
            public void clickokBtn() {
                // followUid is set only by cancelFollow, so confirming without a prior
                // cancelFollow call sends nothing.
                if (followUid != null) {
                    mFragmentPrensenter.cancelFollow(followUid);
                }
            }
        });
        myfouseNonetwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries without first checking the network. A success hides this image again via
                // sucessData.
                mFragmentPrensenter.getMyFouseList(0, 2);
            }
        });
        ll_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the current list to the search screen. The cast holds because myDatas is
                // always an ArrayList.
                SwitchActivityManager.startGroupSelect2Activity(getActivity(), (ArrayList<MyFouseEntity.ContentBean>) myDatas, 1, ll_search);
            }
        });
    }

    @Override
    protected void initUisize() {
        myDatas = new ArrayList<>();
        mDataAdapter = new MyFouseFragmentAdapter(mContext);
        mDataAdapter.setCakkBacl(this);
        // The wrapper is created only when the list has no adapter yet; initListener registers the
        // item click on this wrapper.
        if (lRecyclerView.getAdapter() == null) {
            mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
            lRecyclerView.setAdapter(mLRecyclerViewAdapter);
        }
        DividerDecoration divider = new DividerDecoration.Builder(mContext)
                .setHeight(R.dimen.dp_6)
                .setColorResource(R.color.f5)
                .build();
        AppUtils.setListView(lRecyclerView, mContext);

        cancelFollowDialog = new IOSPromptDialog(mContext);
        // The retry image starts hidden and is shown only by the offline branches.
        noNetWorkDissmiss();
    }


    @Override
    public void sucessData(MyFouseEntity entity) {
        LogUtils.d("suyan","===========我关注的刷新sucessData");
        noNetWorkDissmiss();

        // Example: with three entries showing, a response of two entries and isl_pull false leaves
        // exactly those two. With isl_pull true it would leave five. With isl_pull true, an empty
        // or null response instead marks the list as having no more pages.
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
            // Clears and refills myDatas before copying it into the adapter, so the two stay
            // equal.
            myDatas.clear();
            // A null response content leaves the list empty.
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
    public void successCancelFollow(AttentionEntity entity) {
        toast("已取消关注");
        // Resets paging so the reload replaces the list and the unfollowed user drops out of it.
        page = 1;
        isl_pull = false;
        mFragmentPrensenter.getMyFouseList(0, 2);
    }

    @Override
    public void failmsg(int code, String msg) {
        // Stops the refresh state on any load failure. Code 408, the HTTP request-timeout status,
        // adds a second toast after the server message.
        lRecyclerView.refreshComplete(10);
        toast(msg);
        if (code == 408) {
            toast("请求超时");
        }
    }

    @Override
    public void failCancelFollow(int code, String msg) {
        // Only reports the failure; the list is not reloaded, so the entry stays visible.
        toast(msg);
        if (code == 408) {
            toast("请求超时");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume with the same flag as a pull-to-refresh, without checking the
        // network first.
        mFragmentPrensenter.getMyFouseList(0, 2);
    }

    /**
     * Uid of the user awaiting confirmation. It is overwritten by each cancelFollow call and not
     * cleared after the request.
     */
    private String followUid;

    @Override
    public void cancelFollow(String Uid) {
        //取消关注
        this.followUid = Uid;
        // The dialog exists only after initUisize; before that, the call just records the uid.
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
