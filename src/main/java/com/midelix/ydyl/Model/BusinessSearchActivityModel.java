/*
 * Backs a business search with two requests on the base URL: getInfo loads all addresses, and
 * getSearchResult searches by name and type. Both compose the call with CommonTransformer and
 * subscribe a CommonSubscriber tied to the application object. Each sends the entity to
 * sucessInfo, and after super.onError sends e.getCode() and e.msg to failInfo. The two callback
 * interfaces share method names but differ in the entity type they receive.
 */
package com.midelix.ydyl.Model;

import com.midelix.ydyl.Entity.BusinessSearchResultEntity;
import com.midelix.ydyl.Entity.ContactsAllAddressEntity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.UrlHelper;

public class BusinessSearchActivityModel {

    public interface BusinessSearchCallBadck{
        public void sucessInfo(ContactsAllAddressEntity entity );
        public void failInfo(int code,String msg);
    }

    /**
     * Same getAllAddress request as BusinessFragmentModel.getAllAddress, but this callback also
     * receives the error code.
     */
    public void getInfo(final BusinessSearchCallBadck callBadck){
        Http.getHttpService(UrlHelper.BASE_URL).getAllAddress().compose(new CommonTransformer<ContactsAllAddressEntity>())
                .subscribe(new CommonSubscriber<ContactsAllAddressEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(ContactsAllAddressEntity entity) {
                        callBadck.sucessInfo(entity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        callBadck.failInfo(e.getCode(),e.msg);
                    }
                });
    }

    public interface BusinessSearchresultCallBadck{
        public void sucessInfo(BusinessSearchResultEntity entity );
        public void failInfo(int code,String msg);
    }


    /**
     * The callback comes first; name and type follow and are passed to getBusinessSearch
     * unchanged, with no check for null or empty text.
     */
    public void getSearchResult(final BusinessSearchresultCallBadck businessSearchresultCallBadck,String name,String type){
        Http.getHttpService(UrlHelper.BASE_URL)
                .getBusinessSearch(name,type)
                .compose(new CommonTransformer<BusinessSearchResultEntity>())
                .subscribe(new CommonSubscriber<BusinessSearchResultEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(BusinessSearchResultEntity entity) {
                        businessSearchresultCallBadck.sucessInfo(entity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        businessSearchresultCallBadck.failInfo(e.getCode(),e.msg);
                    }
                });
    }
}
