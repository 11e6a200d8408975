/*
 * Wraps one CulterDataEntity as content, which is null until setContent is called.
 */
package com.midelix.ydyl.Entity;

public class CulterEntity {
    CulterDataEntity content;

    public CulterDataEntity getContent() {
        return content;
    }

    public void setContent(CulterDataEntity content) {
        this.content = content;
    }
}
