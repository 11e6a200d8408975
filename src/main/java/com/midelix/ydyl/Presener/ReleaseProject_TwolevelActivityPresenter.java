/*
 * Presenter that loads the project classification list for the two-level release screen and passes
 * the ProjectClassifyEntity or the failure message to the activity.
 */
package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.ProjectClassifyEntity;
import com.midelix.ydyl.Model.ReleaseProject_TwolevelActivityModel;
import com.midelix.ydyl.activity.ReleaseProject_TwolevelActivity;

/**
 * 项目专供 发布项目
 */
public class ReleaseProject_TwolevelActivityPresenter extends BasePresenter<ReleaseProject_TwolevelActivityModel, ReleaseProject_TwolevelActivity> {
    /**
     * 加载Model
     */
    @Override
    public ReleaseProject_TwolevelActivityModel loadModel() {
        return new ReleaseProject_TwolevelActivityModel();
    }

    /**
     * Loading is shown before the request and hidden in both callbacks. The failure callback
     * carries only a message, with no code, and it goes to failmsg.
     */
    public void getProjectClassify() {
        if (getView()!=null){
            getView().showLoading();
        }
        getModel().getProjectClassify(new ReleaseProject_TwolevelActivityModel.ProjectClassifyCallBack() {
            @Override
            public void sucessAreaInfo(ProjectClassifyEntity entity) {
                if (getView()!=null){
                    getView().hideLoading();
                    getView().successClassify(entity);
                }
            }

            @Override
            public void failAreaInfo(String message) {
                if (getView()!=null){
                    getView().hideLoading();
                    getView().failmsg(message);
                }
            }
        });
    }

}
