/*
 * Loads the latest-addition list for a fragment through its model and pushes either the entity or
 * an error message back to the fragment. Each callback checks getView() for null before it hides
 * the loading indicator and delivers the result.
 */
package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.LatestAdditionEntity;
import com.midelix.ydyl.Model.LatestAdditionFragmentModel;
import com.midelix.ydyl.fragment.LatestAdditionFragment;

public class LatestAdditionFragmentPresenter extends BasePresenter<LatestAdditionFragmentModel, LatestAdditionFragment> {
    @Override
    public LatestAdditionFragmentModel loadModel() {
        return new LatestAdditionFragmentModel();
    }


    /**
     * 请求接口成功与失败回调
     */
    public void getLatestAdditionList(int type, int pagetype) {
        // The loading indicator is shown only when pagetype is 1. With any other value, such as 2,
        // the request runs without it, yet both callbacks still call hideLoading.
        if (getView() != null && pagetype == 1)
            getView().showLoading();
        getModel().getInfo(new LatestAdditionFragmentModel.LatestAdditionCallBadck() {
            @Override
            public void sucessInfo(LatestAdditionEntity info) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().sucessData(info);
                }
            }

            @Override
            public void failInfo(String msg) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().failmsg(msg);
                }
            }
        }, type);
    }

}
