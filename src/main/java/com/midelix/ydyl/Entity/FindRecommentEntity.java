/*
 * Groups two lists from one response, commend_list of FindRecommentArrayEntity items and
 * commend_slide of FindFragmentEntitySlide items, each null until its setter runs; the getters
 * return null unchanged, so callers must check before iterating.
 */
package com.midelix.ydyl.Entity;

import java.util.ArrayList;

public class FindRecommentEntity {

    ArrayList<FindRecommentArrayEntity> commend_list;
    ArrayList<FindFragmentEntitySlide> commend_slide;

    public ArrayList<FindRecommentArrayEntity> getCommend_list() {
        return commend_list;
    }

    public void setCommend_list(ArrayList<FindRecommentArrayEntity> commend_list) {
        this.commend_list = commend_list;
    }

    public ArrayList<FindFragmentEntitySlide> getCommend_slide() {
        return commend_slide;
    }

    public void setCommend_slide(ArrayList<FindFragmentEntitySlide> commend_slide) {
        this.commend_slide = commend_slide;
    }
}
