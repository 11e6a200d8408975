/*
 * Presenter for the replay detail screen. It is built on LiveDetailActivityModel, so it reuses
 * that model's room info, replay deletion and share-info requests. Each request shows loading, and
 * its callback hides it and passes the result to the ReplyDetailActivity when the view is present.
 */
package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.RoomInfoEntity;
import com.midelix.ydyl.Entity.ShareLivingEntity;
import com.midelix.ydyl.Model.LiveDetailActivityModel;
import com.midelix.ydyl.txlive.ReplyDetailActivity;

public class ReplayDetailActivityPresener extends BasePresenter<LiveDetailActivityModel, ReplyDetailActivity> {
    /**
     * 加载Model
     */
    @Override
    public LiveDetailActivityModel loadModel() {
        return new LiveDetailActivityModel();
    }

    /**
     * roomId is passed as given. A RoomInfoEntity goes to successinfo, and a failure code and
     * message go to failinfo.
     */
    public void getRoomInfo(String roomId) {
        if (getView()!=null){
            getView().showLoading();
        }
        getModel().getRoomInfo(roomId, new LiveDetailActivityModel.RoomInfoCallBack() {
            @Override
            public void sucessInfo(RoomInfoEntity entity) {
                if (getView()!=null){
                    getView().hideLoading();
                    getView().successinfo(entity);
                }
            }

            @Override
            public void failInfo(int code, String message) {
                if (getView()!=null){
                    getView().hideLoading();
                    getView().failinfo(code,message);
                }
            }
        });
    }


    /**
     * A successful deletion carries no entity. Success and failure are reported through the view's
     * sucessReserve and failReserve methods.
     */
    public void getDeleteRepley(String courseVideoId) {
        if (getView()!=null){
            getView().showLoading();
        }
        getModel().getDeleteRepley(courseVideoId, new LiveDetailActivityModel.DeleleteRepley() {
            @Override
            public void sucessDeleleteRepley() {
                if (getView()!=null){
                    getView().hideLoading();
                    getView().sucessReserve();
                }
            }

            @Override
            public void failDeleleteRepley(int code, String message) {
                if (getView()!=null){
                    getView().hideLoading();
                    getView().failReserve(code,message);
                }
            }
        });
    }

    /**
     * Takes a courseVideoId just like getDeleteRepley. The ShareLivingEntity goes to
     * sucessShareInfo, and failures go with code and message to failShareInfo.
     */
    public void getShareInfo(String courseVideoId) {
        if (getView()!=null){
            getView().showLoading();
        }
        getModel().getShareInfo(courseVideoId, new LiveDetailActivityModel.ShareCallBack() {
            @Override
            public void sucessShare(ShareLivingEntity entity) {
                if (getView()!=null){
                    getView().hideLoading();
                    getView().sucessShareInfo(entity);
                }
            }

            @Override
            public void failShare(int code, String message) {
                if (getView()!=null){
                    getView().hideLoading();
                    getView().failShareInfo(code,message);
                }
            }
        });
    }
}
