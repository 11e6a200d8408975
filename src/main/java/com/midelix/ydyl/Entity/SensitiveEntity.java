package com.midelix.ydyl.Entity;

import java.util.List;

/**
 * Sensitive-word check result.
 */
public class SensitiveEntity {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    /**
     * status tells whether sensitive words were found; sensitive lists them.
     */
    public static class ContentBean {
        private int status;
        /**
         * Null when the reply omits it, so check it before iterating, whatever status says.
         */
        private List<String> sensitive;

        public int getStatus() {
            return status;
        }

        public List<String> getSensitive() {
            return sensitive;
        }
    }
}
