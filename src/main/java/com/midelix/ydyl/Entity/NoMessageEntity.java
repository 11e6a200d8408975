package com.midelix.ydyl.Entity;

import java.util.List;

/**
 * Ids of the users whose messages the current user has muted.
 */
public class NoMessageEntity {
    /**
     * The ids are strings, so compare them with equals. The list is null if the reply omits
     * content.
     */
    private List<String> content;

    public List<String> getContent() {
        return content;
    }
}
