package com.midelix.ydyl.Entity;

import java.util.List;

/**
 * Viewers of a live room.
 */
public class RoomUserEntity {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private List<MemberListBean> member_list;

        public List<MemberListBean> getMember_list() {
            return member_list;
        }

        public static class MemberListBean {
            private String uid;
            private String user_name;
            private String duty;
            /**
             * Named face_url here, where the other user entities say headerurl or user_headerurl.
             */
            private String face_url;
            /**
             * is_auth is an int flag, unlike the text status flags of RoomInfo; compare it with
             * numbers.
             */
            private int is_auth;

            public String getUid() {
                return uid;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getDuty() {
                return duty;
            }

            public String getFace_url() {
                return face_url;
            }

            public int getIs_auth() {
                return is_auth;
            }
        }
    }
}
