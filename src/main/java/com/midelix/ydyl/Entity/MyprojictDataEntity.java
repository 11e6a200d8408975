package com.midelix.ydyl.Entity;

/**
 * One of the user's own projects in MyprojictEntity.
 */
public class MyprojictDataEntity {
    private int pro_id;
    private String title;
    /**
     * The field is preview, not pro_preview as in MyColectProjictDataEntity. Field names are the
     * JSON keys, so do not rename them.
     */
    private String preview;
    private String postdate;
    private String redirect_url;
    private String click;
    private String like_num;
    private int status;

    public int getPro_id() {
        return pro_id;
    }

    public String getTitle() {
        return title;
    }

    public String getPreview() {
        return preview;
    }

    public String getPostdate() {
        return postdate;
    }

    public String getRedirect_url() {
        return redirect_url;
    }

    public String getClick() {
        return click;
    }

    public String getLike_num() {
        return like_num;
    }

    public int getStatus() {
        return status;
    }
}
