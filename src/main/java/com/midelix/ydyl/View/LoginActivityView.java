/*
 * Two success and failure pairs, one for the UserEntity result and one for SMS, with both failures
 * carrying a status and message.
 */
package com.midelix.ydyl.View;

import com.midelix.ydyl.BaseView;
import com.midelix.ydyl.Entity.SMSEntity;
import com.midelix.ydyl.Entity.UserEntity;

public interface LoginActivityView extends BaseView {
    void sucessInfo(UserEntity status);
    void failInfo(int status,String msg);

    void sucessSMS(SMSEntity entity);
    void failSMS(int status,String msg);
}
