/*
 * Loads the enterprise list for an area into EnterpriseFragment through
 * EnterpriseFragmentModel.getGovermentList. The callback hides loading, then forwards an
 * EntroEntity to sucessInfo or the error code and message to failInfo.
 */
package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.EntroEntity;
import com.midelix.ydyl.Model.EnterpriseFragmentModel;
import com.midelix.ydyl.fragment.EnterpriseFragment;

public class EnterpriseFragmentPresener extends BasePresenter<EnterpriseFragmentModel,EnterpriseFragment>{
    @Override
    public EnterpriseFragmentModel loadModel() {
        return new EnterpriseFragmentModel();
    }

    /**
     * areaId is the only value sent. page only gates the loading indicator, which is shown for
     * page 1 and skipped for later pages, while hideLoading runs on every reply.
     */
    public void getEntrolis(int areaId, final int page){
        if(getView() != null && page ==1) {
            getView().showLoading();
        }
        getModel().getGovermentList(areaId, new EnterpriseFragmentModel.EntroCallBack() {
            @Override
            public void sucessInfo(EntroEntity entity) {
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
