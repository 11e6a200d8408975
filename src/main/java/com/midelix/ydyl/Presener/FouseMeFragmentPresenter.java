/*
 * Serves FouseMeFragment with three model requests: loading a list by type, following a user and
 * cancelling a follow. Each callback checks getView() for null and then passes the entity, or the
 * code and message, to a view method specific to that request. Only the list request shows the
 * loading indicator; the follow and unfollow results just reset it through setShowLoading(false).
 */
package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.AttentionEntity;
import com.midelix.ydyl.Entity.MyFouseEntity;
import com.midelix.ydyl.Model.FouseMeFragmentModel;
import com.midelix.ydyl.fragment.FouseMeFragment;

/**
 * @描述 关注我fragment的网络请求中转类
 */

public class FouseMeFragmentPresenter extends BasePresenter<FouseMeFragmentModel, FouseMeFragment> {

    @Override
    public FouseMeFragmentModel loadModel() {
        return new FouseMeFragmentModel();
    }

    /**
     * 获取所有的行业信息
     *
     * @param type 规则
     */
    public void getAllIndustry(int type, final int page) {
        // The model call made here is getFouseMe with the given type. page only gates the
        // indicator: page 1 shows it and later pages do not, though hideLoading still runs on
        // either outcome.
        if (getView() != null) {
            if (page == 1) {
                getView().showLoading();
            }
        }

        getModel().getFouseMe(new FouseMeFragmentModel.FouseMeCallBadck() {
            @Override
            public void sucessInfo(MyFouseEntity myFouseEntities) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().sucessData( myFouseEntities);
                }
            }

            @Override
            public void failInfo(int code,String msg) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().failmsg(code,msg);
                }
            }
        }, type);
    }


    public void getFollow(String userId){
        // getFollow and cancelFollow both use FollowCallBack and pass userId after the callback.
        // Only the view methods differ: sucessFollow and failFollow here, sucessNotFollow and
        // failNotFollow in cancelFollow.
        getModel().getFollow(new FouseMeFragmentModel.FollowCallBack() {
            @Override
            public void sucessInfo(AttentionEntity attentionEntity) {
                if (getView()!=null){
                    getView().setShowLoading(false);
                    getView().sucessFollow(attentionEntity);}

            }

            @Override
            public void failInfo(int code,String msg) {
                if (getView()!=null){
                    getView().setShowLoading(false);
                    getView().failFollow(code,msg);
                }

            }
        },userId);

    }


    public void cancelFollow(String userId){
        getModel().cancelFollow(new FouseMeFragmentModel.FollowCallBack() {
            @Override
            public void sucessInfo(AttentionEntity attentionEntity) {
                if (getView()!=null){
                getView().setShowLoading(false);
                getView().sucessNotFollow(attentionEntity);}
            }

            @Override
            public void failInfo(int code,String msg) {
                if (getView()!=null){
                    getView().setShowLoading(false);
                    getView().failNotFollow(code,msg);
                }
            }
        },userId);
    }

}
