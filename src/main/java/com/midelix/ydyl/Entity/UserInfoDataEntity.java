/*
 * Holds a user's profile data as plain fields with accessors: id, name, avatar URL, phone, an
 * auth_status string, a sex code and an integer credit value. It also carries two nested holders:
 * OrgInfoBean for the user's organisation and CustomerServiceInfoBean for a service contact.
 * UserInfoEntity wraps one instance as its content. No method depends on another, so calls can
 * come in any order. A few getters replace null with a fallback: an empty string for the base_
 * fields and a fresh OrgInfoBean for org_info. That lets callers read them without null checks,
 * while the other object getters return null when unset.
 */
package com.midelix.ydyl.Entity;

public class UserInfoDataEntity {

    private int uid;
    private String name;
    private String headerurl;
    private String phone;
    /**
     * auth_status is kept as text rather than a number, so any comparison against it must be a
     * string comparison.
     */
    private String auth_status;
    /**
     * May stay null after construction; read it through getOrg_info, which never hands back null.
     */
    private OrgInfoBean org_info;
    private String service_telphone;
    private String help_center;
    private CustomerServiceInfoBean customer_service_info;
    private String base_true_name;
    private String base_org_name;
    private String base_duty;

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * Declared after its accessors, which Java allows; it holds 0 until setSex is called.
     */
    private int sex;

    /**
     * Returns "" instead of null, so a missing value shows as empty text; setBase_true_name(null)
     * still stores null, because only the read is guarded.
     */
    public String getBase_true_name() {
        return base_true_name==null? "":base_true_name;
    }

    public void setBase_true_name(String base_true_name) {
        this.base_true_name = base_true_name;
    }

    /**
     * Same null-to-empty rule as getBase_true_name.
     */
    public String getBase_org_name() {
        return base_org_name==null? "":base_org_name;
    }

    public void setBase_org_name(String base_org_name) {
        this.base_org_name = base_org_name;
    }

    /**
     * Same null-to-empty rule as getBase_true_name.
     */
    public String getBase_duty() {
        return base_duty==null? "":base_duty;
    }

    public void setBase_duty(String base_duty) {
        this.base_duty = base_duty;
    }

    /**
     * Defaults to 0 when never set, so a stored 0 cannot be told apart from an absent value.
     */
    private int credit_leavel;

    public int getCredit_leavel() {
        return credit_leavel;
    }

    public void setCredit_leavel(int credit_leavel) {
        this.credit_leavel = credit_leavel;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAuth_status() {
        return auth_status;
    }

    public void setAuth_status(String auth_status) {
        this.auth_status = auth_status;
    }

    /**
     * When org_info is null this builds a new empty OrgInfoBean on each call without storing it,
     * so values set on that object are lost and two calls return different instances; call
     * setOrg_info to attach one that persists.
     */
    public OrgInfoBean getOrg_info() {
        return org_info==null? new OrgInfoBean():org_info;
    }

    public void setOrg_info(OrgInfoBean org_info) {
        this.org_info = org_info;
    }

    public String getService_telphone() {
        return service_telphone;
    }

    public void setService_telphone(String service_telphone) {
        this.service_telphone = service_telphone;
    }

    public String getHelp_center() {
        return help_center;
    }

    public void setHelp_center(String help_center) {
        this.help_center = help_center;
    }

    /**
     * Unlike getOrg_info, this returns null when no contact was set, so callers must check before
     * use.
     */
    public CustomerServiceInfoBean getCustomer_service_info() {
        return customer_service_info;
    }

    public void setCustomer_service_info(CustomerServiceInfoBean customer_service_info) {
        this.customer_service_info = customer_service_info;
    }

    /**
     * Static nested holder for organisation details with no tie to an outer instance, so it can be
     * created on its own, as getOrg_info does. Its int fields oid, industry_type_id and org_status
     * default to 0, its strings default to null, and none of its getters substitute a fallback.
     */
    public static class OrgInfoBean {

        private int oid;
        private String reg_name;
        private String org_name;
        private String reg_org_duty;
        private String org_legal_person;
        private String org_address;
        private int industry_type_id;
        private String auth_id;
        /**
         * Kept as a raw string and never parsed here, so whatever text is set passes through
         * unchanged.
         */
        private String org_service_due_date;
        private int org_status;
        private String area;

        public int getOid() {
            return oid;
        }

        public void setOid(int oid) {
            this.oid = oid;
        }

        public String getReg_name() {
            return reg_name;
        }

        public void setReg_name(String reg_name) {
            this.reg_name = reg_name;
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

        public int getIndustry_type_id() {
            return industry_type_id;
        }

        public void setIndustry_type_id(int industry_type_id) {
            this.industry_type_id = industry_type_id;
        }

        public String getAuth_id() {
            return auth_id;
        }

        public void setAuth_id(String auth_id) {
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

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }
    }

    /**
     * Static nested holder for a uid, avatar URL and user_name with plain accessors and no null
     * handling; its uid is a separate field from the outer class's uid.
     */
    public static class CustomerServiceInfoBean {

        private int uid;
        private String headerurl;
        private String user_name;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getHeaderurl() {
            return headerurl;
        }

        public void setHeaderurl(String headerurl) {
            this.headerurl = headerurl;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }
    }
}
