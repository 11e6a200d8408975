/*
 * Groups two lists from one response, an art list and a slide list, each null until its setter
 * runs; the getters return null unchanged, so callers must check before iterating.
 */
package com.midelix.ydyl.Entity;

import java.util.ArrayList;

public class CulterDataEntity {

    ArrayList<CulterDataArtEntity> art_list;
    ArrayList<CulterDataSlideEntity> slide_list;

    public ArrayList<CulterDataArtEntity> getArt_list() {
        return art_list;
    }

    public void setArt_list(ArrayList<CulterDataArtEntity> art_list) {
        this.art_list = art_list;
    }

    public ArrayList<CulterDataSlideEntity> getSlide_list() {
        return slide_list;
    }

    public void setSlide_list(ArrayList<CulterDataSlideEntity> slide_list) {
        this.slide_list = slide_list;
    }

}
