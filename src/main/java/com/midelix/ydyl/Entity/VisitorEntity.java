package com.midelix.ydyl.Entity;

import java.util.List;

/**
 * Visitors of the user's home page with the two counters.
 */
public class VisitorEntity {
    /**
     * Null when the reply has no content object.
     */
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    /**
     * The counters are numeric text.
     */
    public static class ContentBean {
        /**
         * Numeric text: a caller that counts or compares them has to parse them, and
         * Integer.parseInt throws on null or empty text.
         */
        private String visits_number;
        private String today_visitor_count;
        private List<ListsBean> lists;

        public String getVisits_number() {
            return visits_number;
        }

        public String getToday_visitor_count() {
            return today_visitor_count;
        }

        public List<ListsBean> getLists() {
            return lists;
        }

        public static class ListsBean {
            /**
             * visitor_uid is text, like uid in ShareEntity.
             */
            private String visitor_uid;
            private String name;
            private String headerurl;
            private String duty;
            private String org_name;
            private String auth_id;
            /**
             * Seconds as numeric text.
             */
            private String last_visitor_time;

            public String getVisitor_uid() {
                return visitor_uid;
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

            public String getOrg_name() {
                return org_name;
            }

            public String getAuth_id() {
                return auth_id;
            }

            /**
             * Seconds, not milliseconds: multiply by 1000 before building a Date, e.g. "90"
             * becomes 90000 ms.
             */
            public String getLast_visitor_time() {
                return last_visitor_time;
            }
        }
    }
}
