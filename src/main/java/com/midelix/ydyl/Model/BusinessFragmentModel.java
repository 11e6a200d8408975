/*
 * Loads business data from the base URL through five independent requests: a paged business list,
 * a list by name and location, all addresses, default release info and quality projects. Each
 * method builds its call from Http.getHttpService, composes it with CommonTransformer, subscribes
 * a CommonSubscriber tied to the application object and forwards the result to its own callback
 * interface. Failures go out after super.onError; three failure methods receive the code and
 * message, while failAddress and failQuality get only the message. No fields are kept, so calls
 * may run in any order or overlap.
 */
package com.midelix.ydyl.Model;

import com.midelix.ydyl.Entity.BusinessSearchResultEntity;
import com.midelix.ydyl.Entity.BussinessEntity;
import com.midelix.ydyl.Entity.ContactsAllAddressEntity;
import com.midelix.ydyl.Entity.ProReleaseDefaultInfoEntity;
import com.midelix.ydyl.Entity.QualityProjectsEntity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.UrlHelper;

public class BusinessFragmentModel {

    public interface BussinessCallBack{
        public void sucessInfo(BussinessEntity  entity);
        public void failInfo(int code,String msg);
    }

    /**
     * page becomes text by string concatenation, so page 3 is sent as "3"; no range check is made,
     * so 0 or a negative page is sent as is.
     */
    public void getBuiness(int page,final BussinessCallBack callBack){
        Http.getHttpService(UrlHelper.BASE_URL)
                .getBussiness(page+"")
                .compose(new CommonTransformer<BussinessEntity>())
                .subscribe(new CommonSubscriber<BussinessEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(BussinessEntity entity) {
                        callBack.sucessInfo(entity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        callBack.failInfo(e.code,e.msg);
                    }
                });
    }

    public interface NewBussCallBack{
        public void successList(BusinessSearchResultEntity businessSearchResultEntity);
        public void failInfo(int code,String msg);
    }

    /**
     * The callback comes first, then the six strings go to getBusinessList in this same order:
     * name, lat, lon, page, pageSize, device_id. Because all are strings, a swapped argument still
     * compiles and sends the wrong value in that slot.
     */
    public void getListResult(final NewBussCallBack newBussCallBack, String name, String lat, String lon, String page, String pageSize, String device_id){

        Http.getHttpService(UrlHelper.BASE_URL).getBusinessList(name,lat,lon,page,pageSize,device_id)
                .compose(new CommonTransformer<BusinessSearchResultEntity>())
                .subscribe(new CommonSubscriber<BusinessSearchResultEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(BusinessSearchResultEntity entity) {
                        newBussCallBack.successList(entity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        newBussCallBack.failInfo(e.code,e.msg);
                    }
                });

    }

    public interface AllAddressCallback{
        public void successAllAddress(ContactsAllAddressEntity entity);
        public void failAddress(String msg);
    }

    /**
     * Makes the same getAllAddress request as BusinessSearchActivityModel.getInfo, but this
     * callback gets only the message on failure.
     */
    public void getAllAddress(final AllAddressCallback callBadck){
        Http.getHttpService(UrlHelper.BASE_URL).getAllAddress().compose(new CommonTransformer<ContactsAllAddressEntity>())
                .subscribe(new CommonSubscriber<ContactsAllAddressEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(ContactsAllAddressEntity entity) {
                        callBadck.successAllAddress(entity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        callBadck.failAddress(e.msg);
                    }
                });
    }

    public interface DefaultInfoCallBack{
        public void sucessAreaInfo(ProReleaseDefaultInfoEntity e);
        public void failAreaInfo(int code,String msg);
    }

    /**
     * The callback's methods are named for area info, yet they carry the
     * ProReleaseDefaultInfoEntity returned by getProDefaultInfo.
     */
    public void getProDefaultInfo(final DefaultInfoCallBack callBack){
        Http.getHttpService(UrlHelper.BASE_URL)
                .getProDefaultInfo()
                .compose(new CommonTransformer<ProReleaseDefaultInfoEntity>())
                .subscribe(new CommonSubscriber<ProReleaseDefaultInfoEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(ProReleaseDefaultInfoEntity entity) {
                        callBack.sucessAreaInfo(entity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        callBack.failAreaInfo(e.code,e.msg);
                    }
                });
    }

    public interface QualityProjectCallBack{
        public void successQuality(QualityProjectsEntity qualityProjectsEntity);
        public void failQuality(String msg);
    }

    /**
     * No arguments go into getQualityProject, so every call issues the same request; a failure
     * reports only e.msg.
     */
    public void getQualityProject(final QualityProjectCallBack qualityProjectCallBack){
        Http.getHttpService(UrlHelper.BASE_URL).getQualityProject().compose(new CommonTransformer<QualityProjectsEntity>())
                .subscribe(new CommonSubscriber<QualityProjectsEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(QualityProjectsEntity entity) {
                        qualityProjectCallBack.successQuality(entity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        qualityProjectCallBack.failQuality(e.msg);
                    }
                });
    }
}
