package com.midelix.ydyl.Entity;

import java.util.List;

/**
 * Users asking to join the broadcaster on the microphone.
 */
public class ApplyListBean {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        /**
         * Null when the reply omits the list; check before iterating.
         */
        private List<MemberUserListBean> member_user_list;

        public List<MemberUserListBean> getMember_user_list() {
            return member_user_list;
        }

        public static class MemberUserListBean {
            /**
             * uid is an int here, while LiveCusEntity.User carries uid as text, so matching needs
             * a conversion.
             */
            private int uid;
            private String name;
            private String headerurl;

            public int getUid() {
                return uid;
            }

            public String getName() {
                return name;
            }

            public String getHeaderurl() {
                return headerurl;
            }
        }
    }
}
