package com.midelix.ydyl.Entity;

import java.util.List;

/**
 * Collected articles.
 */
public class MyCollectNewsEntity {
    /**
     * Null if the reply omits content.
     */
    private List<MyColectNewsDataEntity> content;

    public List<MyColectNewsDataEntity> getContent() {
        return content;
    }

    public static class MyColectNewsDataEntity {
        private int aid;
        private String title;
        private String url;
        private String content;
        private String img_url;
        private String postdate;
        /**
         * A list here, unlike MyDynamicDataEntity where preview_list is a single URL string; code
         * cannot treat the two alike.
         */
        private List<String> preview_list;
        private String click;
        private String like_num;
        private int status;
        private int auth_type_id;
        /**
         * Null when the reply has no org_info, so check it before reading any of its fields.
         */
        private OrgInfoEntity org_info;

        public int getAid() {
            return aid;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getContent() {
            return content;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getPostdate() {
            return postdate;
        }

        public List<String> getPreview_list() {
            return preview_list;
        }

        public String getClick() {
            return click;
        }

        public String getLike_num() {
            return like_num;
        }

        public int getStatus() {
            return status;
        }

        public int getAuth_type_id() {
            return auth_type_id;
        }

        public OrgInfoEntity getOrg_info() {
            return org_info;
        }
    }
}
