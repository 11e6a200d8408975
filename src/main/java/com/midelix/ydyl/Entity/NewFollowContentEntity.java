/*
 * Wrapper whose content holds one NewFollowDataEntity, which is null until setContent is called.
 */
package com.midelix.ydyl.Entity;

public class NewFollowContentEntity {
    NewFollowDataEntity content;

    public NewFollowDataEntity getContent() {
        return content;
    }

    public void setContent(NewFollowDataEntity content) {
        this.content = content;
    }
}
