/*
 * Three success and failure pairs, for report details, report info and UVEntity data; each failure
 * carries only a message, and none of them has a status code.
 */
package com.midelix.ydyl.View;

import com.midelix.ydyl.BaseView;
import com.midelix.ydyl.Entity.LiveReportActivityEntity;
import com.midelix.ydyl.Entity.LiveReportDetilsEntity;
import com.midelix.ydyl.Entity.UVEntity;

public interface LiveReportActivityView extends BaseView {
    void  failDetils(String msg);
    void sucessDetils(LiveReportDetilsEntity cDatalive);
    void sucessInfo(LiveReportActivityEntity dataLive);
    void failInfo(String msg);
    void failUV(String msg);
    void sucessUV(UVEntity dataLive);
}
