package com.midelix.ydyl.txim.model;

import com.midelix.ydyl.lookpic.StringUtils;
import com.tencent.TIMUserProfile;

/**
 * 好友资料: the name shown for a friend is the nickname, else the id.
 */
public class FriendProfile {

    private TIMUserProfile profile;

    /**
     * profile must not be null, since getName reads it.
     */
    public FriendProfile(TIMUserProfile profile) {
        this.profile = profile;
    }

    public String getName() {
        // Without a nickname the identifier is shown.
        return StringUtils.isNotEmptyString(profile.getNickName()) ? profile.getNickName() : profile.getIdentifier();
    }
}
