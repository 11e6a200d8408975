/*
 * Shows a paged list of visitors plus a header with two visit counts, all loaded page by page
 * through VisitorActivityPresenter. Pull-to-refresh resets to page 1 and replaces the list;
 * load-more asks for the next page and appends it. Both go through the same successinfo and
 * failinfo callbacks, and the isl_pull flag tells them which case they are in. myDatas holds the
 * full list shown in the adapter, so item clicks map a position back to a visitor uid. initView
 * must run before initData, because the header view it inflates is added there.
 */
package com.midelix.ydyl.activity;

import android.os.Handler;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.midelix.ydyl.BaseActivity;
import com.midelix.ydyl.Entity.VisitorEntity;
import com.midelix.ydyl.Presener.VisitorActivityPresenter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.VisitorActivityView;
import com.midelix.ydyl.adapter.VisitorActivityAdapter;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.SpUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;

import java.util.ArrayList;
import java.util.List;

public class VisitorActivity extends BaseActivity<VisitorActivityPresenter> implements VisitorActivityView, VisitorActivityAdapter.ItemClickCallBack {
    @BindView(R.id.visitor_title_back)
    ImageView visitorTitleBack;
    @BindView(R.id.visitor_title_name)
    TextView visitorTitleName;
    @BindView(R.id.visitor_title_layout)
    RelativeLayout visitorTitleLayout;
    @BindView(R.id.visitor_recycler)
    LRecyclerView visitorRecycler;
    @BindView(R.id.visitor_nodata)
    RelativeLayout visitorNodata;
    /**
     * Paging state: page counts from 1, list_num is the page size, and isl_pull is true while the
     * last request was a load-more (append) rather than a refresh (replace).
     */
    private int page = 1;
    VisitorActivityAdapter visitorActivityAdapter;
    private int list_num = 15;
    private boolean isl_pull=false;
    private View headView;
    private TextView tv_today_visitor_count;
    private TextView tv_visits_number;
    /**
     * Holds every row currently shown. backpositon indexes into it, so it must stay in step with
     * the adapter contents.
     */
    List<VisitorEntity.ContentBean.ListsBean> myDatas = new ArrayList<>();
    LRecyclerViewAdapter lRecyclerViewAdapter;

    @Override
    protected VisitorActivityPresenter loadPresenter() {
        return new VisitorActivityPresenter();
    }

    @Override
    protected void initData() {
        AppUtils.setListView(visitorRecycler, mContext);
        // Requests the first page straight away; the response comes back through successinfo or
        // failinfo.
        mPresenter.getVisitorInfo(page,list_num);
        visitorActivityAdapter=new VisitorActivityAdapter(this);
        lRecyclerViewAdapter=new LRecyclerViewAdapter(visitorActivityAdapter);
        visitorRecycler.setAdapter(lRecyclerViewAdapter);
        // headView was inflated in initView, which is why initView has to run first.
        lRecyclerViewAdapter.addHeaderView(headView);
        visitorActivityAdapter.setItemClickCallBack(this);
    }

    @Override
    protected void initListener() {
        visitorRecycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (AppUtils.isAccessNetwork(mContext)) {
                    // After a 500 ms delay, the refresh resets page to 1 and clears isl_pull, so
                    // successinfo replaces rather than appends.
                    final Handler mHandler = new Handler();
                    mHandler.postDelayed(new Runnable() {
                        public void run() {
                            page = 1;
                            isl_pull=false;
                            mPresenter.getVisitorInfo(page,list_num);
                        }
                    }, 500);
                } else {
                    // With no network, the refresh indicator is ended immediately and no request
                    // is made.
                    visitorRecycler.refreshComplete(10);
                    hideLoading();
                    toast("网络错误");
                }
            }
        });
        visitorRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (AppUtils.isAccessNetwork(mContext)) {
                    Handler mHandler = new Handler();
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Sets append mode and moves to the next page, e.g. page 1 becomes 2.
                            // failinfo undoes this increment if the request fails.
                            isl_pull=true;
                            page++;
                            mPresenter.getVisitorInfo(page,list_num);

                        }
                    }, 500);
                } else {
                    hideLoading();
                    // With no network, page is left unchanged, so the next attempt asks for the
                    // same page.
                    visitorRecycler.refreshComplete(10);
                    toast("网络错误");
                }
            }
        });
    }

    @Override
    protected void initView() {
        AppUtils.fullScreen(this,"#ffffff");
        visitorRecycler.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dt = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dt.setDrawable(getResources().getDrawable(R.drawable.recycler_item_line));
        visitorRecycler.addItemDecoration(dt);
        // Inflated without a parent; the two TextViews found in it receive the counts in
        // successinfo.
        headView= LayoutInflater.from(this).inflate(R.layout.visitor_headview,null);
         tv_visits_number =  headView.findViewById(R.id.visitor_head_visits_number);
        tv_today_visitor_count =  headView.findViewById(R.id.visitor_head_today_visitor_count);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_visitor;
    }

    @Override
    protected void otherViewClick(View view) {

    }

    @Override
    public void showLoading() {
        setShowLoading(true);
    }

    @Override
    public void hideLoading() {
        setShowLoading(false);

    }

    @OnClick(R.id.visitor_title_back)
    public void onViewClicked() {
        SwitchActivityManager.exitActivity(this);
    }

    @Override
    public void successinfo(VisitorEntity entity) {
        // Stores false through SpUtils on every successful response, before any data is checked.
        SpUtils.savaVisitorIsSee(false);

        // Both counts arrive as strings and are compared with "0" as text. Each count is coloured
        // de30 when non-zero and text_33 when it is "0". For example, visits "12" with today "0"
        // gives visits in de30 and today in text_33. The four branches cover every combination,
        // and nothing is updated if either string is empty.
        if(!entity.getContent().getVisits_number().isEmpty() && !entity.getContent().getToday_visitor_count().isEmpty()){
            if(!entity.getContent().getToday_visitor_count().equals("0") && !entity.getContent().getVisits_number().equals("0")){
                tv_visits_number.setTextColor(getResources().getColor(R.color.de30));
                tv_today_visitor_count.setTextColor(getResources().getColor(R.color.de30));
                tv_visits_number.setText(entity.getContent().getVisits_number()+"");
                tv_today_visitor_count.setText(entity.getContent().getToday_visitor_count()+"");
            }else if(entity.getContent().getToday_visitor_count().equals("0") && entity.getContent().getVisits_number().equals("0")){
                tv_visits_number.setTextColor(getResources().getColor(R.color.text_33));
                tv_today_visitor_count.setTextColor(getResources().getColor(R.color.text_33));
                tv_visits_number.setText(entity.getContent().getVisits_number()+"");
                tv_today_visitor_count.setText(entity.getContent().getToday_visitor_count()+"");
            }else if(entity.getContent().getVisits_number().equals("0")){
                tv_visits_number.setTextColor(getResources().getColor(R.color.text_33));
                tv_today_visitor_count.setTextColor(getResources().getColor(R.color.de30));
                tv_visits_number.setText(entity.getContent().getVisits_number()+"");
                tv_today_visitor_count.setText(entity.getContent().getToday_visitor_count()+"");
            }else if(entity.getContent().getToday_visitor_count().equals("0")){
                tv_visits_number.setTextColor(getResources().getColor(R.color.de30));
                tv_today_visitor_count.setTextColor(getResources().getColor(R.color.text_33));
                tv_visits_number.setText(entity.getContent().getVisits_number()+"");
                tv_today_visitor_count.setText(entity.getContent().getToday_visitor_count()+"");
            }
        }
        if (isl_pull){
            // Append mode adds the new page to myDatas and reloads the adapter with the whole
            // list. An empty page instead marks the list as having no more data.
            if (entity.getContent() != null && entity.getContent().getLists().size() > 0) {
                myDatas.addAll(entity.getContent().getLists());
                visitorActivityAdapter.clear();
                visitorActivityAdapter.addAll(myDatas);
                visitorActivityAdapter.setHeadIsVisibility(false);
                visitorActivityAdapter.notifyDataSetChanged();
            } else {
                visitorRecycler.refreshComplete(10);
                visitorRecycler.setNoMore(true);
            }
            visitorRecycler.refreshComplete(10);
        }else {
            // Replace mode swaps the list for page 1. An empty result hides the list and shows the
            // no-data layout instead.
            if(!entity.getContent().getLists().isEmpty()){
                myDatas.clear();
                myDatas.addAll(entity.getContent().getLists());
                visitorActivityAdapter.clear();
                visitorActivityAdapter.addAll(myDatas);
                visitorRecycler.refreshComplete(10);
                visitorActivityAdapter.setHeadIsVisibility(false);
                visitorActivityAdapter.notifyDataSetChanged();

                visitorNodata.setVisibility(View.GONE);
                visitorRecycler.setVisibility(View.VISIBLE);
            }else {
                visitorNodata.setVisibility(View.VISIBLE);
                visitorRecycler.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void failinfo(String message) {
        if (isl_pull) {
            // A failed load-more steps page back, so the retry asks for the same page; e.g. page 3
            // fails, page returns to 2, and the next load-more requests 3 again.
            page--;
        }
        visitorRecycler.refreshComplete(10);
        toast(message);
    }

    @Override
    public void backpositon(int potion) {
        // potion is a row index into myDatas; the visitor's uid opens that person's information
        // screen.
        SwitchActivityManager.startPersonalInformationActivity(mContext,myDatas.get(potion).getVisitor_uid());

    }
}
