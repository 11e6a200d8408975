/*
 * Wrapper whose content field holds a list of MyColectProjictDataEntity items; getContent returns
 * null until a list is set.
 */
package com.midelix.ydyl.Entity;

import java.util.ArrayList;

public class MyCollectProjictEntity {
    ArrayList<MyColectProjictDataEntity>content;

    public ArrayList<MyColectProjictDataEntity> getContent() {
        return content;
    }

    public void setContent(ArrayList<MyColectProjictDataEntity> content) {
        this.content = content;
    }
}
