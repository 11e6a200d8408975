/*
 * Holds a history list in content, where each entry is a MyContent with an article id, title,
 * preview, dates, URL, an auth type id and a nested OrgInfo. The string getters in MyContent and
 * OrgInfo return an empty string for null. Because org_info starts as a fresh OrgInfo, a chained
 * call such as getOrg_info().getOrg_name() yields "" on a new entry. getContent itself returns
 * null when no list has been set.
 */
package com.midelix.ydyl.Entity;

import java.util.ArrayList;

public class MyHistoryEntity {
    ArrayList<MyContent>content;

    public ArrayList<MyContent> getContent() {
        return content;
    }

    public void setContent(ArrayList<MyContent> content) {
        this.content = content;
    }

    /**
     * Inner (non-static) class: each instance belongs to an enclosing MyHistoryEntity, so code
     * outside the class creates one with outer.new MyContent().
     */
    public class MyContent{
        int aid;
        String title;
        /**
         * preview_list is a single String here, not a list, and reads as "" when null.
         */
        String preview_list;
        String postdate;
        String poststrtotime;
        String url;
        /**
         * Starts as a new OrgInfo, so getOrg_info stays non-null until setOrg_info(null) is
         * called.
         */
        OrgInfo org_info=new OrgInfo();
        /**
         * Int that defaults to 0 when unset, unlike the string fields, which read as "".
         */
        int auth_type_id;

        public int getAid() {
            return aid;
        }

        public void setAid(int aid) {
            this.aid = aid;
        }

        public String getTitle() {
            return title==null?"":title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPreview_list() {
            return preview_list==null?"":preview_list;
        }

        public void setPreview_list(String preview_list) {
            this.preview_list = preview_list;
        }

        public String getPostdate() {
            return postdate==null?"":postdate;
        }

        public void setPostdate(String postdate) {
            this.postdate = postdate;
        }

        public int getAuth_type_id() {
            return auth_type_id;
        }

        public void setAuth_type_id(int auth_type_id) {
            this.auth_type_id = auth_type_id;
        }

        public OrgInfo getOrg_info() {
            return org_info;
        }

        public void setOrg_info(OrgInfo org_info) {
            this.org_info = org_info;
        }

        public String getUrl() {
            return url==null?"":url;
        }

        public void setUrl(String url) {
            this.url = url;
        }


        public String getPoststrtotime() {
            return poststrtotime==null?"":poststrtotime;
        }

        public void setPoststrtotime(String poststrtotime) {
            this.poststrtotime = poststrtotime;
        }

        /**
         * Inner class of MyContent, so each OrgInfo needs an enclosing MyContent; the initializer
         * of org_info supplies one for every entry.
         */
        public class OrgInfo{
            String org_name;
            String org_duty;
            String reg_name;


            public String getOrg_name() {
                return org_name==null?"":org_name;
            }

            public void setOrg_name(String org_name) {
                this.org_name = org_name;
            }

            public String getOrg_duty() {
                return org_duty==null?"":org_duty;
            }

            public void setOrg_duty(String org_duty) {
                this.org_duty = org_duty;
            }

            public String getReg_name() {
                return reg_name==null?"":reg_name;
            }

            public void setReg_name(String reg_name) {
                this.reg_name = reg_name;
            }
        }

    }
}
