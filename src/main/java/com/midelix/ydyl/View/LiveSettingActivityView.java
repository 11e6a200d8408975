/*
 * Live release result: a ReleaseLiveEntity on success, a message on failure.
 */
package com.midelix.ydyl.View;

import com.midelix.ydyl.Entity.ReleaseLiveEntity;

public interface LiveSettingActivityView {
    void successReleaseLive(ReleaseLiveEntity CupListData);
    void failReleaseLive(String msg);

}
