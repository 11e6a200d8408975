/*
 * Three success and failure pairs, for industry data, contact search and all addresses, with each
 * failure taking a status code and message.
 */
package com.midelix.ydyl.View;

import com.midelix.ydyl.BaseView;
import com.midelix.ydyl.Entity.AllIndustryEntity;
import com.midelix.ydyl.Entity.ContactsAllAddressEntity;
import com.midelix.ydyl.Entity.ContactsSearchEntity;

public interface ContactsSearchActivityView extends BaseView {
    void sucessData(AllIndustryEntity allIndustryEntity);
    void failmsg(int status,String msg);

    void successSearch(ContactsSearchEntity cEntity);
    void  failSearch(int status,String msg);
    /**
     * Address results arrive as ContactsAllAddressEntity, the same type BusinessSearchActivityView
     * receives.
     */
    void successAllAddress(ContactsAllAddressEntity addressEntity);
    void failAddress(int status,String msg);
}
