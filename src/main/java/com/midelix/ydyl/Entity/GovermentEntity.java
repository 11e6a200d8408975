/*
 * Wraps one GovermentDataEntity as content, which is null until setContent is called.
 */
package com.midelix.ydyl.Entity;

public class GovermentEntity {

    GovermentDataEntity content;

    public GovermentDataEntity getContent() {
        return content;
    }

    public void setContent(GovermentDataEntity content) {
        this.content = content;
    }

}
