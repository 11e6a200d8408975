/*
 * Holds art_list, a list of NewFouseEntity items; when the field is null, getArt_list returns a
 * new empty list that is not stored.
 */
package com.midelix.ydyl.Entity;

import java.util.ArrayList;

public class NewFollowDataEntity {
  ArrayList<NewFouseEntity> art_list;

    public ArrayList<NewFouseEntity> getArt_list() {
        if (art_list == null) {
            return new ArrayList<NewFouseEntity>();
        }
        return art_list;
    }

    public void setArt_list(ArrayList<NewFouseEntity> art_list) {
        this.art_list = art_list;
    }

}
