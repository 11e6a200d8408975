/*
 * Two success and failure pairs, one delivering a CotactsServerEntity and one an
 * InvitationFriendsEntity, with failures carrying a status and message.
 */
package com.midelix.ydyl.View;

import com.midelix.ydyl.BaseView;
import com.midelix.ydyl.Entity.CotactsServerEntity;
import com.midelix.ydyl.Entity.InvitationFriendsEntity;

public interface InvitationActivityView extends BaseView {
    void failinfo(int status,String msg);
    void  successinfo(CotactsServerEntity entity);
    void  successInvitationFriends(InvitationFriendsEntity invitationFriendsEntity);
    void  failInvitationFriends(int status,String msg);
}
