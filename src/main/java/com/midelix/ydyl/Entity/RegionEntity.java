package com.midelix.ydyl.Entity;

import java.io.Serializable;

/**
 * A selectable area. Serializable because lists of it travel as Intent extras; check is the
 * selection state.
 */
public class RegionEntity implements Serializable {
    private String areaName;
    private int areaCode;
    private int areaPid;
    /**
     * check starts false and is not a constructor argument. It is serialized with the object, so a
     * region passed in an extra keeps its selection.
     */
    private boolean check;

    public RegionEntity(String areaName, int areaCode, int areaPid) {
        this.areaName = areaName;
        this.areaCode = areaCode;
        this.areaPid = areaPid;
    }

    public String getAreaName() {
        return areaName;
    }

    public int getAreaCode() {
        return areaCode;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
