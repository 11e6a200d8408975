/*
 * Wraps a ShareLiveContentEntity. Unlike ShareLivingEntity, getContent returns null when the
 * content is unset, although the inner getters never return null.
 */
package com.midelix.ydyl.Entity;

public class ShareLiveEntity {
    ShareLiveContentEntity content;

    public ShareLiveContentEntity getContent() {
        return content;
    }

    public void setContent(ShareLiveContentEntity content) {
        this.content = content;
    }
}
