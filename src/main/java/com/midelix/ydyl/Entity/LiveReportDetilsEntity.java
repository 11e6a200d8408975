/*
 * Wrapper whose content holds one LiveReportDetilsContentEntity; getContent returns null until
 * setContent is called.
 */
package com.midelix.ydyl.Entity;

public class LiveReportDetilsEntity {
    LiveReportDetilsContentEntity content;

    public LiveReportDetilsContentEntity getContent() {
        return content;
    }

    public void setContent(LiveReportDetilsContentEntity content) {
        this.content = content;
    }
}
