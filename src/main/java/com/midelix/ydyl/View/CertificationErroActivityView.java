/*
 * One success callback with a CertificationErroEntry and one failure callback with a status and
 * message.
 */
package com.midelix.ydyl.View;

import com.midelix.ydyl.BaseView;
import com.midelix.ydyl.Entity.CertificationErroEntry;

public interface CertificationErroActivityView  extends BaseView {
    void sucessData(CertificationErroEntry allIndustryEntity);
    void failmsg(int status,String msg);
}
