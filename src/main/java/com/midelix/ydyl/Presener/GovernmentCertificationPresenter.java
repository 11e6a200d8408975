/*
 * Drives the government certification screen through GovernmentCertificationModel: area location
 * lookup, certification image upload and submission of the certification form. Every method shows
 * the loading indicator and hands the model an anonymous callback. On either outcome the callback
 * hides the indicator before passing the entity, or the code and message, to the matching view
 * method, and nothing reaches the view when getView() returns null. The presenter holds no state
 * of its own between calls.
 */
package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.AddressDtailsEntity;
import com.midelix.ydyl.Entity.CertificationEntity;
import com.midelix.ydyl.Entity.UpFileEntity;
import com.midelix.ydyl.Model.GovernmentCertificationModel;
import com.midelix.ydyl.activity.GovernmentCertificationActivity;

import okhttp3.RequestBody;

/**
 * @描述 政府认证Activity的中间通信类
 */

public class GovernmentCertificationPresenter extends BasePresenter<GovernmentCertificationModel, GovernmentCertificationActivity> {
    @Override
    public GovernmentCertificationModel loadModel() {
        return new GovernmentCertificationModel();
    }


    /**
     * 获取地址的网络请求
     */
    public void getAreaLocation(){
        if(getView()!=null){
        getView().showLoading();
        }
        getModel().getAreaLocation(new GovernmentCertificationModel.GovermentAreaCallBack() {
            @Override
            public void sucessAreaInfo(AddressDtailsEntity addressDtailsEntity) {
                if(getView()!=null){
                    getView().hideLoading();
                    getView().sucessAreaInfo(addressDtailsEntity);
                }
            }

            @Override
            public void failAreaInfo(int code,String msg) {
                if(getView()!=null){
                    getView().hideLoading();
                    getView().failAreaInfo(code,msg);
                }
            }
        });

    }


    /**
     * 压缩图片后发送图片
     */
    public void sendCertifiImage(RequestBody requestBody){
        // This method does no image work; it forwards the caller's RequestBody to the model as
        // received.
        if(getView()!=null){
            getView().showLoading();
        }

        getModel().sendCertificationImage(requestBody, new GovernmentCertificationModel.CertificationImageCallBack() {
            @Override
            public void sucessImageInfo(UpFileEntity upFileEntity) {
                if (getView()!=null){
                    getView().hideLoading();
                    getView().sucessImageInfo(upFileEntity);
                }
            }

            @Override
            public void failImageInfo(int code,String msg) {
                if (getView()!=null){
                    getView().hideLoading();
                    getView().failImageInfo(code,msg);
                }

            }
        });

    }


    /**
     * 发送认证的信息
     */

    public void sendBusCertificationInfo(String companyName,String creditCode,String legalPerson,String legalPersonCard,
                                         String phone, String address, String bankName, String bankAccount,
                                         String contact,String contactPhone,String mail,String organizationCode,
                                         String establishedDate,String introduction){
        if(getView()!=null){
            getView().showLoading();
        }

        // The model takes 23 strings by position. This form supplies 14 and fills the other 9 with
        // empty strings, so the place of each value in this list alone decides which field it is
        // sent as. Adding a form field means replacing the empty string at that exact position
        // rather than appending, or every later value would shift.
        getModel().sendBusCertificationInfo(companyName,creditCode,"",legalPerson,
                legalPersonCard,phone,address,"","",bankName,bankAccount,
                contact, contactPhone, mail, organizationCode,"",
                 establishedDate, "", "", "", "",
                 introduction,"",
                new GovernmentCertificationModel.GovermentCallBack() {
                    @Override
                    public void sucessInfo(CertificationEntity certificationEntity) {
                        if(getView()!=null){
                            getView().hideLoading();
                            // Success and failure go to sucessInfo and failInfo, the same method
                            // names the finance certification view uses for this callback type.
                            getView().sucessInfo(certificationEntity);
                        }
                    }

                    @Override
                    public void failInfo(int code,String msg) {
                        if(getView()!=null){
                            getView().hideLoading();
                            getView().failInfo(code,msg);
                        }
                    }
                });


    }
}
