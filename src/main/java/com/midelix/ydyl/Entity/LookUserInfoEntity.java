/*
 * Wrapper whose content field holds a list of LookUserInfoDataEntity items; getContent returns
 * null until a list is set.
 */
package com.midelix.ydyl.Entity;

import java.util.ArrayList;

public class LookUserInfoEntity {
    ArrayList<LookUserInfoDataEntity>content;

    public ArrayList<LookUserInfoDataEntity> getContent() {
        return content;
    }

    public void setContent(ArrayList<LookUserInfoDataEntity> content) {
        this.content = content;
    }
}
