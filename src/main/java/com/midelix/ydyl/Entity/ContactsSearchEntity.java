package com.midelix.ydyl.Entity;

import java.util.List;

/**
 * User search results.
 */
public class ContactsSearchEntity {
    /**
     * Null when the reply has no results; check before use.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private int uid;
        private String name;
        private String headerurl;
        private String duty;
        private String org_name;
        /**
         * Stays 0 when the reply omits auth_id, because Gson leaves the int at its default.
         */
        private int auth_id;

        public int getUid() {
            return uid;
        }

        public String getName() {
            return name;
        }

        public String getHeaderurl() {
            return headerurl;
        }

        public String getDuty() {
            return duty;
        }

        public String getOrg_name() {
            return org_name;
        }

        public int getAuth_id() {
            return auth_id;
        }
    }
}
