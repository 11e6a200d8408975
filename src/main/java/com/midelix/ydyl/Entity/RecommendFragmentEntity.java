/*
 * Wraps a single FindRecommentEntity in a package-private content field that is null until set;
 * the getter and setter pass it through unchanged.
 */
package com.midelix.ydyl.Entity;

public class RecommendFragmentEntity {

    FindRecommentEntity content;

    public FindRecommentEntity getContent() {
        return content;
    }

    public void setContent(FindRecommentEntity content) {
        this.content = content;
    }
}
