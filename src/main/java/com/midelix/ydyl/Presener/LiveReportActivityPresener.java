/*
 * Sends three live-report requests for a room and forwards their results to the report screen: the
 * open-broadcast status call, the trend details and the UV data. None of the three shows or hides
 * a loading indicator. Each callback only checks getView() for null and then calls a matching
 * success or failure method with the entity or the message. Rooms are identified by an int here,
 * while the live-detail presenter uses String ids.
 */
package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.LiveReportActivityEntity;
import com.midelix.ydyl.Entity.LiveReportDetilsEntity;
import com.midelix.ydyl.Entity.UVEntity;
import com.midelix.ydyl.Model.LiveReportActivityModel;
import com.midelix.ydyl.txlive.LiveReportActivity;

public class LiveReportActivityPresener extends BasePresenter<
        LiveReportActivityModel, LiveReportActivity
        > {

    @Override
    public LiveReportActivityModel loadModel() {
        return new LiveReportActivityModel();
    }

    //开播
    public void openCallBack(int roomid, int status) {
        // roomid and status go to the model as they are, and this presenter places no rule on the
        // values of status.
        getModel().openBack(roomid, status, new LiveReportActivityModel.OpenCallBack() {
            @Override
            public void sucessInfoCallBack(LiveReportActivityEntity info) {
                if (getView() != null)
                    getView().sucessInfo(info);
            }

            @Override
            public void failInfoCallBack(String meg) {
                if (getView() != null)
                    getView().failInfo(meg);
            }
        });
    }

    /**
     * 直播走势报告详情信息
     * 请求接口成功与失败回调
     */
    public void getDetilsLive(int roomid) {

        getModel().getLiveDetils(roomid, new LiveReportActivityModel.CallBackDetils() {
            @Override
            public void sucessInfoDetils(LiveReportDetilsEntity list) {
                if (getView() != null) {
                    getView().sucessDetils(list);
                }
            }

            @Override
            public void failInfoDetils(String msg) {
                if (getView() != null) {
                    getView().failDetils(msg);
                }
            }
        });
    }

    /**
     * 请求接口成功与失败回调   获取UV数据
     */
    public void getServiceUV(int roomid, int type, int orderType) {

        // type and orderType are forwarded unchanged to choose which UV data comes back, and the
        // result arrives as a single UVEntity.
        getModel().getServiceUV(roomid, type, orderType, new LiveReportActivityModel.CallBackUV() {
            @Override
            public void sucessInfo(UVEntity info) {
                if (getView() != null) {
                    getView().sucessUV(info);
                }
            }

            @Override
            public void failInfo(String msg) {
                if (getView() != null) {
                    getView().failUV(msg);
                }
            }
        });
    }


}
