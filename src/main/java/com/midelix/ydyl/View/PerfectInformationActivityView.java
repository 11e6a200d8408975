/*
 * Commit and logout outcomes, with failures carrying a status and message; logout success has no
 * payload, and BaseView is not extended.
 */
package com.midelix.ydyl.View;

import com.midelix.ydyl.Entity.PerfectInformationEntity;

public interface PerfectInformationActivityView  {
    void successCommit(PerfectInformationEntity loginUpStatusEntity);
    void failCommit(int status,String msg);

    void failLoginOut(int status, String msg);

    void sucessLoginOut();
}
