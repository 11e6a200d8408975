/*
 * Presenter for the live-list fragment: it asks the model for one page of the user's live sessions
 * and forwards either the MyInformationLiveEntity or the error string to the fragment. Loading is
 * shown before the request and hidden in both callback branches, and every view call is skipped
 * when getView() returns null.
 */
package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.MyInformationLiveEntity;
import com.midelix.ydyl.Model.MyInformationLiveListFragmentMoudel;
import com.midelix.ydyl.fragment.MyInformationLiveListFragment;

public class MyInformationLiveListFragmentPresenter extends BasePresenter<MyInformationLiveListFragmentMoudel, MyInformationLiveListFragment>
{
    @Override
    public MyInformationLiveListFragmentMoudel loadModel()
    {
        return new MyInformationLiveListFragmentMoudel();
    }

    //获取我的直播列表
    public void getMyInformationLiveList(int page, String userId)
    {
        if(getView() != null)
        {
            getView().showLoading();
        }
        // Page and userId go to the model as given; a failure carries only an error code string,
        // with no numeric result code.
        getModel().getMyInformationLiveList(page, userId, new MyInformationLiveListFragmentMoudel.MyInformationLiveListFragmentCallBack()
        {
            @Override
            public void successMyLiveList(MyInformationLiveEntity data)
            {
                if(getView() != null)
                {
                    getView().hideLoading();
                    getView().successMyLiveList(data);
                }
            }

            @Override
            public void failMyLiveList(String errorCode)
            {
                if(getView() != null)
                {
                    getView().hideLoading();
                    getView().failMyLiveList(errorCode);
                }
            }
        });
    }
}
