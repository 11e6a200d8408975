/*
 * Groups an art list of FinanceDataAirEntity items and a slide list, each null until its setter
 * runs; the getters have no fallback, so callers must check for null first.
 */
package com.midelix.ydyl.Entity;

import java.util.ArrayList;

public class FinanceDataEntity {

    ArrayList<FinanceDataAirEntity> art_list;
    ArrayList<FinanceDataSlideEntity> slide_list;

    public ArrayList<FinanceDataAirEntity> getArt_list() {
        return art_list;
    }

    public void setArt_list(ArrayList<FinanceDataAirEntity> art_list) {
        this.art_list = art_list;
    }

    public ArrayList<FinanceDataSlideEntity> getSlide_list() {
        return slide_list;
    }

    public void setSlide_list(ArrayList<FinanceDataSlideEntity> slide_list) {
        this.slide_list = slide_list;
    }
}
