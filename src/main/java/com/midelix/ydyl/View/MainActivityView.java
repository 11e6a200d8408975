/*
 * Callbacks for the main screen: user data, looked-up user info, advertise click info and
 * advertisement info, plus a NoMessageEntity delivered through getUnMessage.
 */
package com.midelix.ydyl.View;

import com.midelix.ydyl.BaseView;
import com.midelix.ydyl.Entity.AdvertiseClickEntitye;
import com.midelix.ydyl.Entity.AdvertiseEntity;
import com.midelix.ydyl.Entity.LookUserInfoEntity;
import com.midelix.ydyl.Entity.NoMessageEntity;
import com.midelix.ydyl.Entity.UserInfoEntity;

public interface MainActivityView extends BaseView {
     void sucessData(UserInfoEntity allFromEntity);
     void sucessLookUser(LookUserInfoEntity lookUserInfoEntity);
     /**
      * failmsg and failLookUser take only a message, while the advertise failures also carry a
      * status code.
      */
     void  failmsg(String msg);
     void failLookUser(String msg);

     void sucessAdvertiseClickInfo(AdvertiseClickEntitye advertiseClickEntitye);
     void failAdvertiseClickInfo(int status, String msg);

     void successAdvtisenfo(AdvertiseEntity advertiseEntity);
     void failAdvtiseInfo(int status,String msg);
     /**
      * getUnMessage has no matching failure callback.
      */
     void getUnMessage(NoMessageEntity unMessageEntity);
}
