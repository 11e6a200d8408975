/*
 * Presenter for the follow-list fragment: it fetches the list of a given type and cancels a follow
 * by its attention id, both through the same model. The list request shows loading only on page 1,
 * while cancelling always shows it, and each callback hides loading before reporting. Failures
 * from both requests go to the fragment's failmsg, so that method alone does not tell a list error
 * from a cancel error. Every view call is guarded by a null check on getView().
 */
package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.AttentionEntity;
import com.midelix.ydyl.Entity.MyFouseEntity;
import com.midelix.ydyl.Model.MyFouseFragmentModel;
import com.midelix.ydyl.fragment.MyFouseFragment;

public class MyFouseFragmentPresenter extends BasePresenter<MyFouseFragmentModel, MyFouseFragment>
{
    @Override
    public MyFouseFragmentModel loadModel()
    {
        return new MyFouseFragmentModel();
    }

    public void getMyFouseList(int type, final int currentPage)
    {
        // With a currentPage of 1 the indicator appears; with 2 or more the list loads without it.
        if(getView() != null && currentPage == 1)
        {
            getView().showLoading();
        }
        getModel().getInfo(new MyFouseFragmentModel.MyFouseCallBadck()
        {
            @Override
            public void sucessInfo(MyFouseEntity data)
            {
                if(getView() != null)
                {
                    getView().hideLoading();
                    getView().sucessData(data);
                }
            }

            @Override
            public void failInfo(int resultCode, String errorCode)
            {
                if(getView() != null)
                {
                    getView().hideLoading();
                    getView().failmsg(resultCode, errorCode);
                }
            }
        }, type);
    }

    public void cancelFollow(String attentionId)
    {
        if(getView() != null)
        {
            getView().showLoading();
        }
        getModel().cancelFollowfinal(new MyFouseFragmentModel.MyCancelFollowCallBack()
        {
            @Override
            public void sucessCancelFollow(AttentionEntity cancelFollow)
            {
                if(getView() != null)
                {
                    getView().hideLoading();
                    getView().successCancelFollow(cancelFollow);
                }
            }

            @Override
            public void failFollow(int resultCode, String errorCode)
            {
                if(getView() != null)
                {
                    getView().hideLoading();
                    getView().failmsg(resultCode, errorCode);
                }
            }
        }, attentionId);
    }
}
