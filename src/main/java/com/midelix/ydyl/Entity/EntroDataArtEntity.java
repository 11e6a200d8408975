package com.midelix.ydyl.Entity;

import java.util.List;

/**
 * One article of EntroDataEntity. preview_list holds up to three picture URLs; org_info may be
 * null.
 */
public class EntroDataArtEntity {
    private int aid;
    private String title;
    /**
     * Layout kind as text: "1".."4".
     */
    private String type;
    private String url;
    private String postdate;
    /**
     * click and like_num are counts sent as text; check them for null or non-numeric values before
     * parsing.
     */
    private String click;
    private String like_num;
    /**
     * Stays 0 when the reply omits auth_type_id.
     */
    private int auth_type_id;
    private String big_cover;
    /**
     * Cover and video fields stay null when the reply omits them.
     */
    private String video_cover;
    private String video_url;
    private List<String> preview_list;
    private OrgInfoEntity org_info;

    public int getAid() {
        return aid;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getPostdate() {
        return postdate;
    }

    public String getClick() {
        return click;
    }

    public String getLike_num() {
        return like_num;
    }

    public int getAuth_type_id() {
        return auth_type_id;
    }

    public String getBig_cover() {
        return big_cover;
    }

    public String getVideo_cover() {
        return video_cover;
    }

    public String getVideo_url() {
        return video_url;
    }

    public List<String> getPreview_list() {
        return preview_list;
    }

    public OrgInfoEntity getOrg_info() {
        return org_info;
    }
}
