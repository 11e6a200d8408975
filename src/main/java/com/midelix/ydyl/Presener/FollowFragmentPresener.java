/*
 * Fetches one page of the follow list for FollowFragment through FollowFragmentModel and forwards
 * the entity, or the failure message, to the fragment if a view is still attached.
 */
package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.NewFollowContentEntity;
import com.midelix.ydyl.Model.FollowFragmentModel;
import com.midelix.ydyl.fragment.FollowFragment;

/**
 * @描述 查询关注列表
 */

public class FollowFragmentPresener extends BasePresenter<FollowFragmentModel, FollowFragment> {
    @Override
    public FollowFragmentModel loadModel() {
        return new FollowFragmentModel();
    }

    /**
     * 获取关注的列表
     */

    public void getFollowLists(int page){
        // No loading indicator is shown or hidden here, and a failure carries only a message
        // string, with no code.
        getModel().getFollowList(page, new FollowFragmentModel.CallBackFollowList() {
            @Override
            public void sucessInfo(NewFollowContentEntity newFollowContentEntity) {
                if(getView()!=null){
                    getView().sucessInfo(newFollowContentEntity);
                }
            }

            @Override
            public void failInfo(String msg) {
                if(getView()!=null){
                    getView().failInfo(msg);
                }
            }
        });
    }
}
