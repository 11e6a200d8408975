package com.midelix.ydyl.Entity;

import java.util.List;

/**
 * Users recommended to follow.
 */
public class UserCommentEntity {
    /**
     * Null when the reply has no content; the getter hands out this list itself, not a copy.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * attention is the follow state; callers also flip it locally.
     */
    public static class ContentBean {
        private int uid;
        private String name;
        private String headerurl;
        private String duty;
        private boolean attention;

        public int getUid() {
            return uid;
        }

        public String getName() {
            return name;
        }

        public String getHeaderurl() {
            return headerurl;
        }

        public String getDuty() {
            return duty;
        }

        public boolean getAttention() {
            return attention;
        }

        /**
         * The only setter, so the follow state is the one value changed on the client.
         */
        public void setAttention(boolean attention) {
            this.attention = attention;
        }
    }
}
