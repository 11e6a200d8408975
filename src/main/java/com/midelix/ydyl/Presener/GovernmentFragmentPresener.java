/*
 * Loads the government listing for GovernmentFragment through GovernmentFragmentModel and routes
 * the entity, or the failure code and message, back to the fragment while a view is attached.
 */
package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.GovermentEntity;
import com.midelix.ydyl.Model.GovernmentFragmentModel;
import com.midelix.ydyl.fragment.GovernmentFragment;

public class GovernmentFragmentPresener extends BasePresenter<GovernmentFragmentModel, GovernmentFragment> {
    @Override
    public GovernmentFragmentModel loadModel() {
        return new GovernmentFragmentModel();
    }

    /**
     * 获取政府列表
     *
     * @param limits
     */

    public void getGoverments(int limits,int page) {
        // page is read only to decide on the loading indicator, and only limits is sent to the
        // model. Page 1 shows the indicator and page 3 skips it, and either outcome still calls
        // hideLoading.
        if (getView() != null) {
            if(page==1){
                getView().showLoading();}
        }
        getModel().getGovermentList(limits, new GovernmentFragmentModel.GoverMentCallBack() {
            @Override
            public void sucessInfo(GovermentEntity governmentEntity) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().sucessInfo(governmentEntity);
                }
            }

            @Override
            public void failInfo(int code,String msg) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().failInfo(code,msg);
                }
            }
        });
    }
}
