package com.midelix.ydyl.Entity;

/**
 * One of the user's own articles in MyDynamicEntity. preview_list is a single URL here.
 */
public class MyDynamicDataEntity {
    private int aid;
    private String title;
    private String preview_list;
    private String postdate;
    /**
     * The link is named redirect_url, not url as in the collected-article entities, so shared
     * display code must read this getter.
     */
    private String redirect_url;
    /**
     * Counts arrive as text; parse them before comparing or adding.
     */
    private String click;
    private String like_num;
    private int status;
    private String status_info;

    public int getAid() {
        return aid;
    }

    public String getTitle() {
        return title;
    }

    public String getPreview_list() {
        return preview_list;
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

    public String getStatus_info() {
        return status_info;
    }
}
