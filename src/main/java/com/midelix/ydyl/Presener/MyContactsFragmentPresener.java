/*
 * Presenter for the contacts fragment with three independent requests to its model: a
 * UserCommentEntity fetch, a follow for one user, and a batch follow. The first request shows
 * loading before the call and hides it in its callbacks. The two follow requests only clear it
 * through setShowLoading(false) in their callbacks, without showing it first. Failures pass a
 * numeric result code and an error string straight to the fragment. Every view call is guarded by
 * a null check on getView().
 */
package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.AttentionEntity;
import com.midelix.ydyl.Entity.UserCommentEntity;
import com.midelix.ydyl.Model.ContactFragmentModel;
import com.midelix.ydyl.Model.FouseMeFragmentModel;
import com.midelix.ydyl.fragment.ContactsFragment;

public class MyContactsFragmentPresener extends BasePresenter<ContactFragmentModel, ContactsFragment>
{
    @Override
    public ContactFragmentModel loadModel()
    {
        return new ContactFragmentModel();
    }

    public void getUserCommend()
    {
        if(getView() != null)
        {
            getView().showLoading();
        }
        getModel().getUserCommend(new ContactFragmentModel.BussinessCallBack()
        {
            @Override
            public void sucessInfo(UserCommentEntity entity)
            {
                if(getView() != null)
                {
                    getView().hideLoading();
                    getView().sucessInfo(entity);
                }
            }

            @Override
            public void failInfo(int resultCode, String errorCode)
            {
                if(getView() != null)
                {
                    getView().hideLoading();
                    getView().failInfo(resultCode, errorCode);
                }
            }
        });
    }


    public void getFollow(String userId)
    {
        // The callback type comes from FouseMeFragmentModel, not ContactFragmentModel, and it is
        // passed before userId, in the order the model's getFollow takes them.
        getModel().getFollow(new FouseMeFragmentModel.FollowCallBack()
        {
            @Override
            public void sucessInfo(AttentionEntity data)
            {
                if(getView() != null)
                {
                    getView().setShowLoading(false);
                    getView().sucessFollow(data);
                }
            }

            @Override
            public void failInfo(int resultCode, String errorCode)
            {
                if(getView() != null)
                {
                    getView().setShowLoading(false);
                    getView().failFollow(resultCode, errorCode);
                }
            }
        }, userId);
    }

    public void getBatchAttention(String data)
    {
        // On either outcome setShowLoading(false) runs before the result reaches the fragment, so
        // the fragment's loading flag is reset even on failure.
        getModel().getBatchAttention(data, new ContactFragmentModel.BatchFollowCallBack()
        {
            @Override
            public void sucessBatchInfo(AttentionEntity data)
            {
                if(getView() != null)
                {
                    getView().setShowLoading(false);
                    getView().sucessBatchFollow(data);
                }
            }

            @Override
            public void failBatchInfo(int resultCode, String errorCode)
            {
                if(getView() != null)
                {
                    getView().setShowLoading(false);
                    getView().failBatchFollow(resultCode, errorCode);
                }
            }
        });
    }
}
