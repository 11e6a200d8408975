/*
 * Wraps a UVcontentEntity in a package-private content field; getContent returns null when it was
 * never set.
 */
package com.midelix.ydyl.Entity;

public class UVEntity {

    UVcontentEntity content;

    public UVcontentEntity getContent() {
        return content;
    }

    public void setContent(UVcontentEntity content) {
        this.content = content;
    }
}
