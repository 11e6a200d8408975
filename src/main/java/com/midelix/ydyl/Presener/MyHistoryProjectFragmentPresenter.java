/*
 * Presenter for the project browsing-history fragment: it loads history pages and deletes one
 * record. Page loads do not touch the loading indicator. Deletion shows the indicator, hides it in
 * both branches and reports failure through failDelete. A load failure goes to failInfo instead,
 * so the fragment can tell the two apart. View calls happen only when getView() is not null.
 */
package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.CollectEntity;
import com.midelix.ydyl.Entity.MyHistoryProjectEntity;
import com.midelix.ydyl.Model.MyHistoryProjectFragmentModel;
import com.midelix.ydyl.fragment.MyHistoryProjectFragment;

public class MyHistoryProjectFragmentPresenter extends BasePresenter<MyHistoryProjectFragmentModel, MyHistoryProjectFragment>
{
    @Override
    public MyHistoryProjectFragmentModel loadModel()
    {
        return new MyHistoryProjectFragmentModel();
    }

    /**获取项目浏览记录**/
    public void getProjectHistoryList(int currentPage)
    {
        getView();
        // Ten records per page are requested each time, and the entity from a success goes to the
        // fragment unchanged.
        getModel().getMyHistoryList(currentPage, 10, new MyHistoryProjectFragmentModel.MyHistoryCallBack()
        {
            @Override
            public void sucessInfo(MyHistoryProjectEntity data)
            {
                if(getView() != null)
                {
                    getView().sucessInfo(data);
                }
            }

            @Override
            public void failInfo(String errorCode, int loginId)
            {
                if(getView() != null)
                {
                    getView().failInfo(errorCode, loginId);
                }
            }
        });
    }

    /**删除项目浏览记录**/
    public void delHistory(int historyId, int userId)
    {
        if(getView() != null)
        {
            getView().showLoading();
        }
        // userId is passed first and historyId second, the reverse of this method's parameter
        // order.
        getModel().deleteHistory(userId, historyId, new MyHistoryProjectFragmentModel.DelHistoryCallBack()
        {
            @Override
            public void sucessInfo(CollectEntity data)
            {
                if(getView() != null)
                {
                    getView().hideLoading();
                    getView().sucessDeleteInfo();
                }
            }

            @Override
            public void failInfo(String errorCode, int loginId)
            {
                if(getView() != null)
                {
                    getView().hideLoading();
                    getView().failDelete(errorCode, loginId);
                }
            }
        });
    }
}
