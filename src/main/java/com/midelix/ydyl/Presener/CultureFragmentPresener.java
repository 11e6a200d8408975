/*
 * Loads the culture list for an area into CultureFragment through
 * CultureFragmentModel.getGovermentList. Both callbacks hide loading first, then forward either a
 * CulterEntity to sucessInfo or the error to failInfo.
 */
package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.CulterEntity;
import com.midelix.ydyl.Model.CultureFragmentModel;
import com.midelix.ydyl.fragment.CultureFragment;

public class CultureFragmentPresener extends BasePresenter<CultureFragmentModel,CultureFragment>{
    @Override
    public CultureFragmentModel loadModel() {
        return new CultureFragmentModel();
    }

    /**
     * Only areaId reaches the model. page decides whether loading is shown, which happens for page
     * 1 only, so later pages fetch without an indicator at the start.
     */
    public void getCuturlis(int areaId, final int page){
        if(getView() != null && page ==1) {
            getView().showLoading();
        }
        getModel().getGovermentList(areaId, new CultureFragmentModel.CultureCallBack() {
            @Override
            public void sucessInfo(CulterEntity entity) {
                if(getView() != null) {
                    getView().hideLoading();
                    getView().sucessInfo(entity);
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
