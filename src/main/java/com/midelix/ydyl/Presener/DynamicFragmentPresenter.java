/*
 * Fetches a user's dynamic list page for DynamicFragment. The uid and page strings go to
 * DynamicFragmentModel.getDynamicList. The callback hides loading, then forwards a
 * DynamicFragmentEntity to successInfo or the code and message to failInfo.
 */
package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.DynamicFragmentEntity;
import com.midelix.ydyl.Model.DynamicFragmentModel;
import com.midelix.ydyl.fragment.DynamicFragment;

public class DynamicFragmentPresenter extends BasePresenter<DynamicFragmentModel,DynamicFragment>{
    @Override
    public DynamicFragmentModel loadModel() {
        return new DynamicFragmentModel();
    }

    /**
     * Here page is a string that is sent to the model, and loading is shown for every page, not
     * only the first, unlike the list presenters that take an int page.
     */
    public void getDynamicList(String uid,String page){
        if(getView() != null) {
            getView().showLoading();
        }
        getModel().getDynamicList(uid, page, new DynamicFragmentModel.DynamicListCallBack() {
            @Override
            public void sucessInfo(DynamicFragmentEntity entity) {
                if(getView() != null) {
                    getView().hideLoading();
                    getView().successInfo(entity);
                }
            }

            @Override
            public void failInfo(int code, String msg) {
                if(getView() != null) {
                    getView().hideLoading();
                    getView().failInfo(code,msg);
                }
            }
        });
    }
}
