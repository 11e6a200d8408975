/*
 * Shows a paged, pull-to-refresh list of live broadcasts and lets the user open one or start their
 * own. initData builds the adapter chain and, when the network is reachable, asks the presenter
 * for page 1. The presenter answers through successList or failList, which replace or append to
 * mlist depending on isl_pull. Refresh resets to page 1 and load-more moves to the next page, each
 * after a 500 ms delay. On resume, a static flag in Constans decides whether the last tapped row
 * is removed, has its attention status changed, or the whole list is reloaded.
 */
package com.midelix.ydyl.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.midelix.ydyl.BaseActivity;
import com.midelix.ydyl.Entity.LiveListEntity;
import com.midelix.ydyl.Model.LiveDetailActivityModel;
import com.midelix.ydyl.Presener.LiveListActivityPresenter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.LiveListActivityView;
import com.midelix.ydyl.Widget.JurisdictionDialog;
import com.midelix.ydyl.Widget.WhitePublicTitleView;
import com.midelix.ydyl.adapter.LiveListAdapter;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.ConfigUtils;
import com.midelix.ydyl.tools.Constans;
import com.midelix.ydyl.tools.PhoneUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;
import com.midelix.ydyl.txim.presentation.business.InitBusiness;

import java.util.ArrayList;
import java.util.List;

import net.lemonsoft.lemonhello.interfaces.LemonHelloActionDelegate;
import net.lemonsoft.lemonhello.LemonHelloAction;
import net.lemonsoft.lemonhello.LemonHelloInfo;
import net.lemonsoft.lemonhello.LemonHelloView;

public class LiveListActivity extends BaseActivity<LiveListActivityPresenter> implements LiveListActivityView {

    @BindView(R.id.live_list_nodata_layout)
    RelativeLayout liveListNodataLayout;
    @BindView(R.id.live_list_title)
    WhitePublicTitleView liveListTitle;
    @BindView(R.id.live_list_recyclerview)
    LRecyclerView liveListRecyclerview;

    private LiveListAdapter liveListAdapter;//直播的适配器
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * Holds the page last requested. It starts at 1, refresh sets it back to 1, load-more
     * increases it, and failList rolls a failed load-more back.
     */
    private int page = 1;
    /**
     * Holds every row loaded so far across pages. After each successful load the adapter is
     * cleared and refilled from this list.
     */
    private List<LiveListEntity.ContentBean.ListBean> mlist = new ArrayList<>();
    private Boolean isl_pull = false;//是否为加载更多
    /**
     * Stays -1 until a row is tapped; onResume checks for -1 before touching the list.
     */
    private int click_positon=-1;//直播列表点击的第几个条目
    /**
     * Created in initView. Taps on rows are ignored while it is still null.
     */
    private LiveDetailActivityModel liveDetailActivityModel;
    /**
     * Created on first use and reused after that.
     */
    private JurisdictionDialog jurisdictionDialog;
    @Override
    protected LiveListActivityPresenter loadPresenter() {
        return new LiveListActivityPresenter();
    }

    @Override
    protected void initData() {
        liveListAdapter = new LiveListAdapter(this);
        // The wrapper adapter must exist before initListener runs, because the item click listener
        // is set on it.
        lRecyclerViewAdapter = new LRecyclerViewAdapter(liveListAdapter);
        liveListRecyclerview.setAdapter(lRecyclerViewAdapter);
        AppUtils.setListView(liveListRecyclerview, mContext);
        // Offline, the empty-state layout is shown and no request is made, so page stays at 1.
        if (AppUtils.isAccessNetwork(mContext)){
            liveListNodataLayout.setVisibility(View.GONE);
            mPresenter.getLiveList(page);
        }else {
            liveListNodataLayout.setVisibility(View.VISIBLE);
            toast("请检查网络");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Constans.isLiveRefresh is static and shared with other screens. It is acted on here and
        // then reset to 0, so the same change is not applied again on the next resume.
        if (Constans.isLiveRefresh!=0){
            switch (Constans.isLiveRefresh){
                case 1:
                    // Value 1 removes the tapped row from both the adapter and mlist, keeping the
                    // two aligned for later load-more merges. The size check skips stale indexes,
                    // e.g. click_positon 5 when only 3 rows remain.
                    if (click_positon!=-1&&mlist.size()>click_positon){
                        liveListAdapter.remove(click_positon);
                        mlist.remove(click_positon);
                        liveListAdapter.notifyDataSetChanged();
                        if (liveListAdapter.getDataList().isEmpty()||liveListAdapter.getDataList()==null){
                            liveListNodataLayout.setVisibility(View.VISIBLE);
                            liveListRecyclerview.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 2:
                    if (click_positon == -1) break; // changed from another screen: no row of this list was tapped
                    // Value 2 sets the tapped row's attention status to "1" in place; value 3
                    // below sets it to "2".
                    liveListAdapter.getDataList().get(click_positon).setAttention_status("1");
                    liveListAdapter.notifyDataSetChanged();
                    break;
                case 3:
                    if (click_positon == -1) break;
                    liveListAdapter.getDataList().get(click_positon).setAttention_status("2");
                    liveListAdapter.notifyDataSetChanged();
                    break;
                case 4:
                    // Value 4 reloads from page 1 as a refresh would, so successList replaces the
                    // list instead of appending.
                    isl_pull=false;
                    page=1;
                    mPresenter.getLiveList(page);
                    break;
            }
            Constans.isLiveRefresh=0;
        }

    }

    @Override
    protected void initListener() {
        liveListRecyclerview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                //刷新数据
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // With isl_pull false, successList clears mlist and replaces the rows
                        // instead of appending them.
                        page = 1;
                        isl_pull = false;
                        mPresenter.getLiveList(page);
                    }
                }, 500);
            }
        });
        liveListRecyclerview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                //加载数据
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // isl_pull is set before the request so successList appends. The page goes
                        // up first, e.g. from 2 to 3, and failList undoes that if the request
                        // fails.
                        isl_pull = true;
                        page++;
                        //直播列表
                        mPresenter.getLiveList(page);
                    }
                }, 500);
            }
        });
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
              // The live SDK login starts on every tap, before the room lookup.
              InitBusiness.loginTxIliveSdk(mContext);
              if (liveDetailActivityModel!=null){
                  // The position is recorded before the lookup so onResume can act on this exact
                  // row later.
                  click_positon=position;
                  liveDetailActivityModel.getRoomInfo(liveListAdapter.getDataList().get(position).getRoom_id(),LiveListActivity.this,false);
              }
            }

        });
    }

    @Override
    protected void otherViewClick(View view) {

    }

    @Override
    protected void initView() {
        AppUtils.fullScreen(this, getResources().getColor(R.color.white));
        liveListTitle.showBottomLine(false);
        liveListTitle.setTitleNam("直播");
        liveListTitle.setRight("去直播", 0);
        liveListTitle.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status "8" shows the blocked-account dialog, any other value except "1" shows
                // the permission dialog, and only "1" opens ReleaseLiveActivity.
                if(ConfigUtils.getAuthStatus().equals("8")){
                    showWGDialog();
                }else if (!ConfigUtils.getAuthStatus().equals("1")) {
                    showJurisdictionDialog();
                }else {
                    startActivity(new Intent(LiveListActivity.this, ReleaseLiveActivity.class));

                }
            }
        });
        liveListTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwitchActivityManager.exitActivity(LiveListActivity.this);
            }
        });
        liveDetailActivityModel = new LiveDetailActivityModel();
    }
    private void showJurisdictionDialog() {
        if (jurisdictionDialog!=null){
            jurisdictionDialog.show();
        }else {
            jurisdictionDialog=new JurisdictionDialog(mContext);
            jurisdictionDialog.show();
        }

    }
    private void showWGDialog() {

        // Builds a dialog with two actions, each passed in its own one-element array. Cancel only
        // hides the dialog; the call action hides it and then dials through PhoneUtils.goCall.
        new LemonHelloInfo().setTitle("提示").setTitleFontSize(18).setSpace(2).setPanelBackgroundColor(Color.WHITE).setContent("很抱歉，您的账号涉嫌违规现已"+"  被禁止使用，如有疑问请拨打客服。\n 400-000-0000").setContentFontSize(15).setContentColor(Color.parseColor("#333333")).addAction(new LemonHelloAction[]{
                new LemonHelloAction("取消", Color.parseColor("#010101"), -1,new LemonHelloActionDelegate() {
                    @Override
                    public void onClick(LemonHelloView lemonHelloView, LemonHelloInfo lemonHelloInfo, LemonHelloAction lemonHelloAction) {
                        lemonHelloView.hide();
                    }
                }),
        }).addAction(new LemonHelloAction[]{
                new LemonHelloAction("拨打", Color.parseColor("#de3031"), -1, new LemonHelloActionDelegate() {
                    @Override
                    public void onClick(LemonHelloView lemonHelloView, LemonHelloInfo lemonHelloInfo, LemonHelloAction lemonHelloAction) {
                        lemonHelloView.hide();
                        PhoneUtils.goCall(LiveListActivity.this);
                    }
                })
        }).show(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_livelist;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void successList(LiveListEntity liveListEntity) {
        // A null response returns before any list, page or view is touched.
        if (liveListEntity == null) {
            return;
        }
        // On load-more, a non-empty page is appended to mlist and the adapter is refilled from the
        // whole list. An empty or missing page shows a hint and marks the list as having no more
        // data.
        if (isl_pull) {
            if (liveListEntity.getContent() != null && liveListEntity.getContent().getList() != null && liveListEntity.getContent().getList().size() > 0) {
                mlist.addAll(liveListEntity.getContent().getList());
                liveListAdapter.clear();
                liveListAdapter.addAll(mlist);
            } else {
                toast("暂无更多数据");
                liveListRecyclerview.setNoMore(true);
            }
            liveListRecyclerview.refreshComplete(15);
            liveListAdapter.notifyDataSetChanged();

        } else {
            // On a first load or a refresh the list is replaced. An empty result shows the
            // empty-state layout and hides the list, e.g. a refresh returning 0 rows after 20 were
            // shown clears all 20.
            mlist.clear();
            if (liveListEntity.getContent() != null && liveListEntity.getContent().getList() != null) {
                mlist.addAll(liveListEntity.getContent().getList());
            }
            liveListAdapter.clear();
            if (liveListEntity.getContent() != null && liveListEntity.getContent().getList() != null && liveListEntity.getContent().getList().size() > 0) {
                liveListNodataLayout.setVisibility(View.GONE);
                liveListRecyclerview.setVisibility(View.VISIBLE);
                liveListAdapter.addAll(mlist);
                liveListRecyclerview.refreshComplete(15);
                liveListAdapter.notifyDataSetChanged();
            } else {
                liveListNodataLayout.setVisibility(View.VISIBLE);
                liveListRecyclerview.setVisibility(View.GONE);
                liveListRecyclerview.refreshComplete(15);
            }
        }

    }

    @Override
    public void failList(String message) {
        // The refresh indicator is stopped first, whether the failed request was a refresh or a
        // load-more.
        liveListRecyclerview.refreshComplete(15);
        if (isl_pull) {
            // This undoes the increase from onLoadMore, e.g. page 3 back to 2, so the next
            // load-more asks for the same page again.
            page--;
        }
        // The server message is shown only when online and the message is non-empty; otherwise the
        // network hint is shown.
        if (AppUtils.isAccessNetwork(mContext)&&!TextUtils.isEmpty(message)){
            toast(message);
        }else {
            toast("请检查网络");
        }
    }

}
