/*
 * Holds three organization strings, org_name, org_duty and reg_name, with plain accessors. Unlike
 * the OrgInfo nested in MyHistoryEntity, these getters return null rather than an empty string
 * when a field is unset.
 */
package com.midelix.ydyl.Entity;

public class OrgInfoEntity {
    String org_name;
    String org_duty;
    String reg_name;


    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public String getOrg_duty() {
        return org_duty;
    }

    public void setOrg_duty(String org_duty) {
        this.org_duty = org_duty;
    }

    public String getReg_name() {
        return reg_name;
    }

    public void setReg_name(String reg_name) {
        this.reg_name = reg_name;
    }
}
