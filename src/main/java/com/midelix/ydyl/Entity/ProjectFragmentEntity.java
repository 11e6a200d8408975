/*
 * Wraps a list of project summary records in one content field. Only the click and like_num
 * getters turn null into the empty string. Every other getter returns the stored value, so text
 * fields can come back null and the int and long fields default to zero. pro_need_invest is a long
 * here, while other project entities keep it as a String.
 */
package com.midelix.ydyl.Entity;

import java.util.List;

public class ProjectFragmentEntity {

    /**
     * Null until set. The getter hands back the same list reference, with no copy, so changes made
     * through it show up in this object.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {
        private int pro_id;
        private String click;
        private String like_num;
        private String area;
        private int area_id;
        private String pro_title;
        /**
         * Held as a long, so amounts above the int maximum of 2,147,483,647 fit; for example,
         * 3,000,000,000 is stored exactly.
         */
        private long pro_need_invest;
        private String pro_postdate;
        private String pro_preview;
        private String cootypename;
        private String redirect_url;
        /**
         * Kept as an unparsed String, like pro_postdate, so any date handling is left to the
         * caller.
         */
        private String poststrtotime;

        public String getClick() {
            // Returning "" for null lets callers display or concatenate the count without a null
            // check. An unset count shows as blank, not as "0".
            return click == null ? "" : click;
        }

        public void setClick(String click) {
            this.click = click;
        }

        public String getLike_num() {
            return like_num == null ? "" : like_num;
        }

        public void setLike_num(String like_num) {
            this.like_num = like_num;
        }

        public int getPro_id() {

            return pro_id;
        }

        public void setPro_id(int pro_id) {
            this.pro_id = pro_id;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public int getArea_id() {
            return area_id;
        }

        public void setArea_id(int area_id) {
            this.area_id = area_id;
        }

        public String getPro_title() {
            return pro_title;
        }

        public void setPro_title(String pro_title) {
            this.pro_title = pro_title;
        }

        public long getPro_need_invest() {
            return pro_need_invest;
        }

        public void setPro_need_invest(long pro_need_invest) {
            this.pro_need_invest = pro_need_invest;
        }

        public String getPro_postdate() {
            return pro_postdate;
        }

        public void setPro_postdate(String pro_postdate) {
            this.pro_postdate = pro_postdate;
        }

        public String getPro_preview() {
            return pro_preview;
        }

        public void setPro_preview(String pro_preview) {
            this.pro_preview = pro_preview;
        }

        public String getCootypename() {
            return cootypename;
        }

        public void setCootypename(String cootypename) {
            this.cootypename = cootypename;
        }

        public String getRedirect_url() {
            return redirect_url;
        }

        public void setRedirect_url(String redirect_url) {
            this.redirect_url = redirect_url;
        }

        public String getPoststrtotime() {
            return poststrtotime;
        }

        public void setPoststrtotime(String poststrtotime) {
            this.poststrtotime = poststrtotime;
        }
    }
}
