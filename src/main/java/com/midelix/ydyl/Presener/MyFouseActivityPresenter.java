/*
 * Presenter for the person-choosing activity that uses the follow-list model to fetch a list of
 * the given type and passes the MyFouseEntity or the failure to the activity. View calls happen
 * only when getView() is not null.
 */
package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.MyFouseEntity;
import com.midelix.ydyl.Model.MyFouseFragmentModel;
import com.midelix.ydyl.activity.ChoosePersonActivity;

public class MyFouseActivityPresenter extends BasePresenter<MyFouseFragmentModel, ChoosePersonActivity>
{
    @Override
    public MyFouseFragmentModel loadModel()
    {
        return new MyFouseFragmentModel();
    }

    public void getMyFouseList(int type, final int currentPage)
    {
        // Loading is shown only for the first page, so requesting page 2 or later shows no
        // indicator; both callbacks still call hideLoading.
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
}
