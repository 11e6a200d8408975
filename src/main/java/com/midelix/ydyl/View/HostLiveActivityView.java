/*
 * Live-room callbacks in which room entry and exit each report a status plus a success flag,
 * rather than using separate success and failure methods.
 */
package com.midelix.ydyl.View;

import com.midelix.ydyl.BaseView;
import com.midelix.ydyl.Entity.ShareLiveEntity;

public  interface HostLiveActivityView extends BaseView {

   void errCreatRoom();
   void enterRoomComplete(int status, boolean isSuccess);
   void  quiteRoomComplete(int status, boolean isSuccess);
   void sucessInfo();
   void failInfo(String msg);
   void sucessShareInfo(ShareLiveEntity shareLivingEntity);
   void failShareInfo(String msg);

}
