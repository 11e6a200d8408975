package com.midelix.ydyl.Entity;

/**
 * One banner slide of RecommendDataEntity.
 */
public class RecommendDataSlidEntity {
    /**
     * The names picurl and redirecturl have no underscore, unlike img_url and redirect_url in the
     * article entities.
     */
    private int id;
    private String title;
    private String picurl;
    private String redirecturl;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPicurl() {
        return picurl;
    }

    public String getRedirecturl() {
        return redirecturl;
    }
}
