package com.midelix.ydyl.Entity;

/**
 * Reply to starting or scheduling a live broadcast: the new room's number.
 */
public class ReleaseLiveEntity {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        /**
         * Text, not a number. content is null if the reply omits it, so check content before
         * reading room_id.
         */
        private String room_id;

        public String getRoom_id() {
            return room_id;
        }
    }
}
