/*
 * Wrapper whose content starts as a fresh MyContent, so getContent().getStatus() does not throw on
 * a new object. It returns null until a status is set, and replacing content with null through
 * setContent removes that guarantee.
 */
package com.midelix.ydyl.Entity;

public class PayStatusEntity {
    MyContent content = new MyContent();

    public MyContent getContent() {
        return content;
    }

    public void setContent(MyContent content) {
        this.content = content;
    }

    public static class MyContent {
        String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
