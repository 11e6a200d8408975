package com.midelix.ydyl.Entity;

import java.util.List;

/**
 * Default pictures for publishing an article: the preview page address and the default covers.
 */
public class DefaultImgEntity {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private String preview_url;
        /**
         * Null when the reply omits it; check before picking a cover.
         */
        private List<String> default_cover_pic;

        public String getPreview_url() {
            return preview_url;
        }

        public List<String> getDefault_cover_pic() {
            return default_cover_pic;
        }
    }
}
