/*
 * Presenter for GroupSelect2Activity that passes list and follow requests to a
 * FouseMeFragmentModel and hands each asynchronous result back to the activity. The three list
 * loads follow one pattern: they may show a loading indicator, call the model with a callback and
 * a page, then hide the indicator on either outcome and pass on the entity or the error code and
 * message. Follow and unfollow never show the indicator and only clear the view's loading flag.
 * Every callback checks getView() for null before using it.
 */
package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.AttentionEntity;
import com.midelix.ydyl.Entity.MyFouseEntity;
import com.midelix.ydyl.Model.FouseMeFragmentModel;
import com.midelix.ydyl.Model.MyFouseFragmentModel;
import com.midelix.ydyl.activity.GroupSelect2Activity;

public class GroupSelect2ActivityPresenter extends BasePresenter<FouseMeFragmentModel,GroupSelect2Activity> {

    /**
     * Creates the model that getModel() returns to every request below.
     */
    @Override
    public FouseMeFragmentModel loadModel() {
        return new FouseMeFragmentModel();
    }

    /**
     * Loads one page of the mutual list through getEachOtherInfo. Only loadType 1 shows the
     * indicator; any other value loads without it, yet hideLoading still runs when the result
     * arrives.
     */
    public void getEachOtherFouseList(int pageNum, final int loadType){
        if (getView()!=null&&loadType==1){
            getView().showLoading();
        }
        getModel().getEachOtherInfo(new MyFouseFragmentModel.MyFouseCallBadck() {
            @Override
            public void sucessInfo(MyFouseEntity entity) {
                if (getView()!=null){
                    getView().hideLoading();
                    getView().sucessData(entity);
                }
            }

            @Override
            public void failInfo(int code, String msg) {
                if (getView()!=null){
                    getView().hideLoading();
                    getView().failmsg(code,msg);
                }
            }
        },pageNum);
    }
    /**
     * Same flow as getEachOtherFouseList but through the model's getInfo, so both loads end in the
     * same sucessData and failmsg handlers.
     */
    public void getMyFouseList(int pageNum, final int loadType){
        if (getView()!=null&&loadType==1){
            getView().showLoading();
        }
        getModel().getInfo(new MyFouseFragmentModel.MyFouseCallBadck() {
            @Override
            public void sucessInfo(MyFouseEntity entity) {
                if (getView()!=null){
                    getView().hideLoading();
                    getView().sucessData(entity);
                }
            }

            @Override
            public void failInfo(int code, String msg) {
                if (getView()!=null){
                    getView().hideLoading();
                    getView().failmsg(code,msg);
                }
            }
        },pageNum);
    }
    /**
     * Requests getFouseMe for the page under the same loadType rule; its results also reach
     * sucessData and failmsg.
     */
    public void getAllIndustry(int page, final int loadType){
        if (getView()!=null&&loadType==1){
            getView().showLoading();
        }
        getModel().getFouseMe(new FouseMeFragmentModel.FouseMeCallBadck() {
            @Override
            public void sucessInfo(MyFouseEntity entity) {
                if (getView()!=null){
                    getView().hideLoading();
                    getView().sucessData(entity);
                }
            }

            @Override
            public void failInfo(int code, String msg) {
                if (getView()!=null){
                    getView().hideLoading();
                    getView().failmsg(code,msg);
                }
            }
        },page);
    }

    /**
     * Follows userId without showing the indicator first; both outcomes call setShowLoading(false)
     * and report through the follow handlers.
     */
    public void getFollow(String userId){
        getModel().getFollow(new FouseMeFragmentModel.FollowCallBack() {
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
     * Mirrors getFollow through cancelFollow, reporting through sucessNotFollow or failNotFollow
     * so unfollow results stay apart from follow results.
     */
    public void cancelFollow(String userId){
        getModel().cancelFollow(new FouseMeFragmentModel.FollowCallBack() {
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
