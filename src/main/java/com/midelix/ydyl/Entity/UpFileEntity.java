/*
 * Holds one String content, null until set. The explicit no-argument constructor does nothing
 * beyond default initialisation.
 */
package com.midelix.ydyl.Entity;

public class UpFileEntity {

    String  content;

    public  UpFileEntity()
    {

    };

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
