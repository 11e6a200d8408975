/*
 * Wrapper whose one content field holds a list of HXContentDataNntity items; getContent returns
 * null until a list is set.
 */
package com.midelix.ydyl.Entity;

import java.util.ArrayList;

public class HXContentNntity {
    ArrayList<HXContentDataNntity> content;

    public ArrayList<HXContentDataNntity> getContent() {
        return content;
    }

    public void setContent(ArrayList<HXContentDataNntity> content) {
        this.content = content;
    }
}
