/*
 * Receives a LiveListEntity on success, or a message on failure.
 */
package com.midelix.ydyl.View;

import com.midelix.ydyl.Entity.LiveListEntity;

public interface LiveListActivityView {
    void successList(LiveListEntity new_data);
    void failList(String msg);
}
