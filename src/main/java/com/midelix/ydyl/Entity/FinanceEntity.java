/*
 * Wraps one FinanceDataEntity as content, which is null until setContent is called.
 */
package com.midelix.ydyl.Entity;

public class FinanceEntity {

    FinanceDataEntity content;

    public FinanceDataEntity getContent() {
        return content;
    }

    public void setContent(FinanceDataEntity content) {
        this.content = content;
    }

}
