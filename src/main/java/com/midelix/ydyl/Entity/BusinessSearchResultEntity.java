package com.midelix.ydyl.Entity;

import java.util.List;

/**
 * Project search and filter results.
 */
public class BusinessSearchResultEntity {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * One project. click and like_num are numeric text that callers parse.
     */
    public static class ContentBean {
        /**
         * pro_id is the only numeric field. Everything else, postdate included, is kept as the
         * server's text.
         */
        private int pro_id;
        private String pro_title;
        private String pro_preview;
        /**
         * Integer parsing throws on null or non-numeric text, so check click and like_num before
         * parsing.
         */
        private String click;
        private String like_num;
        private String area;
        private String pro_need_invest;
        private String pro_postdate;
        private String cootypename;
        /**
         * Null when the reply omits it.
         */
        private String url;

        public int getPro_id() {
            return pro_id;
        }

        public String getPro_title() {
            return pro_title;
        }

        public String getPro_preview() {
            return pro_preview;
        }

        public String getClick() {
            return click;
        }

        public String getLike_num() {
            return like_num;
        }

        public String getArea() {
            return area;
        }

        public String getPro_need_invest() {
            return pro_need_invest;
        }

        public String getPro_postdate() {
            return pro_postdate;
        }

        public String getCootypename() {
            return cootypename;
        }

        public String getUrl() {
            return url;
        }
    }
}
