/*
 * Two success callbacks, address data and search results, each paired with a failure callback
 * taking a status code and message.
 */
package com.midelix.ydyl.View;

import com.midelix.ydyl.BaseView;
import com.midelix.ydyl.Entity.BusinessSearchResultEntity;
import com.midelix.ydyl.Entity.ContactsAllAddressEntity;

public interface BusinessSearchActivityView extends BaseView {
    void sucessData(ContactsAllAddressEntity allIndustryEntity);
    void failmsg(int status,String msg);
    void  failSearch(int status,String msg);
    void successSearchresult(BusinessSearchResultEntity sEntity);
}
