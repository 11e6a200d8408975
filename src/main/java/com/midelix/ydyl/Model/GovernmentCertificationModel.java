/*
 * Submits a certification form, loads the full area list, and uploads an image file, each result
 * going to its own callback interface. All three requests go through
 * Http.getHttpService(UrlHelper.BASE_URL), a CommonTransformer and a CommonSubscriber on the
 * application object. On error they forward the ApiException's code and msg after the base handler
 * runs. No field ties the calls together, so any link between the uploaded file and the form is up
 * to the caller.
 */
package com.midelix.ydyl.Model;

import com.midelix.ydyl.Entity.AddressDtailsEntity;
import com.midelix.ydyl.Entity.CertificationEntity;
import com.midelix.ydyl.Entity.UpFileEntity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.UrlHelper;

import okhttp3.RequestBody;

public class GovernmentCertificationModel {


    /**
     * The three callbacks use distinct method names such as sucessAreaInfo and failImageInfo, so
     * one screen can implement all of them and still tell form, area and image results apart.
     */
    public interface GovermentCallBack{
        void sucessInfo(CertificationEntity contentEntity);

        void failInfo(int code, String msg);
    }

    public interface GovermentAreaCallBack{
        void sucessAreaInfo(AddressDtailsEntity addressDtailsEntity);

        void failAreaInfo(int code, String msg);
    }

    public interface CertificationImageCallBack{
        void sucessImageInfo(UpFileEntity upFileEntity);
        void failImageInfo(int code, String msg);
    }


    /**
     * Takes twenty-three strings plus the callback and forwards them to sendGoverData by position
     * in declaration order. Since every one is a String, a misplaced argument compiles and sends
     * its value under the wrong field.
     */
    public void sendBusCertificationInfo(String name,String contact,String company,String birth,String sex,String position,
                                         String department,String email,String fanliId,String region,String country,String weixin1,
                                         String weixin2,String qq,String areaId,String counAddr,String trade,String province,
                                         String city,String county,String town,String userId, String idcard
                                          , final GovermentCallBack callBack){

        // The argument order here must match the parameter list, ending with userId then idcard;
        // keep both lists in step when adding a field.
        Http.getHttpService(UrlHelper.BASE_URL).sendGoverData(name,contact,company,birth,sex,position,department,email,fanliId,
                region,country,weixin1,weixin2,qq,areaId,counAddr,trade,province,city,county,town,userId,idcard)
                .compose(new CommonTransformer<CertificationEntity>())
                .subscribe(new CommonSubscriber<CertificationEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(CertificationEntity certificationEntity) {
                        callBack.sucessInfo(certificationEntity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        callBack.failInfo(e.code,e.msg);
                    }
                });

    }

    /**
     *获取所有地区
     */
    public void getAreaLocation(final GovermentAreaCallBack callBack) {

        // Calls getAllLocation and delivers an AddressDtailsEntity, a different endpoint and type
        // from ContactsSearchActivityModel.getAllAddress.
        Http.getHttpService(UrlHelper.BASE_URL).getAllLocation()
                .compose(new CommonTransformer<AddressDtailsEntity>())
                .subscribe(new CommonSubscriber<AddressDtailsEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(AddressDtailsEntity addressDtailsEntity) {
                        callBack.sucessAreaInfo(addressDtailsEntity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        callBack.failAreaInfo(e.code,e.msg);
                    }
                });
    }


    /**
     * 上传图片
     * */
    public void sendCertificationImage(RequestBody file, final CertificationImageCallBack callBack){
        // The caller builds the RequestBody, which goes straight to upCertifiFile; this method
        // sets no media type or part name.
        Http.getHttpService(UrlHelper.BASE_URL).upCertifiFile(file)
                .compose(new CommonTransformer<UpFileEntity>())
                .subscribe(new CommonSubscriber<UpFileEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(UpFileEntity upFileEntity) {
                        callBack.sucessImageInfo(upFileEntity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        callBack.failImageInfo(e.code,e.msg);
                    }
                });
    }

}
