package com.midelix.ydyl.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.Unbinder;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.midelix.ydyl.BaseFragment;
import com.midelix.ydyl.Entity.InformationEnterpriseEntity;
import com.midelix.ydyl.Entity.ProjectFragmentEntity;
import com.midelix.ydyl.Presener.ProjectFragmentPresenter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.ProjectFragmentView;
import com.midelix.ydyl.adapter.ProjectFragmentAdapter;
import com.midelix.ydyl.tools.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged project list for one uid. page, isl_pull and mDatalist together describe the current
 * paging state.
 */
public class ProjectFragment extends BaseFragment<ProjectFragmentPresenter> implements ProjectFragmentView {
    @BindView(R.id.project_recyclerview)
    LRecyclerView projectRecyclerview;
    @BindView(R.id.project_nodata_layout)
    NestedScrollView projectNodataLayout;
    Unbinder unbinder;

    List<InformationEnterpriseEntity.ContentBean.ProjectListBean> mlist = new ArrayList<>();
    List<ProjectFragmentEntity.ContentBean> mDatalist = new ArrayList<>();
    LRecyclerViewAdapter mLRecyclerViewAdapter;
    private int page = 1;
    boolean isl_pull = false;
    int refresh_adapter = 1;
    private String uid;
    ProjectFragmentAdapter projectFragmentAdapter;


    public ProjectFragment() {
    }

    /**
     * Arguments passed only through this constructor are lost when the system re-creates the
     * fragment; initData reads uid from the arguments instead.
     */
    public ProjectFragment(String uid) {
        this.uid = uid;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    public void setUid(String uid) {
        this.uid = uid;
        Log.e("ProjectFragment", uid);
        // Requests whatever page is current, not page 1.
        mFragmentPrensenter.getProjetList(uid, page + "");

    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.project_fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Requires arguments carrying "uid"; without them getArguments() is null and this throws.
        String uid = getArguments().getString("uid");
        Log.e("ProjectFragment", uid);
        this.uid = uid;
        mFragmentPrensenter.getProjetList(uid, page + "");
        projectFragmentAdapter = new ProjectFragmentAdapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(projectFragmentAdapter);
        projectRecyclerview.setAdapter(mLRecyclerViewAdapter);
        AppUtils.setListView(projectRecyclerview, mContext);
    }

    @Override
    protected void initUisize() {

    }

    @Override
    protected void initListener() {
        projectRecyclerview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A refresh returns to page 1 and replace mode so successInfo clears the
                        // old rows.
                        page = 1;
                        isl_pull = false;
                        refresh_adapter = 100;
                        mFragmentPrensenter.getProjetList(uid, page + "");
                    }
                }, 500);
            }
        });

        //加载更多监听
        projectRecyclerview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Load-more turns on append mode; page is advanced before the request,
                        // e.g. 1 → 2.
                        isl_pull = true;
                        page++;
                        mFragmentPrensenter.getProjetList(uid, page + "");
                    }
                }, 500);

            }
        });
    }

    @Override
    protected void release() {

    }

    @Override
    protected ProjectFragmentPresenter loadMPresenter() {
        return new ProjectFragmentPresenter();
    }


    @Override
    public void successInfo(ProjectFragmentEntity projectFragmentEntity) {


        // Append mode: new rows go onto mDatalist and the adapter is refilled from it; an empty
        // page marks the end of the list.
        if (isl_pull) {
            if (projectFragmentEntity.getContent() != null && projectFragmentEntity.getContent().size() > 0) {
                mDatalist.addAll(projectFragmentEntity.getContent());
                projectFragmentAdapter.clear();
                projectFragmentAdapter.addAll(mDatalist);
            } else {
                projectRecyclerview.refreshComplete(10);
                projectRecyclerview.setNoMore(true);
            }
            projectRecyclerview.refreshComplete(10);
            projectFragmentAdapter.notifyDataSetChanged();

        } else {
            // Replace mode: an empty first page swaps the list for the no-data layout.
            mDatalist.clear();
            if (projectFragmentEntity.getContent() != null) {
                mDatalist.addAll(projectFragmentEntity.getContent());
            }
            projectFragmentAdapter.clear();

            if (projectFragmentEntity.getContent() != null && projectFragmentEntity.getContent().size() > 0) {
                projectFragmentAdapter.addAll(mDatalist);
                projectRecyclerview.refreshComplete(10);
                projectFragmentAdapter.notifyDataSetChanged();
            } else {
                projectRecyclerview.refreshComplete(10);
                projectNodataLayout.setVisibility(View.VISIBLE);
                projectRecyclerview.setVisibility(View.GONE);
            }

        }


    }

    @Override
    public void failInfo(String msg) {
        toast(msg);
        if (isl_pull && page > 1) {
            page--;
        }
        projectRecyclerview.refreshComplete(10);


    }
}
