/*
 * Serializable list of user and organization entries, each stored as a ContentBean. Every
 * ContentBean string getter except getIs_attention turns null into an empty string, so callers can
 * use the results without null checks. The outer getContent likewise returns an empty list when no
 * list is set. Each bean also holds a selection flag and sort letters, which only their setters
 * change. sortLetters starts as "a" and also reads as "a" when it is null.
 */
package com.midelix.ydyl.Entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyFouseEntity implements Serializable {

    /**
     * Has no initializer, so it stays null until setContent is called.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        // The empty list is created anew on each call and is not stored, so items added to it are
        // lost; add items to a list passed through setContent instead.
        if (content == null) {
            return new ArrayList<ContentBean>();
        }
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * Serializable like its outer class, so a whole MyFouseEntity can be serialized as long as the
     * List implementation given to setContent is serializable too.
     */
    public static class ContentBean implements Serializable {

        public String getUid() {
            return uid == null ? "" : uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        /**
         * Every string field starts as an empty string, so a fresh bean's getters return "" even
         * without the null guards; the guards matter only after a setter has been given null.
         */
        private String uid = "";
        private String name = "";
        private String headerurl = "";
        private String org_name = "";
        private String auth_id = "";
        private String duty = "";
        private String user_name = "";
        private String auth_type_id = "";
        private String user_duty = "";
        private String user_headerurl = "";
        /**
         * getIs_attention has no null guard, so after setIs_attention(null) it returns null,
         * unlike the other string getters.
         */
        private String is_attention = "";
        /**
         * Selection state, read through the boolean getter getIsSelect; it starts as false.
         */
        private boolean isSelect = false;
        /**
         * Defaults to "a", and getSortLetters also returns "a" when the field is null, for example
         * after setSortLetters(null).
         */
        private String sortLetters = "a";


        public String getOrg_status() {
            return org_status==null?"":org_status;
        }

        public void setOrg_status(String org_status) {
            this.org_status = org_status;
        }

        /**
         * Declared after its accessors, which does not change its behaviour; it starts as an empty
         * string like the other string fields.
         */
        private String org_status="";
        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHeaderurl() {
            return headerurl == null ? "" : headerurl;
        }

        public void setHeaderurl(String headerurl) {
            this.headerurl = headerurl;
        }

        public String getOrg_name() {
            return org_name == null ? "" : org_name;
        }

        public void setOrg_name(String org_name) {
            this.org_name = org_name;
        }

        public String getAuth_id() {
            return auth_id == null ? "" : auth_id;
        }

        public void setAuth_id(String auth_id) {
            this.auth_id = auth_id;
        }

        public String getDuty() {
            return duty == null ? "" : duty;
        }

        public void setDuty(String duty) {
            this.duty = duty;
        }

        public String getUser_name() {
            return user_name == null ? "" : user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getAuth_type_id() {
            return auth_type_id == null ? "" : auth_type_id;
        }

        public void setAuth_type_id(String auth_type_id) {
            this.auth_type_id = auth_type_id;
        }

        public String getUser_duty() {
            return user_duty == null ? "" : user_duty;
        }

        public void setUser_duty(String user_duty) {
            this.user_duty = user_duty;
        }

        public String getUser_headerurl() {
            return user_headerurl == null ? "" : user_headerurl;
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

        public boolean getIsSelect() {
            return isSelect;
        }

        public void setIsSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }

        public String getSortLetters() {
            return sortLetters == null ? "a" : sortLetters;
        }

        public void setSortLetters(String sortLetters) {
            this.sortLetters = sortLetters;
        }

    }
}
