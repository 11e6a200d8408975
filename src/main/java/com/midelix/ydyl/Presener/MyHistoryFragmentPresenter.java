/*
 * Presenter for the news browsing-history fragment: it loads history pages and deletes a single
 * record. Page loads neither show nor hide the loading indicator, while deletion shows it and
 * hides it in both callback branches. Load failures and delete failures both end in the fragment's
 * failInfo, which receives the error code and the int passed as loginId. View calls are made only
 * while getView() is not null.
 */
package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.CollectEntity;
import com.midelix.ydyl.Entity.MyHistoryEntity;
import com.midelix.ydyl.Model.MyHistoryFragmentModel;
import com.midelix.ydyl.fragment.MyHistoryFragment;

public class MyHistoryFragmentPresenter extends BasePresenter<MyHistoryFragmentModel, MyHistoryFragment>
{
    @Override
    public MyHistoryFragmentModel loadModel()
    {
        return new MyHistoryFragmentModel();
    }

    /**获取资讯浏览记录**/
    public void getHistoryList(int currentPage)
    {
        getView();
        // The page size is fixed at 10 per request; only currentPage varies between calls.
        getModel().getMyHistoryList(currentPage, 10, new MyHistoryFragmentModel.MyHistoryCallBack()
        {
            @Override
            public void sucessInfo(MyHistoryEntity data)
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

    /**删除资讯浏览记录**/
    public void delHistory(int historyId, int userId)
    {
        if(getView() != null)
        {
            getView().showLoading();
        }
        // The model takes userId before historyId, the reverse of this method's own parameter
        // order.
        getModel().deleteHistory(userId, historyId, new MyHistoryFragmentModel.DelHistoryCallBack()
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
                    getView().failInfo(errorCode, loginId);
                }
            }
        });
    }
}
