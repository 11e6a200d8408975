/*
 * Lists the news items the user has collected, with pull-to-refresh paging through
 * getColectNewsList, and lets the user delete an item through a popup opened by a long press.
 * sucessInfo and failInfo handle list results, and sucessDeleteInfo and failDelete handle delete
 * results; every path refills the adapter from list, and mPositon picks the row a delete acts on.
 * When setHanxinData has supplied a user, a tap instead offers to send the item through a
 * SendMessageDialog and returns it to the host activity. initListener uses the adapter and popup
 * that initUisize creates, so initUisize has to run first.
 */
package com.midelix.ydyl.fragment;

import android.app.Activity;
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
import com.midelix.ydyl.Entity.MyCollectNewsEntity;
import com.midelix.ydyl.Entity.UserEntityParcel;
import com.midelix.ydyl.Presener.MyNewsCollectFragmentPresenter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.MyNewsfragmentView;
import com.midelix.ydyl.Widget.IosPopupWindow;
import com.midelix.ydyl.Widget.SendMessageDialog;
import com.midelix.ydyl.adapter.MyNewsCollectAdapter;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的-->资讯
 */

public class MyNewsFragment extends BaseFragment<MyNewsCollectFragmentPresenter> implements MyNewsfragmentView {


    @BindView(R.id.pull_project_recyclerView)
    LRecyclerView pull_swipe_recyclerView;
    /**
     * Shown when there is no network or a request fails with code 408; tapping it retries the last
     * action.
     */
    @BindView(R.id.no_data)
    ImageView no_data;
    /**
     * Shown when a refresh or a delete leaves no collected items.
     */
    @BindView(R.id.no_news)
    ImageView no_news;

    MyNewsCollectAdapter activityAdapter;
    LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Mirrors the adapter's rows; every update rebuilds the adapter from list, so mPositon indexes
     * both.
     */
    private List<MyCollectNewsEntity.MyColectNewsDataEntity> list;
    /**
     * Page number for getColectNewsList: 1 on refresh, plus one on load-more, moved back when a
     * load-more fails other than with 408 (whose retry asks for the same page).
     */
    int current = 1;
    /**
     * True while the last list request was a load-more; sucessInfo appends rather than replaces,
     * and failInfo may roll current back.
     */
    boolean isl_pull = false;


    /**
     * Selects what a tap on no_data retries: at 1 it reloads page current; any other value repeats
     * the delete of row mPositon.
     */
    int currentUrl = 1;

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_my_news;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // With network the first page is requested at once; without it the loading state ends and
        // no_data is shown as a retry button.
        if (AppUtils.isAccessNetwork(mContext)) {
            mFragmentPrensenter.getColectNewsList(current);
            no_data.setVisibility(View.GONE);
        }else{
            if(pull_swipe_recyclerView!=null){
                pull_swipe_recyclerView.refreshComplete(10);
            }
            setShowLoading(false);
            no_data.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void release() {

    }

    @Override
    protected MyNewsCollectFragmentPresenter loadMPresenter() {
        return new MyNewsCollectFragmentPresenter();
    }

    @Override
    protected void initListener() {
        pull_swipe_recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Offline pulls end the indicator and leave current and isl_pull unchanged, so the
                // next attempt requests the same page.
                if(AppUtils.isAccessNetwork(mContext)){
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isl_pull = false;
                            current = 1;
                            mFragmentPrensenter.getColectNewsList(current);
                        }
                    }, 500);
                }else{
                    pull_swipe_recyclerView.refreshComplete(10);
                    setShowLoading(false);
                    toast("\u7f51\u7edc\u9519\u8bef");
                }


            }
        });
        pull_swipe_recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if(AppUtils.isAccessNetwork(mContext)){
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isl_pull = true;
                            // The page is raised before the request, and failInfo takes it back
                            // unless the error code is 408.
                            current += 1;
                            mFragmentPrensenter.getColectNewsList(current);
                        }
                    }, 300);
                }else{
                    pull_swipe_recyclerView.refreshComplete(10);
                    setShowLoading(false);
                    toast("\u7f51\u7edc\u9519\u8bef");
                }

            }
        });

        no_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(AppUtils.isAccessNetwork(mContext)){
                    if (currentUrl == 1) {
                        mFragmentPrensenter.getColectNewsList(current);
                    } else {
                        // The bounds check keeps the retried delete from reading a row that a
                        // refresh has since removed.
                        if(mPositon<list.size()){
                            mFragmentPrensenter.deleteNews(list.get(mPositon).getAid() + "");

                        }
                    }
                }else{
                    toast("\u8bf7\u68c0\u67e5\u7f51\u7edc");
                }



            }
        });
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // Without a user, the tap opens the item in a web view, and the item's status
                // decides the last flag: true for status 1, false otherwise.
                if (mUserEntityParcel == null) {
                    if (list.get(position).getStatus()==1){
                        SwitchActivityManager.startMyBaseWebViewActivity(mContext,"\u52a8\u6001\u8be6\u60c5", list.get(position).getUrl(), true, 1,list.get(position).getAid(), true,true);

                    }else{
                        SwitchActivityManager.startMyBaseWebViewActivity(mContext,"\u52a8\u6001\u8be6\u60c5", list.get(position).getUrl(), true, 1,list.get(position).getAid(), true,false);

                    }


                } else {
                    // The dialog is prefilled with the user's name and head image URL (an empty
                    // string when blank) and a bracketed label built around the item's title.
                    final SendMessageDialog sendMessageDialog = new SendMessageDialog(getActivity(),
                            TextUtils.isEmpty(mUserEntityParcel.getName()) ? "" : mUserEntityParcel.getName(),
                            TextUtils.isEmpty(mUserEntityParcel.getHeadUrl()) ? "" : mUserEntityParcel.getHeadUrl(), "[\u94fe\u63a5\uff1a" + list.get(position).getTitle() + "]");
                    sendMessageDialog.setSendButton(new SendMessageDialog.SendButtonCallBack() {
                        @Override
                        public void clickokBtn() {
                            if (sendMessageDialog != null) {
                                sendMessageDialog.dismiss();
                            }
                            // Sending hands the item's url, title, content and image, type "1" and
                            // the typed message back as RESULT_OK, then finishes the host
                            // activity.
                            Intent intent = new Intent();
                            intent.putExtra("url", list.get(position).getUrl());
                            intent.putExtra("title", list.get(position).getTitle());
                            intent.putExtra("content", list.get(position).getContent());
                            intent.putExtra("img", list.get(position).getImg_url());
                            intent.putExtra("type", "1");
                            intent.putExtra("leaveMessage", sendMessageDialog.et_content.getText().toString());
                            getActivity().setResult(Activity.RESULT_OK, intent);
                            getActivity().finish();


                        }
                    });
                    sendMessageDialog.show();


                }
            }
        });
        mLRecyclerViewAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                // Long press offers delete only when no user is set, and it records mPositon so
                // that the delete and any retry act on this row.
                if (mUserEntityParcel == null) {
                     mPositon = position;
                    iosPopupWindow.showPop(popContentView,view);
                }


            }
        });

    }

    int mPositon;
    IosPopupWindow iosPopupWindow;
    TextView tv_delete;
    TextView tv_cancle;
    View popContentView;

    /**
     * Builds the delete popup once; both of its buttons share mOnClickListener, which dispatches
     * on the view id.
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
     * Delete sends the row's aid as a string and closes the popup at once; the row leaves list
     * only when sucessDeleteInfo runs.
     */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_delete:
                    mFragmentPrensenter.deleteNews(list.get(mPositon).getAid() + "");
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

    @Override
    protected void initUisize() {


        // Creates list, the adapters and the popup that the listeners, the item clicks and the
        // result callbacks rely on.
        list = new ArrayList<>();
        activityAdapter = new MyNewsCollectAdapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(activityAdapter);
        pull_swipe_recyclerView.setAdapter(mLRecyclerViewAdapter);
        AppUtils.setListView(pull_swipe_recyclerView, mContext);
        initIosPop();


    }


    @Override
    public void sucessInfo(MyCollectNewsEntity orderEntity) {
        no_data.setVisibility(View.GONE);
        if (orderEntity != null) {
            // Load-more result: a non-empty page is appended and the adapter is rebuilt from the
            // whole list; an empty page toasts and sets no-more, which stops further load-more.
            if (isl_pull) {
                if (orderEntity.getContent() != null && orderEntity.getContent().size() > 0) {
                    list.addAll(orderEntity.getContent());
                    activityAdapter.clear();
                    activityAdapter.addAll(list);
                } else {
                    toast("\u6682\u65e0\u66f4\u591a\u6570\u636e");
                    pull_swipe_recyclerView.refreshComplete(10);
                    pull_swipe_recyclerView.setNoMore(true);
                }
                pull_swipe_recyclerView.refreshComplete(10);

                activityAdapter.notifyDataSetChanged();

            } else {
                // An empty refresh shows no_news and clears the earlier rows from list and the
                // adapter.
                if (orderEntity.getContent() != null && orderEntity.getContent().size() != 0) {
                    no_news.setVisibility(View.GONE);
                    list.clear();
                    list.addAll(orderEntity.getContent());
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
    public void failInfo(String error, int errorCode) {
        toast(error);
        setShowLoading(false);
        // The loading indicators are ended whichever request failed, and a 408 code brings up
        // no_data as the retry control.
        if (isl_pull && current > 1 && errorCode != 408) {
            current--;
        }
        if(pull_swipe_recyclerView!=null){
            pull_swipe_recyclerView.refreshComplete(10);
        }

        if (errorCode == 408) {
            no_data.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void sucessDeleteInfo() {
        no_data.setVisibility(View.GONE);
        toast("\u5220\u9664\u6210\u529f");
        // Removes the row chosen by the long press, toggles no_news by whether any rows remain,
        // and rebuilds the adapter from list.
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
    public void failDelete(String error, int errorCode) {
        // A failed delete leaves list unchanged; with code 408, no_data appears so that tapping it
        // can retry.
        toast(error);
        setShowLoading(false);
        if(pull_swipe_recyclerView!=null){
            pull_swipe_recyclerView.refreshComplete(10);
        }

        if (errorCode == 408) {
            no_data.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Set through setHanxinData; when it is non-null, a tap shares the item instead of opening it,
     * and long-press delete is turned off.
     */
    UserEntityParcel mUserEntityParcel;

    public void setHanxinData(UserEntityParcel mUserEntityParcel) {
        this.mUserEntityParcel = mUserEntityParcel;
    }
}
