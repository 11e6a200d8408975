package com.midelix.ydyl.Entity;

/**
 * Custom live-room message, sent and received as Gson JSON: the sender and the content.
 */
public class LiveCusEntity {
    private User user;
    private LiveContent content;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public LiveContent getContent() {
        return content;
    }

    public void setContent(LiveContent content) {
        this.content = content;
    }

    public static class User {
        /**
         * uid is text here, while ApplyListBean's uid is an int, so convert before matching.
         */
        private String uid;
        private String name;
        /**
         * Has a setter but no getter, so a receiver cannot read headerurl back through this class.
         */
        private String headerurl;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setHeaderurl(String headerurl) {
            this.headerurl = headerurl;
        }
    }

    /**
     * Only the fields a given message kind needs are set.
     */
    public static class LiveContent {
        private String text;
        /**
         * Write-only here: a receiver parsing into this class cannot read connectionMicId.
         */
        private String connectionMicId;
        /**
         * Counts are sent as text, so senders format numbers and receivers must parse them.
         */
        private String like_num;
        private String online_num;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setConnectionMicId(String connectionMicId) {
            this.connectionMicId = connectionMicId;
        }

        public String getLike_num() {
            return like_num;
        }

        public void setLike_num(String like_num) {
            this.like_num = like_num;
        }

        public String getOnline_num() {
            return online_num;
        }

        public void setOnline_num(String online_num) {
            this.online_num = online_num;
        }
    }
}
