/*
 * Presenter for the invitation share screen. It requests share info from WeinxinModel and passes
 * the WxShareEntity, or the code and message, to the activity.
 */
package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.WxShareEntity;
import com.midelix.ydyl.Model.WeinxinModel;
import com.midelix.ydyl.activity.InvationWeixinActivity;

/**
 * 分享
 */
public class WeixinSharePresener extends BasePresenter<WeinxinModel, InvationWeixinActivity> {
    /**
     * 加载Model
     */
    @Override
    public WeinxinModel loadModel() {
        return new WeinxinModel();
    }

    /**
     * Nothing here turns loading on. Both callbacks call setShowLoading(false) before delivering
     * the result, so any loading state the view set before calling getInfo is cleared when the
     * answer arrives.
     */
    public void getInfo() {
        getModel().getWxInfor(new WeinxinModel.WxShareEntityCallBack() {
            @Override
            public void sucessInfo(WxShareEntity entity) {
                if (getView() != null) {
                    getView().setShowLoading(false);
                    getView().successinfo(entity);
                }
            }

            @Override
            public void failInfo(int code, String message) {
                if (getView() != null) {
                    getView().setShowLoading(false);
                    getView().failinfo(code, message);
                }
            }
        });
    }
}
