/*
 * Drives the business certification screen through GovernmentCertificationModel with three
 * requests: submitting the certification form, loading the province and city list, and uploading a
 * certification image. Each method shows the loading indicator if a view is attached, then calls
 * the model. On success or failure it hides the indicator and passes the entity, or the code and
 * message, to the view, checking getView() again at that point. The requests are independent and
 * share no state.
 */
package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.AddressDtailsEntity;
import com.midelix.ydyl.Entity.CertificationEntity;
import com.midelix.ydyl.Entity.UpFileEntity;
import com.midelix.ydyl.Model.GovernmentCertificationModel;
import com.midelix.ydyl.activity.BusinessCertificationActivity;

import okhttp3.RequestBody;

public class BusinessCertificationPresenter extends BasePresenter<GovernmentCertificationModel, BusinessCertificationActivity> {

    @Override
    public GovernmentCertificationModel loadModel() {
        return new GovernmentCertificationModel();
    }

    //提交商务认证信息
    public void sendBusCertificationInfo(String arg1, String arg2, String arg3, String arg4, String arg5, String arg6
            , String arg7, String arg8, String arg9, String arg10, String arg11, String arg12, String arg13, String arg14
            , String arg15, String arg16, String arg17, String arg18, String arg19, String arg20, String arg21, String arg22) {
        if (getView() != null) {
            getView().showLoading();
        }
        // The model takes twenty-three strings: arg1 to arg17 in order, then an empty string as
        // the eighteenth, then arg18 to arg22. Each of this method's arg18 onward therefore lands
        // one position later in the model call. Any change to the form fields must keep this order
        // matched to the model signature exactly.
        getModel().sendBusCertificationInfo(arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14, arg15, arg16, arg17, "", arg18, arg19, arg20, arg21, arg22, new GovernmentCertificationModel.GovermentCallBack() {
            @Override
            public void sucessInfo(CertificationEntity certificationEntity) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().sucessInfo(certificationEntity);
                }
            }

            @Override
            public void failInfo(int code, String msg) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().failInfo(code, msg);
                }
            }
        });
    }

    // 获取省市地址信息
    public void getAreaLocation() {
        if (getView() != null) {
            getView().showLoading();
        }
        // Reuses the model's area lookup; the view receives the AddressDtailsEntity unchanged, or
        // the code and message on failure.
        getModel().getAreaLocation(new GovernmentCertificationModel.GovermentAreaCallBack() {
            @Override
            public void sucessAreaInfo(AddressDtailsEntity entity) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().sucessAreaInfo(entity);
                }
            }

            @Override
            public void failAreaInfo(int code, String msg) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().failAreaInfo(code, msg);
                }
            }

        });
    }

    //发送认证图片
    public void sendCertifiImage(RequestBody body) {
        if (getView() != null) {
            getView().showLoading();
        }
        // The RequestBody is forwarded as the caller built it, and the returned UpFileEntity goes
        // to sucessImageInfo.
        getModel().sendCertificationImage(body, new GovernmentCertificationModel.CertificationImageCallBack() {
            @Override
            public void sucessImageInfo(UpFileEntity upFileEntity) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().sucessImageInfo(upFileEntity);
                }
            }

            @Override
            public void failImageInfo(int code, String msg) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().failImageInfo(code, msg);
                }
            }
        });
    }
}
