/*
 * Wraps a list of VersionEntity records under content; the getter returns the stored list
 * reference itself, or null when none was set.
 */
package com.midelix.ydyl.Entity;

import java.util.ArrayList;

public class VersionDataEntity {
    ArrayList<VersionEntity> content;

    public ArrayList<VersionEntity> getContent() {
        return content;
    }

    public void setContent(ArrayList<VersionEntity> content) {
        this.content = content;
    }

}
