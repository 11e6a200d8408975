/*
 * Presenter for the collected-news fragment: it pages through the user's collected items and
 * deletes one collection entry by id. Page loads neither show nor hide the loading indicator,
 * while deletion shows it and hides it in both branches. Load failures reach failInfo and delete
 * failures reach failDelete, each with an error code and an int passed as loginId. Every view call
 * is guarded by a null check on getView().
 */
package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.CollectEntity;
import com.midelix.ydyl.Entity.MyCollectNewsEntity;
import com.midelix.ydyl.Model.MyNewsFragmentModel;
import com.midelix.ydyl.fragment.MyNewsFragment;

/**我的收藏资讯/项目 **/
public class MyNewsCollectFragmentPresenter extends BasePresenter<MyNewsFragmentModel, MyNewsFragment>
{
    @Override
    public MyNewsFragmentModel loadModel()
    {
        return new MyNewsFragmentModel();
    }

    /**获取资讯列表**/
    public void getColectNewsList(int currentPage)
    {
        getView();
        // Both paging values are sent as strings: page 2 becomes "2" and the page size is always
        // "10".
        getModel().getColectNewsList(currentPage + "", "10", new MyNewsFragmentModel.MyNewsCallBack()
        {
            @Override
            public void sucessInfo(MyCollectNewsEntity data)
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

    /**删除资讯**/
    public void deleteNews(String collectId)
    {
        if(getView() != null)
        {
            getView().showLoading();
        }
        // On success the fragment gets only sucessDeleteInfo, with no data passed along.
        getModel().deleteCollect(collectId, new MyNewsFragmentModel.MyCollectCallBack()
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
