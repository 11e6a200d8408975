/*
 * Fetches the live list of a given type through the model and hands the LiveListEntity or an error
 * message to the list screen, with the loading indicator shown while the request runs. Both
 * callbacks check getView() for null, then hide the indicator before they deliver the result.
 */
package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.LiveListEntity;
import com.midelix.ydyl.Model.LiveListActivityMoudel;
import com.midelix.ydyl.activity.LiveListActivity;

public class LiveListActivityPresenter extends BasePresenter<
        LiveListActivityMoudel, LiveListActivity
        > {
    @Override
    public LiveListActivityMoudel loadModel() {
        return new LiveListActivityMoudel();
    }

    /**
     * 请求接口成功与失败回调
     */
    public void getLiveList(int type) {
        if (getView() != null) {
            getView().showLoading();
        }
        // type goes to the model unchanged. A failure reports only a message, with no code.
        getModel().getLiveList(type, new LiveListActivityMoudel.LiveListCallBack() {
            @Override
            public void successList(LiveListEntity liveListEntity) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().successList(liveListEntity);
                }
            }

            @Override
            public void failList(String msg) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().failList(msg);
                }
            }
        });
    }


}
