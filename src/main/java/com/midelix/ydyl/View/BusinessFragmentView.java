/*
 * Callbacks for a business screen that receives several kinds of result: quality projects, search
 * results, default release info and all addresses.
 */
package com.midelix.ydyl.View;

import com.midelix.ydyl.BaseView;
import com.midelix.ydyl.Entity.BusinessSearchResultEntity;
import com.midelix.ydyl.Entity.ContactsAllAddressEntity;
import com.midelix.ydyl.Entity.ProReleaseDefaultInfoEntity;
import com.midelix.ydyl.Entity.QualityProjectsEntity;

public interface BusinessFragmentView extends BaseView {
    void successQualityProject(QualityProjectsEntity cultureData);

    void failQualityProject(String msg);
    /**
     * failInfo takes a status code, while failQualityProject and failAll take only a message;
     * successDefaultInfo and successAllAddress have no failure method of their own.
     */
    void failInfo(int status,String msg);
    void sucessInfo(BusinessSearchResultEntity businessSearchResultEntity);
    void  failAll(String msg);
    void successDefaultInfo(ProReleaseDefaultInfoEntity proReleaseDefaultInfoEntity);
    void successAllAddress(ContactsAllAddressEntity contactsAllAddressEntity);
}
