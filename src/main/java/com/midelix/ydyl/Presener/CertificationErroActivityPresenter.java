/*
 * Loads certification error information for CertificationErroActivity. getErroCertification shows
 * the view's loading state and asks the model. The callback hides loading, then passes the
 * CertificationErroEntry to sucessData or the code and message to failmsg. A null view at either
 * point skips the view calls, but the request is still sent.
 */
package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.CertificationErroEntry;
import com.midelix.ydyl.Model.CertificationErroActivityModel;
import com.midelix.ydyl.activity.CertificationErroActivity;

public class CertificationErroActivityPresenter extends BasePresenter<CertificationErroActivityModel, CertificationErroActivity> {
    @Override
    public CertificationErroActivityModel loadModel() {
        return new CertificationErroActivityModel();
    }

    public void getErroCertification(){
        if(getView() != null) {
            getView().showLoading();
        }
        getModel().getCertificationErroInfo(new CertificationErroActivityModel.CertificationErroCallBadck() {
            @Override
            public void sucessInfo(CertificationErroEntry entry) {
                if(getView() != null) {
                    // Loading is hidden before the data is delivered in both branches, so the
                    // view's handlers run with the indicator already dismissed.
                    getView().hideLoading();
                    getView().sucessData(entry);
                }
            }

            @Override
            public void failInfo(int code, String msg) {
                if(getView() != null) {
                    getView().hideLoading();
                    getView().failmsg(code,msg);
                }
            }
        });
    }
}
