/*
 * Success gives a MyFouseEntity; failure gives a message, then an int code.
 */
package com.midelix.ydyl.View;

import com.midelix.ydyl.BaseView;
import com.midelix.ydyl.Entity.MyFouseEntity;

public interface ChooseOnChatView extends BaseView {
    void  sucessLookUser(MyFouseEntity allFromEntity);
    void failLookUser(String msg, int code);

}
