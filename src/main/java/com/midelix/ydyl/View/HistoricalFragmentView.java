/*
 * Two success callbacks, history data and looked-up user info, each with its own failure method
 * taking a status and message.
 */
package com.midelix.ydyl.View;

import com.midelix.ydyl.BaseView;
import com.midelix.ydyl.Entity.HistoricalEntity;
import com.midelix.ydyl.Entity.LookUserInfoEntity;

public interface HistoricalFragmentView extends BaseView {
     void sucessData(HistoricalEntity allFromEntity);
     void sucessLookUser(LookUserInfoEntity lookUserInfoEntity);
     void  failmsg(int status,String msg);
    void failLookUser(int status, String msg);
}
