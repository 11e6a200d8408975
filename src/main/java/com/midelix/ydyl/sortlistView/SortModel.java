package com.midelix.ydyl.sortlistView;

/**
 * One industry of the sorted list: its name and id, and the section letter ("A"-"Z" or "#")
 * taken from the name's pinyin.
 */
public class SortModel {
    private String name;
    private String industry_id;
    /**
     * SortAdapter needs this non-null and non-empty; the comparators rank null as "#".
     */
    private String sortLetters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIndustry_id() {
        return industry_id;
    }

    public void setIndustry_id(String industry_id) {
        this.industry_id = industry_id;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
