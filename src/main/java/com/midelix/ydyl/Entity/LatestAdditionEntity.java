/*
 * Holds a list of user and organization entries in content, each a ContentBean with ids, names,
 * duties, header URLs and an attention value. The accessors store and return values unchanged, so
 * unset strings read as null, unset ints as 0, and getContent returns null when no list was set.
 */
package com.midelix.ydyl.Entity;

import java.util.List;

public class LatestAdditionEntity {

    /**
     * setContent keeps the list reference it is given, so changes made to that list afterwards are
     * visible through getContent.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * Static nested class, so entries can be created without an enclosing LatestAdditionEntity.
     */
    public static class ContentBean {


        /**
         * The attention state is kept as a String, not a boolean, so callers compare its text.
         */
        private String is_attention;

        /**
         * uid and auth_id are ints that default to 0, while auth_type_id is a String that defaults
         * to null.
         */
        private int uid;
        /**
         * name, headerurl and duty are independent of user_name, user_headerurl and user_duty;
         * nothing here copies values from one set into the other.
         */
        private String name;
        private String headerurl;
        private String org_name;
        private int auth_id;
        private String duty;
        private String user_name;
        private String auth_type_id;
        private String user_duty;
        private String user_headerurl;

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
