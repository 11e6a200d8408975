/*
 * Holds the text values of a project release request, all as Strings, with no checks, defaults or
 * toString. Single ids such as area_id, city_id, county_id, pro_industry_one and pro_industry_two
 * sit alongside the plural area_ids and industry_ids, and nothing here keeps them consistent. Its
 * contact fields are named linkmen and linkmen_phone, unlike pro_linkmen and pro_linkmen_phone in
 * ProReleaseEntity, and no code here converts between the two classes.
 */
package com.midelix.ydyl.Entity;

public class ReleaseProInfoEntity {
    private String pro_title;
    private String pro_content;
    /**
     * Investment amounts are plain text, so no parsing or range check happens here.
     */
    private String pro_total_invest;
    private String pro_need_invest;
    private String pro_cooperate_type_id;
    private String pro_type_id;
    private String pro_preview;
    private String pro_keywords;
    private String area_id;
    /**
     * A single String, so if it holds several ids, the caller must encode them into the text; this
     * class does not split or join anything.
     */
    private String area_ids;
    private String industry_ids;
    private String linkmen;
    private String linkmen_phone;

    private String city_id;
    private String county_id;
    private String pro_industry_one;
    /**
     * Without an overridden toString, printing an instance shows only the class name and hash, not
     * these values.
     */
    private String pro_industry_two;

    public String getArea_ids() {
        return area_ids;
    }

    public void setArea_ids(String area_ids) {
        this.area_ids = area_ids;
    }

    public String getIndustry_ids() {
        return industry_ids;
    }

    public void setIndustry_ids(String industry_ids) {
        this.industry_ids = industry_ids;
    }

    public String getLinkmen() {
        return linkmen;
    }

    public void setLinkmen(String linkmen) {
        this.linkmen = linkmen;
    }

    public String getLinkmen_phone() {
        return linkmen_phone;
    }

    public void setLinkmen_phone(String linkmen_phone) {
        this.linkmen_phone = linkmen_phone;
    }

    public String getPro_title() {
        return pro_title;
    }

    public void setPro_title(String pro_title) {
        this.pro_title = pro_title;
    }

    public String getPro_content() {
        return pro_content;
    }

    public void setPro_content(String pro_content) {
        this.pro_content = pro_content;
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

    public String getPro_cooperate_type_id() {
        return pro_cooperate_type_id;
    }

    public void setPro_cooperate_type_id(String pro_cooperate_type_id) {
        this.pro_cooperate_type_id = pro_cooperate_type_id;
    }

    public String getPro_type_id() {
        return pro_type_id;
    }

    public void setPro_type_id(String pro_type_id) {
        this.pro_type_id = pro_type_id;
    }

    public String getPro_preview() {
        return pro_preview;
    }

    public void setPro_preview(String pro_preview) {
        this.pro_preview = pro_preview;
    }

    public String getPro_keywords() {
        return pro_keywords;
    }

    public void setPro_keywords(String pro_keywords) {
        this.pro_keywords = pro_keywords;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getCounty_id() {
        return county_id;
    }

    public void setCounty_id(String county_id) {
        this.county_id = county_id;
    }

    public String getPro_industry_one() {
        return pro_industry_one;
    }

    public void setPro_industry_one(String pro_industry_one) {
        this.pro_industry_one = pro_industry_one;
    }

    public String getPro_industry_two() {
        return pro_industry_two;
    }

    public void setPro_industry_two(String pro_industry_two) {
        this.pro_industry_two = pro_industry_two;
    }
}
