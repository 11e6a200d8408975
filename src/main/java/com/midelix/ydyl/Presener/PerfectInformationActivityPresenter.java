package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.PerfectInformationEntity;
import com.midelix.ydyl.Model.PerfectInformationActivityModel;
import com.midelix.ydyl.activity.PerfectInformationActivity;

/**
 * Completing the base profile, and logging out from that screen.
 */
public class PerfectInformationActivityPresenter extends BasePresenter<PerfectInformationActivityModel, PerfectInformationActivity> {

    @Override
    public PerfectInformationActivityModel loadModel() {
        return new PerfectInformationActivityModel();
    }

    /**
     * The six values go to the model in the order given.
     */
    public void store_user_base_info(String headUrl, String name, int sex, String orgName, String duty, String invitationCode) {
        // Shown before the request; both callbacks hide it before the result.
        if (getView() != null) {
            getView().showLoading();
        }
        // The callback goes first and the six values after it, unlike this method's own order; sex
        // is the only int among them.
        getModel().store_user_base_info(new PerfectInformationActivityModel.Perfectbase_infoCallBack() {
            @Override
            public void sucesssCommit(PerfectInformationEntity perfectInformationEntity) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().successCommit(perfectInformationEntity);
                }
            }

            // Code comes first, then the message, and both reach the view in that order.
            @Override
            public void faisCommit(int code, String msg) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().failCommit(code, msg);
                }
            }
        }, headUrl, name, sex, orgName, duty, invitationCode);
    }

    /**
     * Shows the loading view for the logout request; both outcomes hide it first.
     */
    public void logout() {
        if (getView() != null) {
            getView().showLoading();
        }
        getModel().logout(new PerfectInformationActivityModel.PerfectLoginOutCallBack() {
            @Override
            public void sucessExit() {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().sucessLoginOut();
                }
            }

            @Override
            public void faisExit(int code, String msg) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().failLoginOut(code, msg);
                }
            }
        });
    }
}
