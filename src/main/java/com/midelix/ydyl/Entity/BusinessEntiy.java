/*
 * Holds the fields of a business certification form as public strings that all start empty, so
 * code reads and writes them directly, with no getters and no null checks unless something assigns
 * null. No method here checks, trims or formats the values; whatever is assigned is kept and
 * printed as is.
 */
package com.midelix.ydyl.Entity;

public class BusinessEntiy {

    /**
     * areaid : 地区ID
     * area_name : 地区名
     * type_id : 认证类型
     * industry_id : 行业ID
     * industry_name : 一级行业名称
     * orgname : 名称
     * legalman : 法人代表
     * mobile : 手机号码
     * address : 地址
     * range : 范围
     * scale : 机构规模
     * person_name : 申请人姓名
     * card : 申请人身份证
     * phone : 申请人手机号码
     * duty : 职务
     * bankname : 开户行名称
     * accountnumber : 银行账户
     * accountname : 开户名称
     */

    public String areaid = "";
    public String area_name = "";
    public String type_id = "";
    public String industry_id = "";
    public String industry_name = "";
    public String orgname = "";
    public String legalman = "";
    public String mobile = "";
    public String address = "";
    public String range = "";
    public String scale = "";
    public String person_name = "";
    public String card = "";
    public String phone = "";
    public String duty = "";
    /**
     * frontpic, behindpic, license, afsl and prove have no entry in the field list above.
     */
    public String frontpic = "";
    public String behindpic = "";
    public String license = "";
    public String afsl = "";
    public String prove = "";
    public String bankname = "";
    public String accountnumber = "";
    public String accountname = "";
    /**
     * These last two fields are left out of toString, so its output never shows them.
     */
    public String is_legal_person = "";
    public String user_comment = "";


    @Override
    public String toString() {
        // Prints each field by name inside quotes, so an empty field shows as ''; the card, phone
        // and account fields are printed in full.
        return "BusinessEntiy{" +
                "areaid='" + areaid + '\'' +
                ", area_name='" + area_name + '\'' +
                ", type_id='" + type_id + '\'' +
                ", industry_id='" + industry_id + '\'' +
                ", industry_name='" + industry_name + '\'' +
                ", orgname='" + orgname + '\'' +
                ", legalman='" + legalman + '\'' +
                ", mobile='" + mobile + '\'' +
                ", address='" + address + '\'' +
                ", range='" + range + '\'' +
                ", scale='" + scale + '\'' +
                ", person_name='" + person_name + '\'' +
                ", card='" + card + '\'' +
                ", phone='" + phone + '\'' +
                ", duty='" + duty + '\'' +
                ", frontpic='" + frontpic + '\'' +
                ", behindpic='" + behindpic + '\'' +
                ", license='" + license + '\'' +
                ", afsl='" + afsl + '\'' +
                ", prove='" + prove + '\'' +
                ", bankname='" + bankname + '\'' +
                ", accountnumber='" + accountnumber + '\'' +
                ", accountname='" + accountname + '\'' +
                '}';
    }
}
