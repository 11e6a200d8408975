package com.midelix.ydyl.Entity;

import java.util.List;

/**
 * One area of the three-level area tree: provinces hold cities in cate, cities hold districts.
 */
public class JsonBean {
    private int area_code;
    private String area_name;
    private int area_pid;
    /**
     * Null when an item has no lower level in the reply, so a walk down the tree must stop there.
     */
    private List<JsonBean> cate;

    /**
     * The text the area picker shows for this item.
     */
    public String getPickerViewText() {
        return area_name;
    }

    public int getArea_code() {
        return area_code;
    }

    public String getArea_name() {
        return area_name;
    }

    public int getArea_pid() {
        return area_pid;
    }

    public List<JsonBean> getCate() {
        return cate;
    }
}
