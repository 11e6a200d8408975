package com.midelix.ydyl.Entity;

import java.util.List;

/**
 * Certification types.
 */
public class AuthenticationEntity {
    /**
     * Null when the reply omits content; only each type's name is kept.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
