package com.midelix.ydyl.Entity;

/**
 * Login reply: the session values the app stores.
 */
public class UserEntity {
    /**
     * No setters: nothing in this class assigns the fields, so each stays null unless the reply
     * fills it.
     */
    private String uid;
    private String token;
    private String hxpassword;
    private String im_signature;
    private String status;

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public String getHxpassword() {
        return hxpassword;
    }

    public String getIm_signature() {
        return im_signature;
    }

    public String getStatus() {
        return status;
    }
}
