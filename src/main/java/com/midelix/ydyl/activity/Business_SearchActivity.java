/*
 * Runs a business search screen: keywords that are typed, picked from history or spoken go to the
 * presenter's getSearchResult with a 1-based page, and the presenter answers through
 * successSearchresult or failSearch, which fill, extend or roll back the result list. The fields
 * page, keywords, isl_pull (append or replace) and mRusultList are shared state that each search
 * path sets before calling the presenter. Search history is loaded from and saved to SpUtils and
 * shown in a ListView in place of the results while the search box has focus; when it already
 * holds 10 or more entries, the oldest is removed before a new one is added. Voice input is
 * press-and-hold on voiceBtn: it checks permissions and starts VoiceDistinguishUtils, then release
 * stops or cancels recognition, and a handler stops it after 60 seconds. Recognized text is put in
 * the box and searched through goSearch.
 */
package com.midelix.ydyl.activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.midelix.ydyl.BaseActivity;
import com.midelix.ydyl.Entity.BusinessHistoryEntiity;
import com.midelix.ydyl.Entity.BusinessSearchResultEntity;
import com.midelix.ydyl.Entity.ContactsAllAddressEntity;
import com.midelix.ydyl.Presener.BusinessSearchActivityPresenter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.BusinessSearchActivityView;
import com.midelix.ydyl.Widget.ClearnEditText;
import com.midelix.ydyl.Widget.PublicVoiceView;
import com.midelix.ydyl.Widget.WhitePublicTitleView;
import com.midelix.ydyl.adapter.BusinessSearchResultAdapter;
import com.midelix.ydyl.adapter.HistoryAdapter;
import com.midelix.ydyl.fyapi.VoiceDistinguishUtils;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.SoftKeyBoardListener;
import com.midelix.ydyl.tools.SpUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class Business_SearchActivity extends BaseActivity<BusinessSearchActivityPresenter> implements BusinessSearchActivityView, VoiceDistinguishUtils.VoiceDisCallBack {


    @BindView(R.id.bs_line)
    View bsLine;
    @BindView(R.id.business_search_back)
    ImageView businessSearchBack;
    @BindView(R.id.business_search_edit)
    ClearnEditText businessSearchEdit;
    @BindView(R.id.business_search_gosearch)
    TextView businessSearchGosearch;
    @BindView(R.id.business_search_layout)
    RelativeLayout businessSearchLayout;
    @BindView(R.id.business_history_listview)
    ListView businessHistoryListview;
    @BindView(R.id.business_null_result)
    TextView businessNullResult;
    @BindView(R.id.business_history_recyclerview)
    LRecyclerView businessHistoryRecyclerview;
    @BindView(R.id.business_search_layoutone)
    RelativeLayout businessSearchLayoutone;
    LRecyclerViewAdapter mLRecyclerViewAdapter;
    @BindView(R.id.voice_view)
    PublicVoiceView voiceView;
    @BindView(R.id.bs_bottom_layout)
    RelativeLayout bsBottomLayout;
    @BindView(R.id.voice_btn)
    Button voiceBtn;
    @BindView(R.id.nowork_img)
    ImageView noworkImg;
    @BindView(R.id.bs_content_layout)
    RelativeLayout bsContentLayout;
    private ImageView delete_hisitory;

    private BusinessHistoryEntiity businessHistoryEntiity;
    private List<BusinessHistoryEntiity> mhistorylist;          //历史记录集合
    private HistoryAdapter historyAdapter;                      //历史表适配器
    private View headerView;
    private BusinessSearchResultAdapter resultAdapter;
    //查询相关变量
    private int SIZE = 10;
    List<String> list = new ArrayList<>();
    /**
     * Current 1-based result page. goSearch, a history click and refresh set it back to 1,
     * load-more adds 1, and failSearch steps it back.
     */
    private int page = 1;
    /**
     * Every result row loaded so far for the current keywords. Load-more appends to it, and the
     * adapter is refilled from the whole list each time.
     */
    private List<BusinessSearchResultEntity.ContentBean> mRusultList = new ArrayList<>();
    private Boolean isContain = false;
    /**
     * True while a load-more request is pending. successSearchresult then appends instead of
     * replacing, and failSearch may roll the page back.
     */
    private Boolean isl_pull = false;
    /**
     * Set to true by a history click and to false by goSearch. In the shown code, refresh sends
     * the same request either way.
     */
    private Boolean isResutlt = false;
    /**
     * The last submitted search text. Refresh, load-more and retry reuse it, so they do not read
     * the edit box.
     */
    private String keywords = "";
    /**
     * Time the voice press started, used on release to reject holds under 1000 ms.
     */
    private long start_time;
    /**
     * True while recognition runs. The 60-second timeout message calls stop only if this is still
     * true.
     */
    private boolean is_Start = false;
    /**
     * Message 1 marks recognition as started. Message 2 is the timeout that startVoiceDis posts 60
     * 000 ms ahead, and stop, cancel, success and failure remove it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    is_Start = true;
                    break;
                case 2:
                    if (is_Start)
                        VoiceDistinguishUtils.getIntence().stop();
                    break;
            }
        }
    };

    @Override
    protected BusinessSearchActivityPresenter loadPresenter() {
        return new BusinessSearchActivityPresenter();
    }

    @Override
    protected void initData() {


        if (AppUtils.isAccessNetwork(mContext)) {
            noNetWorkDissmiss();
        } else {
            noNetWorkShow();
            toast("请检查网络");
        }
        // This list instance is replaced by setHistoryData right away, so later code uses that
        // newer reference.
        mhistorylist = SpUtils.getHistoryList();

        historyAdapter = new HistoryAdapter(this, mhistorylist);
        businessHistoryListview.setAdapter(historyAdapter);

        setHistoryData();


    }

    @Override
    protected void initListener() {

        noworkImg.setOnClickListener(this);
        // Shows or hides the bottom voice layout as the soft keyboard opens and closes.
        keyboardListenter();

        //点击历史记录搜索
        businessHistoryListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                //历史表点击搜索
                businessSearchEdit.clearFocus();
                cleanListData();

                // Swaps the history list for the result list before the search, so the results
                // appear where the history was.
                if (businessHistoryListview.getVisibility() == View.VISIBLE) {
                    businessHistoryListview.setVisibility(View.GONE);
                }
                if (businessHistoryRecyclerview.getVisibility() == View.GONE) {
                    businessHistoryRecyclerview.setVisibility(View.VISIBLE);
                }
                //点击历史数据搜索

                isResutlt = true;
                // A history pick starts a new search, so paging restarts at 1 and the response
                // replaces the results instead of appending.
                page = 1;
                isl_pull = false;
                // Reads the list back to front: with 3 entries, position 1 gives index 2, the
                // entry added last, and position 3 gives index 0.
                keywords = mhistorylist.get(mhistorylist.size() - position).getName();
                if (AppUtils.isAccessNetwork(mContext)) {
                    businessSearchEdit.setText(keywords + "");
                    mPresenter.getSearchResult(page + "", keywords);

                } else {
                    noNetWorkShow();
                    toast("请检查网络");
                }
            }
        });
        // Any scroll state change, including the start of a drag, hides the keyboard.
        businessHistoryListview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                dissmissKeyboard();
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        bsContentLayout.setOnClickListener(v -> {
            dissmissKeyboard();
        });
        businessHistoryRecyclerview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (AppUtils.isAccessNetwork(mContext)) {
                    // After 500 ms, reloads page 1 for the saved keywords. Clearing isl_pull makes
                    // the response replace the list.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            page = 1;
                            //刷新数据
                            isl_pull = false;
                            if (isResutlt) {

                                mPresenter.getSearchResult(page + "", keywords);
                            } else {

                                mPresenter.getSearchResult(page + "", keywords);
                            }

                        }
                    }, 500);
                } else {
                    // Offline, the pull-to-refresh indicator is closed at once, because no request
                    // will call refreshComplete.
                    businessHistoryRecyclerview.refreshComplete(10);
                    noNetWorkShow();
                    toast("请检查网络");
                }

            }
        });

        businessHistoryRecyclerview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (AppUtils.isAccessNetwork(mContext)) {
                    // After 500 ms, asks for the next page of the saved keywords in append mode.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {

                            isl_pull = true;
                            //旧的搜索内容
                            page = page + 1;
                            // page was already advanced above; failSearch steps it back on a
                            // failure other than 408 (whose retry asks for this page again).
                            // isl_pull is set just before, so the empty-text branch always takes
                            // the search path.
                            if (!businessSearchEdit.getText().toString().trim().isEmpty()) {
                                mPresenter.getSearchResult(page + "", keywords);
                            } else {
                                if (isl_pull) {
                                    mPresenter.getSearchResult(page + "", keywords);
                                } else {
                                    toast("搜索内容不能为空，请重新填写。");
                                }

                            }

                        }
                    }, 500);
                } else {
                    noNetWorkShow();
                    toast("请检查网络");
                }
            }

        });
        // This call replaces the click listener set on noworkImg earlier in this method. It
        // retries the current page and keywords with isl_pull unchanged.
        noworkImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isAccessNetwork(mContext)) {
                    mPresenter.getSearchResult(page + "", keywords);
                } else {
                    toast("请检查网络");
                }
            }
        });

        //清空历史记录
        delete_hisitory.setOnClickListener(v -> {
            // Clearing focus keeps the focus listener from reloading history while the list is
            // emptied. The saved list is overwritten with the empty list, and setHistoryData then
            // shows the "no history" message.
            businessSearchEdit.clearFocus();
            mhistorylist.clear();
            SpUtils.setHistoryList(mhistorylist);
            setHistoryData();
        });

        //editText键盘回车监听
        businessSearchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter submits the search. Returning true keeps the key from reaching the
                // EditText.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    goSearch();
                    return true;
                }
                return false;
            }
        });

        businessSearchEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus switches the view back to history: results and the empty message
                // are hidden, and history is reloaded from SpUtils.
                if (hasFocus) {
                    businessHistoryListview.setVisibility(View.VISIBLE);
                    businessHistoryRecyclerview.setVisibility(View.GONE);
                    businessNullResult.setVisibility(View.GONE);
                    setHistoryData();
                }

            }
        });
        voiceBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Press down checks permissions and starts recognition only when online. Without a
                // network the voice view is not opened.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (AppUtils.isAccessNetwork(mContext)) {
                        initPermission();
                    } else {
                        toast("网络异常");
                    }
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // getY is relative to the button, so a value below -100 means the finger is
                    // more than 100 px above its top edge. That selects voice view state 2,
                    // otherwise state 1.
                    if (event.getY() < -100f) {
                        voiceView.setState(2);
                    } else {
                        voiceView.setState(1);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    voiceBtn.setText("按住说话");
                    // Release follows the same 100 px rule: above it cancels recognition. A hold
                    // under 1000 ms also cancels and shows a toast.
                    if (event.getY() < -100f) {
                        voiceView.setVisibility(View.GONE);
                        cancelVoiceDis();
                    } else if (System.currentTimeMillis() - start_time < 1000) {
                        voiceView.setVisibility(View.GONE);
                        cancelVoiceDis();
                        toast("按下时间过短");
                    } else {
                        // A release that is long enough and within the button sets state 4 and
                        // stops recognition. The recognizer then reports through successDis or
                        // failDis.
                        if (AppUtils.isAccessNetwork(mContext)) {
                            voiceView.setState(4);
                            stopVoiceDis();
                        } else {
                            toast("网络异常");
                        }

                    }
                }
                // Returning false leaves the button's own touch handling in place.
                return false;
            }
        });


    }

    @Override
    protected void initView() {
        WhitePublicTitleView.fullScreen(this);
        init();
        // Inflated without a parent; historyAdapter.refreshList receives it together with the list
        // view.
        headerView = LayoutInflater.from(this).inflate(R.layout.homepage_search_item, null);
        delete_hisitory = headerView.findViewById(R.id.hisitory_delete_all);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        //获取EditText焦点
        businessSearchEdit.setFocusable(true);
        businessSearchEdit.setFocusableInTouchMode(true);
        businessSearchEdit.requestFocus();
        //搜索框等待输入的
        InputMethodManager inputMethodManager = (InputMethodManager) businessSearchEdit.getContext()
                .getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(businessSearchEdit, 0);

        //延时300后唤醒键盘
        Timer timer = new Timer();
        // The Timer task runs on the Timer's own thread and asks for the keyboard again 300 ms
        // after the first request.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {

                InputMethodManager inputMethodManager = (InputMethodManager) businessSearchEdit.getContext()
                        .getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(businessSearchEdit, 0);

            }
        }, 300);


    }

    @Override
    protected int getLayoutId() {
        return R.layout.business_search_activity;
    }

    @Override
    protected void otherViewClick(View view) {

    }

    //初始化
    private void init() {
        // Results go through BusinessSearchResultAdapter, wrapped in LRecyclerViewAdapter, which
        // the LRecyclerView needs for its refresh and load-more features.
        resultAdapter = new BusinessSearchResultAdapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(resultAdapter);
        businessHistoryRecyclerview.setAdapter(mLRecyclerViewAdapter);
        AppUtils.setListView(businessHistoryRecyclerview, mContext);

    }

    @Override
    public void showLoading() {
        setShowLoading(true);
    }

    @Override
    public void hideLoading() {
        setShowLoading(false);
    }

    //    异常返回，确认搜索的点击事件
    @OnClick({R.id.business_search_back, R.id.business_search_gosearch, R.id.nowork_img})
    public void onViewClicked(View view) {
        // Back closes the screen through SwitchActivityManager, and the search button runs the
        // same goSearch as Enter. nowork_img is bound but has no case here; its clicks go through
        // the listener set in initListener.
        switch (view.getId()) {
            case R.id.business_search_back:
                SwitchActivityManager.exitActivity(this);
                break;
            case R.id.business_search_gosearch:

                goSearch();
                break;
        }
    }


    @Override
    public void sucessData(ContactsAllAddressEntity contactsAllAddressEntity) {
        noNetWorkDissmiss();
    }

    @Override
    public void successSearchresult(BusinessSearchResultEntity businessSearchResultEntity) {
        Log.e("Business_SearchActivity", "businessSearchResultEntity.getContent().size():" + businessSearchResultEntity.getContent().size());
        noNetWorkDissmiss();
        // Load-more branch: a non-empty page is appended to mRusultList and the whole list is
        // pushed to the adapter again. An empty page closes the loader and turns on the no-more
        // footer.
        if (isl_pull) {
            if (!businessSearchResultEntity.getContent().isEmpty()) {
                mRusultList.addAll(businessSearchResultEntity.getContent());
                resultAdapter.clear();
                resultAdapter.addAll(mRusultList);
            } else {
                toast("暂无更多数据");
                businessHistoryRecyclerview.refreshComplete(SIZE);
                businessHistoryRecyclerview.setNoMore(true);
            }
            businessHistoryRecyclerview.refreshComplete(SIZE);
            resultAdapter.setKeyword(keywords);
            resultAdapter.notifyDataSetChanged();
        } else {
            // First-page branch: an empty response shows the "nothing found" message, and
            // otherwise the results replace the old list and the result view is shown.
            if (businessSearchResultEntity.getContent().isEmpty()) {
                noData(false);
                businessHistoryRecyclerview.refreshComplete(SIZE);
            } else {
                mRusultList.clear();
                mRusultList.addAll(businessSearchResultEntity.getContent());
                resultAdapter.clear();
                resultAdapter.addAll(mRusultList);
                businessHistoryRecyclerview.refreshComplete(SIZE);
                resultAdapter.setKeyword(keywords);
                resultAdapter.notifyDataSetChanged();

                dissNullResult();

            }
        }


    }

    @Override
    public void failmsg(int status, String info) {
        toast(info);
    }

    @Override
    public void failSearch(int status, String info) {
        toast(info);
        businessHistoryRecyclerview.refreshComplete(SIZE);
        if (isl_pull && page > 1 && status != 408) {
            page--;
        }
        // A 408 status installs a retry on the no-network view that asks again for the current
        // page and keywords.
        if (status == 408) {
            setClickNoNetWork(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppUtils.isAccessNetwork(mContext)) {
                        mPresenter.getSearchResult(page + "", keywords);
                    } else {
                        noNetWorkShow();
                        toast("请检查网络");
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 判断用户的点击事件 隐藏键盘
     *
     * @param view
     * @param event
     * @return
     */

    private boolean isShouldHideInput(View view, MotionEvent event) {
        // Returns true only for a touch outside the EditText, using window coordinates with strict
        // bounds. For a box at left 20, top 100 that is 300 × 50, a touch counts as inside only
        // when 20 < x < 320 and 100 < y < 150.
        if (view != null && view instanceof EditText) {
            int[] location = {0, 0};
            view.getLocationInWindow(location);
            int left = location[0], top = location[1], bottom = top + view.getHeight(), right = left
                    + view.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top
                    && event.getY() < bottom) {
                // 保留点击EditText的事件
                return false;
            } else {
                return true;
            }

        }
        return false;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * 隐藏键盘
     *
     * @param token
     */
    private void hideSoftInput(IBinder token) {
        // A null token is ignored. HIDE_NOT_ALWAYS leaves a keyboard that the user opened
        // explicitly in place.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    //提示无数据
    private void showNullResult() {
        // Shows the message view alone, hiding both the history list and the result list.
        businessNullResult.setVisibility(View.VISIBLE);
        businessHistoryListview.setVisibility(View.GONE);
        businessHistoryRecyclerview.setVisibility(View.GONE);
    }

    //清除提示无数据
    private void dissNullResult() {
        businessNullResult.setVisibility(View.GONE);
        businessHistoryListview.setVisibility(View.GONE);
        businessHistoryRecyclerview.setVisibility(View.VISIBLE);
    }

    //无网络
    private void noNetWorkShow() {
        noworkImg.setVisibility(View.VISIBLE);
    }

    private void noNetWorkDissmiss() {
        noworkImg.setVisibility(View.GONE);
    }

    //点击去搜索
    private void goSearch() {
        // Clears focus so the focus listener will switch back to history when the box is touched
        // again. It empties the old results and resets the flags so the response replaces the
        // list.
        businessSearchEdit.clearFocus();
        cleanListData();
        isResutlt = false;
        isl_pull = false;
        if (businessSearchEdit.getText().toString().trim().isEmpty()) {

            toast("请输入关键字");
        } else {
            keywords = businessSearchEdit.getText().toString().trim();
            // A new search always starts from page 1 with the trimmed text as its keywords.
            page = 1;
            if (businessHistoryListview.getVisibility() == View.VISIBLE) {
                businessHistoryListview.setVisibility(View.GONE);
            }
            if (businessHistoryRecyclerview.getVisibility() == View.GONE) {
                businessHistoryRecyclerview.setVisibility(View.VISIBLE);
            }
            //有点击搜索则加入到搜索历史中

            businessHistoryEntiity = new BusinessHistoryEntiity();
            // With 10 or more saved entries, index 0 is removed first. For example, 10 entries
            // plus a new name leaves 10 after the append. The list is saved only when the name is
            // not already in it.
            if (mhistorylist.size() >= 10) {
                isContain = false;
                mhistorylist.remove(0);
                businessHistoryEntiity.setName(businessSearchEdit.getText().toString().trim());
                for (int i = 0; i < mhistorylist.size(); i++) {
                    if (mhistorylist.get(i).getName().equals(businessSearchEdit.getText().toString().trim())) {
                        isContain = true;

                    }
                }
                if (!isContain) {
                    mhistorylist.add(businessHistoryEntiity);
                    SpUtils.setHistoryList(mhistorylist);

                }
                historyAdapter.refreshList(mhistorylist, businessHistoryListview, headerView);

                if (AppUtils.isAccessNetwork(mContext)) {
                    mPresenter.getSearchResult(page + "", keywords);

                } else {
                    noNetWorkShow();
                    toast("请检查网络");
                }

            } else {

                // Below 10 entries the name is appended unless an entry with the same trimmed text
                // exists. A duplicate leaves both the list and the saved copy unchanged.
                isContain = false;
                businessHistoryEntiity.setName(businessSearchEdit.getText().toString().trim());
                for (int i = 0; i < mhistorylist.size(); i++) {
                    if (mhistorylist.get(i).getName().equals(businessSearchEdit.getText().toString().trim())) {
                        Log.e("Business_SearchActivity", "含有");
                        isContain = true;

                    }
                }
                if (!isContain) {

                    mhistorylist.add(businessHistoryEntiity);
                    SpUtils.setHistoryList(mhistorylist);
                }

                historyAdapter.refreshList(mhistorylist, businessHistoryListview, headerView);

                if (AppUtils.isAccessNetwork(mContext)) {
                    mPresenter.getSearchResult(page + "", keywords);
                } else {
                    noNetWorkShow();
                    toast("请检查网络");
                }

            }

        }


    }

    //设置历史数据
    private void setHistoryData() {
        // Reloads history from SpUtils each time, so it replaces the reference held by
        // mhistorylist. An empty list shows the "no history" message in place of the history view.
        mhistorylist = SpUtils.getHistoryList();
        historyAdapter.refreshList(mhistorylist, businessHistoryListview, headerView);
        if (mhistorylist.isEmpty()) {
            noData(true);
        }
    }

    //提示无数据
    private void noData(Boolean isHistory) {
        // true shows the "no history" text, false shows the "nothing found" text; both go through
        // showNullResult.
        if (isHistory) {
            businessNullResult.setText("暂无历史记录");
            showNullResult();
        } else {
            businessNullResult.setText("抱歉，没有找到相关内容");
            showNullResult();
        }
    }

    //清除搜索结果
    private void cleanListData() {
        // Empties the shared list and refills the adapter from it, which leaves the result view
        // blank until the next response.
        mRusultList.clear();
        resultAdapter.clear();
        resultAdapter.addAll(mRusultList);
        resultAdapter.notifyDataSetChanged();
    }

    //设置键盘弹起监听事件
    private void keyboardListenter() {
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {

            @Override
            public void keyBoardShow(int height) {
                // The null checks guard against callbacks arriving when the bound views are not
                // there. Hiding the keyboard also closes the voice view.
                if (bsBottomLayout != null) {
                    bsBottomLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void keyBoardHide(int height) {
                if (bsBottomLayout != null) {
                    bsBottomLayout.setVisibility(View.GONE);
                    voiceView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void startDis() {
        if (voiceView != null) {
            voiceView.setState(1);
        }
    }

    @Override
    public void successDis(final String successStr) {
        Log.e("FindSercherActvity", successStr);

        // Cancels the pending timeout before recognition finishes, so a late message 2 cannot stop
        // a new session. The UI update is then posted through runOnUiThread.
        is_Start = false;
        handler.removeMessages(2);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                voiceView.setState(7);
                businessSearchEdit.setText(successStr);
                // The search runs on the UI thread after the text has been set.
                goSearch();
            }
        });

    }

    @Override
    public void failDis(final int errCode) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // errCode is passed straight to the voice view as its state.
                is_Start = false;
                handler.removeMessages(2);
                if (voiceView != null) {
                    voiceView.setState(errCode);
                }
            }
        });

    }

    private void initPermission() {
        // Collects only the permissions not yet granted. If all are granted, recognition starts at
        // once; otherwise request code 123 is sent and this press starts nothing.
        String[] premiss = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.INTERNET, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        List<String> mPermissonList = new ArrayList<>();

        for (String permiss : premiss) {
            if (ContextCompat.checkSelfPermission(this, permiss) != PackageManager.PERMISSION_GRANTED) {
                mPermissonList.add(permiss);
            }
        }

        // Sized to the missing permissions, so toArray fills this array instead of allocating a
        // new one.
        String[] pre2 = new String[mPermissonList.size()];
        if (!mPermissonList.isEmpty()) {//未授予的权限为空，表示都授予了
            ActivityCompat.requestPermissions(this, mPermissonList.toArray(pre2), 123);
        } else {
            startVoiceDis();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handles only request code 123 and shows a toast on the first denied result. When all are
        // granted, nothing starts here; the next press finds the permissions granted and starts
        // recognition.
        if (requestCode == 123) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    toast("请打开对应权限");
                    return;
                }
            }
        }
    }

    private void startVoiceDis() {
        // Opens the voice view and starts recognition with this activity as the callback,
        // recording the press time for the 1000 ms check on release.
        voiceView.setVisibility(View.VISIBLE);
        voiceBtn.setText("松开搜索");
        voiceView.setState(1);
        VoiceDistinguishUtils.getIntence().start(this, this);
        start_time = System.currentTimeMillis();
        // Message 1 sets is_Start as well, and the direct assignment below makes it true at once.
        // Message 2, posted 60 000 ms ahead, stops recognition if it is still running then.
        handler.sendEmptyMessage(1);
        is_Start = true;
        if (handler != null) {
            handler.sendEmptyMessageDelayed(2, 60 * 1000);
        }
    }

    private void stopVoiceDis() {
        // Stopping lets recognition deliver a result. The pending timeout is removed so it cannot
        // act on a later session.
        VoiceDistinguishUtils.getIntence().stop();
        is_Start = false;
        handler.removeMessages(2);
    }

    private void cancelVoiceDis() {
        // Cancelling discards the recording, and the timeout is removed in the same way as in
        // stopVoiceDis.
        VoiceDistinguishUtils.getIntence().cancel();
        is_Start = false;
        handler.removeMessages(2);


    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels recognition whenever the screen stops. With is_Start false, a timeout message
        // that is still pending does nothing.
        VoiceDistinguishUtils.getIntence().cancel();
        is_Start = false;
    }

    private void dissmissKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Uses the decor view's window token, so the keyboard is hidden whichever view has focus.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0); //强制隐藏键盘

    }
}
