/*
 * Holds four share strings in a nested ShareContent and is null-safe at both levels. getContent
 * returns an empty ShareContent when none was set, and each inner getter returns "" for null. So
 * getContent().getShare_title() on a fresh instance yields "" and does not throw.
 */
package com.midelix.ydyl.Entity;

public class ShareLivingEntity {

    private ShareContent content;

    public ShareContent getContent() {
        // The fallback object is created anew on every call and never stored. So with content
        // null, getContent().setShare_title("x") changes only that temporary object; the next call
        // returns another empty one, and its title reads "".
        return content != null ? content : new ShareContent();
    }

    public void setContent(ShareContent content) {
        this.content = content;
    }

    /**
     * Static, so it can be created without an outer instance, as getContent does.
     */
    public static class ShareContent {
        String share_title;
        String share_cover_url;
        String share_introduction ;
        String share_redirect_url ;

        public String getShare_title() {
            // A null title reads as "", so an unset field cannot be told apart from an explicit
            // empty string.
            return share_title != null ? share_title : "";
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getShare_cover_url() {
            return share_cover_url != null ? share_cover_url : "";
        }

        public void setShare_cover_url(String share_cover_url) {
            this.share_cover_url = share_cover_url;
        }

        public String getShare_introduction() {
            return share_introduction != null ? share_introduction : "";
        }

        public void setShare_introduction(String share_introduction) {
            this.share_introduction = share_introduction;
        }

        public String getShare_redirect_url() {
            return share_redirect_url != null ? share_redirect_url : "";
        }

        public void setShare_redirect_url(String share_redirect_url) {
            this.share_redirect_url = share_redirect_url;
        }
    }

}
