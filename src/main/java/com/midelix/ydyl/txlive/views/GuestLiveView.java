/*
 * Declares the callbacks a guest live view must implement. Each method names only an event and its
 * arguments, and no behaviour is defined here.
 */
package com.midelix.ydyl.txlive.views;

import com.midelix.ydyl.Entity.LiveCusEntity;

public interface GuestLiveView {


    void refreshText(String str1, String str2);


    void hostOffline(String hostUserid, String relStr);



    void roomDisconnect(int i, String str);


    void forceQuitRoom(String str);


    void dismissGroup(String str1, String str2);


    void refreshData(String str);



    void quiteRoomComplete(boolean flag);

    void enterRoomComplete(boolean flag);

    void refreshGoodLike();


    void evenWheatSwitch(int type, LiveCusEntity DownLiveCusEntityLAinfo);
}
