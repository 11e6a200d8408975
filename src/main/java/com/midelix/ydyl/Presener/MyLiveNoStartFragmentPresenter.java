/*
 * Presenter for the not-yet-started live list: it requests one page from the model and passes the
 * MyNoStartEntity or the failure string to the fragment, calling view methods only when getView()
 * is not null.
 */
package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.MyNoStartEntity;
import com.midelix.ydyl.Model.MyLiveNoStartFragmentModel;
import com.midelix.ydyl.fragment.MyLiveNoStartFragment;

public class MyLiveNoStartFragmentPresenter extends BasePresenter<MyLiveNoStartFragmentModel, MyLiveNoStartFragment>
{
    @Override
    public MyLiveNoStartFragmentModel loadModel()
    {
        return new MyLiveNoStartFragmentModel();
    }

    public void getNoStartList(int page)
    {
        // No indicator is shown before this request, yet both callback branches call hideLoading
        // before reporting the result.
        getModel().getNoStartList(page, new MyLiveNoStartFragmentModel.MyNoStartCallBack()
        {
            @Override
            public void successList(MyNoStartEntity data)
            {
                if(getView() != null)
                {
                    getView().hideLoading();
                    getView().successNoStartList(data);
                }
            }

            @Override
            public void failList(String sessionId)
            {
                if(getView() != null)
                {
                    getView().hideLoading();
                    getView().failNoStartList(sessionId);
                }
            }
        });
    }

}
