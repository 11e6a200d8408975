/*
 * Shows the user's playback recordings in a paged pull-to-refresh list. The first time the
 * fragment becomes visible with network access it starts a refresh. Refresh asks the presenter for
 * page 1 and load-more for the next page, and isl_pull records which kind of request is in flight.
 * successPlayBackList and failPlayBackList receive the results: they replace or extend mlist and
 * rebuild the adapter from it. A tapped row's room id goes to LiveDetailActivityModel, and its
 * position is kept so onResume can drop that row once Constans.isLiveRefresh is 1.
 */
package com.midelix.ydyl.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.midelix.ydyl.BaseFragment;
import com.midelix.ydyl.Entity.MyPlayBackEntity;
import com.midelix.ydyl.Model.LiveDetailActivityModel;
import com.midelix.ydyl.Presener.MyLivePlayBackFragmentPresenter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.MyLivePlayBackFragmentView;
import com.midelix.ydyl.adapter.MyLivePlayBackAdapter;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.Constans;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的－－回放
 */

public class MyLivePlayBackFragment extends BaseFragment<MyLivePlayBackFragmentPresenter> implements MyLivePlayBackFragmentView {
    @BindView(R.id.playback_recyclerview)
    LRecyclerView playbackRecyclerview;
    /**
     * Created in initData; item clicks use it to fetch room info for the tapped row.
     */
    private LiveDetailActivityModel liveDetailActivityModel;

    /**
     * Holds the visible rows; it is cleared and refilled from mlist rather than edited in place,
     * so its indexes match mlist.
     */
    private MyLivePlayBackAdapter myLivePlayBackAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * Rows gathered across every page loaded since the last refresh; mlist is the source the
     * adapter is rebuilt from.
     */
    private List<MyPlayBackEntity.ContentBean.ListBean> mlist = new ArrayList<>();
    /**
     * Page number passed to getLiveList: set to 1 on refresh and raised by one on load-more.
     */
    private int page;
    /**
     * True for a load-more, which appends, and false for a refresh, which replaces; it stays null
     * until the first request is posted.
     */
    private Boolean isl_pull;
    /**
     * Cleared only when the automatic refresh actually starts, so a first view without network
     * tries again on the next visible call.
     */
    private Boolean isFirst = true;
    @BindView(R.id.live_list_nodata_layout)
    RelativeLayout liveListNodataLayout;

    /**
     * Index of the last tapped row, or -1 when none; onResume removes this index from the list.
     */
    private int click_positon = -1;

    /**
     * Tracks whether this fragment is the visible page, so onResume reacts only while the user is
     * on it.
     */
    private boolean isThis = false;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_playback;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            isThis = true;
            if (isFirst) {
                if (AppUtils.isAccessNetwork(mContext)) {
                    isFirst = false;
                    // Starts a refresh of the list, so the first page loads without a pull from
                    // the user.
                    playbackRecyclerview.forceToRefresh();
                }
            }
        } else {
            isThis = false;
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        myLivePlayBackAdapter = new MyLivePlayBackAdapter(mContext);
        // The library adapter wraps the row adapter and provides the refresh header, load-more
        // footer and item click hooks.
        lRecyclerViewAdapter = new LRecyclerViewAdapter(myLivePlayBackAdapter);
        playbackRecyclerview.setAdapter(lRecyclerViewAdapter);
        AppUtils.setListView(playbackRecyclerview, mContext);
        liveDetailActivityModel = new LiveDetailActivityModel();

    }

    @Override
    protected void release() {

    }

    @Override
    protected MyLivePlayBackFragmentPresenter loadMPresenter() {
        return new MyLivePlayBackFragmentPresenter();
    }

    @Override
    protected void initListener() {
        playbackRecyclerview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The request runs on the main-thread handler after a 500 ms delay; page and
                // isl_pull are set inside it, just before the call.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        isl_pull = false;
                        mFragmentPrensenter.getLiveList(page);
                    }
                }, 500);

            }
        });
        playbackRecyclerview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isl_pull = true;
                        // The page advances before the request and is moved back on failure.
                        // After a failed page 3, the next load-more asks for page 3 again.
                        page++;
                        mFragmentPrensenter.getLiveList(page);
                    }
                }, 500);

            }
        });

        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (liveDetailActivityModel != null) {
                    // The position is stored before the room lookup so that onResume can later
                    // remove the same row.
                    click_positon = position;
                    liveDetailActivityModel.getRoomInfo(myLivePlayBackAdapter.getDataList().get(position).
                            getRoom_id(), getActivity(), false);
                }
            }
        });
    }

    @Override
    protected void initUisize() {


    }

    @Override
    public void showLoading() {
        setShowLoading(true);
    }

    @Override
    public void hideLoading() {
        setShowLoading(false);
    }

    @Override
    public void successPlayBackList(MyPlayBackEntity myliveEntity) {
        if (myliveEntity != null) {
            // Load-more result: a non-empty page is appended to mlist and the adapter is rebuilt
            // from the whole of mlist; an empty page only toasts and sets no-more, which stops
            // further load-more.
            if (isl_pull) {
                if (myliveEntity.getContent() != null && myliveEntity.getContent().getList().size() > 0) {
                    mlist.addAll(myliveEntity.getContent().getList());
                    myLivePlayBackAdapter.clear();
                    myLivePlayBackAdapter.addAll(mlist);
                } else {
                    toast("\u6682\u65e0\u66f4\u591a\u6570\u636e");
                    playbackRecyclerview.setNoMore(true);
                }
                // The loading state ends whether or not the page held rows.
                playbackRecyclerview.refreshComplete(15);
                myLivePlayBackAdapter.notifyDataSetChanged();
            } else {
                // Refresh result: mlist is replaced by the new page, or is left empty when the
                // content is null.
                mlist.clear();
                if (myliveEntity.getContent() != null) {
                    mlist.addAll(myliveEntity.getContent().getList());
                }
                myLivePlayBackAdapter.clear();
                if (myliveEntity.getContent() != null && myliveEntity.getContent().getList().size() > 0) {
                    liveListNodataLayout.setVisibility(View.GONE);
                    playbackRecyclerview.setVisibility(View.VISIBLE);
                    myLivePlayBackAdapter.addAll(mlist);
                    playbackRecyclerview.refreshComplete(15);
                    myLivePlayBackAdapter.notifyDataSetChanged();
                } else {
                    // On an empty refresh the list is hidden.
                    liveListNodataLayout.setVisibility(View.VISIBLE);
                    playbackRecyclerview.setVisibility(View.GONE);
                    playbackRecyclerview.refreshComplete(15);
                }
            }
        }
    }

    @Override
    public void failPlayBackList(String msg) {
        toast(msg);
        // Boolean.TRUE.equals treats a null isl_pull as a refresh, and a failed refresh leaves
        // page at 1.
        if (Boolean.TRUE.equals(isl_pull) && page > 1) {
            page--;
        }
        playbackRecyclerview.refreshComplete(15);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isThis) {
            // Any nonzero flag is reset to 0 at the end, so it is acted on once; only the value 1
            // removes the tapped row.
            if (Constans.isLiveRefresh != 0) {  //0  非刷新页面，1刷新
                if (Constans.isLiveRefresh == 1) {
                        if (click_positon != -1) {
                            // The size check skips a stale index, for example when a refresh has
                            // since shrunk mlist to fewer rows than click_positon.
                            if (mlist.size() > click_positon) {
                                // The row is removed from mlist and from the adapter at the same
                                // index, which keeps the two in step for later pages.
                                mlist.remove(click_positon);
                                myLivePlayBackAdapter.remove(click_positon);
                                myLivePlayBackAdapter.notifyDataSetChanged();
                                if (myLivePlayBackAdapter.getDataList().isEmpty() || myLivePlayBackAdapter.getDataList() == null) {
                                    liveListNodataLayout.setVisibility(View.VISIBLE);
                                    playbackRecyclerview.setVisibility(View.GONE);
                                }
                            }

                        }
                }
                Constans.isLiveRefresh = 0;
            }
        }
    }


}
