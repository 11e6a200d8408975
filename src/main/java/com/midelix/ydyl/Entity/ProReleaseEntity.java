/*
 * Holds the values collected for releasing a project, as plain strings plus one boolean flag.
 * Every setter stores its argument unchanged and every getter returns it, with no checks, defaults
 * or conversions. Fields stay null, and the flag stays false, until set. toString prints the
 * project fields but leaves out the contact person, the phone and the cover flag.
 */
package com.midelix.ydyl.Entity;

public class ProReleaseEntity {
    private String pro_linkmen;//联系人
    private String pro_linkmen_phone;//联系人沟通方式手机号
    /**
     * Defaults to false. Nothing here ties this flag to pro_preview, so the flag can be true while
     * pro_preview is still null, and the reverse.
     */
    private boolean ifChooseCover;//是否选择了封面
    private String pro_preview;//项目封面
    private String pro_title;//项目名称
    private String reg_name;//注册名称
    private String pro_cooperate_type_id;//标签
    private String pro_type;//项目类型
    private String pro_industry; //所属行业
    private String pro_address;//项目区域
    /**
     * Both investment amounts are kept as text, so no numeric parsing, unit handling or range
     * check happens in this class; whatever string is set is returned as is.
     */
    private String pro_total_invest;//项目总投资
    private String pro_need_invest;//项目需求
    private String pro_content;//项目简介


    public String getPro_linkmen() {
        return pro_linkmen;
    }

    public void setPro_linkmen(String pro_linkmen) {
        this.pro_linkmen = pro_linkmen;
    }

    public String getPro_linkmen_phone() {
        return pro_linkmen_phone;
    }

    public void setPro_linkmen_phone(String pro_linkmen_phone) {
        this.pro_linkmen_phone = pro_linkmen_phone;
    }

    /**
     * The getter name is "is" followed by the full field name, so the property reads as
     * ifChooseCover, not chooseCover.
     */
    public boolean isIfChooseCover() {
        return ifChooseCover;
    }

    public void setIfChooseCover(boolean ifChooseCover) {
        this.ifChooseCover = ifChooseCover;
    }

    public String getPro_preview() {
        return pro_preview;
    }

    public void setPro_preview(String pro_preview) {
        this.pro_preview = pro_preview;
    }

    public String getPro_title() {
        return pro_title;
    }

    public void setPro_title(String pro_title) {
        this.pro_title = pro_title;
    }

    public String getReg_name() {
        return reg_name;
    }

    public void setReg_name(String reg_name) {
        this.reg_name = reg_name;
    }

    public String getPro_cooperate_type_id() {
        return pro_cooperate_type_id;
    }

    public void setPro_cooperate_type_id(String pro_cooperate_type_id) {
        this.pro_cooperate_type_id = pro_cooperate_type_id;
    }

    public String getPro_type() {
        return pro_type;
    }

    public void setPro_type(String pro_type) {
        this.pro_type = pro_type;
    }

    public String getPro_industry() {
        return pro_industry;
    }

    public void setPro_industry(String pro_industry) {
        this.pro_industry = pro_industry;
    }

    public String getPro_address() {
        return pro_address;
    }

    public void setPro_address(String pro_address) {
        this.pro_address = pro_address;
    }

    public String getPro_total_invest() {
        return pro_total_invest;
    }

    public void setPro_total_invest(String pro_total_invest) {
        this.pro_total_invest = pro_total_invest;
    }

    public String getPro_need_invest() {
        return pro_need_invest;
    }

    public void setPro_need_invest(String pro_need_invest) {
        this.pro_need_invest = pro_need_invest;
    }

    public String getPro_content() {
        return pro_content;
    }

    public void setPro_content(String pro_content) {
        this.pro_content = pro_content;
    }

    @Override
    public String toString() {
        return "ProReleaseEntity{" +
                "pro_preview='" + pro_preview + '\'' +
                ", pro_title='" + pro_title + '\'' +
                ", reg_name='" + reg_name + '\'' +
                ", pro_cooperate_type_id='" + pro_cooperate_type_id + '\'' +
                ", pro_type='" + pro_type + '\'' +
                ", pro_industry='" + pro_industry + '\'' +
                ", pro_address='" + pro_address + '\'' +
                ", pro_total_invest='" + pro_total_invest + '\'' +
                ", pro_need_invest='" + pro_need_invest + '\'' +
                ", pro_content='" + pro_content + '\'' +
                '}';
    }
}
