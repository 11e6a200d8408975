/*
 * Backs a history list screen whose presenter, made in loadMPresenter, reports back through the
 * HistoricalFragmentView callbacks. The lookup-user callback copies the first returned user's
 * header URL, id and name into the shared TXChatHead cache, while both failure callbacks turn the
 * message into toasts. A Handler routes message codes 0 and 1 to the overridable connection hooks,
 * and refresh queues its own message on that same handler.
 */
package com.midelix.ydyl.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import butterknife.BindView;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.midelix.ydyl.BaseFragment;
import com.midelix.ydyl.Entity.HXToastMessage;
import com.midelix.ydyl.Entity.HistoricalEntity;
import com.midelix.ydyl.Entity.LookUserInfoDataEntity;
import com.midelix.ydyl.Entity.LookUserInfoEntity;
import com.midelix.ydyl.Presener.HistoricalFragmentPresener;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.HistoricalFragmentView;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.txim.model.TXChatHead;

import java.util.ArrayList;
import java.util.List;

public class HistoricalFragment extends BaseFragment<HistoricalFragmentPresener> implements HistoricalFragmentView {
    @BindView(R.id.list_history)
    LRecyclerView lRecyclerView;//recycleview
    boolean isl_pull = false;
    LRecyclerViewAdapter mLRecyclerViewAdapter;
    int refresh_adapter = 1;
    List<HXToastMessage>mDatas= new ArrayList<>();
    List<HistoricalEntity.ContentBean> myDatas;
    //下拉刷新消息
    private static final int MSG_REFRESH = 2;
    protected boolean isConflict;
    /**
     * Built without a Looper argument, so it runs its messages on the Looper of the thread that
     * creates the fragment; code 0 goes to onConnectionDisconnected and code 1 to
     * onConnectionConnected.
     */
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    onConnectionDisconnected();
                    break;
                case 1:
                    onConnectionConnected();
                    break;
                default:
                    break;
            }
        }
    };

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
        return R.layout.historical;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void release() {
    }

    @Override
    protected HistoricalFragmentPresener loadMPresenter() {
        return new HistoricalFragmentPresener();
    }

    @Override
    protected void initListener() {
        lRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() { //模拟延迟
                    @Override
                    public void run() {
                    }
                }, 500);

            }
        });

    }

    @Override
    protected void initUisize() {
        myDatas = new ArrayList<>();
        lRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration build = new DividerDecoration.Builder(mContext)
                .setHeight(R.dimen.dp_6)
                .setColorResource(R.color.f5)
                .build();
        AppUtils.setListView(lRecyclerView, mContext);
        lRecyclerView.setLoadMoreEnabled(false);//不允许加载更多
    }

    @Override
    public void sucessData(HistoricalEntity historicalEntity) {
    }

    @Override
    public void failmsg(int code,String msg) {
        toast(msg);
        // The server text is always toasted first; a 408 timeout code adds a second, fixed toast
        // after it.
        if (code == 408) {
            toast("请求超时");
        }
    }

    @Override
    public void sucessLookUser(LookUserInfoEntity lookUserInfoEntity) {
        // A null entity, a null content list or an empty one leaves the cache untouched; only the
        // first entry is used when several come back.
        if (lookUserInfoEntity !=null&&lookUserInfoEntity.getContent()!=null&&lookUserInfoEntity.getContent().size()>0){
            ((LookUserInfoDataEntity)lookUserInfoEntity.getContent().get(0)).getName();
            String name = ((LookUserInfoDataEntity)lookUserInfoEntity.getContent().get(0)).getName();
            // The numeric uid is turned into text with String.valueOf, so for example 42 is stored
            // as "42".
            String uid =String.valueOf(((LookUserInfoDataEntity)lookUserInfoEntity.getContent().get(0)).getUid());
            String headerurl =((LookUserInfoDataEntity)lookUserInfoEntity.getContent().get(0)).getHeaderurl();

            // The uid is used as the key alongside the header URL and name, so other screens can
            // show this user's avatar and name in chat.
            TXChatHead.getInstance().addHead(headerurl,uid,name);

        }
    }

    @Override
    public void failLookUser(int code, String msg) {
        toast(msg);
        if (code == 408) {
            toast("请求超时");
        }
    }

    protected void onConnectionConnected() {

    }

    protected void onConnectionDisconnected() {

    }

    public void refresh() {

        // Checking hasMessages keeps at most one refresh message pending; repeated calls before it
        // is handled queue nothing more.
        if (!handler.hasMessages(MSG_REFRESH)) {
            handler.sendEmptyMessage(MSG_REFRESH);
        }
    }
}
