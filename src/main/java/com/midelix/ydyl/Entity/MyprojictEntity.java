/*
 * Wrapper whose content field holds a list of MyprojictDataEntity items; getContent returns null
 * until a list is set.
 */
package com.midelix.ydyl.Entity;

import java.util.ArrayList;

public class MyprojictEntity {
    ArrayList<MyprojictDataEntity>content;

    public ArrayList<MyprojictDataEntity> getContent() {
        return content;
    }

    public void setContent(ArrayList<MyprojictDataEntity> content) {
        this.content = content;
    }
}
