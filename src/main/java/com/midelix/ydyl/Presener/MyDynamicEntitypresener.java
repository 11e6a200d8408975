/*
 * Presenter for the published-items fragment: it loads one page of the user's dynamic list and
 * deletes a single item by id. Both requests show loading before calling the model and hide it in
 * either callback branch before forwarding the outcome. Failures carry an error code string and an
 * int passed to the view as loginId. View calls are skipped whenever getView() returns null.
 */
package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.MyDynamicEntity;
import com.midelix.ydyl.Model.MyDynamicEntityModel;
import com.midelix.ydyl.fragment.PublishedFragment;

public class MyDynamicEntitypresener extends BasePresenter<MyDynamicEntityModel, PublishedFragment>
{

    @Override
    public MyDynamicEntityModel loadModel()
    {
        return new MyDynamicEntityModel();
    }

    public void getMydylists(int userId, int currentPage)
    {
        if(getView() != null)
        {
            getView().showLoading();
        }
        // The page number is turned into a string by concatenation, so page 2 is sent as "2";
        // userId stays an int.
        getModel().getDynamList(userId, currentPage + "", new MyDynamicEntityModel.MyDymCallBack()
        {
            @Override
            public void sucessInfo(MyDynamicEntity data)
            {
                if(getView() != null)
                {
                    getView().hideLoading();
                    getView().sucessInfo(data);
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

    public void deleteDT(String dynamicId)
    {
        if(getView() != null)
        {
            getView().showLoading();
        }
        // Success carries no data, so the fragment is told only that the deletion finished.
        getModel().deleteDT(dynamicId, new MyDynamicEntityModel.DeleteFace()
        {
            @Override
            public void sucessInfo()
            {
                if(getView() != null)
                {
                    getView().hideLoading();
                    getView().sucessDelete();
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
