/*
 * Receives a NewFollowContentEntity on success, or only a message on failure.
 */
package com.midelix.ydyl.View;

import com.midelix.ydyl.BaseView;
import com.midelix.ydyl.Entity.NewFollowContentEntity;

public interface FollowFragmentView extends BaseView {
    void failInfo(String msg);
    void sucessInfo(NewFollowContentEntity newFollowContentEntity);
}
