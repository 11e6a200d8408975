/*
 * Wraps a list of project summary records in one content field. Unlike the list entries in
 * ProjectFragmentEntity, no getter here replaces null, so every String getter can return null. The
 * link field is named url, and pro_need_invest is text, not a number.
 */
package com.midelix.ydyl.Entity;

import java.util.List;

public class QualityProjectsEntity {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {
        private int pro_id;
        private String pro_title;
        private String pro_preview;
        /**
         * Counts such as click and like_num are stored as text, so callers must parse them before
         * doing any arithmetic.
         */
        private String click;
        private String area;
        /**
         * Kept as a String, so a value like "500" is not checked or converted here.
         */
        private String pro_need_invest;
        private String pro_postdate;
        private String like_num;
        private String cootypename;
        private String url;

        public int getPro_id() {
            return pro_id;
        }

        public void setPro_id(int pro_id) {
            this.pro_id = pro_id;
        }

        public String getPro_title() {
            return pro_title;
        }

        public void setPro_title(String pro_title) {
            this.pro_title = pro_title;
        }

        public String getPro_preview() {
            return pro_preview;
        }

        public void setPro_preview(String pro_preview) {
            this.pro_preview = pro_preview;
        }

        /**
         * Can return null when the value was never set, unlike the same getter in
         * ProjectFragmentEntity, which returns "".
         */
        public String getClick() {
            return click;
        }

        public void setClick(String click) {
            this.click = click;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getPro_need_invest() {
            return pro_need_invest;
        }

        public void setPro_need_invest(String pro_need_invest) {
            this.pro_need_invest = pro_need_invest;
        }

        public String getPro_postdate() {
            return pro_postdate;
        }

        public void setPro_postdate(String pro_postdate) {
            this.pro_postdate = pro_postdate;
        }

        public String getLike_num() {
            return like_num;
        }

        public void setLike_num(String like_num) {
            this.like_num = like_num;
        }

        public String getCootypename() {
            return cootypename;
        }

        public void setCootypename(String cootypename) {
            this.cootypename = cootypename;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
