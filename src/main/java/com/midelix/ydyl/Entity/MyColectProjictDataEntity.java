package com.midelix.ydyl.Entity;

/**
 * One collected project of MyCollectProjictEntity.
 */
public class MyColectProjictDataEntity {
    /**
     * pro_id is numeric, but click and like_num are text, so the counts must be parsed before any
     * arithmetic.
     */
    private int pro_id;
    private String pro_title;
    private String url;
    private String content;
    private String img_url;
    private String pro_preview;
    private String pro_need_invest;
    private String area;
    private String pro_postdate;
    private String cootypename;
    private String click;
    private String like_num;
    /**
     * status is an int here, whereas RoomInfo keeps its status fields as text; compare with
     * numbers, not strings.
     */
    private int status;

    public int getPro_id() {
        return pro_id;
    }

    public String getPro_title() {
        return pro_title;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getPro_preview() {
        return pro_preview;
    }

    public String getPro_need_invest() {
        return pro_need_invest;
    }

    public String getArea() {
        return area;
    }

    public String getPro_postdate() {
        return pro_postdate;
    }

    public String getCootypename() {
        return cootypename;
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
