/*
 * Groups an art list and a slide list from one response, each null until its setter runs; the
 * getters return null unchanged, so callers must check for null before iterating.
 */
package com.midelix.ydyl.Entity;

import java.util.ArrayList;

public class GovermentDataEntity {

    ArrayList<GovermentDataArtEntity> art_list;
    ArrayList<GovermentDataSlideEntity> slide_list;

    public ArrayList<GovermentDataArtEntity> getArt_list() {
        return art_list;
    }

    public void setArt_list(ArrayList<GovermentDataArtEntity> art_list) {
        this.art_list = art_list;
    }

    public ArrayList<GovermentDataSlideEntity> getSlide_list() {
        return slide_list;
    }

    public void setSlide_list(ArrayList<GovermentDataSlideEntity> slide_list) {
        this.slide_list = slide_list;
    }
}
