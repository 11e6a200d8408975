package com.midelix.ydyl.Entity;

import java.io.Serializable;

/**
 * Live room details.
 */
public class RoomInfoEntity {
    private RoomInfo content;

    public RoomInfo getContent() {
        return content;
    }

    /**
     * Serializable because it is passed whole as the "roomInfo" Intent extra. The status fields are
     * numeric text compared with "0".."5".
     */
    public static class RoomInfo implements Serializable {
        /**
         * Every field travels in the extra, so all must stay Serializable types. A field of any
         * other type would make writing the extra fail.
         */
        private String room_id;
        private String uid;
        private String title;
        private String introduction;
        private String cover_url;
        private String type_name;
        private String user_name;
        private String user_headerurl;
        private String user_duty;
        private String org_name;
        private String attention_status;
        /**
         * is_attention is an int and separate from the text attention_status. The setter below
         * updates only attention_status.
         */
        private int is_attention;
        private String room_status;
        private String live_status;
        private String reserve_status;
        /**
         * Seconds as numeric text; callers parse it as a long.
         */
        private String reserve_time;
        private String playback_status;
        private String playback_url;

        public String getRoom_id() {
            return room_id;
        }

        public String getUid() {
            return uid;
        }

        public String getTitle() {
            return title;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getCover_url() {
            return cover_url;
        }

        public String getType_name() {
            return type_name;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_headerurl() {
            return user_headerurl;
        }

        public String getUser_duty() {
            return user_duty;
        }

        public String getOrg_name() {
            return org_name;
        }

        public String getAttention_status() {
            return attention_status;
        }

        /**
         * The only setter, so a follow change updates just this instance. A RoomInfo read back
         * from the extra is a separate object.
         */
        public void setAttention_status(String attention_status) {
            this.attention_status = attention_status;
        }

        public int getIs_attention() {
            return is_attention;
        }

        public String getRoom_status() {
            return room_status;
        }

        public String getLive_status() {
            return live_status;
        }

        public String getReserve_status() {
            return reserve_status;
        }

        /**
         * Long.parseLong throws NumberFormatException on null or non-numeric text. "90" is 90
         * seconds, which is 90000 ms.
         */
        public String getReserve_time() {
            return reserve_time;
        }

        public String getPlayback_status() {
            return playback_status;
        }

        public String getPlayback_url() {
            return playback_url;
        }
    }
}
