/*
 * Delivers an AllIndustryEntity on success, or a status code and message on failure.
 */
package com.midelix.ydyl.View;

import com.midelix.ydyl.BaseView;
import com.midelix.ydyl.Entity.AllIndustryEntity;

public interface CertificationIndustryView  extends BaseView {
    void sucessData(AllIndustryEntity allIndustryEntity);
    void failmsg(int status,String msg);
}
