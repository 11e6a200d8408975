package com.midelix.ydyl.txim.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Cached avatar URL and name of one IM user, stored by greenDAO (ProfilePictureDao) with the uid
 * as key, so saving the same uid again replaces its row.
 */
@Entity
public class ProfilePicture {
    /**
     * The uid is the primary key. Saving a second entity with the same uid overwrites the first
     * row.
     */
    @Id
    private String uid;
    private String face;
    private String name;

    public ProfilePicture(String uid, String face, String name) {
        this.uid = uid;
        this.face = face;
        this.name = name;
    }

    /**
     * greenDAO needs this no-argument constructor to build entities from rows.
     */
    public ProfilePicture() {
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
