package com.midelix.ydyl.Entity;

/**
 * Preview data handed to the web page as Gson JSON; only written, never read.
 */
public class ReleaseWebInfoEntity {
    /**
     * There are only setters because Gson reads the fields directly. Fields left unset are dropped
     * from the JSON, since Gson skips nulls by default.
     */
    private String title;
    private String content;
    private String cover_url;
    private String userName;
    private String userDuty;
    private String userPhoto;
    /**
     * Both quality fields are text, so the page receives them as JSON strings even when they hold
     * digits.
     */
    private String quality_status;
    private String quality_status_info;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserDuty(String userDuty) {
        this.userDuty = userDuty;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public void setQuality_status(String quality_status) {
        this.quality_status = quality_status;
    }

    public void setQuality_status_info(String quality_status_info) {
        this.quality_status_info = quality_status_info;
    }
}
