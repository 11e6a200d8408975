/*
 * Wraps one EntroDataEntity as content, which is null until setContent is called.
 */
package com.midelix.ydyl.Entity;

public class EntroEntity {

    EntroDataEntity content;

    public EntroDataEntity getContent() {
        return content;
    }

    public void setContent(EntroDataEntity content) {
        this.content = content;
    }
}
