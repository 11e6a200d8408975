/*
 * Runs a search screen where the user types a keyword or speaks one into a press-and-hold voice
 * button, then sees either the saved search history or a paged list of results. Typed, spoken and
 * history-picked keywords all end in the presenter's getSearchResult(page, keyword), and replies
 * come back through successSearchresult or failmsg. The flags isResutlt and isl_pull and the page
 * counter are shared by every search path and decide which keyword is re-sent and whether replies
 * replace or extend the list. History lives in SpUtils, is reloaded into mhistorylist by
 * setHistoryData and is written back from goSearch. Voice input goes permission check,
 * startVoiceDis, then stop or cancel on release, and a recognized phrase is sent through goSearch.
 */
package com.midelix.ydyl.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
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
import com.midelix.ydyl.Entity.FindSearchHistoryEntity;
import com.midelix.ydyl.Entity.FindSearchResultEntity;
import com.midelix.ydyl.Presener.FindSearchActivityPresenter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.FindSearchActivityView;
import com.midelix.ydyl.Widget.ClearnEditText;
import com.midelix.ydyl.Widget.PublicVoiceView;
import com.midelix.ydyl.Widget.WhitePublicTitleView;
import com.midelix.ydyl.adapter.FindSearchAdapter;
import com.midelix.ydyl.adapter.FindSearchResultAdapter;
import com.midelix.ydyl.fyapi.VoiceDistinguishUtils;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.SoftKeyBoardListener;
import com.midelix.ydyl.tools.SpUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class FindSercherActvity extends BaseActivity<FindSearchActivityPresenter> implements View.OnClickListener, FindSearchActivityView, VoiceDistinguishUtils.VoiceDisCallBack {
    @BindView(R.id.find_search_btn_back)
    ImageView findSearchBtnBack;
    @BindView(R.id.find_search_edit_search)
    ClearnEditText findSearchEditSearch;
    @BindView(R.id.find_search_gosearch)
    TextView findSearchGosearch;
    @BindView(R.id.find_search_titlelayout)
    RelativeLayout findSearchTitlelayout;
    @BindView(R.id.find_search_listview_history)
    ListView findSearchListviewHistory;
    @BindView(R.id.find_search_resultlist)
    LRecyclerView findSearchResultlist;
    @BindView(R.id.find_null_result)
    TextView findNullResult;
    @BindView(R.id.fs_bottom_layout)
    RelativeLayout fsBottomLayout;
    @BindView(R.id.fs_content_layout)
    RelativeLayout fsContentLayout;
    @BindView(R.id.voice_view)
    PublicVoiceView voiceView;
    @BindView(R.id.voice_btn)
    Button voiceBtn;
    @BindView(R.id.find_search_nonetwork)
    ImageView findSearchNonetwork;
    private View headerView;
    private FindSearchAdapter historyAdapter;
    private FindSearchResultAdapter findSearchResultAdapter;
    private List<FindSearchHistoryEntity> mhistorylist;
    private List<FindSearchResultEntity.ContentBean> mResultlist;
    /**
     * Wraps findSearchResultAdapter so the LRecyclerView can run its pull-to-refresh and load-more
     * callbacks.
     */
    LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * One-based page number sent to the presenter as a string; set to 1 on each new search or
     * refresh, raised by load-more and lowered again by failmsg when a load-more fails.
     */
    private int page = 1;
    /**
     * Trimmed keyword of the last typed or history-picked search; re-sent by refresh and load-more
     * when isResutlt is false and passed to the result adapter with each reply.
     */
    private String keyword = "";
    private Boolean isContain = false;
    /**
     * True when the current results came from a history click, so refresh and load-more re-send
     * history_text rather than keyword.
     */
    private Boolean isResutlt;
    /**
     * True only while a load-more request is pending, which makes successSearchresult append a
     * page instead of replacing the list.
     */
    private Boolean isl_pull = false;
    private String history_text = "";
    private View titleView;
    private ImageView delete_hisitory;
    private FindSearchHistoryEntity findHistoryEntiity;
    private final String PLEASENETWORK = "请检查网络";
    /**
     * Chooses what a tap on the no-network image retries: 0 nothing, 1 the current page with
     * keyword, 2 the current page with history_text.
     */
    private int SAERCH_FALG = 0;
    /**
     * Time the voice recording started, used on release to reject presses shorter than 1000 ms.
     */
    private long start_time;

    @Override
    protected FindSearchActivityPresenter loadPresenter() {
        return new FindSearchActivityPresenter();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initData() {
        // Both lists are created here before setHistoryData runs, because setHistoryData clears
        // and refills mhistorylist and needs the adapter already built.
        mhistorylist = new ArrayList<>();
        mResultlist = new ArrayList<>();
        mhistorylist.addAll(SpUtils.getFindHistoryList());
        historyAdapter = new FindSearchAdapter(this, mhistorylist);

        setHistoryData();

    }

    @Override
    protected void initListener() {
        keyboardListenter();
        findSearchListviewHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(findSearchEditSearch.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                displayResult();
                cleanListData();
                findSearchEditSearch.clearFocus();
                isResutlt = true;
                page = 1;
                isl_pull = false;
                // The list has titleView as a header at position 0, so position i maps to index
                // size - i; with 3 entries, position 1 reads index 2, the entry appended most
                // recently.
                history_text = mhistorylist.get(mhistorylist.size() - i).getName();
                // The keyword is only copied into the edit box and keyword when the network is up;
                // otherwise only history_text is set and flag 2 lets the no-network image retry
                // it.
                if (AppUtils.isAccessNetwork(mContext)) {
                    findSearchEditSearch.setText("" + history_text);
                    keyword = history_text;
                    mPresenter.getSearchResult("" + page, keyword);
                } else {
                    toast(PLEASENETWORK);
                    SAERCH_FALG = 2;
                    noNetWorkShow();
                }

            }
        });
        findSearchListviewHistory.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                dissmissKeyboard();
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });
        fsContentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dissmissKeyboard();
            }
        });
        findSearchResultlist.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (AppUtils.isAccessNetwork(mContext)) {
                    // The request goes out after a 500 ms delay and restarts from page 1 with
                    // isl_pull false, so the reply replaces the whole list.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            page = 1;
                            isl_pull = false;
                            if (isResutlt) {
                                mPresenter.getSearchResult("" + page, history_text);
                            } else {
                                mPresenter.getSearchResult("" + page, keyword);
                            }
                        }
                    }, 500);
                } else {
                    toast(PLEASENETWORK);
                    SAERCH_FALG = 1;
                    noNetWorkShow();
                }

            }
        });
        findSearchResultlist.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (AppUtils.isAccessNetwork(mContext)) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Setting isl_pull before raising page makes the reply append; if it
                            // fails, failmsg lowers page again so the same page is asked for next
                            // time.
                            isl_pull = true;
                            page++;
                            if (isResutlt) {
                                mPresenter.getSearchResult("" + page, history_text);
                            } else {
                                mPresenter.getSearchResult("" + page, keyword);
                            }
                        }
                    }, 500);
                } else {
                    toast(PLEASENETWORK);
                    SAERCH_FALG = 1;
                    noNetWorkShow();
                }

            }
        });
        findSearchNonetwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtils.isAccessNetwork(mContext)) {
                    // Retries with the page as it stands, so a timed-out load-more asks for the
                    // same page again.
                    switch (SAERCH_FALG) {
                        case 0:
                            break;
                        case 1:
                            mPresenter.getSearchResult("" + page, keyword);
                            break;
                        case 2:
                            mPresenter.getSearchResult("" + page, history_text);
                            break;
                        default:
                            break;
                    }
                } else {
                    toast(PLEASENETWORK);
                }


            }
        });
        delete_hisitory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Persisting the empty list first matters because setHistoryData reloads from
                // SpUtils; it then removes the header and shows the no-history text.
                mhistorylist.clear();
                SpUtils.setFindHistoryList(mhistorylist);
                setHistoryData();
            }
        });
        findSearchEditSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Enter runs the same search as the search button, and returning true keeps the
                // key from reaching the edit box.
                if (i == KeyEvent.KEYCODE_ENTER) {
                    goSearch();
                    return true;
                }
                return false;

            }
        });
        findSearchEditSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Only gaining focus acts: it swaps the results back to the history list, hides
                // the no-network image and reloads history, so clearFocus in goSearch does not
                // trigger it.
                if (b) {
                    findSearchListviewHistory.setVisibility(View.VISIBLE);
                    findSearchResultlist.setVisibility(View.GONE);
                    noNetWorkDissMiss();
                    setHistoryData();
                }
            }
        });
        voiceBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Pressing starts recording only after initPermission finds or obtains every
                // permission it asks for.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (AppUtils.isAccessNetwork(mContext)) {
                        initPermission();
                    } else {
                        toast("网络异常");
                    }
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // A negative y means the finger has moved above the button's top edge; past
                    // 100 px the view switches to state 2, otherwise it stays in state 1.
                    if (event.getY() < -100) {
                        voiceView.setState(2);
                    } else {
                        voiceView.setState(1);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    voiceBtn.setText("按住说话");
                    // Releasing more than 100 px above the button cancels and drops the recording;
                    // a release within 1000 ms of start_time is also cancelled as too short.
                    if (event.getY() < -100) {
                        voiceView.setVisibility(View.GONE);
                        cancelVoiceDis();
                    } else if (System.currentTimeMillis() - start_time < 1000) {
                        voiceView.setVisibility(View.GONE);
                        cancelVoiceDis();
                        toast("按下时间过短");
                    } else {
                        if (AppUtils.isAccessNetwork(mContext)) {
                            // Stopping, unlike cancelling, lets the recognizer deliver its text
                            // through successDis, which then runs the search.
                            voiceView.setState(4);
                            stopVoiceDis();
                        } else {
                            toast("网络异常");
                        }

                    }
                }
                // Returning false leaves the button's own click handling in place; onViewClicked
                // lists voice_btn but has no case for it, so the touch listener does all the work.
                return false;
            }
        });
    }

    @Override
    protected void initView() {
        WhitePublicTitleView.fullScreen(this);
        headerView = LayoutInflater.from(this).inflate(R.layout.homepage_search_item, null);
        // titleView becomes the history list header and holds the delete-all button wired up in
        // initListener.
        titleView = LayoutInflater.from(this).inflate(R.layout.homepage_search_item, null);
        delete_hisitory = (ImageView) titleView.findViewById(R.id.hisitory_delete_all);
        findSearchResultAdapter = new FindSearchResultAdapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(findSearchResultAdapter);
        findSearchResultlist.setAdapter(mLRecyclerViewAdapter);
        AppUtils.setListView(findSearchResultlist, mContext);
        findSearchEditSearch.setFocusable(true);
        findSearchEditSearch.setFocusableInTouchMode(true);
        // Focus is requested so the keyboard can open on entry; the keyboard listener then shows
        // the bottom bar holding the voice button.
        findSearchEditSearch.requestFocus();
        ((InputMethodManager) findSearchEditSearch.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(findSearchEditSearch, 0);
        // The keyboard request is repeated after 300 ms on a Timer thread, as a second attempt
        // once the window has had time to attach, because the first showSoftInput call can be
        // ignored before then.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) findSearchEditSearch.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(findSearchEditSearch, 0);
            }
        }, 300);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.findsercheractvity;
    }

    @Override
    protected void otherViewClick(View view) {

    }


    @OnClick({R.id.find_search_btn_back, R.id.find_search_gosearch, R.id.voice_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.find_search_btn_back:
                SwitchActivityManager.exitActivity(this);
                break;
            case R.id.find_search_gosearch:
                goSearch();
                break;
        }
    }


    /**
     * Always reloads from SpUtils rather than trusting mhistorylist, and hides the no-result text
     * first so only the empty case brings it back.
     */
    private void setHistoryData() {
        mhistorylist.clear();
        findNullResult.setVisibility(View.GONE);
        mhistorylist.addAll(SpUtils.getFindHistoryList());
        if (mhistorylist.isEmpty()) {
            // The header count check keeps titleView from being added twice or removed when
            // absent; it is added as non-selectable, so tapping it fires no item click.
            if (findSearchListviewHistory.getHeaderViewsCount() != 0) {
                findSearchListviewHistory.removeHeaderView(titleView);
            }
            // The adapter is set again in both branches so the ListView picks up the header
            // change.
            findSearchListviewHistory.setAdapter(historyAdapter);
            historyAdapter.setList(mhistorylist);
            noData(true);
        } else {
            if (findSearchListviewHistory.getHeaderViewsCount() == 0) {
                findSearchListviewHistory.addHeaderView(titleView, null, false);
            }
            findSearchListviewHistory.setAdapter(historyAdapter);
            historyAdapter.setList(mhistorylist);
        }
    }

    @Override
    public void successSearchresult(FindSearchResultEntity findSearchResultEntity) {
        noNetWorkDissMiss();
        // A load-more reply: a non-empty page is appended to mResultlist and the adapter is
        // refilled from it; an empty page tells the list there is nothing more to load.
        if (isl_pull) {
            if (!findSearchResultEntity.getContent().isEmpty()) {
                mResultlist.addAll(findSearchResultEntity.getContent());
                findSearchResultAdapter.clear();
                findSearchResultAdapter.addAll(mResultlist);
            } else {
                toast("没有更多数据");
                findSearchResultlist.refreshComplete(10);
                findSearchResultlist.setNoMore(true);
            }
            // Runs for both load-more outcomes, so the loading footer always closes, even after
            // the empty-page branch already called it.
            findSearchResultlist.refreshComplete(10);
            findSearchResultAdapter.updataKeyWords(this.keyword);
            findSearchResultAdapter.notifyDataSetChanged();
        } else {
            // A fresh search or refresh that returns nothing shows the no-result message, which
            // also hides the result and history lists.
            if (findSearchResultEntity.getContent().isEmpty()) {
                noData(false);
                findSearchResultlist.refreshComplete(10);
            } else {
                // A non-empty first page replaces everything held so far, so results from an
                // earlier keyword never mix in.
                mResultlist.clear();
                mResultlist.addAll(findSearchResultEntity.getContent());
                findSearchResultAdapter.clear();
                findSearchResultAdapter.addAll(mResultlist);
                findSearchResultlist.refreshComplete(10);
                findSearchResultAdapter.updataKeyWords(this.keyword);
                findSearchResultAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void failmsg(int code, String msg) {
        toast(msg);
        findSearchResultlist.refreshComplete(10);
        // Only a failed load-more gives back its page increment; for example page 3 failing with
        // code 500 goes back to 2, while a 408 keeps 3 so the no-network image retries page 3.
        if (isl_pull && page > 1 && code != 408) {
            page--;
        }
        // Code 408 is treated as a timeout: it shows the no-network image and sets flag 1, so a
        // tap retries with keyword.
        if (code == 408) {
            toast("网络超时");
            noNetWorkShow();
            SAERCH_FALG = 1;
        }

    }

    private void displayResult() {
        if (findSearchListviewHistory.getVisibility() == View.VISIBLE) {
            findSearchListviewHistory.setVisibility(View.GONE);
        }
        if (findSearchResultlist.getVisibility() == View.GONE) {
            findSearchResultlist.setVisibility(View.VISIBLE);
        }
    }

    private void showNull() {
        findNullResult.setVisibility(View.VISIBLE);
        findSearchResultlist.setVisibility(View.GONE);
        findSearchListviewHistory.setVisibility(View.GONE);
    }

    private void noNetWorkShow() {
        findSearchNonetwork.setVisibility(View.VISIBLE);
    }

    private void noNetWorkDissMiss() {
        findSearchNonetwork.setVisibility(View.GONE);
    }

    /**
     * Clearing focus and the old results happens before the empty check, so a blank query still
     * hides the history and leaves an empty screen along with the prompt.
     */
    private void goSearch() {
        findSearchEditSearch.clearFocus();
        cleanListData();
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(findSearchEditSearch.getApplicationWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        findSearchListviewHistory.setVisibility(View.GONE);
        findNullResult.setVisibility(View.GONE);
        isResutlt = false;
        isl_pull = false;
        if (findSearchEditSearch.getText().toString().trim().isEmpty()) {
            toast("请输入关键字");
        } else {
            page = 1;
            displayResult();
            findHistoryEntiity = new FindSearchHistoryEntity();
            // History is capped: at 10 or more entries, index 0, the oldest, is dropped before the
            // duplicate check; with 10 entries and a new term, one is dropped, the term appended
            // and 10 saved.
            if (mhistorylist.size() >= 10) {
                isContain = false;
                this.mhistorylist.remove(0);
                findHistoryEntiity.setName(findSearchEditSearch.getText().toString().trim());
                for (int i = 0; i < mhistorylist.size(); i++) {
                    // Duplicates are found by exact match on the trimmed text, so only
                    // case-identical strings count as already present.
                    if (mhistorylist.get(i).getName().equals(findSearchEditSearch.getText().toString().trim())) {
                        isContain = true;
                    }
                }
                // The list is saved to SpUtils only when the term is new.
                if (!isContain) {
                    mhistorylist.add(findHistoryEntiity);
                    historyAdapter.setList(mhistorylist);
                    SpUtils.setFindHistoryList(mhistorylist);
                }
                // keyword is stored before the network check, so a later retry from the no-network
                // image (flag 1) re-sends it.
                keyword = findSearchEditSearch.getText().toString().trim();
                if (AppUtils.isAccessNetwork(mContext)) {
                    mPresenter.getSearchResult("" + page, findSearchEditSearch.getText().toString().trim());
                } else {
                    toast(PLEASENETWORK);
                    SAERCH_FALG = 1;
                    noNetWorkShow();
                }
            } else {
                // Below the cap nothing is dropped; the term is appended only when no entry
                // matches it.
                isContain = false;
                displayResult();
                findHistoryEntiity.setName(findSearchEditSearch.getText().toString().trim());
                for (int i = 0; i < mhistorylist.size(); i++) {
                    if (mhistorylist.get(i).getName().equals(findSearchEditSearch.getText().toString().trim())) {
                        isContain = true;
                    }
                }
                if (!isContain) {
                    mhistorylist.add(findHistoryEntiity);
                    historyAdapter.setList(mhistorylist);
                    SpUtils.setFindHistoryList(mhistorylist);
                }
                keyword = findSearchEditSearch.getText().toString().trim();
                if (AppUtils.isAccessNetwork(mContext)) {
                    mPresenter.getSearchResult("" + page, findSearchEditSearch.getText().toString().trim());
                } else {
                    toast(PLEASENETWORK);
                    SAERCH_FALG = 1;
                    noNetWorkShow();
                }
            }
        }

    }

    /**
     * true shows the no-history message, false the no-results message; both go through showNull,
     * which hides both lists.
     */
    private void noData(Boolean boo) {
        if (boo) {
            findNullResult.setText("暂无历史记录");
            showNull();
        } else {
            findNullResult.setText("抱歉，没有找到相关内容");
            showNull();
        }
    }

    /**
     * Clears the backing list and the adapter and refreshes, so stale rows from the previous
     * search never show while a new request is pending.
     */
    private void cleanListData() {
        mResultlist.clear();
        findSearchResultAdapter.clear();
        findSearchResultAdapter.addAll(mResultlist);
        findSearchResultAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    private void keyboardListenter() {
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // The bottom bar with the voice button is only visible while the keyboard is open;
                // the null checks cover callbacks arriving before views are bound.
                if (fsBottomLayout != null) {
                    fsBottomLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void keyBoardHide(int height) {
                if (fsBottomLayout != null) {
                    fsBottomLayout.setVisibility(View.GONE);
                    // Hiding the keyboard also hides the voice overlay, so it does not stay on
                    // screen without its button.
                    voiceView.setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    public void startDis() {
        // Called by the recognizer when listening begins; it resets the overlay to state 1, the
        // same state startVoiceDis sets.
        if (voiceView != null) {
            voiceView.setState(1);
        }
    }

    /**
     * This may be called off the UI thread: view changes and goSearch() are posted to it, so the
     * search runs after the posted setText.
     */
    @Override
    public void successDis(final String successStr) {
        // Clearing is_Start and removing message 2 here keeps the 60 s timeout from calling stop
        // after a result has already arrived.
        Log.e("FindSercherActvity", successStr);
        is_Start = false;
        handler.removeMessages(2);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                voiceView.setState(7);
                findSearchEditSearch.setText(successStr);
                goSearch();
            }
        });

    }

    @Override
    public void failDis(final int errCode) {
        // Runs on the UI thread because it touches the view; the recognizer's error code is passed
        // straight to the view as its state.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                is_Start = false;
                handler.removeMessages(2);
                if (voiceView != null) {
                    voiceView.setState(errCode);
                }
            }
        });

    }

    private void initPermission() {
        // Only permissions not yet granted are requested, with request code 123; when none are
        // missing, recording starts at once.
        String permissions[] = {Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.INTERNET,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        ArrayList<String> permissionList = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission);
            }
        }
        String[] deniedPermissions = new String[permissionList.size()];
        if (!permissionList.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissionList.toArray(deniedPermissions), 123);
        } else {
            startVoiceDis();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A non-zero result means that permission was denied, and the user gets a prompt; when all
        // are granted nothing starts here, and the user must press the button again.
        if (requestCode == 123) {
            for (int grantResult : grantResults) {
                if (grantResult != 0) {
                    toast("请打开对应权限");
                    return;
                }
            }
        }

    }

    private void startVoiceDis() {
        voiceView.setVisibility(View.VISIBLE);
        voiceBtn.setText("松开搜索");
        voiceView.setState(1);
        // The recognizer reports back to this activity through the VoiceDisCallBack methods
        // startDis, successDis and failDis.
        VoiceDistinguishUtils.getIntence().start(this, this);
        start_time = System.currentTimeMillis();
        handler.sendEmptyMessage(1);
        is_Start = true;
        if (handler != null) {
            // Message 2 caps a recording at 60000 ms; the handler stops recognition then only if
            // is_Start is still true.
            handler.sendEmptyMessageDelayed(2, 60000);
        }
    }

    /**
     * True while recognition is running; stop, cancel, success, failure and onStop all clear it,
     * which turns a pending timeout message into a no-op.
     */
    private boolean is_Start = false;
    // Message 1 marks recognition as started; message 2 stops it when the time limit is reached
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    is_Start = true;
                    break;
                case 2:
                    if (is_Start) {
                        VoiceDistinguishUtils.getIntence().stop();
                    }
                    break;
            }
        }
    };

    private void stopVoiceDis() {
        // Ends recording and lets the recognizer deliver text; removing message 2 drops the
        // pending timeout.
        VoiceDistinguishUtils.getIntence().stop();
        is_Start = false;
        handler.removeMessages(2);
    }

    private void cancelVoiceDis() {
        // Discards the recording so no result callback runs the search; used for slide-up and
        // too-short presses.
        VoiceDistinguishUtils.getIntence().cancel();
        is_Start = false;
        handler.removeMessages(2);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen cancels any recording; message 2 is left queued, but with is_Start
        // false it does nothing when it fires.
        VoiceDistinguishUtils.getIntence().cancel();
        is_Start = false;
    }

    /**
     * Uses the decor view's window token, so the keyboard hides whichever view has focus.
     */
    private void dissmissKeyboard() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }
}
