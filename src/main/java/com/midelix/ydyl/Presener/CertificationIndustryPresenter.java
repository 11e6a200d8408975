/*
 * Fetches the full industry list for CertificationIndustryActivity through the model's
 * getAuthenticationInfo request. The loading flag is set true before the request and false in
 * whichever callback fires. Then the AllIndustryEntity goes to sucessData, or the error code and
 * message go to failmsg.
 */
package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.AllIndustryEntity;
import com.midelix.ydyl.Model.CertificationIndustryModel;
import com.midelix.ydyl.activity.CertificationIndustryActivity;

public class CertificationIndustryPresenter extends BasePresenter<CertificationIndustryModel,CertificationIndustryActivity>{
    @Override
    public CertificationIndustryModel loadModel() {
        return new CertificationIndustryModel();
    }

    /**
     * Takes no arguments, and each call starts a new request. If the view is null on the way in,
     * the request is still sent and only the loading flag is skipped.
     */
    public void getAllIndustry(){
        if(getView() != null) {
            getView().setShowLoading(true);
        }
        getModel().getAuthenticationInfo(new CertificationIndustryModel.AuthenticationCallBack() {
            @Override
            public void sucessInfo(AllIndustryEntity entity) {
                if(getView() != null) {
                    getView().setShowLoading(false);
                    getView().sucessData(entity);
                }
            }

            @Override
            public void failInfo(int code, String msg) {
                if(getView() != null) {
                    getView().setShowLoading(false);
                    getView().failmsg(code,msg);
                }
            }
        });
    }

}
