package com.midelix.ydyl.Entity;

/**
 * Reply to asking to join on the microphone.
 */
public class ApplyForMaiEntity {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        /**
         * Status as the server sends it; stays 0 when the reply omits it.
         */
        private int apply_status;

        public int getApply_status() {
            return apply_status;
        }
    }
}
