/*
 * Holds four share strings. Every getter substitutes "" for null, so reading any field of a partly
 * filled object never yields null. Setters still accept null; only the reads are normalised.
 */
package com.midelix.ydyl.Entity;

public class ShareLiveContentEntity {

    /**
     * The fields are package-private, so code in the same package that reads them directly sees
     * null, not the "" the getters give.
     */
    String share_title,share_cover_url,share_introduction,share_redirect_url;

    public String getShare_title() {
        return share_title==null? "" : share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_cover_url() {
        return share_cover_url==null ? "" :share_cover_url;
    }

    public void setShare_cover_url(String share_cover_url) {
        this.share_cover_url = share_cover_url;
    }

    public String getShare_introduction() {
        return share_introduction==null ? "" : share_introduction;
    }

    public void setShare_introduction(String share_introduction) {
        this.share_introduction = share_introduction;
    }

    public String getShare_redirect_url() {
        return share_redirect_url==null ? "" : share_redirect_url;
    }

    public void setShare_redirect_url(String share_redirect_url) {
        this.share_redirect_url = share_redirect_url;
    }
}
