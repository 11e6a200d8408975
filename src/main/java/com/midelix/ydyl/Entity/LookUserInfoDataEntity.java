package com.midelix.ydyl.Entity;

/**
 * One user of LookUserInfoEntity.
 */
public class LookUserInfoDataEntity {
    /**
     * uid is a number here, while MemberInfoEntity.User and RoomInfo carry uid as text, so
     * comparing them needs a conversion.
     */
    private int uid;
    private String name;
    private String headerurl;

    public int getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getHeaderurl() {
        return headerurl;
    }
}
