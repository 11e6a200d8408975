package com.midelix.ydyl.Entity;

import java.util.List;

/**
 * Feedback or report labels.
 */
public class FeedBackListEntity {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        /**
         * Defaults to 0 when omitted, so 0 cannot tell a missing id from a real one.
         */
        private int label_id;
        private String label_name;

        public int getLabel_id() {
            return label_id;
        }

        public String getLabel_name() {
            return label_name;
        }
    }
}
