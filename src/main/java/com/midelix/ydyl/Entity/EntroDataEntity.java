/*
 * Groups an art list and a slide list from one response, each null until its setter runs; the
 * getters have no fallback, so callers must check for null before iterating.
 */
package com.midelix.ydyl.Entity;

import java.util.ArrayList;

public class EntroDataEntity {

    ArrayList<EntroDataArtEntity> art_list;
    ArrayList<EntroDataSlideEntity> slide_list;

    public ArrayList<EntroDataArtEntity> getArt_list() {
        return art_list;
    }

    public void setArt_list(ArrayList<EntroDataArtEntity> art_list) {
        this.art_list = art_list;
    }

    public ArrayList<EntroDataSlideEntity> getSlide_list() {
        return slide_list;
    }

    public void setSlide_list(ArrayList<EntroDataSlideEntity> slide_list) {
        this.slide_list = slide_list;
    }

}
