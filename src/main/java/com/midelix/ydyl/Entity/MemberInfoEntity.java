package com.midelix.ydyl.Entity;

/**
 * A viewer asking to join on the microphone, parsed from the same custom message JSON as
 * LiveCusEntity. onVideoChat and accpta are local state.
 */
public class MemberInfoEntity {
    private User user;
    /**
     * Both flags start false and change only through their setters.
     */
    private boolean onVideoChat;
    private boolean accpta;

    public User getUser() {
        return user;
    }

    public boolean isOnVideoChat() {
        return onVideoChat;
    }

    public void setOnVideoChat(boolean onVideoChat) {
        this.onVideoChat = onVideoChat;
    }

    public boolean isAccpta() {
        return accpta;
    }

    public void setAccpta(boolean accpta) {
        this.accpta = accpta;
    }

    /**
     * timetamp is stamped locally when the request arrives.
     */
    public static class User {
        private String uid;
        private String name;
        private String headerurl;
        /**
         * Zero until setTimetamp is called. A zero value therefore means the request has not been
         * stamped yet.
         */
        private long timetamp;

        public String getUid() {
            return uid;
        }

        public String getName() {
            return name;
        }

        public String getHeaderurl() {
            return headerurl;
        }

        public long getTimetamp() {
            return timetamp;
        }

        public void setTimetamp(long timetamp) {
            this.timetamp = timetamp;
        }
    }
}
