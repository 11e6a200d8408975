/*
 * Holds two lists, one of slide entries and one of article entries. Both are null until set, and
 * the getters return the stored lists themselves.
 */
package com.midelix.ydyl.Entity;

import java.util.ArrayList;

public class RecommendDataEntity {

    /**
     * Package-private, so code in the same package can read or replace this list directly, without
     * the setter.
     */
    ArrayList<RecommendDataSlidEntity> commend_slide_list;

    /**
     * Also package-private with no initializer, so it stays null unless assigned.
     */
    ArrayList<RecommendDataArtEntity>  commend_art_list;

    public ArrayList<RecommendDataArtEntity> getCommend_art_list() {
        return commend_art_list;
    }

    public void setCommend_art_list(ArrayList<RecommendDataArtEntity> commend_art_list) {
        this.commend_art_list = commend_art_list;
    }

    public ArrayList<RecommendDataSlidEntity> getCommend_slide_list() {
        return commend_slide_list;
    }

    public void setCommend_slide_list(ArrayList<RecommendDataSlidEntity> commend_slide_list) {
        this.commend_slide_list = commend_slide_list;
    }
}
