/*
 * Callbacks for a live replay report screen: report details on success, a message on failure.
 */
package com.midelix.ydyl.View;

import com.midelix.ydyl.Entity.LiveReportDetilsEntity;

public interface PlayBackLiveReportActivityView {
    void succcessReport(LiveReportDetilsEntity info);
    void failReport(String msg);

}
