/*
 * Models the data returned after a certification error: a certification type id, an error info
 * string and an organisation record with its details and its area and industry lists. Every string
 * field starts as an empty string and both lists start empty, so a freshly built object returns no
 * null, but the setters accept null and most getters then pass it through. Only getUser_comment
 * and getIs_legal_person turn a stored null back into an empty string. The organisation class is a
 * non-static inner class of the data class, so each record is tied to the data object that created
 * it.
 */
package com.midelix.ydyl.Entity;

import java.util.ArrayList;

/**
 * 认证错误后的返回原数据
 */

public class CertificationErroEntry {

    /**
     * Starts as a new data object, so getContent is non-null unless setContent stores null.
     */
    CertificationErroData content = new CertificationErroData();

    public CertificationErroData getContent() {
        return content;
    }

    public void setContent(CertificationErroData content) {
        this.content = content;
    }

    /**
     * Static nested class, so it can be created without an outer CertificationErroEntry; its own
     * initializers give each member a non-null starting value.
     */
    public static class CertificationErroData {

        /**
         * Both start empty rather than null, but their getters return the stored value as is, so
         * after a setter call with null they return null.
         */
        String auth_type_id = "";
        String error_info = "";

        public String getAuth_type_id() {
            return auth_type_id;
        }

        public void setAuth_type_id(String auth_type_id) {
            this.auth_type_id = auth_type_id;
        }

        public String getError_info() {
            return error_info;
        }

        public void setError_info(String error_info) {
            this.error_info = error_info;
        }

        /**
         * Created together with each data object, so getOrg_info is non-null until setOrg_info
         * stores null.
         */
        OrgInfo org_info = new OrgInfo();

        public OrgInfo getOrg_info() {
            return org_info;
        }

        public void setOrg_info(OrgInfo org_info) {
            this.org_info = org_info;
        }

        /**
         * Non-static inner class: each instance holds a reference to its CertificationErroData,
         * and code outside must create it through one, as data.new OrgInfo().
         */
        public class OrgInfo {

            /**
             * Every string field starts empty; only user_comment and is_legal_person have getters
             * that also map a later null back to empty.
             */
            String org_status = "";
            String area_id = "";
            String industry_type_id = "";
            String orgname = "";
            String name = "";
            String card = "";
            String phone = "";
            String address = "";
            String mobile = "";
            String legalman = "";
            String duty = "";
            String bankname = "";
            String accountname = "";
            String accountnumber = "";
            String scale = "";
            String frontpic = "";
            String behindpic = "";
            String license = "";
            String afsl = "";
            String prove = "";
            String range = "";
            String user_comment = "";
            /**
             * Held as a string rather than a boolean; nothing here defines which values it may
             * take.
             */
            String is_legal_person = "";
            /**
             * Both lists start empty, and their getters return the stored list itself, not a copy,
             * so adding to a returned list changes this record.
             */
            ArrayList<String> area_data = new ArrayList<>();
            ArrayList<String> industry_data = new ArrayList<>();

            public String getUser_comment() {
                // Returns an empty string for null, unlike the getters further down, which return
                // the stored value unchanged.
                return user_comment == null ? "" : user_comment;
            }

            public void setUser_comment(String user_comment) {
                this.user_comment = user_comment;
            }

            public String getIs_legal_person() {
                return is_legal_person == null ? "" : is_legal_person;
            }

            public void setIs_legal_person(String is_legal_person) {
                this.is_legal_person = is_legal_person;
            }

            public String getOrg_status() {
                // From here on each getter returns its field exactly as stored, so a null assigned
                // through a setter comes back as null.
                return org_status;
            }

            public void setOrg_status(String org_status) {
                this.org_status = org_status;
            }

            public String getArea_id() {
                return area_id;
            }

            public void setArea_id(String area_id) {
                this.area_id = area_id;
            }

            public String getIndustry_type_id() {
                return industry_type_id;
            }

            public void setIndustry_type_id(String industry_type_id) {
                this.industry_type_id = industry_type_id;
            }

            public String getOrgname() {
                return orgname;
            }

            public void setOrgname(String orgname) {
                this.orgname = orgname;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCard() {
                return card;
            }

            public void setCard(String card) {
                this.card = card;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getLegalman() {
                return legalman;
            }

            public void setLegalman(String legalman) {
                this.legalman = legalman;
            }

            public String getDuty() {
                return duty;
            }

            public void setDuty(String duty) {
                this.duty = duty;
            }

            public String getBankname() {
                return bankname;
            }

            public void setBankname(String bankname) {
                this.bankname = bankname;
            }

            public String getAccountname() {
                return accountname;
            }

            public void setAccountname(String accountname) {
                this.accountname = accountname;
            }

            public String getAccountnumber() {
                return accountnumber;
            }

            public void setAccountnumber(String accountnumber) {
                this.accountnumber = accountnumber;
            }

            public String getScale() {
                return scale;
            }

            public void setScale(String scale) {
                this.scale = scale;
            }

            public String getFrontpic() {
                return frontpic;
            }

            public void setFrontpic(String frontpic) {
                this.frontpic = frontpic;
            }

            public String getBehindpic() {
                return behindpic;
            }

            public void setBehindpic(String behindpic) {
                this.behindpic = behindpic;
            }

            public String getLicense() {
                return license;
            }

            public void setLicense(String license) {
                this.license = license;
            }

            public String getAfsl() {
                return afsl;
            }

            public void setAfsl(String afsl) {
                this.afsl = afsl;
            }

            public String getProve() {
                return prove;
            }

            public void setProve(String prove) {
                this.prove = prove;
            }

            public String getRange() {
                return range;
            }

            public void setRange(String range) {
                this.range = range;
            }

            public ArrayList<String> getArea_data() {
                // Returns null if setArea_data was given null; no empty-list fallback applies.
                return area_data;
            }

            public void setArea_data(ArrayList<String> area_data) {
                this.area_data = area_data;
            }

            public ArrayList<String> getIndustry_data() {
                return industry_data;
            }

            public void setIndustry_data(ArrayList<String> industry_data) {
                this.industry_data = industry_data;
            }
        }
    }


}
