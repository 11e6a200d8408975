/*
 * Wrapper holding one HXeDataNntity in content, which is null until setContent is called.
 */
package com.midelix.ydyl.Entity;

public class HXeNntity {
    HXeDataNntity content;

    public HXeDataNntity getContent() {
        return content;
    }

    public void setContent(HXeDataNntity content) {
        this.content = content;
    }
}
