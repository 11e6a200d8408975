/*
 * Wraps a list of user entries in one content field. Each entry keeps the plain fields name,
 * headerurl and duty next to user_-prefixed counterparts, and nothing here copies one into the
 * other. All getters return raw values, so Strings can be null and the int fields default to 0.
 */
package com.midelix.ydyl.Entity;

import java.util.List;

public class RecommendForYouEntity {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {
        /**
         * An int, so an unset uid reads as 0, not null.
         */
        private int uid;
        /**
         * Stored independently of user_name; setting one leaves the other unchanged.
         */
        private String name;
        private String headerurl;
        private String org_name;
        /**
         * auth_id is an int while auth_type_id is a String, so the two cannot be compared without
         * a conversion.
         */
        private int auth_id;
        private String duty;
        private String user_name;
        private String auth_type_id;
        private String user_duty;
        private String user_headerurl;
        /**
         * A String, not a boolean, so callers must compare its text to decide the state; an unset
         * value is null.
         */
        private String is_attention;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHeaderurl() {
            return headerurl;
        }

        public void setHeaderurl(String headerurl) {
            this.headerurl = headerurl;
        }

        public String getOrg_name() {
            return org_name;
        }

        public void setOrg_name(String org_name) {
            this.org_name = org_name;
        }

        public int getAuth_id() {
            return auth_id;
        }

        public void setAuth_id(int auth_id) {
            this.auth_id = auth_id;
        }

        public String getDuty() {
            return duty;
        }

        public void setDuty(String duty) {
            this.duty = duty;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getAuth_type_id() {
            return auth_type_id;
        }

        public void setAuth_type_id(String auth_type_id) {
            this.auth_type_id = auth_type_id;
        }

        public String getUser_duty() {
            return user_duty;
        }

        public void setUser_duty(String user_duty) {
            this.user_duty = user_duty;
        }

        public String getUser_headerurl() {
            return user_headerurl;
        }

        public void setUser_headerurl(String user_headerurl) {
            this.user_headerurl = user_headerurl;
        }

        public String getIs_attention() {
            return is_attention;
        }

        public void setIs_attention(String is_attention) {
            this.is_attention = is_attention;
        }
    }
}
