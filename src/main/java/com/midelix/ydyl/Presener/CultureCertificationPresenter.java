/*
 * Drives the culture certification screen through GovernmentCertificationModel. It offers three
 * requests: submitting the certification form, loading area location data, and uploading a
 * certification image given as an okhttp RequestBody. Each shows loading on
 * CultureCertificationActivity and calls the model with its own callback type. On reply it hides
 * loading and forwards the entity, or the code and message, to the matching view methods. The
 * presenter keeps no fields, so any value one reply yields for a later request must be carried by
 * the view.
 */
package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.AddressDtailsEntity;
import com.midelix.ydyl.Entity.CertificationEntity;
import com.midelix.ydyl.Entity.UpFileEntity;
import com.midelix.ydyl.Model.GovernmentCertificationModel;
import com.midelix.ydyl.activity.CultureCertificationActivity;

import okhttp3.RequestBody;

public class CultureCertificationPresenter extends BasePresenter<GovernmentCertificationModel,CultureCertificationActivity>{
    @Override
    public GovernmentCertificationModel loadModel() {
        return new GovernmentCertificationModel();
    }

    /**
     * Takes the twelve fields this form collects and expands them into the model's longer
     * positional argument list, filling the slots this screen does not collect with empty strings.
     */
    public void sendBusCertificationInfo( String enterpriseName,
                                          String industry,
                                          String introduce,
                                          String businessLicense,
                                          String scopeBusiness,
                                          String approveDate,
                                          String useForm,
                                          String address,
                                          String organizationCode,
                                          String separateAddress,
                                          String idcar,
                                          String mark){
        if(getView() != null) {
            getView().showLoading();
        }
        // The model reads 23 strings by position, so every value must stay in its slot. For
        // example, introduce is the 4th argument, businessLicense the 10th and mark the 22nd.
        // Shifting one empty string moves every later value into the wrong field, and the compiler
        // cannot catch it because all of them are String.
        getModel().sendBusCertificationInfo(  enterpriseName,
                industry,"",
                introduce,"","","",
                "","",businessLicense,
                scopeBusiness,
                approveDate,
                useForm,
                address,
                organizationCode,
                separateAddress,
                idcar,"","","",
                "",mark,"",new GovernmentCertificationModel.GovermentCallBack() {
                    @Override
                    public void sucessInfo(CertificationEntity entity) {
                        if (getView()!=null){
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

    /**
     * Takes no input and loads area location data as an AddressDtailsEntity, routed to
     * sucessAreaInfo or failAreaInfo.
     */
    public void getAreaLocation(){
        if(getView() != null) {
            getView().showLoading();
        }
        getModel().getAreaLocation(new GovernmentCertificationModel.GovermentAreaCallBack() {
            @Override
            public void sucessAreaInfo(AddressDtailsEntity entity) {
                if (getView()!=null){
                    getView().hideLoading();
                    getView().sucessAreaInfo(entity);
                }
            }

            @Override
            public void failAreaInfo(int code, String msg) {
                if(getView() != null) {
                    getView().hideLoading();
                    getView().failAreaInfo(code,msg);
                }
            }
        });
    }

    /**
     * The caller builds the RequestBody and it is passed through unchanged. The UpFileEntity reply
     * goes to sucessImageInfo and errors go to failImageInfo.
     */
    public void sendCertifiImage(RequestBody image){
        if(getView() != null) {
            getView().showLoading();
        }
        getModel().sendCertificationImage(image, new GovernmentCertificationModel.CertificationImageCallBack() {
            @Override
            public void sucessImageInfo(UpFileEntity entity) {
                if (getView()!=null){
                    getView().hideLoading();
                    getView().sucessImageInfo(entity);
                }
            }

            @Override
            public void failImageInfo(int code, String msg) {
                if(getView() != null) {
                    getView().hideLoading();
                    getView().failImageInfo(code,msg);
                }
            }
        });
    }
}
