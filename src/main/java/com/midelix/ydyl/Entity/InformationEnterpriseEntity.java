/*
 * Nested holder types for one organization: the outer object's content holds a ContentBean, and
 * that ContentBean holds an OrgInfoBean with the organization's ids, names, address, area,
 * industry, status and level. ContentBean also declares two static nested record types,
 * ArticleListBean and ProjectListBean, for article and project entries with ids, titles, dates,
 * redirect URLs and preview data. Each field is private, with a getter and setter that store or
 * return the value unchanged and apply no null default. Object fields therefore read as null and
 * numeric fields as 0 until set. Only OrgInfoBean implements Serializable.
 */
package com.midelix.ydyl.Entity;

import java.io.Serializable;
import java.util.List;

public class InformationEnterpriseEntity {

    /**
     * Has no initializer, so getContent returns null until setContent is called.
     */
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Static nested class, so a ContentBean can be created without an enclosing
     * InformationEnterpriseEntity instance.
     */
    public static class ContentBean {

        /**
         * Organization details, stored and returned as the same reference; null until setOrg_info
         * is called.
         */
        private OrgInfoBean org_info;

        public OrgInfoBean getOrg_info() {
            return org_info;
        }

        public void setOrg_info(OrgInfoBean org_info) {
            this.org_info = org_info;
        }

        /**
         * Article entry record. It is static, so it needs no enclosing ContentBean instance.
         */
        public static class ArticleListBean {



            /**
             * Numeric article id; reads as 0 if it was never set.
             */
            private int aid;
            private String title;
            /**
             * postdate and poststrtotime are separate strings that are neither parsed nor checked
             * here, so callers must handle each value's format themselves.
             */
            private String postdate;
            private String redirect_url;
            private String poststrtotime;
            /**
             * The setter keeps the given list reference, so later changes to that list show
             * through getPreview_list; the field is null until set.
             */
            private List<String> preview_list;

            public int getAid() {
                return aid;
            }

            public void setAid(int aid) {
                this.aid = aid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPostdate() {
                return postdate;
            }

            public void setPostdate(String postdate) {
                this.postdate = postdate;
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


            public List<String> getPreview_list() {
                return preview_list;
            }

            public void setPreview_list(List<String> preview_list) {
                this.preview_list = preview_list;
            }
        }

        /**
         * Project entry record, static nested like ArticleListBean, with location, type name, id,
         * investment amount, dates, preview and redirect URL.
         */
        public static class ProjectListBean {


            private String area;
            /**
             * area_id and pro_id are ints that default to 0, while area is the separate text form
             * and is null until set.
             */
            private int area_id;
            private String cootypename;
            private String poststrtotime;
            private int pro_id;
            /**
             * Held as a long rather than an int, so amounts above Integer.MAX_VALUE (2147483647),
             * for example 3000000000, fit without overflow.
             */
            private long pro_need_invest;
            /**
             * pro_postdate and poststrtotime are both plain strings; nothing here converts one
             * into the other or keeps them consistent.
             */
            private String pro_postdate;
            private String pro_preview;
            private String pro_title;
            private String redirect_url;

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

        /**
         * Implements Serializable, and all of its fields are int or String, which are serializable
         * themselves, so an OrgInfoBean can be written out with standard Java serialization.
         */
        public static class OrgInfoBean implements Serializable{

            /**
             * oid, uid, area_id, industry_type_id, auth_id and org_status are ints with no range
             * checks; each reads as 0 when unset.
             */
            private int oid;
            private int uid;
            private String reg_name;
            private String user_headerurl;
            private String org_name;
            private String reg_org_duty;
            private String org_legal_person;
            private String org_address;
            private int area_id;
            private String area;
            private int industry_type_id;
            private String industry;
            private int auth_id;
            /**
             * The due date is kept as text and is not parsed, so comparing dates is left to the
             * caller.
             */
            private String org_service_due_date;
            private int org_status;
            /**
             * attention is a String rather than a boolean, so callers compare its text, and it is
             * null when unset.
             */
            private String attention;
            /**
             * Int value with no range check that reads as 0 until setCredit_leavel is called; its
             * getter and setter use the same spelling as the field.
             */
            private int credit_leavel;

            public int getCredit_leavel() {
                return credit_leavel;
            }

            public void setCredit_leavel(int credit_leavel) {
                this.credit_leavel = credit_leavel;
            }

            public int getOid() {
                return oid;
            }

            public void setOid(int oid) {
                this.oid = oid;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public String getReg_name() {
                return reg_name;
            }

            public void setReg_name(String reg_name) {
                this.reg_name = reg_name;
            }

            public String getUser_headerurl() {
                return user_headerurl;
            }

            public void setUser_headerurl(String user_headerurl) {
                this.user_headerurl = user_headerurl;
            }

            public String getOrg_name() {
                return org_name;
            }

            public void setOrg_name(String org_name) {
                this.org_name = org_name;
            }

            public String getReg_org_duty() {
                return reg_org_duty;
            }

            public void setReg_org_duty(String reg_org_duty) {
                this.reg_org_duty = reg_org_duty;
            }

            public String getOrg_legal_person() {
                return org_legal_person;
            }

            public void setOrg_legal_person(String org_legal_person) {
                this.org_legal_person = org_legal_person;
            }

            public String getOrg_address() {
                return org_address;
            }

            public void setOrg_address(String org_address) {
                this.org_address = org_address;
            }

            public int getArea_id() {
                return area_id;
            }

            public void setArea_id(int area_id) {
                this.area_id = area_id;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public int getIndustry_type_id() {
                return industry_type_id;
            }

            public void setIndustry_type_id(int industry_type_id) {
                this.industry_type_id = industry_type_id;
            }

            public String getIndustry() {
                return industry;
            }

            public void setIndustry(String industry) {
                this.industry = industry;
            }

            public int getAuth_id() {
                return auth_id;
            }

            public void setAuth_id(int auth_id) {
                this.auth_id = auth_id;
            }

            public String getOrg_service_due_date() {
                return org_service_due_date;
            }

            public void setOrg_service_due_date(String org_service_due_date) {
                this.org_service_due_date = org_service_due_date;
            }

            public int getOrg_status() {
                return org_status;
            }

            public void setOrg_status(int org_status) {
                this.org_status = org_status;
            }

            public String getAttention() {
                return attention;
            }

            public void setAttention(String attention) {
                this.attention = attention;
            }
        }
    }
}
