/*
 * Loads the data for a contacts search: the industry list, the full region list, and search
 * results for a keyword filtered by industry and three region levels. Each method gets a service
 * from Http.getHttpService(UrlHelper.BASE_URL), composes a CommonTransformer for its entity type
 * and subscribes with a CommonSubscriber on the application object. It then forwards the item to
 * the callback's sucessInfo, or the ApiException's code and msg to failInfo. No fields are kept,
 * so the three calls are independent, and the numbering in their docs is not enforced by the code.
 */
package com.midelix.ydyl.Model;

import com.midelix.ydyl.Entity.AllIndustryEntity;
import com.midelix.ydyl.Entity.ContactsAllAddressEntity;
import com.midelix.ydyl.Entity.ContactsSearchEntity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.UrlHelper;

public class ContactsSearchActivityModel {

    /**
     * All three callbacks share failInfo(int, String), so one class implementing all of them gets
     * every failure in a single failInfo, with no hint of which request failed.
     */
    public interface ContactsSearchCallBadck{
        void sucessInfo(AllIndustryEntity allIndustryEntity);

        void failInfo(int code, String message);
    }

    public interface ContactsSearchResultCallBadck{
        void sucessInfo(ContactsSearchEntity contactsSearchEntity);
        void failInfo(int code, String message);
    }

    public interface AllAddressCallback {
        void sucessInfo(ContactsAllAddressEntity contactsAllAddressEntity);

        void failInfo(int code, String message);
    }
    /**
     * 1.获取行业
     */
    public void getInfo(final ContactsSearchCallBadck callBadck) {
        Http.getHttpService(UrlHelper.BASE_URL).getIndustry()
                .compose(new CommonTransformer<AllIndustryEntity>())
                .subscribe(new CommonSubscriber<AllIndustryEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(AllIndustryEntity allIndustryEntity) {
                        callBadck.sucessInfo(allIndustryEntity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // super.onError runs before the callback so the base subscriber's own
                        // handling is not skipped.
                        super.onError(e);
                        callBadck.failInfo(e.getCode(),e.msg);
                    }
                });
    }

    /**
     * 2.获取所有地区
     */
    public void getAllAddress(final AllAddressCallback allAddressCallback) {
        Http.getHttpService(UrlHelper.BASE_URL).getAllAddress()
                .compose(new CommonTransformer<ContactsAllAddressEntity>())
                .subscribe(new CommonSubscriber<ContactsAllAddressEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(ContactsAllAddressEntity contactsAllAddressEntity) {
                        allAddressCallback.sucessInfo(contactsAllAddressEntity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        allAddressCallback.failInfo(e.getCode(),e.msg);
                    }
                });
    }

    /**
     * 3.获取搜索结果
     * */
    public void getSearch(final ContactsSearchResultCallBadck contactsSearchResultCallBadck, String keyword, String resIndu, String region1, String region2, String region3) {
        // The five strings are passed by position as keyword, resIndu, region1, region2, region3;
        // since all are String, swapped arguments at a call site compile and reach the wrong
        // fields.
        Http.getHttpService(UrlHelper.BASE_URL).getContactssearch(keyword,resIndu,region1,region2,region3)
                .compose(new CommonTransformer<ContactsSearchEntity>())
                .subscribe(new CommonSubscriber<ContactsSearchEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(ContactsSearchEntity contactsSearchEntity) {
                        contactsSearchResultCallBadck.sucessInfo(contactsSearchEntity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        contactsSearchResultCallBadck.failInfo(e.getCode(),e.msg);
                    }
                });
    }
}
