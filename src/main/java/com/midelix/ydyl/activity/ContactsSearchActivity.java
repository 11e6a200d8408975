/*
 * Runs a contact search screen where a typed or spoken keyword is sent to the presenter's
 * getSearch together with industry, area and board filters, and successSearch or failSearch then
 * update one paged result list. Area and board options fill two popup lists in successAllAddress,
 * while the industry choice arrives through static Constans fields read in onResume. Every filter
 * change resets page to 1 and clears isl_pull so the reply replaces the list; load-more sets
 * isl_pull so the reply is appended. Searched keywords persist through SpUtils and show while the
 * search box has focus. When a request cannot go out, NETWORKFALG records which one, and tapping
 * iv_ruowang repeats it.
 */
package com.midelix.ydyl.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.midelix.ydyl.BaseActivity;
import com.midelix.ydyl.Entity.AllIndustryEntity;
import com.midelix.ydyl.Entity.ContactsAllAddressEntity;
import com.midelix.ydyl.Entity.ContactsHistoryEntity;
import com.midelix.ydyl.Entity.ContactsSearchEntity;
import com.midelix.ydyl.Presener.ContactsSearchActivityPresenter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.ContactsSearchActivityView;
import com.midelix.ydyl.Widget.ClearnEditText;
import com.midelix.ydyl.Widget.JurisdictionDialog;
import com.midelix.ydyl.Widget.PublicVoiceView;
import com.midelix.ydyl.Widget.WhitePublicTitleView;
import com.midelix.ydyl.adapter.ContactsAddressAdapter;
import com.midelix.ydyl.adapter.ContactsAuthAdapter;
import com.midelix.ydyl.adapter.ContactsSearchAdapter;
import com.midelix.ydyl.adapter.HistoryContantsAdapter;
import com.midelix.ydyl.fyapi.VoiceDistinguishUtils;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.Constans;
import com.midelix.ydyl.tools.LogUtils;
import com.midelix.ydyl.tools.PopWindowUtil;
import com.midelix.ydyl.tools.SoftKeyBoardListener;
import com.midelix.ydyl.tools.SpUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;
import com.midelix.ydyl.txim.model.TXChatHead;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ContactsSearchActivity extends BaseActivity<ContactsSearchActivityPresenter> implements ContactsSearchActivityView, ContactsSearchAdapter.listCallBack, VoiceDistinguishUtils.VoiceDisCallBack, PopWindowUtil.OnDissmissListener {
	@BindView(R.id.cs_blank_layout)
	RelativeLayout csBlankLayout;
	@BindView(R.id.cs_bottom_layout)
	RelativeLayout csBottomLayout;
	@BindView(R.id.cs_line_one)
	View csLineOne;
	@BindView(R.id.cs_select_layout)
	LinearLayout csSelectLayout;
	@BindView(R.id.ll_contacts)
	RelativeLayout llContacts;
	@BindView(R.id.tv_date_empt)
	TextView tv_date_empt;
	@BindView(R.id.tv_hangye)
	TextView tv_hangye;
	@BindView(R.id.view_line)
	View view_line;
	@BindView(R.id.tv_bankuai)
	TextView tv_bankuai;
	@BindView(R.id.tv_diqu)
	TextView tv_diqu;
	@BindView(R.id.view_transparent)
	View view_transparent;
	@BindView(R.id.tv_sousuo)
	TextView tv_sousuo;
	@BindView(R.id.et_search)
	ClearnEditText et_search;
	@BindView(R.id.lv_recyView)
	LRecyclerView lv_recyView;
	@BindView(R.id.iv_back)
	ImageView iv_back;
	@BindView(R.id.iv_ruowang)
	ImageView iv_ruowang;
	@BindView(R.id.ll_title)
	LinearLayout llTitle;
	@BindView(R.id.voice_btn)
	Button voiceBtn;
	@BindView(R.id.voice_view)
	PublicVoiceView voiceView;
	@BindView(R.id.ll_history_layout)
	LinearLayout ll_history_layout;
	@BindView(R.id.lv_history)
	ListView lv_history;
	@BindView(R.id.ll_history)
	LinearLayout llHistory;
	@BindView(R.id.iv_clear)
	ImageView iv_clear;
	@BindView(R.id.history)
	TextView history;
	JurisdictionDialog jurisdictionDialog;
	/**
	 * Grey arrow for an idle filter tab; drawable1 is the red arrow for the active tab. Bounds are
	 * set once in init because setCompoundDrawables draws nothing for a drawable without bounds.
	 */
	private Drawable drawable;
	private Drawable drawable1;
	PopWindowUtil popWindowUtil;
	LRecyclerViewAdapter mLRecyclerViewAdapter;
	/**
	 * Popup contents built once in initpopup: pView0 holds the board list lv_auth, and pView2
	 * holds the area list listView.
	 */
	private View pView0;
	private View pView2;
	private ListView lv_auth;
	private ListView listView;
	private TextView tv_cancle;
	private TextView tv_sure;
	//数据集合
	private ContactsSearchAdapter contactsSearchAdapter;
	private ContactsHistoryEntity contactsHistoryEntity;
	private ContactsAddressAdapter contactsAddressAdapter;
	/**
	 * Saved keywords in insertion order, oldest at index 0. goSearch caps the list at ten, and
	 * addHistory replaces it with the copy held by SpUtils.
	 */
	private List<ContactsHistoryEntity> mhistorylist=new ArrayList<>();
	/**
	 * Rows on screen. After each change, contactsSearchAdapter is cleared and refilled from this
	 * list, so a click position indexes it directly.
	 */
	private List<ContactsSearchEntity.ContentBean> resultList=new ArrayList<>();
	private List<ContactsAllAddressEntity.ContentBean.AreaBean> area=new ArrayList<>();
	/**
	 * Board options; successAllAddress puts a "不限" entry with id 0 at index 0.
	 */
	private List<ContactsAllAddressEntity.ContentBean.Auth> mListAuth=new ArrayList<>();
	private ContactsAuthAdapter mAuthAdpter;
	/**
	 * One-based page sent with each search. Every new query or filter resets it to 1, and
	 * load-more advances it.
	 */
	private int page =1;
	/**
	 * Filter values go to getSearch as strings. Until the user picks something, the empty
	 * industry_id and auth_id and the initial area_id of "-1" are what gets sent.
	 */
	private String industry_id="";
	private String area_id="-1";
	private String auth_id="";
	private Boolean isContain =false;
	/**
	 * True means the next successSearch appends to resultList (load-more); false means it replaces
	 * the list.
	 */
	private Boolean isl_pull =true;
	//标志是否是历史点击搜索
	private Boolean isResutlt =false;
	private String history_text="";
	//声音相关属性
	private long  start_time;
	//标记网络状况
	private int NETWORKFALG;
	@Override
	protected ContactsSearchActivityPresenter loadPresenter() {
		return new ContactsSearchActivityPresenter();
	}

	/**
	 * Clears the shared industry selection first so onResume cannot apply a choice left from an
	 * earlier visit, then builds the adapters, loads both filter lists when online, and shows
	 * saved history.
	 */
	@Override
	protected void initData() {
		//初始化重置行业id
		Constans.industry_id="";
		Constans.industry_name="";
		popWindowUtil=PopWindowUtil.getInstance();
		popWindowUtil.setOutIsClick(false);
		//初始化数据
		init();

		contactsAddressAdapter = new ContactsAddressAdapter(area,this);
		listView.setAdapter(contactsAddressAdapter);
		mAuthAdpter=new ContactsAuthAdapter(mListAuth,this);
		lv_auth.setAdapter(mAuthAdpter);

		// Offline at start: case 1 makes the retry icon fetch both filter lists.
		if (AppUtils.isAccessNetwork(mContext)){

			mPresenter.getAllIndustry();
			mPresenter.getAllAddress();
		}else {
			toast("请检查网络");
			NETWORKFALG = 1;
			noNetWorkShow();
		}
		mHistoryAdapter=new HistoryContantsAdapter(this,mhistorylist);
		lv_history.setAdapter(mHistoryAdapter);
		addHistory();
	}



	@Override
	protected void initListener() {
		popWindowUtil.setOnDissmissListener(this);
		mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				String uid=resultList.get(position).getUid()+"";
				SwitchActivityManager.startPersonalInformationActivity(mContext, uid);
			}
		});
		contactsSearchAdapter.setCallBack(this);
		iv_back.setOnClickListener(this);
		tv_bankuai.setOnClickListener(this);
		tv_hangye.setOnClickListener(this);
		tv_diqu.setOnClickListener(this);
		tv_sousuo.setOnClickListener(this);
		iv_clear.setOnClickListener(this);
		iv_ruowang.setOnClickListener(this);
		tv_sure.setOnClickListener(this);
		tv_cancle.setOnClickListener(this);

		// Row 0 is the "不限" entry, so the tab returns to "版块" and auth_id becomes "0"; the change
		// then starts a fresh page-1 search that replaces the list.
		lv_auth.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				popWindowUtil.mpdissmiss();
				popupAndTextInit();
				if (position==0){
					tv_bankuai.setText("版块");
				}else {
					tv_bankuai.setText(mListAuth.get(position).getName());
				}
				auth_id=mListAuth.get(position).getId()+"";
				isl_pull =false;
				page =1;
				askServerData(2);
			}
		});

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// setRed marks the chosen code so showPopupWindowTwo can highlight it when the
				// popup reopens; row 0 restores the "地区" label.
				contactsAddressAdapter.setRed(""+area.get(position).getArea_code());
				area_id=area.get(position).getArea_code()+"";
				if (position==0){
					tv_diqu.setText("地区");
				}else {
					tv_diqu.setText(area.get(position).getArea_name());
				}
				popWindowUtil.mpdissmiss();
				popupAndTextInit();
				isl_pull =false;
				page =1;
				askServerData(2);
			}
		});
		lv_recyView.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh() {
				// After 500 ms, reloads page 1 in replace mode, using history_text instead of the
				// box text when isResutlt is set; if offline, it marks retry case 2.
				new android.os.Handler().postDelayed(new Runnable() {
					public void run() {
						page =1;
						isl_pull =false;
						if (AppUtils.isAccessNetwork(mContext)){
							if (isResutlt){
								mPresenter.getSearch(page+"",history_text,industry_id,area_id,auth_id);
							}else {
								mPresenter.getSearch(page+"", et_search.getText().toString(), industry_id, area_id, auth_id );
							}
						}else {
							toast("请检查网络");
							NETWORKFALG = 2;
							noNetWorkShow();
						}
					}
				}, 500);
			}
		});

		lv_recyView.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				new android.os.Handler().postDelayed(new Runnable() {
					public void run() {
						isl_pull =true;
						// Page advances before the request is made; failSearch steps it back
						// unless a 408 retry will ask for that page again.
						page++;
						askServerData(2);
					}
				}, 500);

			}
		});
		lv_history.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                et_search.clearFocus();
				cleanListData();
				page =1;
				// Rows count from the end of the stored list, so row 0 is the last keyword added;
				// e.g. with 4 entries, row 1 reads index 2.
				et_search.setText(mhistorylist.get(mhistorylist.size()-1-position).getName());
				askServerData(2);

			}
		});
		et_search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				if (hasFocus){
					popupAndTextInit();
					popWindowUtil.mpdissmiss();
					addHistory();
					//当数组不为空的时候再去执行
					if (!SpUtils.getContactsHistoryList().isEmpty()){
						// Visibility codes 0 and 8 are View.VISIBLE and View.GONE, so only the
						// history panel shows.
						showSate(0,8,8);
					}else {
						noData(true);
					}
				}
			}
		});

		et_search.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Enter is consumed here and starts goSearch instead of editing the box.
				if (keyCode == KeyEvent.KEYCODE_ENTER) {
					goSearch();
					return true;
				}
				return false;
			}
		});

		// The overlay is made visible under an open popup; tapping it dismisses the popup, and
		// ondissmiss then resets the tab styling.
		view_transparent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (popWindowUtil.getmPopupWindow()!=null){
					popWindowUtil.getmPopupWindow().dismiss();
				}
			}
		});
		//初始化键盘高度监听
		keyboardListenter();

		voiceBtn.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				// A press checks the network and then permissions; initPermission starts
				// recognition only when every permission is already granted.
				if (motionEvent.getAction()==MotionEvent.ACTION_DOWN){
					if (AppUtils.isAccessNetwork(mContext)){

						initPermission();
					}else {
						toast("网络异常");
					}
				}else if (motionEvent.getAction()==MotionEvent.ACTION_MOVE){

					// getY is relative to the button, so a finger more than 100 px above its top
					// edge moves the voice view to state 2, and releasing there cancels.
					if (motionEvent.getY()<-100){
						voiceView.setState(2);
					}else {
						voiceView.setState(1);
					}

				}else if (motionEvent.getAction()==MotionEvent.ACTION_UP){
					voiceBtn.setText("按住说话");
					if (motionEvent.getY()<-100){
						//取消
						voiceView.setVisibility(View.GONE);
						cancelVoiceDis();
					}else {
						// A release under 1000 ms after startVoiceDis is cancelled rather than
						// stopped.
						if ((System.currentTimeMillis()-start_time)<1000){
							voiceView.setVisibility(View.GONE);
							cancelVoiceDis();
							toast("按下时间过短");
						}else {
							if (AppUtils.isAccessNetwork(mContext)){
								voiceView.setState(4);
								stopVoiceDis();
							}else {
								toast("网络异常");
							}

						}
					}
				}
				// Returning false leaves the event to the button's own handling.
				return false;
			}
		});
		//空白布局点击
		csBlankLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dissmissKeyboard();
			}
		});
		//listview滑动隐藏软键盘
		lv_history.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView absListView, int i) {
				dissmissKeyboard();
			}

			@Override
			public void onScroll(AbsListView absListView, int i, int i1, int i2) {

			}
		});
	}

	@Override
	protected void initView() {
		WhitePublicTitleView.fullScreen(this);
		if (jurisdictionDialog==null){
			jurisdictionDialog=new JurisdictionDialog(mContext);
		}
		et_search.setFocusable(true);
		et_search.setFocusableInTouchMode(true);
		et_search.requestFocus();
		// The keyboard is requested from a Timer thread after 300 ms, once the just-focused box
		// has had time to be laid out.
		Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				InputMethodManager inputManager = (InputMethodManager) et_search.getContext()
						.getSystemService(mContext.INPUT_METHOD_SERVICE);
				inputManager.showSoftInput(et_search, 0);

			}
		}, 300);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_contacts_search;
	}

	@Override
	protected void otherViewClick(View v) {
		// Each filter tab resets all tabs, closes any open popup and hides the keyboard, then
		// marks itself red. Industry opens a separate screen, while area and board open popups
		// anchored under view_line.
		switch (v.getId()) {
			case R.id.tv_hangye:
				popupAndTextInit();
				if (popWindowUtil.getmPopupWindow()!=null){
					popWindowUtil.getmPopupWindow().dismiss();
				}
				dissMissInput();
				tv_hangye.setTextColor(Color.RED);
				tv_hangye.setCompoundDrawables(null, null, drawable1, null);
				et_search.clearFocus();
				SwitchActivityManager.startCertificationIndustryActivity(mContext,"1");
				break;
			case R.id.tv_diqu:
				popupAndTextInit();
				if (popWindowUtil.getmPopupWindow()!=null){
					popWindowUtil.getmPopupWindow().dismiss();
				}
				dissMissInput();
				et_search.clearFocus();
				tv_diqu.setTextColor(Color.RED);
				tv_diqu.setCompoundDrawables(null, null, drawable1, null);
				showPopupWindowTwo();
				break;
			case R.id.tv_bankuai:
				popupAndTextInit();
				if (popWindowUtil.getmPopupWindow()!=null){
					popWindowUtil.getmPopupWindow().dismiss();
				}
				dissMissInput();
				tv_bankuai.setTextColor(Color.RED);
				tv_bankuai.setCompoundDrawables(null, null, drawable1, null);
				et_search.clearFocus();
				showPopupWindowBankuai();
				break;
			case R.id.iv_back:
				if (popWindowUtil.getmPopupWindow()!=null){
					popWindowUtil.getmPopupWindow().dismiss();
				}
				SwitchActivityManager.exitActivity(this);
				break;
			case R.id.iv_clear:
				// Persisting the empty list makes addHistory read it back and show "暂无历史记录".
				dissMissInput();
				mhistorylist.clear();
				//更新数据
				SpUtils.setContactsHistoryList(mhistorylist);
				addHistory();
				et_search.clearFocus();
				break;
			case R.id.tv_sousuo:
				dissMissInput();
				goSearch();
				et_search.clearFocus();
				break;
			case R.id.iv_ruowang:
				//网络问题
				if (AppUtils.isAccessNetwork(mContext)){
					// Repeats the request recorded when the network was missing, using the current
					// page and filters.
					switch (NETWORKFALG) {
						case 1:
							//网络问题加载数据
							mPresenter.getAllAddress();
							mPresenter.getAllIndustry();

							break;
						case 2:
							//网络问题刷新数据重新发起搜索

							mPresenter.getSearch(page+"",et_search.getText().toString(),industry_id,area_id,auth_id);

							break;
						case 3:
							//网络问题刷新数据重新发起历史搜索
							mPresenter.getSearch(page+"",history_text,industry_id,area_id,auth_id);
							break;
					}
				}else {
					toast("请检查网络");
				}
				break;
			case R.id.tv_cancle:
				popWindowUtil.mpdissmiss();

				break;
		}
	}

	private void init() {
		drawable = getResources().getDrawable(R.mipmap.ic_jiantou_down);
		drawable1 = getResources().getDrawable(R.mipmap.ic_red_down);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
		//初始化popupWindow的视图
		initpopup();
		contactsSearchAdapter =new ContactsSearchAdapter(mContext);
		mLRecyclerViewAdapter = new LRecyclerViewAdapter(contactsSearchAdapter);
		lv_recyView.setAdapter(mLRecyclerViewAdapter);
		AppUtils.setListView(lv_recyView, mContext);
	}


	@Override
	public void sucessData(AllIndustryEntity entity) {

	}

	@Override
	public void successAllAddress(ContactsAllAddressEntity entity) {
		// Replaces both option lists; the board list gets its "不限" row again before the server
		// entries.
		noNetWorkDissmiss();
		area.clear();
		area.addAll(entity.getContent().getArea());
		mListAuth.clear();
		ContactsAllAddressEntity.ContentBean.Auth auth=new ContactsAllAddressEntity.ContentBean.Auth();
		auth.setName("不限");
		auth.setId(0);
		mListAuth.add(auth);
		mListAuth.addAll(entity.getContent().getAuth());
		contactsAddressAdapter.setList(area);
		mAuthAdpter.setList(mListAuth);
	}

	@Override
	public void successSearch(ContactsSearchEntity entity) {
		noNetWorkDissmiss();
		//这里需要区分上拉下拉刷新
		if (entity.getContent().isEmpty()&&page==1){
			LogUtils.d("dev_trace","=============显示");
			noData(false);
		}else if(entity.getContent().isEmpty()){
			toast("暂无更多数据");
			showSate(8,0,8);
		}	else {
			showSate(8,0,8);
		}
		// Load-more appends the page and re-highlights the keyword; an empty page sets no-more so
		// further loading stops.
		if (isl_pull){
			if (!entity.getContent().isEmpty()){
				resultList.addAll(entity.getContent());
				contactsSearchAdapter.setKeyWord(et_search.getText().toString());
				contactsSearchAdapter.clear();
				contactsSearchAdapter.addAll(resultList);
			}else {
				lv_recyView.refreshComplete(10);
				lv_recyView.setNoMore(true);
			}

			lv_recyView.refreshComplete(10);
			contactsSearchAdapter.notifyDataSetChanged();
		}else {
			resultList.clear();
			contactsSearchAdapter.setKeyWord(et_search.getText().toString());
			resultList.addAll(entity.getContent());
			contactsSearchAdapter.clear();
			contactsSearchAdapter.addAll(resultList);
			lv_recyView.refreshComplete(10);
			contactsSearchAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void failmsg(int code, String msg) {
		toast(msg);
		// Only a 408 timeout shows the retry icon, pointed at reloading the filter lists.
		if (code == 408) {
			toast("网络超时");
			NETWORKFALG = 1;
			noNetWorkShow();
		}
	}

	@Override
	public void failAddress(int code, String msg) {
		toast(msg);
		if (code == 408) {
			toast("网络超时");
			NETWORKFALG = 1;
			noNetWorkShow();
		}
	}

	@Override
	public void failSearch(int code, String msg) {
		toast(msg);
		lv_recyView.refreshComplete(10);
		// Example: load-more moved page from 2 to 3 and failed with code 500, so page returns to
		// 2. After a 408, page stays 3 for the retry.
		if (isl_pull && page > 1 && code != 408) {
			page--;
		}
		if (code == 408) {
			toast("网络超时");
			NETWORKFALG = 2;
			noNetWorkShow();
		}
	}

	@Override
	public void showLoading() {
		setShowLoading(true);
	}

	@Override
	public void hideLoading() {
		setShowLoading(false);
	}

	private void initpopup() {
		pView0 = LayoutInflater.from(this).inflate(R.layout.contacts_search_popup1, null);
		lv_auth = ((ListView) pView0.findViewById(R.id.contacts_search_popup_listview));

		pView2 = LayoutInflater.from(this).inflate(R.layout.contacts_search_popup2, null);
		listView = ((ListView) pView2.findViewById(R.id.contacts_search_popup_listview));
		tv_cancle = ((TextView) pView2.findViewById(R.id.tv_cancle));
		tv_sure = ((TextView) pView2.findViewById(R.id.tv_sure));
		// With both buttons hidden, the area popup closes only on a row tap or an outside
		// dismissal.
		tv_cancle.setVisibility(View.GONE);
		tv_sure.setVisibility(View.GONE);
	}

	/*
	   弹框显示板块
	 */
	private void showPopupWindowBankuai() {
		view_transparent.setVisibility(View.VISIBLE);
		popWindowUtil.makePopupWindow(mContext, view_line,pView0);
	}

	private void showPopupWindowTwo() {
		// area_id is the last chosen area code, so the popup opens with that row marked.
		contactsAddressAdapter.setRed(""+area_id);

		view_transparent.setVisibility(View.VISIBLE);
		popWindowUtil.makePopupWindow(mContext, view_line,pView2);
    }
	//弹框关闭字体颜色还原


	private void popupAndTextInit() {

		// Returns all three tabs to black text with grey arrows and hides the overlay; it runs
		// before any popup opens and whenever one closes.
		view_transparent.setVisibility(View.GONE);
		tv_bankuai.setTextColor(Color.BLACK);
		tv_diqu.setTextColor(Color.BLACK);
		tv_hangye.setTextColor(Color.BLACK);

		tv_bankuai.setCompoundDrawables(null, null, drawable, null);
		tv_hangye.setCompoundDrawables(null, null, drawable, null);
		tv_diqu.setCompoundDrawables(null, null, drawable, null);

	}

	private boolean hasHistory( List list) {
		return !list.isEmpty()?true:false;
	}
	HistoryContantsAdapter mHistoryAdapter;
	/**
	 * Reloads from SpUtils each time so the panel matches what is persisted; an empty result shows
	 * "暂无历史记录" instead.
	 */
	private void addHistory() {
		mhistorylist.clear();
		mhistorylist=SpUtils.getContactsHistoryList();
		if (hasHistory(mhistorylist)){
			showSate(0,8,8);
			mHistoryAdapter.notifyDataSetChanged(mhistorylist);
		}else {
			noData(true);
		}
	}







	@Override
	public void goEmsActivity(String name,String headImg,String userId) {
		//存进缓存当中
		TXChatHead.getInstance().addHead(userId,name,headImg);

		SwitchActivityManager.startEMessageActivity(this,name,headImg);
	}

	@Override
	public void ondissmiss() {
		popupAndTextInit();
	}
	//网络问题解除
	private void noNetWorkDissmiss() {
		iv_ruowang.setVisibility(View.GONE);
	}
	//显示网络问题
	private void noNetWorkShow() {
		iv_ruowang.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		//区分返回之后是否执行列表操作
		popupAndTextInit();
		// An empty id or name means no industry was chosen, so nothing is applied. Otherwise a new
		// page-1 search runs in replace mode, and id "0" restores the "行业" label.
		if(TextUtils.isEmpty(Constans.industry_id)||TextUtils.isEmpty(Constans.industry_name)){
			return;
		}else {
			industry_id=Constans.industry_id;
			if (industry_id.equals("0")){
				tv_hangye.setText("行业");
			}else {
				tv_hangye.setText(Constans.industry_name);
			}
			isl_pull =false;
			page =1;
			askServerData(2);

		}
	}

	@Override
	protected void onDestroy() {
		LogUtils.d("dev_trace","==========onDestroy1");
		super.onDestroy();
		LogUtils.d("dev_trace","==========onDestroy2");
		//初始化重置行业id
		Constans.industry_id="";
		Constans.industry_name="";
	}

	//弹窗请求
	public  void askServerData(int flag){
		if (AppUtils.isAccessNetwork(mContext)){
			mPresenter.getSearch(page+"",et_search.getText().toString(),industry_id,area_id,auth_id);
		}else {
			toast("请检查网络");
			NETWORKFALG = flag;
			noNetWorkShow();
		}
	}
	//显示不显示界面
	public void showSate(int history,int list,int empty){
		ll_history_layout.setVisibility(history);
		lv_recyView.setVisibility(list);
		tv_date_empt.setVisibility(empty);
	}
	/*
	* 搜索相应逻辑
	* */
	private void goSearch() {
		if (popWindowUtil.getmPopupWindow()!=null){
			popWindowUtil.getmPopupWindow().dismiss();
		}
		//取消EditText焦点
		et_search.clearFocus();
		popupAndTextInit();
		isl_pull =false;
        isResutlt =false;
		// Whitespace-only input counts as empty. The history stores the trimmed text, while
		// getSearch receives the text as typed.
		if (et_search.getText().toString().trim().isEmpty()) {
			toast("请输入关键字");
		} else {
			page =1;

			cleanListData();
			contactsHistoryEntity = new ContactsHistoryEntity();
			isContain =false;
			// At ten or more entries the oldest (index 0) is dropped first; e.g. 10 stored becomes
			// 9, then 10 again once the new keyword is appended.
			if (mhistorylist.size() >= 10) {
				mhistorylist.remove(0);
				contactsHistoryEntity.setName( et_search.getText().toString().trim());
				for (int i = 0; i < mhistorylist.size(); i++) {
					if (mhistorylist.get(i).getName().equals( et_search.getText().toString().trim())){
						isContain =true;
					}
				}
				if (!isContain){
					mhistorylist.add(contactsHistoryEntity);
					SpUtils.setContactsHistoryList( mhistorylist);
				}
				if (AppUtils.isAccessNetwork(mContext)){

					mPresenter.getSearch(page+"",et_search.getText().toString(),industry_id,area_id,auth_id);
				}else {
					toast("请检查网络");
					NETWORKFALG = 2;
					noNetWorkShow();
				}
			} else {
				contactsHistoryEntity.setName(et_search.getText().toString().trim());

				for (int i = 0; i < mhistorylist.size(); i++) {
					if (mhistorylist.get(i).getName().equals( et_search.getText().toString().trim())){
						isContain =true;
					}
				}
				if (!isContain){
					mhistorylist.add(contactsHistoryEntity);
					SpUtils.setContactsHistoryList(mhistorylist);
				}
				if (AppUtils.isAccessNetwork(mContext)){

					mPresenter.getSearch(page+"",et_search.getText().toString(),industry_id,area_id,auth_id);
				}else {
					toast("请检查网络");
					NETWORKFALG = 2;
					noNetWorkShow();
				}
			}
		}
	}
	private void noData(Boolean isHistory) {
		// Both cases show only the empty text; the flag picks between the no-history and
		// no-results message.
		if (isHistory){
			tv_date_empt.setText("暂无历史记录");
			showSate(8,8,0);
		}else {
			tv_date_empt.setText("抱歉，没有找到相关内容");
			showSate(8,8,0);
		}
	}

	private void dissMissInput() {
		//隐藏软键盘
		InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides the keyboard only when some view holds focus, because the token comes from that
		// view.
		View focusView = getCurrentFocus();
		if (focusView != null) {
			mInputMethodManager.hideSoftInputFromWindow(focusView.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	private void cleanListData() {
		// Empties the list on screen before a new first page arrives, so old rows never mix with
		// new ones.
		resultList.clear();
		contactsSearchAdapter.clear();
		contactsSearchAdapter.addAll(resultList);
		contactsSearchAdapter.notifyDataSetChanged();
	}
	//监听键盘高度
	private void keyboardListenter() {
		SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
			@Override
			public void keyBoardShow(int height) {
				// The bottom bar with the voice button shows only while the keyboard is up; hiding
				// the keyboard also hides the voice view.
				if (null!=csBottomLayout){
					csBottomLayout.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void keyBoardHide(int height) {
				if (null!=csBottomLayout){
					csBottomLayout.setVisibility(View.GONE);
					voiceView.setVisibility(View.GONE);
				}
			}
		});
	}


	//声音相关属性
	@Override
	public void startDis() {
		if (voiceView!=null){
			voiceView.setState(1);
		}
	}

	@Override
	public void successDis(final String successStr) {
		// Cancels the 60 s timeout. The UI work is posted through runOnUiThread, and goSearch then
		// sends the recognized text as a fresh query.
		Log.e("FindSercherActvity",successStr);
		is_Start =false;
		handler.removeMessages(2);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				voiceView.setState(7);
				et_search.setText(successStr);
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
				is_Start =false;
				handler.removeMessages(2);
				if (voiceView!=null){
					voiceView.setState(errCode);
				}
			}
		});

	}
	//动态获取权限
	private void initPermission(){
		//定义待申请的权限
		String[] permission={
				Manifest.permission.RECORD_AUDIO,
				Manifest.permission.ACCESS_NETWORK_STATE,
				Manifest.permission.INTERNET,
				Manifest.permission.WRITE_EXTERNAL_STORAGE
		};
		//检查权限
		ArrayList<String> mPermissionList = new ArrayList<>();
		// Collects only the permissions not yet granted; if none are missing, recognition starts
		// at once, otherwise they are requested under code 123.
		for (int i = 0; i < permission.length; i++) {
			if (ContextCompat.checkSelfPermission(this, permission[i]) != PackageManager.PERMISSION_GRANTED) {
				mPermissionList.add(permission[i]);
			}
		}
		String[] tmpList = new String[mPermissionList.size()];
		//申请权限
		if (!mPermissionList.isEmpty()) {//未授予的权限为空，表示都授予了，不用再去申请
			ActivityCompat.requestPermissions(this, mPermissionList.toArray(tmpList), 123);
		} else {
			//已经有权限
			startVoiceDis();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// A denied entry shows one toast and ends the scan.
		if (requestCode == 123) {
			for (int i = 0; i < grantResults.length; i++) {
				if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
					toast("请打开对应权限");
					return;
				}
			}
		}
	}
	//是否语音识别已经启动
	private boolean is_Start =false;
	private void startVoiceDis() {
		voiceView.setVisibility(View.VISIBLE);
		voiceBtn.setText("松开搜索");
		voiceView.setState(1);
		VoiceDistinguishUtils.getIntence().start(this,this);
		start_time = System.currentTimeMillis();
		// Message 2 stops recognition after 60 s if it is still running; stopVoiceDis,
		// cancelVoiceDis and both result callbacks remove it first.
		handler.sendEmptyMessage(1);
		is_Start =true;
		if (handler!=null){
			handler.sendEmptyMessageDelayed(2,60000);
		}
	}
	/**
	 * Used on a normal release. cancelVoiceDis handles an aborted or too-short press.
	 */
	private void stopVoiceDis() {
		VoiceDistinguishUtils.getIntence().stop();
		is_Start =false;
		handler.removeMessages(2);
	}

	private void cancelVoiceDis() {
		VoiceDistinguishUtils.getIntence().cancel();
		is_Start =false;
		handler.removeMessages(2);
	}
	@Override
		protected void onStop() {
			super.onStop();
		VoiceDistinguishUtils.getIntence().cancel();
		is_Start =false;

	}
	private Handler handler =new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what){
				case 1:
					is_Start =true;
					break;
				case 2:
					if (is_Start){
						VoiceDistinguishUtils.getIntence().stop();
					}
					break;
			}
		}
	};
	//隐藏软键盘
	private void dissmissKeyboard() {
		((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
	}

}
