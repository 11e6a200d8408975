package com.midelix.ydyl.Entity;

import java.util.List;

/**
 * Message history reply. The list is held under content; no caller reads it.
 */
public class HistoricalEntity {
    /**
     * Package-private with no getter; Gson still fills it through reflection.
     */
    List<ContentBean> content;

    /**
     * One history entry; no field of it is read.
     */
    public static class ContentBean {
    }
}
