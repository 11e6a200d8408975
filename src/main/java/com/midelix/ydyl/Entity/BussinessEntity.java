/*
 * Wraps a list of BussinessDataEntity items as content, which stays null until setContent is
 * called.
 */
package com.midelix.ydyl.Entity;

import java.util.ArrayList;

public class BussinessEntity {

    ArrayList<BussinessDataEntity> content;

    public ArrayList<BussinessDataEntity> getContent() {
        return content;
    }

    public void setContent(ArrayList<BussinessDataEntity> content) {
        this.content = content;
    }

}
