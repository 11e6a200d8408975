/*
 * Wrapper whose content field holds a list of MyDynamicDataEntity items; getContent returns null
 * until set.
 */
package com.midelix.ydyl.Entity;

import java.util.ArrayList;

public class MyDynamicEntity {
    ArrayList<MyDynamicDataEntity>content;

    public ArrayList<MyDynamicDataEntity> getContent() {
        return content;
    }

    public void setContent(ArrayList<MyDynamicDataEntity> content) {
        this.content = content;
    }
}
