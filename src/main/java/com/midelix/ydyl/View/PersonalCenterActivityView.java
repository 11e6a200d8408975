/*
 * Receives a UserInfoEntity on success, or only a message on failure.
 */
package com.midelix.ydyl.View;

import com.midelix.ydyl.BaseView;
import com.midelix.ydyl.Entity.UserInfoEntity;

public interface PersonalCenterActivityView  extends BaseView {
    void  failInfo(String msg);
    void  sucessInfo(UserInfoEntity userInfoEntity);
}
