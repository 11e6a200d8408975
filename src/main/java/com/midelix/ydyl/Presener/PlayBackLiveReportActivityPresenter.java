package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.LiveReportDetilsEntity;
import com.midelix.ydyl.Model.PlayBackLiveReportActivityModel;
import com.midelix.ydyl.activity.PlayBackLiveReportActivity;

/**
 * Report of a finished broadcast; like LiveReportActivityPresener it shows no loading view.
 */
public class PlayBackLiveReportActivityPresenter extends BasePresenter<PlayBackLiveReportActivityModel, PlayBackLiveReportActivity> {

    @Override
    public PlayBackLiveReportActivityModel loadModel() {
        return new PlayBackLiveReportActivityModel();
    }

    public void getLiveReport(int roomId) {
        // roomId goes to the model as an int, unlike the text ids of the other presenters.
        getModel().getLiveReport(roomId, new PlayBackLiveReportActivityModel.LiveReportCallBack() {
            @Override
            public void sucessInfo(LiveReportDetilsEntity liveReportDetilsEntity) {
                // No loading view is shown or hidden; a reply after the view is gone is dropped.
                if (getView() != null) {
                    getView().succcessReport(liveReportDetilsEntity);
                }
            }

            @Override
            public void failInfo(String msg) {
                if (getView() != null) {
                    getView().failReport(msg);
                }
            }
        });
    }
}
