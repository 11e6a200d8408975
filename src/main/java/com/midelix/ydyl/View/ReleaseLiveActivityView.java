/*
 * Callbacks for a live release screen: separate sensitive-word results for title and content, and
 * the live type list with its failure message.
 */
package com.midelix.ydyl.View;

import com.midelix.ydyl.Entity.LiveTypeEntity;
import com.midelix.ydyl.Entity.SensitiveEntity;

public interface ReleaseLiveActivityView {
    void successTitleSensitive(SensitiveEntity info);
    void successContentSensitive(SensitiveEntity info);
    void successLiveType(LiveTypeEntity info);
    void failLiveType(String msg);
}
