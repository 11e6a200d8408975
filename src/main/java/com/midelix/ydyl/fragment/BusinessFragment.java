/*
 * Shows a paged, filterable list of business opportunities, with a carousel of highlighted
 * projects above it and four filter popups for cooperation type, area, industry and funding
 * amount. Each filter choice is stored as a string field, and every list request sends all of them
 * together with a page number. sucessInfo either appends a page or replaces the whole list
 * depending on isl_pull, and failInfo rolls the page count back after a failed load-more. Filter
 * options come from two presenter calls: successAllAddress fills the type, money and area lists,
 * while industry data is cached as JSON and parsed by getIndustryData. A floating filter bar,
 * bussCooseLayout, appears over the list once the in-list filter header scrolls away, and each
 * popup opener scrolls the list so the two bars line up.
 */
package com.midelix.ydyl.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.midelix.ydyl.BaseFragment;
import com.midelix.ydyl.Entity.BusinessSearchResultEntity;
import com.midelix.ydyl.Entity.ContactsAllAddressEntity;
import com.midelix.ydyl.Entity.ProReleaseDefaultInfoEntity;
import com.midelix.ydyl.Entity.QualityProjectsEntity;
import com.midelix.ydyl.Presener.BusinessFragmentPresener;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.BusinessFragmentView;
import com.midelix.ydyl.activity.MainActivity;
import com.midelix.ydyl.adapter.BusinessFragmentAdapter;
import com.midelix.ydyl.adapter.Business_pop_OneAdapter;
import com.midelix.ydyl.adapter.Business_pop_TwoAdapter;
import com.midelix.ydyl.adapter.ContactsAddressAdapter;
import com.midelix.ydyl.adapter.Cooper_TypeAdapter;
import com.midelix.ydyl.adapter.Money_ListAdapter;
import com.midelix.ydyl.adapter.QualityProjectAdapter;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.Constans;
import com.midelix.ydyl.tools.PopWindowUtil;
import com.midelix.ydyl.tools.SpUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;
import com.midelix.ydyl.tools.UiSizeHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view callback target and as the popup dismiss listener. Every open*
 * method registers this fragment, so ondissmiss can restore the label styling and remove the dim
 * overlay.
 */
public class BusinessFragment extends BaseFragment<BusinessFragmentPresener> implements BusinessFragmentView, PopWindowUtil.OnDissmissListener{

    @BindView(R.id.list_buniess)
    LRecyclerView lRecyclerView;
    @BindView(R.id.no_data)
    ImageView no_data;
    /**
     * current is the 1-based page number sent to getBussList. hintItemCount is the adapter
     * position at which the floating filter bar shows or hides, and also the position the popup
     * openers scroll to.
     */
    int current=1,hintItemCount=3;
    View headerView ;
    /**
     * When true, the next successful list response is appended as a further page. Every filter
     * change and every pull-to-refresh sets it false, so that response replaces the list.
     */
    boolean isl_pull=false;
    int refresh_adapter=1;
    /**
     * Guards the automatic first load in setUserVisibleHint. It stays true while there is no
     * network, so a later visit tries the load again.
     */
    boolean initDataboo=true;
    @BindView(R.id.buss_address)
    TextView bussAddress;
    @BindView(R.id.buss_industry)
    TextView bussIndustry;
    @BindView(R.id.buss_money)
    TextView bussMoney;
    @BindView(R.id.buss_type)
    TextView bussType;
    @BindView(R.id.pop_line)
    View popLine;
    @BindView(R.id.sercher)
    ImageView sercher;
    //商机分类
    private String type = "",address="",instuly="",money="";
    /**
     * Option lists handed to the popup adapters. successAllAddress gives cooperate_type and
     * funds_scope a synthetic "不限" entry with id 0 at index 0, whereas area is replaced wholesale
     * by the server list.
     */
    private List<ContactsAllAddressEntity.ContentBean.AreaBean> area = new ArrayList<>();
    private List<ContactsAllAddressEntity.ContentBean.FundsScopeBean> funds_scope = new ArrayList<>();
    private List<ContactsAllAddressEntity.ContentBean.CooperateTypeBean> cooperate_type = new ArrayList<>();
    /**
     * First-level industries. getIndustryData puts a synthetic "不限" entry first, and that entry's
     * only child is another "不限" with id 0.
     */
    private List<ProReleaseDefaultInfoEntity.ContentBean.IndustryContentBean> industry_one_list=new ArrayList<>();
    /**
     * Second-level list for the committed first-level choice. industry_two_data_list is the
     * working copy shown while the user browses first-level entries before confirming.
     */
    private List<ProReleaseDefaultInfoEntity.ContentBean.IndustryContentBean.IndustryTwoBean>industry_two_list=new ArrayList<>();
    /**
     * Committed first-level and second-level indexes, used to restore the popup highlight and to
     * build the bar label.
     */
    private int industry_one_positon=0,industry_two_positon=0;
    private List<ProReleaseDefaultInfoEntity.ContentBean.IndustryContentBean.IndustryTwoBean>industry_two_data_list=new ArrayList<>();
    /**
     * First-level index picked in the open popup but not yet confirmed by a second-level tap.
     * openIndustry resets it to industry_one_positon.
     */
    private int ready_one_potison=0;
    //安卓侧弹栏
    private View cooper_type_pop,address_pop,money_pop,industry_popview,busin_screen_layouts;
    /**
     * Popup helper obtained as a singleton in initData. Every filter popup is shown and dismissed
     * through it.
     */
    private PopWindowUtil popWindowUtil;
    private ListView type_listview,industry_lv_one,address_listview,money_listview;
    private GridView industry_lv_two;
    /**
     * Last chosen positions in the type and money popups. They are re-applied as the highlighted
     * row each time those popups open.
     */
    private int cooperation_positon=0,money_positon=0;
    private TextView address_cancel,address_ok,screen_type,screen_address,screen_industry,screen_money,money_buxian;
    private Cooper_TypeAdapter cooper_typeAdapter;
    private ContactsAddressAdapter contactsAddressAdapter;
    private Money_ListAdapter money_listAdapter;
    private Business_pop_OneAdapter business_pop_oneAdapter;
    private Business_pop_TwoAdapter business_pop_twoAdapter;
    /**
     * Industry filter ids sent to getBussList as strings. "0" matches the "不限" entries, so both
     * filters start unfiltered.
     */
    private String new_one_industry_id="0",industry_id="0";
    @BindView(R.id.buss_coose_layout)
    LinearLayout bussCooseLayout;
    /**
     * Horizontal carousel inside the first list header, showing the highlighted projects held in
     * mQualityList.
     */
    private RecyclerView hignHeadRecycler;
    private QualityProjectAdapter qualityProjectAdapter;

    private View hign_headview;
    private LinearLayout hign_layout_tv;
    @BindView(R.id.image_nodata)
    TextView image_nodata;
    @BindView(R.id.bg_transparent)
    View bgTransparent;
    private LinearLayoutManager layoutManager;
    /**
     * Height of the floating filter bar, measured once in initData before the bar is hidden. It is
     * used as the scroll offset in every popup opener.
     */
    private int bussHeadHeight;
    private List<QualityProjectsEntity.ContentBean> mQualityList = new ArrayList<>();

    @Override
    public void showLoading() {
        setShowLoading(true);
    }

    @Override
    public void hideLoading() {
        setShowLoading(false);
    }


    /**
     * @return 绑定布局layout
     */
    @Override
    protected int getFragmentLayoutId() {
        return R.layout.bussnissfragment_layout;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // measure(0,0) passes unspecified specs in both directions, so the bar reports its natural
        // height without waiting for a layout pass. That height is the offset later given to
        // scrollToPositionWithOffset.
        bussCooseLayout.measure(0,0);
        bussHeadHeight = bussCooseLayout.getMeasuredHeight();
        bussCooseLayout.setVisibility(View.GONE);
        // Loads cooperation types, funding ranges and areas; the result arrives in
        // successAllAddress.
        mFragmentPrensenter.getAllAddress();
        // Industry data is fetched from the server when Constans.isUpdata is set or no JSON is
        // cached; otherwise the cached JSON is parsed directly. Either path ends in
        // getIndustryData, which clears Constans.isUpdata.
        if(Constans.isUpdata)
            mFragmentPrensenter.getProDefaultInfo();
        else if(AppUtils.loadLocation_info(mContext)==null||AppUtils.loadLocation_info(mContext).equals(""))
            mFragmentPrensenter.getProDefaultInfo();
        else
            getIndustryData();
        popWindowUtil = PopWindowUtil.getInstance();
        popWindowUtil.setOutIsClick(false);
    }

    /**
     * Ui对象以及其他一些Ui设置可以放在此方法中
     */
    @Override
    protected void initUisize() {
        // Builds the two list headers by hand. They are added to the LRecyclerViewAdapter in
        // order: the highlighted-project carousel first, then the in-list filter bar.
        hign_headview = LayoutInflater.from(mContext).inflate(R.layout.hignbusiness_head_layout,null);

        hignHeadRecycler = hign_headview.findViewById(R.id.high_head_recycler);
        hignHeadRecycler.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        hign_layout_tv = hign_headview.findViewById(R.id.head_hign_layout);
        qualityProjectAdapter = new QualityProjectAdapter(mQualityList, mContext);
        qualityProjectAdapter.setmItemClickListener(new QualityProjectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Runs only when the main result list myDatas has rows. It opens the clicked
                // highlighted project's url and pro_id in the web view.
                if(myDatas!=null&&myDatas.size()>0){
                    //获取url地址
                    Constans.PARA = 2001;
                    String url = mQualityList.get(position).getUrl();
                    SwitchActivityManager.startBaseWebViewActivity(mContext, "商机详情", url, true, 2,mQualityList.get(position).getPro_id());
                }
            }
        });
        hignHeadRecycler.setAdapter(qualityProjectAdapter);
        busin_screen_layouts = LayoutInflater.from(mContext).inflate(R.layout.busin_screen_layout,null);
        // Gives the in-list filter header an explicit full-screen width, because it was inflated
        // without a parent and has no layout params of its own.
        busin_screen_layouts.setLayoutParams(new LinearLayout.LayoutParams(UiSizeHelper.getScreenWidth(),LinearLayout.LayoutParams.WRAP_CONTENT));
        screen_type =  busin_screen_layouts.findViewById(R.id.buss_list_type);
        screen_address = busin_screen_layouts.findViewById(R.id.buss_list_address);
        screen_industry = busin_screen_layouts.findViewById(R.id.buss_list_industry);
        screen_money = busin_screen_layouts.findViewById(R.id.buss_list_money);
        // myDatas is the fragment's own copy of every loaded page, and mDataAdapter is refilled
        // from it on each response.
        myDatas = new ArrayList<>();
        mDataAdapter =new BusinessFragmentAdapter(mContext);
        mLRecyclerViewAdapter =new LRecyclerViewAdapter(mDataAdapter);
        mLRecyclerViewAdapter.addHeaderView(hign_headview);
        mLRecyclerViewAdapter.addHeaderView(busin_screen_layouts);
        lRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(mContext)
                .setHeight(R.dimen.dp_6)
                .setColorResource(R.color.f5)
                .build();
        AppUtils.setListView(lRecyclerView,mContext);
        // The drawables must exist before any pAndTextInit or open* call, because those methods
        // put them on the labels.
        initdrawable();
        initpop();
        // Loads the carousel; successQualityProject then decides whether its views are shown.
        mFragmentPrensenter.getQualityProject();
    }

    LRecyclerViewAdapter mLRecyclerViewAdapter;
    BusinessFragmentAdapter mDataAdapter;
    List < BusinessSearchResultEntity.ContentBean > myDatas;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser&&initDataboo){
            if(AppUtils.isAccessNetwork(mContext)) {
                no_data.setVisibility(View.GONE);
                if (initDataboo){
                    lRecyclerView.forceToRefresh();
                    initDataboo = false;
                }
            }else {
                lRecyclerView.refreshComplete(10);
                no_data.setVisibility(View.VISIBLE);
                setShowLoading(false);
            }
        }
    }

    /**
     * Public entry for other classes to reload the list. The null check covers calls made before
     * the views are bound.
     */
    public void refreBussine(){//刷新列表
        if(lRecyclerView!=null) {
            lRecyclerView.forceToRefresh();
        }
    }

    @Override
    protected void release() {

    }

    @Override
    protected BusinessFragmentPresener loadMPresenter() {
        return new BusinessFragmentPresener();
    }


    /**
     * Receiver notified after each replacing list load. It is set through setCallRedBack and
     * invoked in sucessInfo without a null check.
     */
    RedCallBack redCallBack;

    @Override
    protected void initListener() {
        sercher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets both filter bars to their idle styling, dismisses any open popup and
                // starts the search screen.
                pAndTextInit();
                if(popWindowUtil.getmPopupWindow()!=null)
                    popWindowUtil.getmPopupWindow().dismiss();
                SwitchActivityManager.startBusinessSearchActivity(mContext);
            }
        });

        no_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry from the empty image. Clearing initDataboo stops setUserVisibleHint from
                // issuing a second refresh later, and the carousel is reloaded together with the
                // list.
                if(AppUtils.isAccessNetwork(mContext)) {
                    initDataboo = false;
                    setShowLoading(true);
                    lRecyclerView.forceToRefresh();
                    mFragmentPrensenter.getQualityProject();
                }else
                    toast("请检查网络");
            }
        });
        //list条目的点击监听事件
        mLRecyclerViewAdapter.setOnItemClickListener(new com.github.jdsjlzx.interfaces.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // position comes from the LRecyclerViewAdapter click listener and is used directly
                // as an index into myDatas. The url and pro_id of that row go to the web view.
                if (myDatas != null && myDatas.size() > 0) {
                    //获取url地址
                    Constans.PARA = 2001;
                    String url = myDatas.get(position).getUrl();
                    SwitchActivityManager.startBaseWebViewActivity(mContext, "商机详情", url, true, 2,myDatas.get(position).getPro_id());
                }
            }
        });

        lRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Both list listeners post their request 500 ms later through a Handler. The
                // request then runs on the main thread, where it updates the fields and the
                // adapter.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 清空所有数据
                        current = 1;
                        // Page 1 with isl_pull false makes sucessInfo replace the list, and the
                        // carousel is reloaded too.
                        isl_pull = false;
                        refresh_adapter = 100;
                        mFragmentPrensenter.getBussList(current + "", type, address, new_one_industry_id, industry_id, money);
                        mFragmentPrensenter.getQualityProject();
                    }
                }, 500);
            }
        });

        lRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // isl_pull set to true makes sucessInfo append this page. The page number
                        // is incremented here and stepped back in failInfo if the request fails.
                        isl_pull = true;
                        current++;
                        mFragmentPrensenter.getBussList(current + "", type, address, new_one_industry_id, industry_id, money);
                    }
                }, 500);
            }
        });

        address_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Unlike type and money, area gets no placeholder, so position 0 is the server's
                // first area. It is labelled with the default text "区域", but its own area code is
                // still sent.
                if(position==0) {
                    bussAddress.setText("区域");
                    screen_address.setText("区域");
                }
                else {
                    bussAddress.setText(area.get(position).getArea_name());
                    screen_address.setText(area.get(position).getArea_name());
                }

                // Each filter change restarts at page 1 with isl_pull false and sends all five
                // filters, so choices made in different popups combine. setRed marks the chosen
                // row by its area code.
                address=""+area.get(position).getArea_code();
                Log.e("ContactsSearchActivity", "area.get(position).getArea_code():" + area.get(position).getArea_code());
                contactsAddressAdapter.setRed(address);
                isl_pull = false;
                current = 1;
                mFragmentPrensenter.getBussList(current + "", type, address, new_one_industry_id, industry_id, money);
                pAndTextInit();
                popWindowUtil.mpdissmiss();
            }
        });

        type_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Position 0 is the "不限" placeholder added in successAllAddress, so choosing it
                // resets the label and sends id "0".
                cooperation_positon= position;
                if(position==0) {
                    bussType.setText("合作方式");
                    screen_type.setText("合作方式");
                }
                else {
                    bussType.setText(""+cooperate_type.get(position).getCootypename());
                    screen_type.setText(""+cooperate_type.get(position).getCootypename());
                }

                // The label and the id sent both come from the same row, so the bar and the
                // request always refer to the same choice.
                type=""+cooperate_type.get(position).getId();
                isl_pull = false;
                current = 1;
                mFragmentPrensenter.getBussList(current + "", type, address, new_one_industry_id, industry_id, money);
                pAndTextInit();
                popWindowUtil.mpdissmiss();
            }
        });

        money_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Position 0 is the "不限" placeholder with funds_scope 0. For example, picking row
                // 2 shows that row's name on both bars and sends its funds_scope value as money.
                money_positon=position;
                if(position==0) {
                    bussMoney.setText("金额");
                    screen_money.setText("金额");
                }
                else {
                    bussMoney.setText(""+funds_scope.get(position).getFunds_scope_name());
                    screen_money.setText(""+funds_scope.get(position).getFunds_scope_name());
                }

                money=""+funds_scope.get(position).getFunds_scope();
                isl_pull = false;
                current = 1;
                mFragmentPrensenter.getBussList(current + "",type, address, new_one_industry_id, industry_id, money);
                pAndTextInit();
                popWindowUtil.mpdissmiss();
            }
        });

        industry_lv_one.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // A first-level tap only previews. It records ready_one_potison and refills
                // industry_two_data_list for the grid, leaving the committed fields untouched
                // until a second-level tap.
                if(industry_one_list.size()>0) {
                    ready_one_potison = position;
                    business_pop_oneAdapter.setSelectPositon(ready_one_potison);
                    if (industry_one_list.get(ready_one_potison).getIndustry_two()!=null&&!industry_one_list.get(ready_one_potison).getIndustry_two().isEmpty()) {
                        industry_two_data_list.clear();
                        // Entries other than index 0 get a "不限" child with id 0 at the front, so
                        // the whole first-level category can be chosen. Index 0 already carries
                        // its own "不限" child from getIndustryData.
                        if (position != 0) {
                            ProReleaseDefaultInfoEntity.ContentBean.IndustryContentBean.IndustryTwoBean data = new ProReleaseDefaultInfoEntity.ContentBean.IndustryContentBean.IndustryTwoBean();
                            data.setIndustry_class_name("不限");
                            data.setIndustry_id(0);
                            industry_two_data_list.add(data);
                        }
                        industry_two_data_list.addAll(industry_one_list.get(ready_one_potison).getIndustry_two());
                        business_pop_twoAdapter.setMlist(industry_two_data_list);
                        business_pop_twoAdapter.setSelectPositon(0);
                    } else
                        toast("数据异常，建议联系客服进行咨询");

                }else {
                    // An empty first-level list means industry data never loaded, so the popup is
                    // closed after the message.
                    toast("数据异常，建议联系客服进行咨询");
                    popWindowUtil.mpdissmiss();
                }
            }
        });
        //第2个listview的点击事件
        industry_lv_two.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Confirms the preview: the pending first-level index and its working child list
                // become the committed selection, and both ids are sent as strings. Example:
                // preview entry 2, then tap child 0; new_one_industry_id becomes entry 2's id,
                // industry_id becomes "0", and the label shows entry 2's name.
                industry_one_positon = ready_one_potison;
                industry_two_list.clear();
                industry_two_list.addAll(industry_two_data_list);
                industry_two_positon = position;
                business_pop_twoAdapter.setSelectPositon(industry_two_positon);
                isl_pull = false;
                current = 1;
                new_one_industry_id=""+industry_one_list.get(industry_one_positon).getIndustry_id();
                industry_id = ""+industry_two_list.get(industry_two_positon).getIndustry_id();
                mFragmentPrensenter.getBussList(current + "", type, address, new_one_industry_id, industry_id, money);
                popWindowUtil.mpdissmiss();
                // Label rule: first-level 0 shows the default "分类", a specific child shows its own
                // name, and the child "不限" at index 0 shows the parent's name.
                if(industry_one_positon==0){
                    bussIndustry.setText("分类");
                    screen_industry.setText("分类");
                }else if(industry_two_positon!=0){
                    bussIndustry.setText(""+industry_two_list.get(industry_two_positon).getIndustry_class_name());
                    screen_industry.setText(""+industry_two_list.get(industry_two_positon).getIndustry_class_name());
                }else {
                    bussIndustry.setText(""+industry_one_list.get(industry_one_positon).getIndustry_class_name());
                    screen_industry.setText(""+industry_one_list.get(industry_one_positon).getIndustry_class_name());
                }

            }
        });

        lRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Uses the adapter position of the second attached child to measure how far the
                // headers have scrolled. Example with hintItemCount 3: dragging the content up (dy
                // > 0) until that position reaches 3 shows the floating bar, and scrolling back
                // (dy < 0) to position 3 or less hides it.
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager.getChildAt(1) != null) {
                    int position = layoutManager.getPosition(layoutManager.getChildAt(1));
                    if (dy < 0) {
                        if (position <= hintItemCount) {
                            bussCooseLayout.setVisibility(View.GONE);
                        }
                    }else {
                        if (position >= hintItemCount) {
                            bussCooseLayout.setVisibility(View.VISIBLE);
                        }
                    }

                }else {
                    // With fewer than two attached children there is nothing to measure, so the
                    // bar is simply shown.
                    bussCooseLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        // The in-list header labels open the same popups as the floating bar labels.
        screen_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openType();
            }
        });
        screen_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openAddress();
            }
        });
        screen_industry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openIndustry();
            }
        });
        screen_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openMoney();
            }
        });
        //-----------------head
        hignHeadRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Scales each carousel card vertically by its distance from the centred slot, from
                // 1.0 at the centre down to 0.9 one card width away. Example: a width of 1080 and
                // a card of 600 give a space of 240. A card at left 240 stays at 1.0, cards at
                // left -360 or 840 drop to 0.9, and a card at left 540 gets 0.95.
                int childCount = recyclerView.getChildCount();
                // The first child's width is taken as the width of every card.
                int itemWidth = recyclerView.getChildAt(0).getWidth();
                //最中间Item与left距离 ，也就是此item需要缩放时Item的偏移距离
                int space = (recyclerView.getWidth() - itemWidth) / 2;
                //用于左侧Item缩放处理
                float leftScale;
                //用于右侧Item缩放处理
                float rightScale;
                View child;
                for (int i = 0; i < childCount; i++) {
                    child = recyclerView.getChildAt(i);
                    if (child.getLeft() <= space) {
                        // Left of the centre slot, the scale shrinks linearly up to one card width
                        // away and stays at 0.9 beyond that.
                        leftScale = child.getLeft() >= space - child.getWidth() ? (space - child.getLeft()) * 1.0f / child.getWidth() : 1;
                        child.setScaleY(1 - leftScale * 0.1f);
                    } else {
                        // Right of the centre slot, a card whose left edge lies past the slot's
                        // right edge (recyclerView width minus space) gets rightScale 0 and stays
                        // at 0.9. It grows toward 1.0 as its left edge moves back toward the
                        // centre.
                        rightScale = child.getLeft() <= recyclerView.getWidth() - space ? (recyclerView.getWidth() - space - child.getLeft()) * 1.0f / child.getWidth() : 0;
                        child.setScaleY(0.9f + rightScale * 0.1f);
                    }
                }
            }
        });
        //关于头部红色推荐项目列表。
        hignHeadRecycler.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                // Sets the starting scale after each layout, before any scroll has happened. With
                // fewer than three children only the second card is shrunk; otherwise the first
                // and third cards are shrunk around a full-size middle card.
                if (hignHeadRecycler.getChildCount() < 3) {
                    if (hignHeadRecycler.getChildAt(1) != null) {
                        hignHeadRecycler.getChildAt(1).setScaleY(0.9f);
                    }
                } else {
                    if (hignHeadRecycler.getChildAt(0) != null) {
                        hignHeadRecycler.getChildAt(0).setScaleY(0.9f);
                    }
                    if (hignHeadRecycler.getChildAt(2) != null) {
                        hignHeadRecycler.getChildAt(2).setScaleY(0.9f);
                    }
                }
            }
        });
        //点击透明背景隐藏弹框。
        bgTransparent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The transparent overlay shown by setPopHuiBackgroud catches taps outside the
                // popup and closes it.
                if(popWindowUtil.getmPopupWindow()!=null)
                    popWindowUtil.getmPopupWindow().dismiss();
            }
        });
        //点击虚化阴影隐藏弹框。
        if(((MainActivity)getActivity()).getViewBlack()!=null){
            ((MainActivity)getActivity()).getViewBlack().setOnClickListener(new View.OnClickListener() {
                // Does the same for the activity's shade view. The cast requires the host activity
                // to be MainActivity.
                @Override
                public void onClick(View v) {
                    if(popWindowUtil.getmPopupWindow()!=null)
                        popWindowUtil.getmPopupWindow().dismiss();
                }
            });
        }


    }


    @Override
    public void sucessInfo(BusinessSearchResultEntity entity) {
        // Any response hides the empty image; a null entity changes nothing else.
        no_data.setVisibility(View.GONE);

        if(entity!=null){
            // Append path: the adapter is cleared and refilled with every accumulated row, not
            // just the new page. An empty page tells the user there is no more data and turns off
            // further load-more.
            if (isl_pull) {
                if (entity.getContent()!= null && entity.getContent().size() > 0) {
                    myDatas.addAll(entity.getContent());
                    mDataAdapter.clear();
                    mDataAdapter.addAll(myDatas);
                } else {
                    toast("暂无更多数据");
                    lRecyclerView.refreshComplete(10);
                    lRecyclerView.setNoMore(true);
                }
                lRecyclerView.refreshComplete(10);
                mDataAdapter.notifyDataSetChanged();
            } else {
                // Replace path, used for refresh, filter changes and the first load. The list is
                // rebuilt from this response only, an explicitly empty list shows a not-found
                // toast, and the callback is told that a fresh load finished.
                myDatas.clear();
                if (entity.getContent() != null)
                    myDatas.addAll(entity.getContent());
                mDataAdapter.clear();
                if(entity.getContent() != null && entity.getContent().size()==0){
                    toast("抱歉，没有找到相关内容");
                }
                mDataAdapter.addAll(myDatas);
                lRecyclerView.refreshComplete(10);
                mDataAdapter.notifyDataSetChanged();
                redCallBack.callBackRed();
            }
        }
    }

    @Override
    public void failInfo(int code, String message) {
        // Shows the server message only when online and the message is non-empty; otherwise it
        // shows a network hint.
        if(AppUtils.isAccessNetwork(mContext)&& !TextUtils.isEmpty(message)){
            toast(message);
        }else
            toast("请检查网络");
        setShowLoading(false);
        // Undoes the increment made in onLoadMore, so a retry asks for the same page. For example,
        // if loading page 3 fails, current returns to 2 and the next load-more requests 3 again.
        // Page 1 is never decremented.
        if(isl_pull&&current>1)
            current--;
        if(lRecyclerView!=null)
            lRecyclerView.refreshComplete(10);
        // Only code 408 brings back the empty image, which the user can tap to retry.
        if(code==408)
            no_data.setVisibility(View.VISIBLE);
    }

    @Override
    public void successAllAddress(ContactsAllAddressEntity entity) {
        // Rebuilds the type and money lists with a "不限" entry carrying id 0 at index 0, so
        // position 0 in those popups sends "0".
        cooperate_type.clear();
        ContactsAllAddressEntity.ContentBean.CooperateTypeBean data = new ContactsAllAddressEntity.ContentBean.CooperateTypeBean();
        data.setId(0);
        data.setCootypename("不限");
        cooperate_type.add(data);
        cooperate_type.addAll(entity.getContent().getCooperate_type());
        cooper_typeAdapter.setList(cooperate_type);

        funds_scope.clear();
        ContactsAllAddressEntity.ContentBean.FundsScopeBean datetwo = new ContactsAllAddressEntity.ContentBean.FundsScopeBean();
        datetwo.setFunds_scope(0);
        datetwo.setFunds_scope_name("不限");
        funds_scope.add(datetwo);
        funds_scope.addAll(entity.getContent().getFunds_scope());
        money_listAdapter.setList(funds_scope);

        // area now refers to the entity's list rather than the list first given to
        // contactsAddressAdapter, so that list is handed to the adapter again through setList.
        area = entity.getContent().getArea();
        contactsAddressAdapter.setList(area);
    }

    @Override
    public void failAll(String message) {
        if(!TextUtils.isEmpty(message))
            toast(message);
    }

    @Override
    public void successDefaultInfo(ProReleaseDefaultInfoEntity entity) {
        // Caches the server's industry data as JSON through AppUtils and then parses it back with
        // getIndustryData, so the fresh path and the cached path share one parser.
        Gson gson = new Gson();
        String Json= gson.toJson(entity);
        AppUtils.savelocation_info(mContext,Json);
        getIndustryData();
    }

    @Override
    public void successQualityProject(QualityProjectsEntity entity) {
        // With no highlighted projects or fewer than three, the carousel and its title are hidden
        // while the header itself stays attached. Otherwise the carousel is refilled and shown.
        if (null ==entity.getContent()|| entity.getContent().size() < 3){
            if (mLRecyclerViewAdapter.getHeaderViews().contains(hign_headview)) {
                hignHeadRecycler.setVisibility(View.GONE);
                hign_layout_tv.setVisibility(View.GONE);
            }
            mLRecyclerViewAdapter.notifyDataSetChanged();
            hintItemCount = 3;
        } else {
            if (mLRecyclerViewAdapter.getHeaderViews().contains(hign_headview)) {
                hignHeadRecycler.setVisibility(View.VISIBLE);
                hign_layout_tv.setVisibility(View.VISIBLE);
            }
            mQualityList.clear();
            mQualityList.addAll(entity.getContent());
            qualityProjectAdapter.setMlist(mQualityList);
            qualityProjectAdapter.notifyDataSetChanged();
            // Starts the carousel far from position 0, at a multiple of the item count; for
            // example, 5 projects scroll to position 5000.
            hignHeadRecycler.scrollToPosition(entity.getContent().size()*1000);
            hintItemCount = 3;
        }
    }

    @Override
    public void failQualityProject(String message) {
        if(!TextUtils.isEmpty(message))
            toast(message);
    }

    private void getIndustryData(){
        // Rebuilds industry_one_list from the cached JSON: a synthetic "不限" first entry (id 0)
        // whose only child is a "不限" second-level entry (id 0), followed by the server's
        // first-level entries. Gson returns null for null or empty input, so the cache must be
        // filled before this runs, which both callers do.
        String Json= AppUtils.loadLocation_info(mContext);
        Gson gson = new Gson();
        ProReleaseDefaultInfoEntity infoEntity = gson.fromJson(Json,ProReleaseDefaultInfoEntity.class);
        industry_one_list.clear();
        ProReleaseDefaultInfoEntity.ContentBean.IndustryContentBean.IndustryTwoBean twodata00 = new ProReleaseDefaultInfoEntity.ContentBean.IndustryContentBean.IndustryTwoBean();
        twodata00.setIndustry_class_name("不限");
        twodata00.setIndustry_id(0);
        //定义第一个的数据。
        ProReleaseDefaultInfoEntity.ContentBean.IndustryContentBean onedata00 = new ProReleaseDefaultInfoEntity.ContentBean.IndustryContentBean();
        onedata00.setIndustry_class_name("不限");
        onedata00.setIndustry_id(0);
        List<ProReleaseDefaultInfoEntity.ContentBean.IndustryContentBean.IndustryTwoBean> twodata00list = new ArrayList<>();
        twodata00list.add(twodata00);
        onedata00.setIndustry_two(twodata00list);
        industry_one_list.add(onedata00);
        industry_one_list.addAll(infoEntity.getContent().getIndustry_content());
        //定义第二个的长度数据。
        industry_two_list.clear();
        // The committed second-level list starts as entry 0's children, the single "不限". The
        // working list follows industry_one_positon, which keeps any earlier choice when this
        // method runs again.
        industry_two_list.addAll(industry_one_list.get(0).getIndustry_two());
        industry_two_data_list.clear();
        industry_two_data_list.addAll(industry_one_list.get(industry_one_positon).getIndustry_two());
        // Stores the signature from the same response and clears isUpdata, so later initData calls
        // use the cache.
        SpUtils.savaProSigna(infoEntity.getContent().getSignature());
        Constans.isUpdata=false;
    }

    /**
     * Floating-bar labels: any open popup is dismissed first, then the matching popup opens.
     */
    @OnClick({R.id.buss_address, R.id.buss_industry, R.id.buss_money, R.id.buss_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buss_address:
                popWindowUtil.mpdissmiss();
                openAddress();
                break;
            case R.id.buss_industry:
                popWindowUtil.mpdissmiss();
                openIndustry();
                break;
            case R.id.buss_money:
                popWindowUtil.mpdissmiss();
                openMoney();
                break;
            case R.id.buss_type:
                popWindowUtil.mpdissmiss();
                openType();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private Drawable drawable,drawable1;
    private void initdrawable(){
        // drawable is the idle arrow set by pAndTextInit, and drawable1 is the arrow set by the
        // open* methods while a popup is showing.
        drawable = getResources().getDrawable(R.mipmap.ic_jiantou_down );
        drawable1 = getResources().getDrawable(R.mipmap.ic_red_down);

        //这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
    }

    private void  initpop(){
        // Inflates the four popup bodies once and binds their adapters to the fragment's own
        // lists. Later data reaches the adapters through setList or setMlist.
        cooper_type_pop = LayoutInflater.from(mContext).inflate(R.layout.pop_buss_listpop,null);
        type_listview = (ListView) cooper_type_pop.findViewById(R.id.bus_pop_listview);
        type_listview.setBackgroundColor(mContext.getResources().getColor(R.color.f2));
        cooper_typeAdapter = new Cooper_TypeAdapter(cooperate_type,mContext);
        type_listview.setAdapter(cooper_typeAdapter);
        cooper_typeAdapter.setBg_color(R.color.f2);
        address_pop = LayoutInflater.from(mContext).inflate(R.layout.contacts_search_popup2,null);
        address_listview = (ListView) address_pop.findViewById(R.id.contacts_search_popup_listview);
        address_cancel = (TextView) address_pop.findViewById(R.id.tv_cancle);
        address_ok = (TextView) address_pop.findViewById(R.id.tv_sure);
        // The area popup's confirm and cancel buttons are hidden, so a row tap alone applies the
        // filter.
        address_ok.setVisibility(View.GONE);
        address_cancel.setVisibility(View.GONE);
        address_listview.setBackgroundColor(mContext.getResources().getColor(R.color.f2));
        contactsAddressAdapter = new ContactsAddressAdapter(area,mContext);
        contactsAddressAdapter.setTextBgColor(R.color.f2);
        address_listview.setAdapter(contactsAddressAdapter);
        contactsAddressAdapter.setTextBgColor(R.color.f2);
        // Initially marks the row whose area code is "0".
        contactsAddressAdapter.setRed("0");
        money_pop=LayoutInflater.from(mContext).inflate(R.layout.pop_buss_listpop,null);
        money_listview = money_pop.findViewById(R.id.bus_pop_listview);
        money_listview.setBackgroundColor(mContext.getResources().getColor(R.color.f2));
        money_listAdapter = new Money_ListAdapter(funds_scope,mContext);
        money_listAdapter.setBg_color(R.color.f2);
        money_listview.setAdapter(money_listAdapter);
        industry_popview = LayoutInflater.from(mContext).inflate(R.layout.pop_bussiness_industry,null);
        industry_lv_one = industry_popview.findViewById(R.id.pop_one_lv);
        industry_lv_two = industry_popview.findViewById(R.id.pop_two_lv);
        // Both industry adapters start on industry_one_list and industry_two_list. openIndustry
        // and first-level taps later swap lists in with setMlist.
        business_pop_oneAdapter = new Business_pop_OneAdapter(industry_one_list,mContext);
        industry_lv_one.setAdapter(business_pop_oneAdapter);
        business_pop_twoAdapter = new Business_pop_TwoAdapter(industry_two_list,mContext);
        industry_lv_two.setAdapter(business_pop_twoAdapter);
    }


    @Override
    public void ondissmiss() {
        pAndTextInit();
        bgTransparent.setVisibility(View.GONE);
        ((MainActivity)getActivity()).setBackgroundAlpha(false);
    }

    /**
     * Shows the overlay that catches outside taps and asks MainActivity to dim its background;
     * ondissmiss reverses both steps.
     */
    public void setPopHuiBackgroud(){
        bgTransparent.setVisibility(View.VISIBLE);
        ((MainActivity)getActivity()).setBackgroundAlpha(true);
    }

    /**
     * Resets all eight filter labels, four on the floating bar and four in the list header, to the
     * idle colour and arrow.
     */
    private void pAndTextInit(){
        bussType.setTextColor(getResources().getColor(R.color.tv_55));
        bussAddress.setTextColor(getResources().getColor(R.color.tv_55));
        bussIndustry.setTextColor(getResources().getColor(R.color.tv_55));
        bussMoney.setTextColor(getResources().getColor(R.color.tv_55));
        screen_type.setTextColor(getResources().getColor(R.color.tv_55));
        screen_address.setTextColor(getResources().getColor(R.color.tv_55));
        screen_industry.setTextColor(getResources().getColor(R.color.tv_55));
        screen_money.setTextColor(getResources().getColor(R.color.tv_55));
        bussType.setCompoundDrawables(null, null, drawable, null);
        bussAddress.setCompoundDrawables(null, null, drawable, null);
        bussIndustry.setCompoundDrawables(null, null, drawable, null);
        bussMoney.setCompoundDrawables(null, null, drawable, null);
        screen_type.setCompoundDrawables(null, null, drawable, null);
        screen_address.setCompoundDrawables(null, null, drawable, null);
        screen_industry.setCompoundDrawables(null, null, drawable, null);
        screen_money.setCompoundDrawables(null, null, drawable, null);
    }

    private void openType(){
        ((LinearLayoutManager)lRecyclerView.getLayoutManager()).scrollToPositionWithOffset(hintItemCount,bussHeadHeight);
        // Each opener first scrolls the list so the row at hintItemCount sits bussHeadHeight below
        // the top, then shows the floating bar before building the popup anchored at popLine.
        bussCooseLayout.setVisibility(View.VISIBLE);
        // Re-highlights the last chosen type row before the popup is built.
        cooper_typeAdapter.setSelect_positon(cooperation_positon);
        screen_type.setTextColor(getResources().getColor(R.color.de30));
        screen_type.setCompoundDrawables(null, null, drawable1, null);
        bussType.setTextColor(getResources().getColor(R.color.de30));
        bussType.setCompoundDrawables(null, null, drawable1, null);
        popWindowUtil.makePopupWindow(getActivity(),popLine,cooper_type_pop);
        popWindowUtil.setOnDissmissListener(this);
        setPopHuiBackgroud();
    }

    private void openAddress(){
        ((LinearLayoutManager)lRecyclerView.getLayoutManager()).scrollToPositionWithOffset(hintItemCount,bussHeadHeight);
        bussCooseLayout.setVisibility(View.VISIBLE);
        cooper_typeAdapter.setSelect_positon(cooperation_positon);
        bussAddress.setTextColor(getResources().getColor(R.color.de30));
        bussAddress.setCompoundDrawables(null, null, drawable1, null);
        screen_address.setTextColor(getResources().getColor(R.color.de30));
        screen_address.setCompoundDrawables(null, null, drawable1, null);
        popWindowUtil.makePopupWindow(getActivity(),popLine,address_pop);
        popWindowUtil.setOnDissmissListener(this);
        setPopHuiBackgroud();
    }

    private void openIndustry(){
        // Discards any unconfirmed preview from the last visit: the pending index and the working
        // child list revert to the committed selection before the popup is shown.
        ready_one_potison = industry_one_positon;
        industry_two_data_list.clear();
        industry_two_data_list.addAll(industry_two_list);
        ((LinearLayoutManager)lRecyclerView.getLayoutManager()).scrollToPositionWithOffset(hintItemCount,bussHeadHeight);
        bussCooseLayout.setVisibility(View.VISIBLE);
        // Restores the contents, highlights and scroll positions of both columns to the committed
        // choice.
        business_pop_oneAdapter.setMlist(industry_one_list);
        business_pop_oneAdapter.setSelectPositon(industry_one_positon);
        industry_lv_one.smoothScrollToPosition(industry_one_positon);
        business_pop_twoAdapter.setMlist(industry_two_list);
        business_pop_twoAdapter.setSelectPositon(industry_two_positon);
        industry_lv_two.smoothScrollToPosition(industry_two_positon);
        bussIndustry.setTextColor(getResources().getColor(R.color.de30));
        bussIndustry.setCompoundDrawables(null, null, drawable1, null);
        screen_industry.setTextColor(getResources().getColor(R.color.de30));
        screen_industry.setCompoundDrawables(null, null, drawable1, null);
        popWindowUtil.makePopupWindow(getActivity(),popLine,industry_popview);
        popWindowUtil.setOnDissmissListener(this);
        setPopHuiBackgroud();
    }

    private void openMoney(){
        ((LinearLayoutManager)lRecyclerView.getLayoutManager()).scrollToPositionWithOffset(hintItemCount,bussHeadHeight);
        bussCooseLayout.setVisibility(View.VISIBLE);
        // Re-highlights the last chosen money row before the popup is built.
        money_listAdapter.setSelect_positon(money_positon);
        bussMoney.setTextColor(getResources().getColor(R.color.de30));
        bussMoney.setCompoundDrawables(null, null, drawable1, null);
        screen_money.setTextColor(getResources().getColor(R.color.de30));
        screen_money.setCompoundDrawables(null, null, drawable1, null);
        popWindowUtil.makePopupWindow(getActivity(),popLine,money_pop);
        popWindowUtil.setOnDissmissListener(this);
        setPopHuiBackgroud();
    }

    //创建一个回调接口，当下拉列表数据加载完毕时调用
    public interface RedCallBack {
        /**
         * Called from sucessInfo after each replacing, non-append load succeeds.
         */
        void callBackRed();
    }

    /**
     * The host must call this before the list's first load completes, because sucessInfo invokes
     * the callback directly.
     */
    public void setCallRedBack(RedCallBack redCallBack) {
        this.redCallBack = redCallBack;
    }
}
