package com.midelix.ydyl.Entity;

/**
 * One banner slide of EntroDataEntity.
 */
public class EntroDataSlideEntity {
    /**
     * id is text here, while the articles carry aid as an int.
     */
    private String id;
    private String title;
    private String picurl;
    private String redirecturl;

    public String getId() {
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
