package com.midelix.ydyl.Entity;

import java.util.List;

/**
 * Live broadcast types.
 */
public class LiveTypeEntity {
    /**
     * Null when the reply has no content; unlike PayContentEntity, the getter does not substitute
     * an empty list.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private String type_id;
        private String type_name;

        public String getType_id() {
            return type_id;
        }

        public String getType_name() {
            return type_name;
        }
    }
}
