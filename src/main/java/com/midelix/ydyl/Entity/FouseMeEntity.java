/*
 * Holds a list of user records under content, each with numeric and string ids, names, header
 * URLs, an organisation name, duty strings and an attention flag. Every getter returns its field
 * exactly as stored, so an absent value reads back as null for strings and 0 for the int ids.
 */
package com.midelix.ydyl.Entity;

import java.util.List;

/**
 * 关注列表实体类
 */

public class FouseMeEntity {


    /**
     * Null until setContent runs; there is no empty-list fallback.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {

        /**
         * uid and auth_id are ints, so a missing value reads as 0, while auth_type_id below is
         * kept as a string.
         */
        private int uid;
        private String name;
        private String headerurl;
        private String org_name;
        private int auth_id;
        private String duty;
        /**
         * The record has both name and user_name, duty and user_duty, and headerurl and
         * user_headerurl; they are kept as separate values and nothing here picks one over the
         * other.
         */
        private String user_name;
        private String auth_type_id;
        private String user_duty;

        private String user_headerurl;
        /**
         * A string rather than a boolean; nothing here defines its allowed values.
         */
        private String is_attention;

        public String getIs_attention() {
            return is_attention;
        }

        public void setIs_attention(String is_attention) {
            this.is_attention = is_attention;
        }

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
    }
}
