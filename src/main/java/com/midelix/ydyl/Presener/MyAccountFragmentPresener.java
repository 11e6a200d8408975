/*
 * Presenter for the account fragment that asks its model for one user's details by id and hands
 * the resulting UserInfoEntity or failure message to the fragment. View calls are made only when
 * getView() is not null.
 */
package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.UserInfoEntity;
import com.midelix.ydyl.Model.MyAccountFragmentModel;
import com.midelix.ydyl.fragment.MyAccountFragment;

public class MyAccountFragmentPresener extends BasePresenter<MyAccountFragmentModel, MyAccountFragment>
{
    @Override
    public MyAccountFragmentModel loadModel()
    {
        return new MyAccountFragmentModel();
    }

    public void getPerDetils(String userId)
    {
        if(getView() != null)
        {
            getView().hideLoading();
        }
        // Each branch hides loading before passing on the result, so the fragment needs no
        // separate hide call.
        getModel().getUserPer(userId, new MyAccountFragmentModel.PersonCallBack()
        {
            @Override
            public void sucessInfo(UserInfoEntity person)
            {
                if(getView() != null)
                {
                    getView().hideLoading();
                    getView().sucessInfo(person);
                }
            }

            @Override
            public void failInfo(String msg)
            {
                if(getView() != null)
                {
                    getView().hideLoading();
                    getView().failInfo(msg);
                }
            }
        });
    }
}
