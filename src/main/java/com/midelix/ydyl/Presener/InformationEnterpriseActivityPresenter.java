/*
 * Presenter for Information_EnterpriseActivity that loads a page of enterprise information and
 * follows or unfollows a user through InformationEnterpriseActivityModel. None of its methods
 * shows a loading indicator. Instead each callback calls setShowLoading(false) on the view before
 * handing over the entity or the error code and message, and does nothing when getView() is null.
 */
package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.AttentionEntity;
import com.midelix.ydyl.Entity.InformationEnterpriseEntity;
import com.midelix.ydyl.Model.InformationEnterpriseActivityModel;
import com.midelix.ydyl.activity.Information_EnterpriseActivity;

public class InformationEnterpriseActivityPresenter extends BasePresenter<InformationEnterpriseActivityModel,Information_EnterpriseActivity> {
    @Override
    public InformationEnterpriseActivityModel loadModel() {
        return new InformationEnterpriseActivityModel();
    }
    /**
     * The page number goes to the model unchanged as a String.
     */
    public void getInformation(String pageNum){
        getModel().getInfo(new InformationEnterpriseActivityModel.InformationCallBack() {
            @Override
            public void successInfo(InformationEnterpriseEntity entity) {
                if (getView()!=null){
                    getView().setShowLoading(false);
                    getView().successinfo(entity);
                }
            }

            @Override
            public void failInfo(int code, String msg) {
                if (getView()!=null){
                    getView().setShowLoading(false);
                    getView().failinfo(code,msg);
                }
            }
        },pageNum);
    }

    /**
     * Follow results go to sucessFollow or failFollow.
     */
    public void getAttention(String userId){
        getModel().getAttention(new InformationEnterpriseActivityModel.AttentionCallBack() {
            @Override
            public void sucessInfo(AttentionEntity entity) {
                if (getView()!=null){
                    getView().setShowLoading(false);
                    getView().sucessFollow(entity);
                }
            }

            @Override
            public void failInfo(int code, String msg) {
                if (getView()!=null){
                    getView().setShowLoading(false);
                    getView().failFollow(code,msg);
                }
            }
        },userId);
    }
    /**
     * Uses the same AttentionCallBack type as getAttention but routes to the NotFollow handlers,
     * so the view can tell unfollow results from follow results.
     */
    public void getNotAttention(String userId){
        getModel().getNotAttention(new InformationEnterpriseActivityModel.AttentionCallBack() {
            @Override
            public void sucessInfo(AttentionEntity entity) {
                if (getView()!=null){
                    getView().setShowLoading(false);
                    getView().sucessNotFollow(entity);
                }
            }

            @Override
            public void failInfo(int code, String msg) {
                if (getView()!=null){
                    getView().setShowLoading(false);
                    getView().failNotFollow(code,msg);
                }
            }
        },userId);
    }
}
