/*
 * Wraps a list of JsonBean items as content; the list starts empty until setContent replaces it.
 */
package com.midelix.ydyl.Entity;

import java.util.ArrayList;

public class AddressDtailsEntity {
    private ArrayList<JsonBean> content = new ArrayList<>();

    public ArrayList<JsonBean> getContent() {
        return content;
    }

    public void setContent(ArrayList<JsonBean> content) {
        this.content = content;
    }
}
