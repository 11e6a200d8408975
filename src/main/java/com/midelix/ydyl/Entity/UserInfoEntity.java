/*
 * Wraps a single UserInfoDataEntity under content; getContent returns null until setContent is
 * called.
 */
package com.midelix.ydyl.Entity;

public class UserInfoEntity {
    UserInfoDataEntity content;

    public UserInfoDataEntity getContent() {
        return content;
    }

    public void setContent(UserInfoDataEntity content) {
        this.content = content;
    }
}
