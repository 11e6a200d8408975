package com.midelix.ydyl.Entity;

/**
 * What to share for a page.
 */
public class ShareCallBackEntity {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        /**
         * status is an int. content in this bean is the share text, separate from the outer
         * content object.
         */
        private int status;
        private String title;
        private String content;
        private String img_url;
        private String url;
        private String h5_inside_url;

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getUrl() {
            return url;
        }

        public String getH5_inside_url() {
            return h5_inside_url;
        }
    }
}
