package com.midelix.ydyl.Entity;

import java.util.List;

/**
 * Paged list of the reserved rooms that have not started.
 */
public class MyNoStartEntity {
    /**
     * Same row shape as MyInformationLiveEntity without room_status and attention_status, so these
     * rows carry no status or follow state.
     */
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String room_id;
            private String title;
            private String cover_url;
            private String type_name;
            private String user_name;
            private String user_headerurl;
            /**
             * Seconds as numeric text.
             */
            private String reserve_time;

            public String getRoom_id() {
                return room_id;
            }

            public String getTitle() {
                return title;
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

            /**
             * Multiply the parsed value by 1000 for a Java millisecond time: "60" becomes 60000.
             */
            public String getReserve_time() {
                return reserve_time;
            }
        }
    }
}
