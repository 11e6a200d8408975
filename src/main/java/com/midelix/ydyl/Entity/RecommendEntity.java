/*
 * Wraps one RecommendDataEntity in a package-private content field that is null until set; the
 * getter and setter pass the reference through unchanged.
 */
package com.midelix.ydyl.Entity;

public class RecommendEntity {

    RecommendDataEntity content;



    public RecommendDataEntity getContent() {
        return content;
    }

    public void setContent(RecommendDataEntity content) {
        this.content = content;
    }
}
