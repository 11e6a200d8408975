/*
 * Presenter that fetches one page of visitor records and passes the VisitorEntity or the failure
 * message to the activity, with no loading indicator.
 */
package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.VisitorEntity;
import com.midelix.ydyl.Model.VisitorActivityModel;
import com.midelix.ydyl.activity.VisitorActivity;

public class VisitorActivityPresenter extends BasePresenter<VisitorActivityModel, VisitorActivity> {
    /**
     * 加载Model
     */
    @Override
    public VisitorActivityModel loadModel() {
        return new VisitorActivityModel();
    }

    /**
     * page and pageSize go to the model unchanged. Callers own the paging, and zero or negative
     * values are not checked here.
     */
    public void getVisitorInfo(int page, int pageSize) {
        getModel().getVisitorInfo(page, pageSize, new VisitorActivityModel.VisitorCallBack() {
            @Override
            public void sucessInfo(VisitorEntity entity) {
                if (getView()!=null){
                    getView().successinfo(entity);
                }
            }

            @Override
            public void failInfo(String message) {
                if (getView()!=null){
                    getView().failinfo(message);
                }
            }
        });
    }
}
